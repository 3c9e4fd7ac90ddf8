/*
 * A full-screen translucent dialog offering three ways to sign up, with a close button. Each
 * choice handler dismisses the dialog before it calls the listener, so the host reacts only after
 * the dialog is on its way out. With no listener set, the dialog simply closes. View bindings are
 * made in onCreateView and released in onDestroyView.
 */
package com.dranolia.maneno.ui.login;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;

/**
 * Lets a new user pick how to sign up: private consumer, school user or Nota member. The choice
 * goes to the listener the host sets, and the dialog closes.
 */
public class SignupTypeDialog extends DialogFragment {

    /**
     * Set by the host through setSignupTypeListener; it may be null, and every handler checks for
     * that.
     */
    private SignupTypeListener listener;
    /**
     * Kept from onCreateView so onDestroyView can release the bound views; it stays null if no
     * view was ever created.
     */
    private Unbinder unbinder;

    public static SignupTypeDialog newInstance() {
        return new SignupTypeDialog();
    }

    public void setSignupTypeListener(SignupTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate takes effect before the dialog and its view are built, so
        // the translucent full-screen theme applies from the start.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_signup_type, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards the case where onCreateView never ran and nothing was bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    void onCloseButtonClick() {
        dismiss();
    }

    void onPrivateConsumerButtonClick() {
        // Dismissing first means the listener may open another screen without this dialog still on
        // top.
        dismiss();
        if (listener != null) listener.onPrivateConsumerSelected();
    }

    void onSchoolUserButtonClick() {
        dismiss();
        if (listener != null) listener.onSchoolUserSelected();
    }

    void onNotaMemberButtonClick() {
        dismiss();
        if (listener != null) listener.onNotaMemberSelected();
    }

    public interface SignupTypeListener {
        void onPrivateConsumerSelected();

        void onSchoolUserSelected();

        void onNotaMemberSelected();
    }
}
