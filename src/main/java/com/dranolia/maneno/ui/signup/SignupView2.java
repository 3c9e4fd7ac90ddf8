/*
 * View callbacks SignupPresenter2 uses to report the signup result and form errors.
 */
package com.dranolia.maneno.ui.signup;

import com.dranolia.maneno.ui.base.ActivityView;

public interface SignupView2 extends ActivityView {
    void showResultDialog(String title, String body);
    void showNameError();
    void showEmailError();
    void showEmailMismatchError();
}
