/*
 * Full-screen dialog fragment showing an optional title, an optional message and up to two typed
 * buttons, configured through a Bundle built by the newInstance factories. onCreate copies the
 * arguments into fields; onCreateView inflates the chosen layout, binds its views and applies
 * those fields once through populateViews. Click and dismiss listeners are plain fields rather
 * than arguments. They must therefore be set before the view is created, and a fragment the system
 * re-creates starts without them.
 */
package com.dranolia.maneno.ui.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;

public class MNNDialogFragment extends DialogFragment {

    private static final String PARAM_LAYOUT_RES_ID = "PARAM_LAYOUT_RES_ID";
    private static final String PARAM_TITLE = "PARAM_TITLE";
    private static final String PARAM_TEXT = "PARAM_TEXT";
    private static final String PARAM_BUTTON_1_TEXT = "PARAM_BUTTON_1_TEXT";
    private static final String PARAM_BUTTON_2_TEXT = "PARAM_BUTTON_2_TEXT";
    private static final String PARAM_BUTTON_1_TYPE_ID = "PARAM_BUTTON_1_TYPE_ID";
    private static final String PARAM_BUTTON_2_TYPE_ID = "PARAM_BUTTON_2_TYPE_ID";

    @BindView(R.id.title) TextView titleTextView;
    @BindView(R.id.text) TextView textTextView;
    @BindView(R.id.button1) MNNButton button1;
    @BindView(R.id.button2) MNNButton button2;

    private Unbinder unbinder;

    private int layoutResId;
    private String title;
    private String text;
    private String button1Text;
    private String button2Text;
    private String button1TypeId;
    private String button2TypeId;

    private View.OnClickListener button1Listener;
    private View.OnClickListener button2Listener;

    private DismissListener dismissListener;

    /**
     * Single-button form: the null second text hides button2.
     */
    public static MNNDialogFragment newInstance(String title, String text, String button1Text) {
        return newInstance(title, text, button1Text, null);
    }

    public static MNNDialogFragment newInstance(String title, String text, String button1Text, String button2Text) {
        // Default button type ids are "1" and "2", passed unchanged to MNNButton.setType.
        return newInstance(title, text, button1Text, button2Text, "1", "2");
    }

    public static MNNDialogFragment newInstance(String title, String text, String button1Text, String button2Text, String button1TypeId, String button2TypeId) {
        return newInstance(0, title, text, button1Text, button2Text, button1TypeId, button2TypeId);
    }

    public static MNNDialogFragment newInstance(int layoutResId, String title, String text, String button1Text, String button2Text, String button1TypeId, String button2TypeId) {
        MNNDialogFragment fragment = new MNNDialogFragment();
        Bundle args = new Bundle();
        // A layout id of 0 or less is left out of the bundle, so onCreate falls back to the
        // default dialog layout.
        if (layoutResId > 0) {
            args.putInt(PARAM_LAYOUT_RES_ID, layoutResId);
        }
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_TEXT, text);
        args.putString(PARAM_BUTTON_1_TEXT, button1Text);
        args.putString(PARAM_BUTTON_2_TEXT, button2Text);
        args.putString(PARAM_BUTTON_1_TYPE_ID, button1TypeId);
        args.putString(PARAM_BUTTON_2_TYPE_ID, button2TypeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called here because the style must be set before the dialog is created; the theme covers
        // the screen with no title bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        layoutResId = getArguments().getInt(PARAM_LAYOUT_RES_ID, R.layout.mnn_dialog_fragment);
        title = getArguments().getString(PARAM_TITLE);
        text = getArguments().getString(PARAM_TEXT);
        button1Text = getArguments().getString(PARAM_BUTTON_1_TEXT);
        button2Text = getArguments().getString(PARAM_BUTTON_2_TEXT);
        button1TypeId = getArguments().getString(PARAM_BUTTON_1_TYPE_ID);
        button2TypeId = getArguments().getString(PARAM_BUTTON_2_TYPE_ID);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutResId, container, false);
        unbinder = ButterKnife.bind(this, view);
        populateViews();
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unbinding nulls the bound views, so populateViews must not run again until onCreateView
     * binds a new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Read only in populateViews, so a listener set after onCreateView never reaches the visible
     * button.
     */
    public void setButton1Listener(View.OnClickListener listener) {
        button1Listener = listener;
    }

    public void setButton2Listener(View.OnClickListener listener) {
        button2Listener = listener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private void populateViews() {
        titleTextView.setText(title);
        // A null title or text hides its view; an empty string still shows it.
        titleTextView.setVisibility(title != null ? View.VISIBLE : View.GONE);
        textTextView.setText(text);
        textTextView.setVisibility(text != null ? View.VISIBLE : View.GONE);
        configureButton(button1, button1Text, button1TypeId, button1Listener);
        configureButton(button2, button2Text, button2TypeId, button2Listener);
    }

    /**
     * Text alone decides visibility: null hides the button whatever its type or listener. A null
     * listener leaves any listener already on the button in place.
     */
    private void configureButton(MNNButton button, String text, String type, View.OnClickListener listener) {
        if (text != null) {
            button.setText(text);
            button.setType(type);
            button.setVisibility(View.VISIBLE);
            if (listener != null) {
                button.setOnClickListener(listener);
            }
        } else {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    public interface DismissListener {
        void onDismissed();
    }
}
