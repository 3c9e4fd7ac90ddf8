/*
 * Signup step that collects a Unilogin id and its password. It prefills both fields from the user
 * data and shows the tip only when fullTip is set. On submit it passes the raw field text to the
 * UniloginListener. It reuses the security step's video, title and code string.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.SignupUserData;

public class UniloginStepView extends BaseStepView {

    @BindView(R.id.tipTextView)
    TextView tipTextView;

    @BindView(R.id.uniloginEditText)
    EditText uniloginEditText;

    @BindView(R.id.passwordEditText)
    EditText passwordEditText;

    private UniloginListener listener;

    public UniloginStepView(Context context, String videoUrl, SignupUserData userData,
                            boolean fullTip, UniloginListener listener) {
        super(context, videoUrl);
        // The views are used only after super, which leaves them bound. The listener is assigned
        // last, but nothing before that line reads it.
        tipTextView.setVisibility(fullTip ? View.VISIBLE : View.GONE);

        uniloginEditText.setText(userData.getUnilogin());
        passwordEditText.setText(userData.getUniloginPassword());

        this.listener = listener;
    }

    @Override
    public void submit() {
        // With no listener, submit is a no-op.
        if (listener != null)
            listener.onUniloginSubmitted(uniloginEditText.getText().toString(), passwordEditText.getText().toString());
    }

    // Getters

    public EditText getUniloginEditText() {
        return uniloginEditText;
    }

    public EditText getPasswordEditText() {
        return passwordEditText;
    }

    // Abstract methods

    @Override
    protected int getVideoRawRes() {
        // Same video and title resources as SecurityFieldsStepView.
        return R.raw.signup_dragon_security;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.signup_unilogin;
    }

    @Override
    protected int getTitleRes() {
        return R.string.signup_security_fields_step_title;
    }

    @Override
    public String getCode() {
        return "Signup Password Screen";
    }

    // Listeners

    public interface UniloginListener {

        void onUniloginSubmitted(String unilogin, String password);

    }

}
