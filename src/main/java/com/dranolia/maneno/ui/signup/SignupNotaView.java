/*
 * Adds the NOTA membership-check screens to the base signup view.
 */
package com.dranolia.maneno.ui.signup;

public interface SignupNotaView extends SignupView2 {
    void showSsnError();
    void showSignupDialog();
    void dismissSignupDialog();
    void showUniloginQuestion();
}
