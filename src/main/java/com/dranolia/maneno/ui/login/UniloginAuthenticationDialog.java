/*
 * Shows a full-screen translucent dialog whose username and password fields are prefilled from its
 * arguments. newInstance stores both strings in the argument bundle, onCreate reads them back, and
 * onCreateView binds the views and fills them. OK passes the edited values to the host activity
 * when it implements CredentialsListener; cancel dismisses the dialog.
 */
package com.dranolia.maneno.ui.login;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolia.maneno.R;

public class UniloginAuthenticationDialog extends DialogFragment {
    @BindView(R.id.usernameEditText)
    EditText usernameEditText;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    private Unbinder unbinder;
    private String username;
    private String password;

    /**
     * The values travel through setArguments rather than fields so the fragment framework can
     * restore them when it recreates the dialog.
     */
    public static UniloginAuthenticationDialog newInstance(String username, String password) {
        Bundle args = new Bundle();
        args.putString("PARAM_USERNAME", username);
        args.putString("PARAM_PASSWORD", password);
        UniloginAuthenticationDialog dialog = new UniloginAuthenticationDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DialogFragment ignores setStyle once its dialog exists, so the call belongs here, before
        // any dialog is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        // getArguments() is null for an instance created without newInstance, and these reads
        // would then throw.
        username = getArguments().getString("PARAM_USERNAME");
        password = getArguments().getString("PARAM_PASSWORD");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_unilogin_authentication, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Must follow the bind call, because the EditText fields are null until they are bound.
        populateFields();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that onCreateView never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void populateFields() {
        usernameEditText.setText(username);
        passwordEditText.setText(password);
    }

    @OnClick
    void onCancelButtonClick() {
        dismiss();
    }

    @OnClick
    void onOkButtonClick() {
        // Reads the current text of both fields, which may differ from the prefilled values. If
        // the host activity does not implement CredentialsListener the click does nothing. The
        // dialog is not dismissed here in either case.
        if (getActivity() instanceof CredentialsListener) ((CredentialsListener) getActivity()).onCredentialsEntered(usernameEditText.getText().toString(), passwordEditText.getText().toString());
    }

    public interface CredentialsListener {
        void onCredentialsEntered(String username, String password);
    }
}
