/*
 * Login screen that wires every button to a LoginPresenter method and implements LoginView, so the
 * presenter can call back with errors, progress, status messages and dialogs. The presenter is
 * injected through LoginModule, and the click handlers use it. It also listens to the UNI-Login
 * credentials dialog and the sign-up type dialog. These dialogs are fragments under fixed tags, so
 * they can be found again after the activity is recreated.
 */
package com.dranolia.maneno.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseActivity;
import com.dranolia.maneno.ui.common.FragmentWrapperActivity;
import com.dranolia.maneno.ui.login.di.LoginModule;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicySettingsFragment;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsSettingsFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Login form: user name or e-mail and password, remember me, forgot password (or UNI-Login),
 * sign-up and help. The presenter decides; this screen only shows.
 */
public class LoginActivity extends BaseActivity implements LoginView, UniloginAuthenticationDialog.CredentialsListener {

    /**
     * Tags for the two dialog fragments, used to find them after recreation and to dismiss the
     * credentials dialog.
     */
    private static final String TAG_UNILOGIN = "UniloginDialog";
    private static final String TAG_SIGNUP_TYPE = "SignupTypeDialog";

    /**
     * Filled by injectDependencies; every click handler reads it, so it must be set before any
     * click arrives.
     */
    @Inject
    LoginPresenter presenter;

    private EditText usernameEditText;
    private EditText passwordEditText;
    private CheckBox rememberMeCheckBox;
    private TextView loginStatusTextView;
    private View registrationProgress;
    private Unbinder unbinder;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);
        usernameEditText = (EditText) findViewById(R.id.usernameEditText);
        passwordEditText = (EditText) findViewById(R.id.passwordEditText);
        rememberMeCheckBox = (CheckBox) findViewById(R.id.rememberMeCheckBox);
        loginStatusTextView = (TextView) findViewById(R.id.loginStatusTextView);
        registrationProgress = findViewById(R.id.registrationProgress);
        // The user name is trimmed, but the password is passed exactly as typed, spaces included.
        findViewById(R.id.loginButton).setOnClickListener(v -> presenter.attemptLogin(getUsername(), passwordEditText.getText().toString(), rememberMeCheckBox.isChecked()));
        findViewById(R.id.forgotPasswordButton).setOnClickListener(v -> presenter.loadAccountInfo(getUsername()));
        findViewById(R.id.signupButton).setOnClickListener(v -> presenter.resendActivation());
        findViewById(R.id.loginHelpTextView).setOnClickListener(v -> presenter.onLoginHelpClick());
        findViewById(R.id.termsTextView).setOnClickListener(v -> presenter.onTermsClick());
        findViewById(R.id.policyTextView).setOnClickListener(v -> presenter.onPolicyClick());
        // A sign-up type dialog kept over a rotation reports to the new presenter.
        SignupTypeDialog signupTypeDialog = (SignupTypeDialog) getSupportFragmentManager().findFragmentByTag(TAG_SIGNUP_TYPE);
        if (signupTypeDialog != null) signupTypeDialog.setSignupTypeListener(presenter);
    }

    private String getUsername() {
        return usernameEditText.getText().toString().trim();
    }

    @Override
    protected void injectDependencies() {
        // A LoginModule built on this activity is added to the app component, and the component
        // then fills the @Inject fields.
        getComponent()
                .plus(new LoginModule(this))
                .inject(this);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so pressing back never closes the screen by itself; the presenter
        // decides what happens.
        presenter.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The presenter's use cases are disposed before the base class is destroyed; unbinding is
        // skipped if binding never ran.
        presenter.disposeUseCases();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onCredentialsEntered(String username, String password) {
        // Credentials from the UNI-Login dialog go straight to the presenter without any checks
        // here.
        presenter.submitCredentials(username, password);
    }

    @Override
    public void clearErrors() {
        usernameEditText.setError(null);
        passwordEditText.setError(null);
        // GONE rather than INVISIBLE, so the status line gives up its space.
        loginStatusTextView.setVisibility(View.GONE);
    }

    @Override
    public void fillCredentials(String username, String password) {
        usernameEditText.setText(username);
        passwordEditText.setText(password);
    }

    @Override
    public void showEmailError() {
        usernameEditText.setError(getString(R.string.login_username_required));
        // Focus moves to the field that has the error.
        usernameEditText.requestFocus();
    }

    @Override
    public void showValidationError() {
        passwordEditText.setError(getString(R.string.login_password_required));
        passwordEditText.requestFocus();
    }

    @Override
    public void showLoginProgress() {
        // Closes the UNI-Login dialog if it is open; when no fragment has that tag, nothing
        // happens.
        dismissDialog(TAG_UNILOGIN);
        showLoading();
    }

    @Override
    public void showLogoutProgress() {
        showLoading();
    }

    @Override
    public void showLoginStatus(int status) {
        int message;
        // -1 means wrong credentials, -2 means UNI-Login failed, and -3 means an unknown user
        // while offline. Every other value, including 0 and positive numbers, shows the server
        // error.
        switch (status) {
            case -1:
                message = R.string.login_wrong_credentials;
                break;
            case -2:
                message = R.string.login_unilogin_failed;
                break;
            case -3:
                message = R.string.login_unknown_user_offline;
                break;
            default:
                message = R.string.login_server_error;
                break;
        }
        loginStatusTextView.setText(message);
        loginStatusTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoginType(int type) {
        // Type 1 reports that the reset message was sent. Every other type opens the UNI-Login
        // dialog, prefilled with the typed user name and password.
        if (type == 1) {
            loginStatusTextView.setText(R.string.login_reset_sent);
            loginStatusTextView.setVisibility(View.VISIBLE);
        } else {
            // UNI-Login keeps the password of this account: sign in there.
            UniloginAuthenticationDialog.newInstance(getUsername(), passwordEditText.getText().toString())
                    .show(getSupportFragmentManager(), TAG_UNILOGIN);
        }
    }

    @Override
    public void showAccountNotFound() {
        loginStatusTextView.setText(R.string.login_account_not_found);
        loginStatusTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUsers(List<User> users) {
        // Names are collected in list order, so the tapped index selects the matching User. That
        // user's user name, not the display name, is sent along with the remember-me state at the
        // time of the tap.
        final String[] names = new String[users.size()];
        for (int i = 0; i < users.size(); i++) {
            names[i] = users.get(i).getName();
        }
        // The users list is read again when an item is tapped, so it must not change while the
        // dialog is open.
        new AlertDialog.Builder(this)
                .setTitle(R.string.login_choose_user)
                .setItems(names, (dialog, which) -> presenter.loginWithoutPassword(users.get(which).getUserName(), rememberMeCheckBox.isChecked()))
                .show();
    }

    @Override
    public void showUserListError() {
        showMessage(R.string.login_user_list_error);
    }

    @Override
    public void showLoginHelp() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.login_help)
                .setMessage(R.string.login_help_text)
                .setPositiveButton(R.string.ok, null)
                .setNeutralButton(R.string.login_resend, (dialog, which) -> presenter.onResendRequested())
                .show();
    }

    @Override
    public void showHelpDialog() {
        // Shows the same title and text as showLoginHelp, but as a plain message without the
        // resend button.
        showMessageDialog(R.string.login_help, R.string.login_help_text);
    }

    @Override
    public void showTerms() {
        // Opens the terms fragment inside a wrapper activity on top of this one.
        new FragmentWrapperActivity.FragmentWrapperBuilder(TermsAndConditionsSettingsFragment.class).start(this);
    }

    @Override
    public void showPolicy() {
        new FragmentWrapperActivity.FragmentWrapperBuilder(PrivacyPolicySettingsFragment.class).start(this);
    }

    @Override
    public void prepareRegistrationCheck() {
        // Only clears errors, so an earlier status message does not stay visible during the new
        // check.
        clearErrors();
    }

    @Override
    public void showRegistrationSpinner() {
        registrationProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRegistrationSpinner() {
        registrationProgress.setVisibility(View.GONE);
    }

    @Override
    public void showRegistrationPrompt() {
        SignupTypeDialog dialog = SignupTypeDialog.newInstance();
        // The presenter is set as the listener here for a new dialog; onCreate sets it again on a
        // dialog restored after recreation.
        dialog.setSignupTypeListener(presenter);
        dialog.show(getSupportFragmentManager(), TAG_SIGNUP_TYPE);
    }

    @Override
    public void showRegistrationError() {
        showMessage(R.string.login_registration_error);
    }

    private void dismissDialog(String tag) {
        // Casts to the support DialogFragment, so a fragment under this tag of any other type
        // would throw ClassCastException.
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog != null) dialog.dismiss();
    }
}
