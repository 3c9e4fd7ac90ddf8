/*
 * The login screen's contract, on top of the general ActivityView. It covers clearing and showing
 * input errors, pre-filling credentials, login and logout progress, and login outcomes passed as
 * int codes that an implementer must map itself. It also covers forgotten-password results, a list
 * of users to pick from, help, terms and policy screens, and the steps of a registration check.
 */
package com.dranolia.maneno.ui.login;

import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.ui.base.ActivityView;

import java.util.List;

/**
 * What LoginPresenter asks of the login screen.
 */
public interface LoginView extends ActivityView {

    void clearErrors();

    void fillCredentials(String username, String password);

    void showEmailError();

    void showValidationError();

    void showLoginProgress();

    void showLogoutProgress();

    /**
     * Codes of LoginUseCase: -1 wrong password, -2 Unilogin refused, -3 unknown user offline,
     * -4 no answer from the server.
     */
    void showLoginStatus(int status);

    /**
     * Forgot password: -1 and -2 a Unilogin e-mail or user name, 1 the reset mail was sent.
     */
    void showLoginType(int type);

    void showAccountNotFound();

    void showUsers(List<User> users);

    void showUserListError();

    void showLoginHelp();

    void showHelpDialog();

    void showTerms();

    void showPolicy();

    void prepareRegistrationCheck();

    void showRegistrationSpinner();

    void hideRegistrationSpinner();

    void showRegistrationPrompt();

    void showRegistrationError();
}
