/*
 * Shows terms and conditions text as HTML in a full-screen dialog with accept and cancel buttons.
 * newInstance puts the text in the fragment arguments, onCreate reads it back, and onCreateView
 * binds the views and renders it. Accepting calls the optional listener and then dismisses;
 * cancelling only dismisses.
 */
package com.dranolia.maneno.ui.signup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CustomFontHtmlTextView;

/**
 * Shows terms and conditions as HTML text with accept and cancel buttons
 */
public class TermsAndConditionsAcceptDialog extends DialogFragment {

    /**
     * Filled in onCreate from the arguments, before onCreateView uses it.
     */
    private String text;

    /**
     * A plain field, so it is not restored if the system recreates the fragment; the caller must
     * set it again.
     */
    private OnAcceptListener acceptListener;

    public TermsAndConditionsAcceptDialog() {
        // reqired empty constructor
    }

    @Nullable
    private Unbinder unbinder;

    @BindView(R.id.termsAndConditionsTextView)
    CustomFontHtmlTextView termsAndConditionsTextView;

    /**
     * The text goes in the arguments Bundle, which the framework keeps when it recreates the
     * fragment through the empty constructor.
     */
    public static TermsAndConditionsAcceptDialog newInstance(String text) {
        TermsAndConditionsAcceptDialog dialogFragment = new TermsAndConditionsAcceptDialog();
        Bundle args = new Bundle();
        args.putString("PARAM_TEXT", text);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // getArguments() is non-null only when the dialog was built with newInstance.
        text = getArguments().getString("PARAM_TEXT");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_terms_and_conditions, container, false);
        // Binding must come before setHtml, because it is what assigns termsAndConditionsTextView.
        unbinder = ButterKnife.bind(TermsAndConditionsAcceptDialog.this, v);
        termsAndConditionsTextView.setHtml(text);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if the view was never created, and unbinding twice throws, so only
        // the first teardown unbinds.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The binding class attaches this to the cancel button and onAcceptButtonClick to the accept
     * button.
     */
    @OnClick
    void onCancelButtonClick() {
        dismiss();
    }

    @OnClick
    void onAcceptButtonClick() {
        // The dialog closes even when no listener is set.
        if (acceptListener != null) {
            acceptListener.onAccept();
        }
        dismiss();
    }

    public void setAcceptListener(OnAcceptListener listener) {
        acceptListener = listener;
    }

    /**
     * On "Accept" button click
     */
    public interface OnAcceptListener {
        void onAccept();
    }
}
