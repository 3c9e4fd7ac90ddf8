/*
 * Signup step that collects a username, a password and a password confirmation. The constructor
 * prefills all three fields from the stored user data and shows the tip only when fullTip is set.
 * submit reads the current text of each field and passes it to the SecurityFieldsListener. The
 * getters return the edit fields themselves rather than their text.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.SignupUserData;
import com.dranolia.maneno.ui.common.CustomFontEditText;

public class SecurityFieldsStepView extends BaseStepView {

    @BindView(R.id.tipTextView)
    TextView tipTextView;

    @BindView(R.id.usernameEditText)
    CustomFontEditText usernameEditText;

    @BindView(R.id.passwordEditText)
    CustomFontEditText passwordEditText;

    @BindView(R.id.passwordConfirmEditText)
    CustomFontEditText passwordConfirmEditText;

    private SecurityFieldsListener listener;

    public SecurityFieldsStepView(Context context, String videoUrl, SignupUserData userData,
                                  boolean fullTip, SecurityFieldsListener listener) {
        super(context, videoUrl);
        this.listener = listener;

        // The views are touched only after super, which leaves them bound. GONE rather than
        // INVISIBLE lets the layout close up the tip's space.
        tipTextView.setVisibility(fullTip ? View.VISIBLE : View.GONE);

        usernameEditText.setText(userData.getUsername());
        passwordEditText.setText(userData.getPassword());
        passwordConfirmEditText.setText(userData.getPasswordConfirm());
    }

    @Override
    public void submit() {
        // With no listener, submit does nothing. The text is passed exactly as typed, with no
        // trimming and no check that the two passwords match.
        if (listener != null)
            listener.onCredentialsSubmitted(usernameEditText.getText().toString(), passwordEditText.getText().toString(), passwordConfirmEditText.getText().toString());
    }

    // Getters

    public CustomFontEditText getUsernameEditText() {
        return usernameEditText;
    }

    public CustomFontEditText getPasswordEditText() {
        return passwordEditText;
    }

    public CustomFontEditText getPasswordConfirmEditText() {
        return passwordConfirmEditText;
    }

    // Abstract methods

    @Override
    protected int getVideoRawRes() {
        return R.raw.signup_dragon_security;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.signup_security_fields;
    }

    @Override
    protected int getTitleRes() {
        return R.string.signup_security_fields_step_title;
    }

    /**
     * Same code string as UniloginStepView.
     */
    @Override
    public String getCode() {
        return "Signup Password Screen";
    }

    // Listeners

    public interface SecurityFieldsListener {

        void onCredentialsSubmitted(String username, String password, String passwordConfirm);

    }

}
