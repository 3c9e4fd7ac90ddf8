/*
 * Dialog that collects a name, an email and the repeated email. Send forwards the values to the
 * host activity and leaves the dialog open, so closing it is up to the host; cancel just dismisses
 * it. The window is made titleless and transparent so that only the inflated layout shows.
 */
package com.dranolia.maneno.ui.signup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolia.maneno.R;

public class PrivateConsumerSignupDialog extends DialogFragment {

    private Unbinder unbinder;
    @BindView(R.id.nameEditText)
    EditText nameEditText;
    @BindView(R.id.emailEditText)
    EditText emailEditText;
    @BindView(R.id.repeatEmailEditText)
    EditText repeatEmailEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_signup_private_consumer, container, false);
        Window window = getDialog().getWindow();
        if (window != null) {
            // requestFeature is only allowed before the dialog's content is set, so it runs here
            // while the view is still being created.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clearing the bindings when the view is destroyed stops the fragment from keeping
            // views from a layout that no longer exists.
            unbinder.unbind();
        }
    }

    @OnClick(R.id.cancelButton)
    void onCancelButtonClick() {
        dismiss();
    }

    @OnClick(R.id.sendButton)
    void onSendButtonClick() {
        // If the host activity does not implement SignupListener, the click has no effect.
        if (getActivity() instanceof SignupListener) {
            ((SignupListener) getActivity()).onSignupSubmitted(
                    nameEditText.getText().toString(),
                    emailEditText.getText().toString(),
                    repeatEmailEditText.getText().toString()
            );
        }
    }

    public interface SignupListener {
        void onSignupSubmitted(String name, String email, String repeatEmail);
    }
}
