/*
 * A dialog fragment that shows a title and a message and closes on OK. PurchaseDialogBuilder puts
 * the text into the fragment's arguments. Because of this, a dialog the system recreates can still
 * read the text in onCreateView.
 */
package com.dranolia.maneno.ui.equipment_shop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolia.maneno.R;

public class PurchaseDialog extends DialogFragment {

    @BindView(R.id.title) TextView titleTextView;
    @BindView(R.id.message) TextView messageTextView;

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_purchase, container, false);

        // The title feature can be requested here because the dialog's content is set only after
        // onCreateView returns; the transparent background leaves only the inflated layout's own
        // background visible.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ButterKnife.bind(this, view);
        bindTexts();
        return view;
    }


    @OnClick(R.id.ok)
    void onOkClick() {
        dismiss();
    }

    private void bindTexts() {
        titleTextView.setText(getTitleText());
        messageTextView.setText(getMessageText());
    }

    private String getTitleText() {
        // Reads the arguments set by PurchaseDialogBuilder.build().
        return getArguments().getString(ARG_KEY_TITLE);
    }

    private String getMessageText() {
        return getArguments().getString(ARG_KEY_MESSAGE);
    }

    public static class PurchaseDialogBuilder {

        private String title;
        private String message;

        public PurchaseDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PurchaseDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * A title or message that was never set is stored as null, and setText then shows empty
         * text.
         */
        public PurchaseDialog build() {
            Bundle args = new Bundle();
            args.putString(ARG_KEY_TITLE, title);
            args.putString(ARG_KEY_MESSAGE, message);

            PurchaseDialog dialog = new PurchaseDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    /**
     * Keys shared by build() and the two getters.
     */
    private static final String ARG_KEY_TITLE = "ARG_KEY_TITLE";
    private static final String ARG_KEY_MESSAGE = "ARG_KEY_MESSAGE";

}
