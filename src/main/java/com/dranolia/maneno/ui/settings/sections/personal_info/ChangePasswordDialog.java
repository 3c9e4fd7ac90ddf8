/*
 * Shows a dialog with current, new and confirmation password fields. It forwards user actions to
 * the parent fragment when that fragment implements ChangePasswordListener. Focusing a field
 * clears its icon, leaving a field reports its text, and apply sends all three texts; the parent
 * can reach the fields through the getters and mark them using their icon methods. Dismissal is
 * also passed on to a parent implementing OnDismissListener.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.dranolia.maneno.R;

/**
 * Change user password dialog.
 */
public class ChangePasswordDialog extends DialogFragment {

    @BindView(R.id.currentPasswordField)
    PasswordField currentPasswordField;
    @BindView(R.id.newPasswordField)
    PasswordField newPasswordField;
    @BindView(R.id.passwordConfirmField)
    PasswordField passwordConfirmField;

    private Unbinder unbinder;

    /**
     * These getters return the bound fields, which are null before binding in onCreateView and
     * after onDestroyView unbinds.
     */
    public PasswordField getCurrentPasswordField() {
        return currentPasswordField;
    }

    public PasswordField getNewPasswordField() {
        return newPasswordField;
    }

    public PasswordField getPasswordConfirmField() {
        return passwordConfirmField;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_change_password, container, false);

        unbinder = ButterKnife.bind(this, view);

        makeBackgroundTransparent();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void makeBackgroundTransparent() {
        Window window = getDialog().getWindow();

        if (window != null) {
            // A transparent window background leaves only the layout's own drawing visible around
            // the dialog content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        Fragment parentFragment = getParentFragment();

        // Nothing is forwarded when there is no parent or the parent does not implement the
        // listener.
        if (parentFragment != null && parentFragment instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) parentFragment).onDismiss(dialog);
        }
    }

    @SuppressWarnings("unused")
    @OnFocusChange(R.id.currentPasswordField)
    void onCurrentPasswordFieldFocusChanged(boolean hasFocus) {
        // Gaining focus removes any earlier validation icon; losing focus hands the current text
        // to the listener for checking.
        if (hasFocus) {
            currentPasswordField.clearIcon();
        } else {
            ChangePasswordListener listener = getListener();

            if (listener != null) {
                listener.onCurrentPasswordEntered(currentPasswordField.getText().toString());
            }
        }
    }

    @SuppressWarnings("unused")
    @OnFocusChange(R.id.newPasswordField)
    void onNewPasswordFieldFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            newPasswordField.clearIcon();
        } else {
            ChangePasswordListener listener = getListener();

            if (listener != null) {
                listener.onNewPasswordEntered(newPasswordField.getText().toString());
            }
        }
    }

    @SuppressWarnings("unused")
    @OnFocusChange(R.id.passwordConfirmField)
    void onPasswordConfirmFieldFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            passwordConfirmField.clearIcon();
        } else {
            ChangePasswordListener listener = getListener();

            if (listener != null) {
                // Sends both the new password and the confirmation, so the listener can compare
                // them.
                listener.onPasswordConfirmed(newPasswordField.getText().toString(), passwordConfirmField.getText().toString());
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.applyButton)
    void onApplyButtonClick() {
        ChangePasswordListener listener = getListener();

        // With a listener present, the dialog stays open and closing it is left to the listener;
        // without one, apply simply dismisses the dialog.
        if (listener != null) {
            listener.onPasswordChangeRequested(
                    currentPasswordField.getText().toString(),
                    newPasswordField.getText().toString(),
                    passwordConfirmField.getText().toString());
        } else {
            dismiss();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.cancelButton)
    void onCancelButtonClick() {
        dismiss();
    }

    /**
     * Returns the parent fragment as a listener, or null when the dialog was not shown from a
     * fragment implementing ChangePasswordListener.
     */
    private ChangePasswordListener getListener() {
        Fragment parentFragment = getParentFragment();

        if (parentFragment != null && parentFragment instanceof ChangePasswordListener) {
            return (ChangePasswordListener) parentFragment;
        }

        return null;
    }

    /**
     * Callbacks for the parent fragment; each argument is the raw field text, which may be empty.
     */
    public interface ChangePasswordListener {
        void onPasswordChangeRequested(String currentPassword, String newPassword, String confirmation);

        void onCurrentPasswordEntered(String password);

        void onNewPasswordEntered(String password);

        /**
         * The second argument is the text of the confirmation field.
         */
        void onPasswordConfirmed(String newPassword, String password);
    }
}
