/*
 * Display calls only. Each form has show and hide calls plus its own error calls, the promo form
 * also has a success call, and setAdded passes one flag.
 */
package com.dranolia.maneno.ui.settings.sections.memberships;

import com.dranolia.maneno.ui.base.BaseView;

/**
 * The memberships section: the Nota membership number form and the TFC promo code form.
 */
public interface MembershipsSettingsView extends BaseView {

    void showNotaForm();

    void showInvalidNumberError();

    void showNotRegisteredError();

    void showTfcForm();

    void showInvalidPromoError();

    void showPromoSuccess();

    void hideNotaForm();

    void hideTfcForm();

    void setAdded(boolean added);
}
