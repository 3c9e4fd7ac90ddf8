/*
 * A display-only contract for the school signup presenter. The support form's four inputs are
 * rejected one at a time through shake calls, and the no-subscription dialog has explicit show and
 * dismiss calls.
 */
package com.dranolia.maneno.ui.signup;

import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.ui.base.ActivityView;

import java.util.List;

/**
 * School-user signup: the school list, the subscription check and the support request form shown
 * for a school without a subscription.
 */
public interface SchoolSignupView extends ActivityView {
    void showSchools(List<School> schools);

    void showSchoolError();

    void showNoSubscriptionDialog();

    void dismissNoSubscriptionDialog();

    void shakeNameField();

    void shakeEmailField();

    void shakeConfirmEmailField();

    void shakeMessageField();

    void showTicketCreatedDialog();
}
