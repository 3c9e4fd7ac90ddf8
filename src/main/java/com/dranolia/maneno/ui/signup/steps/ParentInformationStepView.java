/*
 * Reduced parent step with only an email and a repeated email, both prefilled from the
 * SignupUserData. submit passes the two raw strings to the listener, and the getters expose the
 * fields. It shares its code string, title and raw clip with FullParentInformationStepView but
 * inflates its own layout.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.content.Context;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.SignupUserData;
import com.dranolia.maneno.ui.common.CustomFontEditText;

public class ParentInformationStepView extends BaseStepView {
    @BindView(R.id.parentEmailEditText)
    CustomFontEditText parentEmailEditText;

    @BindView(R.id.repeatEmailEditText)
    CustomFontEditText repeatEmailEditText;

    private ParentEmailListener listener;

    public interface ParentEmailListener {
        void onEmailsEntered(String parentEmail, String secondEmail);
    }

    public ParentInformationStepView(Context context, String videoUrl, SignupUserData user, ParentEmailListener listener) {
        super(context, videoUrl);

        this.listener = listener;

        // Filled after super returns, because the base constructor is what binds these fields.
        parentEmailEditText.setText(user.getParentEmail());
        repeatEmailEditText.setText(user.getRepeatedParentEmail());
    }

    @Override
    public void submit() {
        // With a null listener the entered emails are dropped; no comparison of the two happens
        // here.
        if (listener != null) {
            listener.onEmailsEntered(parentEmailEditText.getText().toString(),
                    repeatEmailEditText.getText().toString());
        }
    }

    public CustomFontEditText getParentEmailEditText() {
        return parentEmailEditText;
    }

    public CustomFontEditText getRepeatEmailEditText() {
        return repeatEmailEditText;
    }

    @Override
    public String getCode() {
        return "Signup Parent Screen";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.signup_parent_information;
    }

    @Override
    protected int getTitleRes() {
        return R.string.signup_parent_information_step_title;
    }

    @Override
    protected int getVideoRawRes() {
        return R.raw.signup_dragon_parent;
    }
}
