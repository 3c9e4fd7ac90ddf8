/*
 * Declares the calls a signup presenter makes on the wizard screen. showSteps hands over the step
 * titles, the collected user data and the lookup maps, and goToStep then moves between positions.
 * Local field checks report a failure through one shake call per field. Refusals that need text
 * (verification, occupied names, CPR checks) come through the show calls instead.
 */
package com.dranolia.maneno.ui.signup;

import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.SignupUserData;
import com.dranolia.maneno.ui.base.ActivityView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The signup wizard: its steps, the field errors of each step (a shake, or a message dialog) and
 * the dialogs of the Unilogin, Nota member and terms decisions.
 */
public interface SignupView extends ActivityView {
    /**
     * The steps map is a LinkedHashMap, so its insertion order is the order the steps are given
     * in. Countries, cities and schools are keyed by Integer.
     */
    void showSteps(LinkedHashMap<Integer, String> steps, SignupUserData userData, Map<Integer, Country> countries,
                   Map<Integer, List<String>> cities, Map<Integer, School> schools, boolean isUniloginVisible);

    void goToStep(int position);

    /**
     * Takes the SignupTask result codes: -1 general, -2 child, -3 parent, -5 linking, -4 offline.
     */
    void showError(int errorType);

    void showUniloginQuestion();

    /**
     * Both switch calls take the user data, a title and the Unilogin visibility flag, the same
     * kinds of values showSteps receives for the whole wizard.
     */
    void switchToUniloginStep(SignupUserData usersData, String title, boolean isUniloginVisible);

    void switchToSecurityFieldsStep(SignupUserData usersData, String title, boolean isUniloginVisible);

    void shakeUsernameField();

    void shakePasswordField();

    void shakePasswordConfirmField();

    void shakeUniloginField();

    void shakeUniloginPasswordField();

    void shakeNameField();

    void shakeCountryField();

    void shakeCityField();

    void shakeMemberIdField();

    void shakeParentNameField();

    void shakeParentEmailField();

    void shakeRepeatEmailField();

    void shakeFullPasswordField();

    void shakeConfirmPasswordField();

    void showUsernameVerificationFailed();

    void showPasswordVerificationFailed();

    void showPasswordNotConfirmed();

    void showIncorrectUniloginData();

    void showUserAlreadyExists();

    void showUsernameOccupied();

    void showEmailOccupied();

    void showInvalidCpr();

    void showNotExistingCpr();

    /**
     * Refreshes the picture step from the signup data (its tip names the child).
     */
    void clearProfilePictureStep();

    /**
     * Refreshes the verify step from the signup data.
     */
    void clearVerifyInformationStep();

    void showVerifyInformationError(String url);

    void showTermsAndConditions(String termsAndConditions);
}
