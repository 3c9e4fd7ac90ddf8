/*
 * Drives the login screen. It checks typed credentials, runs the login, lookup, registration,
 * signup-type and user-list use cases, and turns each result into calls on the attached LoginView
 * or the navigator. Entry points check isViewAttached before touching the view, and each anonymous
 * BaseSubscriber checks it again when its result arrives, because the view may be gone by then.
 * handleCheckResult maps a LoginResult status to the next step. The main-screen path and the back
 * press both end in logoutAndFinish, which closes the view.
 */
package com.dranolia.maneno.ui.login;

import com.dranolia.maneno.FeatureFlags;
import com.dranolia.maneno.domain.account.LoginTypeChecker;
import com.dranolia.maneno.domain.account.UserListTask;
import com.dranolia.maneno.domain.login.LoginParams;
import com.dranolia.maneno.domain.login.LoginResult;
import com.dranolia.maneno.domain.login.LoginUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.login.SignupTypeUseCase;
import com.dranolia.maneno.domain.model.PrivateUserSignupType;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.sync.ReferenceDataCacheTask;
import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.usecase.reading.ClearStatisticsUseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.login.subscriber.LoginSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * Class that handles the presentation of credentials and registration checks.
 */
@SuppressWarnings("WeakerAccess, unused")
public class LoginPresenter extends BasePresenter<LoginView> implements SignupTypeDialog.SignupTypeListener {

    @Inject LoginUseCase loginUseCase;
    @Inject ClearStatisticsUseCase sessionUseCase;
    @Inject LoginTypeChecker lookupUseCase;
    @Inject ReferenceDataCacheTask registrationUseCase;
    @Inject LogoutUseCase accountSaveUseCase;
    @Inject SignupTypeUseCase signupTypeUseCase;
    @Inject UserListTask userListUseCase;

    /**
     * submitCredentials overwrites these with the last submitted pair. They start empty rather
     * than null.
     */
    private String savedUsername = "";
    private String savedPassword = "";

    @Inject
    LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * Checks run in order. A username rejected by ManenoUtils.isNotEmpty shows the email error.
     * Otherwise a rejected password shows the validation error, but only while
     * FeatureFlags.DISABLED is false. The login starts only when neither check fails, so no
     * request goes out without a username.
     */
    void attemptLogin(String username, String password, boolean rememberMe) {
        if (!isViewAttached()) return;
        if (!ManenoUtils.isNotEmpty((Object) username))
            getView().showEmailError();
        else if (!ManenoUtils.isNotEmpty((Object) password) && !FeatureFlags.DISABLED)
            getView().showValidationError();
        else {
            getView().showLoading();
            // The last LoginParams argument carries FeatureFlags.DISABLED, the same flag that can
            // waive the password check above; loginWithoutPassword passes true in this position
            // instead.
            loginUseCase.subscribe(new LoginSubscriber(this), new LoginParams(username, password, rememberMe, FeatureFlags.DISABLED));
        }
    }

    void onLoginHelpClick() {
        if (!isViewAttached()) return;
        getView().showLoginHelp();
    }

    /**
     * Loading is hidden first, then the status picks one branch. For example: a new user with
     * status 3 loads the user list; an existing user with status 3 opens signup; an existing user
     * with status 1 goes to main and finishes; status -1 shows the validation error plus
     * showLoginStatus(-1); status 0 shows only showLoginStatus(0).
     */
    public void handleCheckResult(LoginResult result) {
        if (!isViewAttached()) return;
        getView().hideLoading();

        // The new-user test comes before the plain status 1 and 3 branches, so a new user with
        // either status never reaches main or signup directly.
        if (result.isNewUser() && (result.getStatus() == 1 || result.getStatus() == 3)) {
            userListUseCase.subscribe(new BaseSubscriber(this) {

                @SuppressWarnings("unchecked")
                @Override
                public void onNext(Object o) {
                    handleUserList((List<User>) o);
                }

                // Passes the list to BaseSubscriber's onNext first, then hides loading again. It
                // shows the users, or the list error when ManenoUtils.isNotEmpty rejects the list.
                public void handleUserList(List<User> userList) {
                    super.onNext(userList);
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    if (ManenoUtils.isNotEmpty((Object) userList)) getView().showUsers(userList);
                    else getView().showUserListError();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showUserListError();
                    }
                }
            });
        } else if (result.getStatus() == 1) {
            getView().navigateToMain();
            logoutAndFinish();
        } else if (result.getStatus() == 2 || result.getStatus() == 3) {
            navigator.openSignup(getContext(), false);
        } else {
            // Status -1 gets the validation error in addition to the status message, not instead
            // of it.
            if (-1 == result.getStatus()) getView().showValidationError();
            getView().showLoginStatus(result.getStatus());
        }
    }

    /**
     * Unlike attemptLogin, this starts the login even when no view is attached; the attachment
     * check guards only showLoading. It sends an empty password and true as the final LoginParams
     * flag.
     */
    void loginWithoutPassword(String username, boolean rememberMe) {
        if (isViewAttached()) getView().showLoading();
        loginUseCase.subscribe(new LoginSubscriber(this), new LoginParams(username, "", rememberMe, true));
    }

    void onBackPressed() {
        logoutAndFinish();
    }

    void onNextClick() {
        navigator.openSignup(getContext(), false);
    }

    void onTermsClick() {
        if (isViewAttached()) getView().showTerms();
    }

    void onPolicyClick() {
        if (isViewAttached()) getView().showPolicy();
    }

    /**
     * Errors are cleared and loading shown only while a view is attached, but the lookup for
     * username always starts.
     */
    void loadAccountInfo(String username) {
        if (isViewAttached()) {
            getView().clearErrors();
            getView().showLoading();
        }
        lookupUseCase.subscribe(new BaseSubscriber(this) {

            @SuppressWarnings("unchecked")
            @Override
            public void onNext(Object o) {
                handleLoginType((LoginTypeChecker.LoginTypeResult) o);
            }

            public void handleLoginType(LoginTypeChecker.LoginTypeResult typeResult) {
                super.onNext(typeResult);
                if (!isViewAttached()) return;
                getView().hideLoading();
                // A null result means no account was found. A failed lookup only hides loading and
                // shows no message.
                if (typeResult != null) getView().showLoginType(typeResult.getType());
                else getView().showAccountNotFound();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) getView().hideLoading();
            }
        }, username);
    }

    void onRetryClick() {
        if (isViewAttached()) getView().clearErrors();
    }

    void onCancelClick() {
        if (isViewAttached()) getView().clearErrors();
    }

    /**
     * The view is updated only while attached, but the saved fields are always set and
     * attemptLogin always runs. attemptLogin returns early when no view is attached, so in that
     * case no login starts. Remember-me is always false on this path.
     */
    void submitCredentials(String username, String password) {
        if (isViewAttached()) {
            getView().showLoginProgress();
            getView().fillCredentials(username, password);
        }
        savedUsername = username;
        savedPassword = password;
        attemptLogin(username, password, false /* rememberMe */);
    }

    /**
     * The LogoutUseCase is started before the registration check, and its errors are handed to the
     * logger's error callback.
     */
    public void resendActivation() {
        accountSaveUseCase.runSafely(new ErrorCallbackSubscriber(getLogger()));
        checkRegistration();
    }

    /**
     * Shows the registration spinner and loading, then subscribes with 83 as the use case
     * argument. A true result ends in the registration prompt; false or an error ends in the
     * registration error. The spinner and loading are hidden in every case.
     */
    private void checkRegistration() {
        if (isViewAttached()) {
            getView().prepareRegistrationCheck();
            getView().showLoading();
            getView().showRegistrationSpinner();
        }
        registrationUseCase.subscribe(new BaseSubscriber(this) {

            @Override
            public void onNext(Object o) {
                handleRegistration((Boolean) o);
            }

            public void handleRegistration(Boolean isRegistered) {
                super.onNext(isRegistered);
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().hideRegistrationSpinner();
                    if (isRegistered) getView().showRegistrationPrompt();
                    else getView().showRegistrationError();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().hideRegistrationSpinner();
                    getView().showRegistrationError();
                }
            }
        }, 83);
    }

    void onHelpClick() {
        if (isViewAttached()) getView().showHelpDialog();
    }

    /**
     * Shows the help dialog and runs the same registration check as resendActivation, but without
     * starting the LogoutUseCase first.
     */
    void onResendRequested() {
        if (isViewAttached()) getView().showHelpDialog();
        checkRegistration();
    }

    void disposeUseCases() {
        registrationUseCase.unsubscribe();
        lookupUseCase.unsubscribe();
        loginUseCase.unsubscribe();
    }

    /**
     * Logout progress is shown, then the session use case is started with its errors routed to the
     * logger, and only after runSafely returns is the view finished.
     */
    private void logoutAndFinish() {
        if (isViewAttached()) getView().showLogoutProgress();
        sessionUseCase.runSafely(new ErrorCallbackSubscriber(logger));
        if (isViewAttached()) getView().finish();
    }

    @Override
    public void onPrivateConsumerSelected() {
        if (isViewAttached()) getView().showLoading();
        signupTypeUseCase.subscribe(new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                handleSignupType((PrivateUserSignupType) o);
            }

            @SuppressWarnings("ConstantConditions")
            public void handleSignupType(PrivateUserSignupType signupType) {
                super.onNext(signupType);
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (PrivateUserSignupType.PARENT_FIRST.equals(signupType)) navigator.openSignup(getContext(), true);
                    else if (PrivateUserSignupType.PARENT_FIRST_WITH_SUBSCRIPTION.equals(signupType)) navigator.openSignup(getContext(), true);
                    else navigator.openPrivateConsumerSignup(getContext());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showAccountNotFound();
                }
            }
        });
    }

    @Override
    public void onSchoolUserSelected() {
        navigator.openSchoolUserSignup(getContext());
    }

    @Override
    public void onNotaMemberSelected() {
        navigator.openNotaMemberSignup(getContext());
    }
}
