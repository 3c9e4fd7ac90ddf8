/*
 * Contract the presenter uses to hand the loaded policy text to the screen.
 */
package com.dranolia.maneno.ui.settings.sections.privacy_policy;

import com.dranolia.maneno.ui.base.BaseView;

public interface PrivacyPolicyView extends BaseView {
    void showPrivacyPolicy(String privacyPolicy);
}
