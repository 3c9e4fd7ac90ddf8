/*
 * Sign-up screen that takes a membership number and passes it to the presenter. The presenter
 * answers through the view methods here: shaking invalid fields, opening or closing the
 * private-consumer dialog, asking a no/yes question, or showing a result. The dialog's send button
 * reaches the presenter through onSignupSubmitted. The dialog is looked up by its tag, so a copy
 * that the fragment manager restored is reused rather than duplicated.
 */
package com.dranolia.maneno.ui.signup;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.MNNDialogFragment;
import com.dranolia.maneno.ui.signup.di.NotaMemberSignupModule;

import javax.inject.Inject;

public class NotaMemberSignupActivity extends BaseSignUpActivity implements SignupNotaView, PrivateConsumerSignupDialog.SignupListener {

    @Inject
    NotaMemberSignupPresenter presenter;

    @BindView(R.id.ssnEditText)
    EditText ssnEditText;

    PrivateConsumerSignupDialog privateConsumerSignupDialog;

    @Override
    protected void injectDependencies() {
        // Builds a subcomponent from a module that holds this activity and injects the presenter
        // through it.
        getComponent().plus(new NotaMemberSignupModule(this)).inject(this);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_signup_nota_member;
    }

    @OnClick(R.id.continueButton)
    void onContinueButtonClick() {
        presenter.checkMembershipNumber(ssnEditText.getText().toString());
    }

    @Override
    public void showSsnError() {
        animateViewShake(ssnEditText);
    }

    @Override
    public void showSignupDialog() {
        // Checking first keeps repeated calls from stacking a second dialog on top of one that is
        // already visible.
        if (!isSignupDialogShowing()) {
            if (privateConsumerSignupDialog == null) {
                privateConsumerSignupDialog = new PrivateConsumerSignupDialog();
            }
            // This tag must match the lookup in isSignupDialogShowing.
            privateConsumerSignupDialog.show(getSupportFragmentManager(), "PrivateConsumerSignupDialog");
        }
    }

    @Override
    public void dismissSignupDialog() {
        if (isSignupDialogShowing()) {
            privateConsumerSignupDialog.dismiss();
        }
    }

    @Override
    public void showUniloginQuestion() {
        MNNDialogFragment dialog = MNNDialogFragment.newInstance(
                getString(R.string.unilogin),
                getString(R.string.unilogin_signup_popup_message),
                getString(R.string.no),
                getString(R.string.yes), "2", "2");
        // Each button passes its choice to the presenter and then dismisses the dialog.
        dialog.setButton1Listener(v -> {
            presenter.openTermsPage();
            dialog.dismiss();
        });
        dialog.setButton2Listener(v -> {
            presenter.openPrivacyPage();
            dialog.dismiss();
        });
        dialog.show(getSupportFragmentManager(), "UniloginSignupQuestionDialog");
    }

    private boolean isSignupDialogShowing() {
        if (privateConsumerSignupDialog == null) {
            // After the activity is recreated, this field starts out null while the fragment
            // manager may still hold the dialog, so the dialog is recovered by its tag.
            privateConsumerSignupDialog = (PrivateConsumerSignupDialog) getSupportFragmentManager().findFragmentByTag("PrivateConsumerSignupDialog");
        }
        // Counts as showing only when the fragment exists and its dialog is on screen; the error
        // methods below do nothing otherwise.
        return privateConsumerSignupDialog != null && privateConsumerSignupDialog.getDialog() != null && privateConsumerSignupDialog.getDialog().isShowing();
    }

    @Override
    public void showNameError() {
        if (isSignupDialogShowing()) {
            animateViewShake(privateConsumerSignupDialog.nameEditText);
        }
    }

    @Override
    public void showEmailError() {
        if (isSignupDialogShowing()) {
            animateViewShake(privateConsumerSignupDialog.emailEditText);
        }
    }

    @Override
    public void showEmailMismatchError() {
        if (isSignupDialogShowing()) {
            animateViewShake(privateConsumerSignupDialog.emailEditText);
            animateViewShake(privateConsumerSignupDialog.repeatEmailEditText);
        }
    }

    @Override
    public void showResultDialog(String title, String message) {
        MNNDialogFragment dialog = MNNDialogFragment.newInstance(
                title,
                message,
                getString(R.string.ok));
        dialog.setButton1Listener(v -> {
            // Confirming the result leaves this screen, as if back had been pressed.
            onBackPressed();
        });
        dialog.show(getSupportFragmentManager(), "ResultDialog");
    }

    @Override
    public void onSignupSubmitted(String name, String email, String repeatEmail) {
        presenter.submitSignup(name, email, repeatEmail);
    }
}
