/*
 * Parent-account step with five text fields, prefilled from the SignupUserData: name, email,
 * repeated email, password and confirmation. On submit the raw text of all five goes to the
 * listener in that order with no checking here, so comparing emails or passwords is left to the
 * receiver. The getters expose the fields to outside callers.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.content.Context;
import android.widget.EditText;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.SignupUserData;

public class FullParentInformationStepView extends BaseStepView {
    @BindView(R.id.parentNameEditText)
    EditText parentNameEditText;

    @BindView(R.id.parentEmailEditText)
    EditText parentEmailEditText;

    @BindView(R.id.repeatEmailEditText)
    EditText repeatEmailEditText;

    @BindView(R.id.passwordEditText)
    EditText passwordEditText;

    @BindView(R.id.confirmPasswordEditText)
    EditText confirmPasswordEditText;

    private ParentInfoListener listener;

    public interface ParentInfoListener {
        void onParentInfoEntered(String parentName, String parentEmail, String repeatedParentEmail,
                                 String parentPassword, String confirmedPassword);
    }

    public FullParentInformationStepView(Context context, String videoUrl, SignupUserData user, ParentInfoListener listener) {
        super(context, videoUrl);

        // The fields are bound by the superclass constructor, so they can be filled right after
        // super.
        parentNameEditText.setText(user.getParentName());
        parentEmailEditText.setText(user.getParentEmail());
        repeatEmailEditText.setText(user.getRepeatedParentEmail());
        passwordEditText.setText(user.getParentPassword());
        confirmPasswordEditText.setText(user.getParentPasswordConfirm());

        // The listener is set after prefilling, but nothing here calls it during construction, so
        // the order has no effect.
        this.listener = listener;
    }

    @Override
    public void submit() {
        if (listener != null) {
            // Argument order must match the ParentInfoListener signature; swapping two of these
            // strings would still compile.
            listener.onParentInfoEntered(parentNameEditText.getText().toString(),
                    parentEmailEditText.getText().toString(),
                    repeatEmailEditText.getText().toString(),
                    passwordEditText.getText().toString(),
                    confirmPasswordEditText.getText().toString());
        }
    }

    /**
     * Returns the bound view itself, so a caller can read or change it directly.
     */
    public EditText getParentNameEditText() {
        return parentNameEditText;
    }

    public EditText getParentEmailEditText() {
        return parentEmailEditText;
    }

    public EditText getRepeatEmailEditText() {
        return repeatEmailEditText;
    }

    public EditText getPasswordEditText() {
        return passwordEditText;
    }

    public EditText getConfirmPasswordEditText() {
        return confirmPasswordEditText;
    }

    @Override
    public String getCode() {
        return "Signup Parent Screen";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.signup_full_parent_information;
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
