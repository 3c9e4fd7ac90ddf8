/*
 * Sign-up screen for a private consumer. The send button passes the name, email and repeated email
 * to the presenter. The presenter reports problems back through the show methods, each of which
 * shakes the field concerned, or ends with a result dialog whose OK button leaves the screen.
 */
package com.dranolia.maneno.ui.signup;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.MNNDialogFragment;
import com.dranolia.maneno.ui.signup.di.PrivateConsumerSignupModule;

import javax.inject.Inject;

public class PrivateConsumerSignupActivity extends BaseSignUpActivity implements SignupView2 {

    @Inject
    PrivateConsumerSignupPresenter presenter;

    @BindView(R.id.nameEditText)
    EditText nameEditText;
    @BindView(R.id.emailEditText)
    EditText emailEditText;
    @BindView(R.id.repeatEmailEditText)
    EditText repeatEmailEditText;

    @Override
    protected void injectDependencies() {
        // Injects the presenter through a subcomponent whose module holds this activity.
        getComponent().plus(new PrivateConsumerSignupModule(this)).inject(this);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_signup_private_consumer;
    }

    @OnClick(R.id.sendButton)
    void onSendButtonClick() {
        // The texts are passed as typed; checking them is left to the presenter.
        presenter.submitSignup(nameEditText.getText().toString(),
                emailEditText.getText().toString(),
                repeatEmailEditText.getText().toString());
    }

    @Override
    public void showNameError() {
        animateViewShake(nameEditText);
    }

    @Override
    public void showEmailError() {
        animateViewShake(emailEditText);
    }

    @Override
    public void showEmailMismatchError() {
        // A mismatch shakes both email fields, since either one may hold the typo.
        animateViewShake(emailEditText);
        animateViewShake(repeatEmailEditText);
    }

    @Override
    public void showResultDialog(String title, String message) {
        MNNDialogFragment dialog = MNNDialogFragment.newInstance(
                title,
                message,
                getString(R.string.ok));
        dialog.setButton1Listener(v -> {
            onBackPressed();
        });
        dialog.show(getSupportFragmentManager(), "ResultDialog");
    }

}
