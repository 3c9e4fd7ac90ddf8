/*
 * Runs a multi-step signup wizard for a view. initialize restores any saved answers, step index
 * and back stack, then starts a loading task. onStepDataLoaded checks the loaded data, builds or
 * keeps the shared SignupUserData and hands the view an ordered map of step types. Each step view
 * reports through a listener method here that validates its input, writes it into userData,
 * sometimes runs an async task, and then calls advanceStep, which with goToPreviousStep keeps
 * currentStep and the previousSteps stack consistent. Advancing from the last index runs
 * finishSignup, which fetches the text shown with the terms, and saveState writes exactly the keys
 * that initialize reads back.
 */
package com.dranolia.maneno.ui.signup;

import android.os.Bundle;
import android.util.Patterns;

import com.dranolia.maneno.domain.account.NameAvailabilityTask;
import com.dranolia.maneno.domain.account.SessionRefreshTask;
import com.dranolia.maneno.domain.account.SignupTask;
import com.dranolia.maneno.domain.account.UsernameCheckTask;
import com.dranolia.maneno.domain.account.ValidateUsernameTask;
import com.dranolia.maneno.domain.login.LoginUseCase2;
import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.SignupUserData;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.tasks.factory.LocalizedText;
import com.dranolia.maneno.domain.util.Constants;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.signup.subscriber.SignupDataSubscriber;
import com.dranolia.maneno.ui.signup.subscriber.SignupFlagSubscriber;
import com.dranolia.maneno.ui.signup.steps.CategoriesSelectionStepView;
import com.dranolia.maneno.ui.signup.steps.EnterNameStepView;
import com.dranolia.maneno.ui.signup.steps.FullParentInformationStepView;
import com.dranolia.maneno.ui.signup.steps.ParentInformationStepView;
import com.dranolia.maneno.ui.signup.steps.ProfilePictureStepView;
import com.dranolia.maneno.ui.signup.steps.SecurityFieldsStepView;
import com.dranolia.maneno.ui.signup.steps.UniloginStepView;
import com.dranolia.maneno.ui.signup.steps.VerifyInformationStepView;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

import javax.inject.Inject;

import rx.functions.Action0;

/**
 * Implements the listener interfaces of the step views, so every step writes into one userData and
 * moves one shared step counter.
 */
public class SignupPresenter extends BasePresenter<SignupView>
        implements
        CategoriesSelectionStepView.CategoriesSelectedListener,
        EnterNameStepView.NameEnteredListener,
        FullParentInformationStepView.ParentInfoListener,
        ParentInformationStepView.ParentEmailListener,
        ProfilePictureStepView.PictureSaveListener,
        SecurityFieldsStepView.SecurityFieldsListener,
        UniloginStepView.UniloginListener,
        VerifyInformationStepView.VerifyInformationListener {

    /**
     * Holds the signup answers gathered so far. It stays null until initialize restores it or
     * onStepDataLoaded builds it, and the listener methods assume it is already set.
     */
    private SignupUserData userData;

    /**
     * The launch arguments from initialize are copied into userData only when onStepDataLoaded
     * creates it fresh; a restored userData keeps its own values.
     */
    private String notaMemberId;
    private Integer schoolId;
    private boolean isParentFlow;
    /**
     * When true, the credentials step is left out and the unilogin variant of the second step is
     * chosen instead.
     */
    private boolean hasUniloginDevice;
    /**
     * Toggled by showUniloginStep and showNotUniloginStep and kept in saved state, so a rebuilt
     * step map picks the same variant of the second step as before recreation.
     */
    private boolean replaceSecurityWithUniloginStep;

    /**
     * Zero-based position in the step map's insertion order. With stepCount 6 the valid indices
     * are 0 to 5, and advancing from 5 finishes signup instead of moving on.
     */
    private int currentStep;
    private int stepCount;
    /**
     * Indices of the steps already left behind, pushed by advanceStep and popped by
     * goToPreviousStep; an empty stack means back leaves the wizard.
     */
    private Stack<Integer> previousSteps = new Stack<>();

    /**
     * Run by onCredentialsSubmitted with the username, and its result goes to a
     * SignupFlagSubscriber.
     */
    @Inject NameAvailabilityTask checkUsernameUseCase;

    /**
     * Started on every initialize call with a SignupDataSubscriber.
     */
    @Inject SessionRefreshTask loadCategoriesUseCase;

    /**
     * Used only by checkParentEmail, which wraps the email in a UsernameCheckTask.Input.
     */
    @Inject UsernameCheckTask parentEmailUseCase;

    /**
     * Receives the whole userData in submitReferringParams.
     */
    @Inject SignupTask referrerUseCase;

    /**
     * Signs in with the entered unilogin credentials in onUniloginSubmitted.
     */
    @Inject LoginUseCase2 uniloginLoginUseCase;

    /**
     * Given the member number in onInformationSubmitted; only a true result lets the wizard
     * advance.
     */
    @Inject ValidateUsernameTask saveSignupDataUseCase;

    /**
     * Supplies the message that finishSignup shows with the terms and conditions.
     */
    @Inject LocalizedText welcomeMessageUseCase;

    /**
     * Only the view comes through the constructor. The task fields and base members are set
     * afterwards by SignupPresenter_Factory or SignupPresenter_MembersInjector, so they are null
     * while the constructor runs.
     */
    @Inject
    SignupPresenter(SignupView view) {
        super(view);
    }

    /**
     * Must run before any step callback, because it decides whether userData is restored or left
     * null for onStepDataLoaded to build. The loading indicator shown here stays until
     * onStepDataLoaded hides it.
     */
    public void initialize(Bundle savedState, String notaMemberId, Integer schoolId, boolean isParentFlow,
                    boolean hasUniloginDevice) {
        this.notaMemberId = notaMemberId;
        this.schoolId = schoolId;
        this.isParentFlow = isParentFlow;
        this.hasUniloginDevice = hasUniloginDevice;

        if (isViewAttached()) {
            getView().showLoading();
        }

        if (savedState != null) {
            // If the bundle lacks the wrapper, an empty SignupUserData is used, and
            // onStepDataLoaded then keeps it instead of building one from the loaded user.
            SignupUserDataWrapper userDataWrapper = savedState.getParcelable(
                    "STATE_KEY_SIGNUP_USER_DATA");

            if (userDataWrapper == null) {
                userData = new SignupUserData();
            } else {
                userData = userDataWrapper.getUserData();
            }

            // Bundle.getInt returns 0 for a missing key, so a state without this key reopens at
            // the first step.
            currentStep = savedState.getInt("STATE_KEY_CURRENT_STEP");

            Serializable serializedSteps = savedState.getSerializable("STATE_KEY_PREV_STEPS");

            replaceSecurityWithUniloginStep = savedState.getBoolean("STATE_KEY_REPLACE_SECURITY_FIELDS_WITH_UNILOGIN_STEP");

            // The restored values are copied into a new stack in the same bottom-to-top order, so
            // pop still returns the most recently left index.
            if (serializedSteps != null) {
                previousSteps = new Stack<>();

                previousSteps.addAll((Collection<? extends Integer>) serializedSteps);
            }
        }

        // Loading starts even after a restore, so the step map is always built from freshly loaded
        // data rather than from saved state.
        loadCategoriesUseCase.subscribe(new SignupDataSubscriber(this));
    }

    /**
     * stepCount and the launch arguments are not saved, because initialize receives the launch
     * arguments again and onStepDataLoaded recomputes stepCount.
     */
    void saveState(Bundle out) {
        out.putParcelable("STATE_KEY_SIGNUP_USER_DATA", new SignupUserDataWrapper(userData));
        out.putInt("STATE_KEY_CURRENT_STEP", currentStep);
        out.putSerializable("STATE_KEY_PREV_STEPS", previousSteps);
        out.putBoolean("STATE_KEY_REPLACE_SECURITY_FIELDS_WITH_UNILOGIN_STEP", replaceSecurityWithUniloginStep);
    }

    /**
     * Hides loading, rejects incomplete data, settles userData, chooses the steps and shows them.
     * It then jumps to currentStep, which is 0 on a first launch and the restored index otherwise.
     */
    public void onStepDataLoaded(Map<Integer, Integer> categories,
                          Map<Integer, Country> countries,
                          Map<Integer, School> schools,
                          List<Language> languages,
                          Map<Integer, List<String>> cities,
                          User user) {
        if (isViewAttached()) {
            getView().hideLoading();
        }

        // Categories, countries, schools and cities must all be non-empty, while languages and
        // user may be null. On failure the view only gets a general error and no steps are shown.
        if (categories == null || categories.size() <= 0
                || countries == null || countries.size() <= 0
                || schools == null || schools.size() <= 0
                || cities == null || cities.size() <= 0) {
            if (isViewAttached()) {
                getView().showGeneralError();
            }

            return;
        }

        LinkedHashMap<Integer, String> stepsMap;
        boolean hasParentEmail = false;
        boolean needsUniloginFields = true;

        // Only a fresh start builds userData, from the loaded user if there is one. Because
        // hasParentEmail is set only here, it stays false after a restore.
        if (userData == null) {
            if (user != null) {
                userData = new SignupUserData(user);

                hasParentEmail = ManenoUtils.isNotEmpty(userData.getParentEmail());
            } else {
                userData = new SignupUserData(Constants.Theme.DEFAULT.intValue());
            }

            userData.setNotaMemberId(notaMemberId);
            userData.setSchoolId(schoolId);

            // A school id takes precedence: when both ids are given, only the school-user flag is
            // set, though both ids are stored.
            if (schoolId != null) {
                userData.setSchoolUser(true);
            } else if (notaMemberId != null) {
                userData.setNotaMember(true);
            }
        }

        // The loaded categories become the default priorities only when none were restored or
        // chosen before.
        if (userData.getCategoriesPriorities() == null) {
            userData.setCategoriesPriorities(categories);
        }

        applyDeviceLanguage(languages);

        // The credentials step is skipped when userData already has a unilogin, has any user id,
        // or the device flag is set.
        if (userData.isUnilogin()
                || userData.getUserId() != null
                || hasUniloginDevice) {
            needsUniloginFields = false;
        }

        // The picture step is shown only to non-school users with no parent email from the loaded
        // user and a user id of null or 0, whose user type equals either theme constant. For
        // example, a restored user with id 0 and the default type qualifies, while a school user
        // never does.
        boolean showProfilePictureStep =
                !userData.isSchoolUser()
                        && !hasParentEmail
                        && (userData.getUserId() == null || userData.getUserId() == 0)
                        && (Constants.Theme.DEFAULT.equals(userData.getUserTypeId())
                            || Constants.Theme.ALTERNATE.equals(userData.getUserTypeId()));

        // Keys are step type ids, values the instruction audio played for that step
        stepsMap = new LinkedHashMap<>();

        // Map position equals the step index, because LinkedHashMap keeps insertion order. The
        // parent flow inserts 8, then 2, 3 or neither, then 6, then 4. Neither is inserted when
        // credentials aren't needed and neither the device flag nor the replace flag is set,
        // giving 8, 6, 4 and a stepCount of 3.
        if (isParentFlow) {
            // STEP 1
            stepsMap.put(
                    8,
                    "https://media.example/instructions/signup/signup_step_1.m4a");

            // STEP 2
            if (needsUniloginFields && !replaceSecurityWithUniloginStep) {
                stepsMap.put(
                        2,
                        "https://media.example/instructions/signup/signup_step_2_not_unilogin.m4a");
            } else if (hasUniloginDevice || replaceSecurityWithUniloginStep) {
                stepsMap.put(
                        3,
                        "https://media.example/instructions/signup/signup_step2_unilogin.m4a");
            }

            // STEP 3
            stepsMap.put(
                    6,
                    "https://media.example/instructions/signup/signup_step_confirm.m4a");

            // STEP 4
            stepsMap.put(
                    4,
                    "https://media.example/instructions/signup/signup_foto_3.m4a");
        } else {
            // STEP 1
            stepsMap.put(
                    1, "https://media.example/instructions/step1.m4a");

            // STEP 2
            if (needsUniloginFields && !replaceSecurityWithUniloginStep) {
                stepsMap.put(2, "https://media.example/instructions/step2.m4a");
            } else if (hasUniloginDevice
                    || replaceSecurityWithUniloginStep) {
                stepsMap.put(3, "https://media.example/instructions/step2.m4a");
            }

            // STEP 3
            stepsMap.put(4, "https://media.example/instructions/step3.m4a");

            // STEP 4
            stepsMap.put(5, "https://media.example/instructions/step4.m4a");

            // STEP 5
            stepsMap.put(6, "https://media.example/instructions/step5.m4a");

            // STEP 6
            if (showProfilePictureStep) {
                stepsMap.put(7, "https://media.example/instructions/step6.m4a");
            }
        }

        // For example, a child flow that needs credentials and shows the picture step has 6
        // entries, so advanceStep finishes at index 5.
        stepCount = stepsMap.size();

        if (isViewAttached()) {
            getView().showSteps(stepsMap, userData, countries, cities, schools, isParentFlow);

            getView().goToStep(currentStep);
        }
    }

    /**
     * Sets languageId to the id of the first language whose code exactly equals the device
     * locale's language code. If nothing matches, a restored languageId is kept, and 2 is used
     * only when the id is still null.
     */
    private void applyDeviceLanguage(List<Language> languages) {
        if (userData == null) {
            return;
        }

        String languageCode = Locale.getDefault().getLanguage();

        if (languages != null) {
            for (Language language : languages) {
                if (language.getCode() != null && language.getCode().equals(languageCode)) {
                    userData.setLanguageId(language.getId());

                    break;
                }
            }
        }

        if (userData.getLanguageId() == null) {
            userData.setLanguageId(2);
        }
    }

    /**
     * Does nothing without a view. The popped index is the one actually left behind, so back
     * retraces the forward path rather than subtracting one.
     */
    void goToPreviousStep() {
        if (!isViewAttached()) {
            return;
        }

        if (previousSteps.isEmpty()) {
            getView().finish();
        } else {
            int previousStep = previousSteps.pop();

            currentStep = previousStep;

            getView().goToStep(currentStep);
        }
    }

    /**
     * Stores the name without validation and clears the view's profile picture step before
     * advancing.
     */
    @Override
    public void onNameEntered(String name) {
        userData.setName(name);

        if (isViewAttached()) {
            getView().clearProfilePictureStep();
        }

        advanceStep();
    }

    /**
     * Checks the username first, then the password length, then that the confirmation matches. The
     * first failure shows its message, shakes its field and stores nothing. Values that pass are
     * stored before the availability check, and the loading shown here is hidden in
     * onSecurityChoice.
     */
    @Override
    public void onCredentialsSubmitted(String username,
                                       String password,
                                       String passwordConfirm) {
        if (isViewAttached()) {
            if (!isValidUsername(username)) {
                getView().showUsernameVerificationFailed();

                getView().shakeUsernameField();

                return;
            } else if (!isValidPassword(password)) {
                getView().showPasswordVerificationFailed();

                getView().shakePasswordField();

                return;
            } else if (!password.equals(passwordConfirm)) {
                getView().showPasswordNotConfirmed();

                getView().shakePasswordConfirmField();

                return;
            }
        }

        userData.setUsername(username);
        userData.setPassword(password);
        userData.setPasswordConfirm(passwordConfirm);

        if (isViewAttached()) {
            getView().showLoading();
        }

        checkUsernameUseCase.subscribe(new SignupFlagSubscriber(this), username);
    }

    /**
     * Does nothing without a view. A true flag advances; a false one keeps the step and reports
     * the username as taken.
     */
    public void onSecurityChoice(boolean isUnilogin) {
        if (isViewAttached()) {
            getView().hideLoading();

            if (isUnilogin) {
                advanceStep();
            } else {
                getView().showUsernameOccupied();

                getView().shakeUsernameField();
            }
        }
    }

    /**
     * Clears the replace flag so that saved state and any rebuilt step map stop choosing the
     * unilogin variant. It then has the view swap in the security fields step and advances past
     * the current step.
     */
    void showNotUniloginStep() {
        if (isViewAttached()) {
            replaceSecurityWithUniloginStep = false;

            getView().switchToSecurityFieldsStep(
                    userData,
                    "https://media.example/instructions/signup/signup_step_2_not_unilogin.m4a",
                    true);

            advanceStep();
        }
    }

    /**
     * Mirror of showNotUniloginStep: it sets the flag, swaps in the unilogin step and advances.
     */
    void showUniloginStep() {
        if (isViewAttached()) {
            replaceSecurityWithUniloginStep = true;

            getView().switchToUniloginStep(
                    userData,
                    "https://media.example/instructions/signup/signup_step2_unilogin.m4a",
                    true);

            advanceStep();
        }
    }

    /**
     * Requires an attached view. An empty username shakes its field and a password under 4
     * characters shakes the password field; otherwise the login runs with loading shown.
     */
    @Override
    public void onUniloginSubmitted(final String username, final String password) {
        if (!isViewAttached()) {
            return;
        }

        if (!ManenoUtils.isNotEmpty(username)) {
            getView().shakeUniloginField();
        } else if (!isValidPassword(password)) {
            getView().shakeUniloginPasswordField();
        } else {
            getView().showLoading();

            uniloginLoginUseCase.subscribe(
                    new BaseSubscriber(this) {
                        @Override
                        public void onNext(Object o) {
                            handleLoginResult((LoginUseCase2.LoginResult) o);
                        }

                        void handleLoginResult(LoginUseCase2.LoginResult result) {
                            super.onNext(result);

                            if (isViewAttached()) {
                                getView().hideLoading();

                                // A null result counts as wrong credentials and an existing
                                // unilogin user is refused. Only the remaining case copies the
                                // user into userData and advances.
                                if (result == null) {
                                    getView().showIncorrectUniloginData();
                                } else if (result.isUniloginUser) {
                                    getView().showUserAlreadyExists();
                                } else {
                                    userData.applyUser(result.user);

                                    // These lines come after applyUser, so the entered credentials
                                    // are the values left in userData.
                                    userData.setUnilogin(username);
                                    userData.setUniloginPassword(password);

                                    getView().clearVerifyInformationStep();

                                    advanceStep();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            if (isViewAttached()) {
                                getView().hideLoading();

                                getView().showGeneralError();
                            }
                        }
                    }, new LoginUseCase2.LoginParams(username, password));
        }
    }

    /**
     * Stores the picture bytes as given and advances.
     */
    @Override
    public void onPictureSaved(byte[] picture) {
        userData.setProfilePicture(picture);

        advanceStep();
    }

    /**
     * Replaces the default priorities set in onStepDataLoaded with the user's selection.
     */
    @Override
    public void onCategoriesSelected(Map<Integer, Integer> selectedCategories) {
        userData.setCategoriesPriorities(selectedCategories);

        advanceStep();
    }

    /**
     * Checks the name, country and city in that order, then the member number only if one was
     * entered. Valid values are stored and the number is sent to saveSignupDataUseCase, and the
     * wizard advances only on a true result.
     */
    @Override
    public void onInformationSubmitted(String name,
                                       Date birthday,
                                       School school,
                                       String className,
                                       Country country,
                                       String cityName,
                                       String notaMemberNumber,
                                       Integer gender) {
        if (isViewAttached()) {
            if (!ManenoUtils.isNotEmpty(name)) {
                getView().shakeNameField();

                return;
            }

            if (country == null) {
                getView().shakeCountryField();

                return;
            }

            if (!ManenoUtils.isNotEmpty(cityName)) {
                getView().shakeCityField();

                return;
            }

            // An empty member number skips this format check and is still stored and sent to the
            // task.
            if (ManenoUtils.isNotEmpty(notaMemberNumber) && !isValidNotaMemberId(notaMemberNumber)) {
                getView().showInvalidCpr();

                getView().shakeMemberIdField();

                return;
            }
        }

        userData.setName(name);
        userData.setBirthday(birthday);

        // A null school clears any school id, including one that came from the launch arguments.
        if (school != null) {
            userData.setSchoolId(school.getSchoolId());
        } else {
            userData.setSchoolId(null);
        }

        userData.setClassName(className);
        userData.setCountryId(country.getCountryId());
        userData.setCityName(cityName);
        userData.setNotaMemberId(notaMemberNumber);
        userData.setGender(gender);

        if (isViewAttached()) {
            getView().showLoading();
        }

        saveSignupDataUseCase.subscribe(new BaseSubscriber(this) {
                                            @Override
                                            public void onNext(Object aBoolean) {
                                                handleSaveResult((Boolean) aBoolean);
                                            }

                                            void handleSaveResult(Boolean result) {
                                                super.onNext(result);

                                                if (isViewAttached()) {
                                                    getView().hideLoading();

                                                    // Both a null and a false result report the number
                                                    // as not existing, the same as a failed task.
                                                    if (result == null || !result.booleanValue()) {
                                                        getView().showNotExistingCpr();

                                                        return;
                                                    }

                                                    advanceStep();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);

                                                if (isViewAttached()) {
                                                    getView().hideLoading();

                                                    getView().showNotExistingCpr();
                                                }
                                            }
                                        },
                notaMemberNumber);
    }

    /**
     * Clears any member id, including one from the launch arguments, and advances without running
     * the check task.
     */
    void onNotaMemberSkipped() {
        userData.setNotaMemberId(null);

        advanceStep();
    }

    /**
     * Reached only when advancing from the last index. The language id comes from the device
     * locale, not from userData: "da" after lowercasing gives 1 and anything else gives 2. On
     * error, loading is hidden and the wizard stays on the last step.
     */
    private void finishSignup() {
        if (isViewAttached()) {
            getView().showLoading();
        }

        Integer languageId;
        String language = Locale.getDefault().getLanguage().toLowerCase();

        if ("da".equals(language)) {
            languageId = 1;
        } else {
            languageId = 2;
        }

        welcomeMessageUseCase.subscribe(
                new BaseSubscriber(this) {
                    @Override
                    public void onNext(Object param) {
                        handleWelcomeMessage((String) param);
                    }

                    void handleWelcomeMessage(String message) {
                        super.onNext(message);

                        if (isViewAttached()) {
                            getView().hideLoading();

                            getView().showTermsAndConditions(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }, new LocalizedText.Params(2, languageId));
    }

    /**
     * Stores the referring params in userData, then submits the whole userData.
     */
    void submitReferringParams(String params) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        userData.setFirstReferringParams(params);

        referrerUseCase.subscribe(
                new BaseSubscriber(this) {
                    @Override
                    public void onNext(Object o) {
                        handleReferrerResult((SignupTask.SignupResult) o);
                    }

                    void handleReferrerResult(SignupTask.SignupResult result) {
                        super.onNext(result);

                        if (isViewAttached()) {
                            getView().hideLoading();

                            // Code 1 closes the view and, in the parent flow, also opens the
                            // subscription-required screen through the base navigator. Other codes
                            // go to showError, and a null result only hides loading.
                            if (result != null) {
                                if (result.getCode() == 1) {
                                    getView().finish();

                                    if (isParentFlow) {
                                        navigator.openSubscriptionRequired(getContext(), true);
                                    }
                                } else {
                                    getView().showError(result.getCode());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                },
                userData);
    }

    /**
     * The email must match Android's EMAIL_ADDRESS pattern and must equal the repeated email
     * exactly, so differing letter case fails. Both emails are stored before the remote check, and
     * the action passed on success hides loading and advances.
     */
    @Override
    public void onEmailsEntered(String parentEmail, String repeatedParentEmail) {
        if (isViewAttached()) {
            if (!Patterns.EMAIL_ADDRESS.matcher(parentEmail)
                    .matches()) {
                getView().shakeParentEmailField();

                return;
            }

            if (!parentEmail.equals(repeatedParentEmail)) {
                getView().shakeRepeatEmailField();

                return;
            }
        }

        userData.setParentEmail(parentEmail);
        userData.setRepeatedParentEmail(repeatedParentEmail);

        if (isViewAttached()) {
            getView().showLoading();
        }

        checkParentEmail(parentEmail, () -> {
            if (isViewAttached()) {
                getView().hideLoading();
            }

            advanceStep();
        });
    }

    /**
     * Checks the name, email pattern, repeated email, password length and confirmation, in that
     * order. All five values are stored before the remote check. On success this method shows the
     * unilogin question and does not advance itself, unlike onEmailsEntered.
     */
    @Override
    public void onParentInfoEntered(String parentName, String parentEmail, String repeatedParentEmail, String parentPassword, String parentPasswordConfirm) {
        if (isViewAttached()) {
            if (!ManenoUtils.isNotEmpty(parentName)) {
                getView().shakeParentNameField();

                return;
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(parentEmail)
                    .matches()) {
                getView().shakeParentEmailField();

                return;
            }

            if (!parentEmail.equals(repeatedParentEmail)) {
                getView().shakeRepeatEmailField();

                return;
            }

            if (!isValidPassword(parentPassword)) {
                getView().showPasswordVerificationFailed();

                getView().shakeFullPasswordField();

                return;
            }

            if (!parentPassword.equals(parentPasswordConfirm)) {
                getView().showPasswordNotConfirmed();

                getView().shakeConfirmPasswordField();

                return;
            }
        }

        userData.setParentName(parentName);
        userData.setParentEmail(parentEmail);
        userData.setRepeatedParentEmail(repeatedParentEmail);
        userData.setParentPassword(parentPassword);
        userData.setParentPasswordConfirm(parentPasswordConfirm);

        checkParentEmail(parentEmail, () -> {
                    if (isViewAttached()) {
                        getView().showUniloginQuestion();
                    }
                }
        );
    }

    /**
     * Code 1 runs the action, which has to hide loading itself. Otherwise loading is hidden and
     * the view is told: -1 means email occupied plus a shake, -3 means offline, -4 means a general
     * error. Other codes and a null result only hide loading.
     */
    private void checkParentEmail(String parentEmail, Action0 action) {
        parentEmailUseCase.subscribe(
                new BaseSubscriber(this) {
                    @Override
                    public void onNext(Object o) {
                        handleCheckResult((UsernameCheckTask.Result) o);
                    }

                    void handleCheckResult(UsernameCheckTask.Result result) {
                        super.onNext(result);

                        if (result != null && result.getCode() == 1) {
                            action.call();
                        } else {
                            if (isViewAttached()) {
                                getView().hideLoading();
                            }

                            if (result != null && isViewAttached()) {
                                switch (result.getCode()) {
                                    case -1: {
                                        getView().showEmailOccupied();
                                        getView().shakeParentEmailField();

                                        break;
                                    }

                                    case -3: {
                                        getView().showOfflineError();

                                        break;
                                    }

                                    case -4: {
                                        getView().showGeneralError();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }, new UsernameCheckTask.Input(parentEmail));
    }

    /**
     * From the last index it calls finishSignup and leaves currentStep unchanged; otherwise it
     * pushes the current index and moves forward one. For example, with stepCount 4, index 3
     * finishes signup, while index 1 pushes 1 and goes to step 2.
     */
    private void advanceStep() {
        if (currentStep == stepCount - 1) {
            finishSignup();
        } else {
            previousSteps.add(currentStep);

            currentStep++;

            if (isViewAttached()) {
                getView().goToStep(currentStep);
            }
        }
    }

    /**
     * Needs at least two characters and no whitespace as ManenoUtils defines it, so "ab" passes
     * while "a" and "a b" fail.
     */
    private boolean isValidUsername(String name) {
        return name != null && name.length() > 1 && !ManenoUtils.containsWhitespace(name);
    }

    /**
     * Only the length is checked: "1234" passes and "123" fails.
     */
    private boolean isValidPassword(String password) {
        return password != null && password.length() >= 4;
    }

    /**
     * The id needs exactly 10 characters that Long.parseLong accepts, so "0123456789" passes,
     * "12345" fails on length and "01234a6789" fails on parsing.
     */
    private boolean isValidNotaMemberId(String id) {
        if (id.length() == 10) {
            try {
                Long.parseLong(id);

                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        return false;
    }
}
