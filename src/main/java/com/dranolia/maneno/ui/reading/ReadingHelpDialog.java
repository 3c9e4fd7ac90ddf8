/*
 * Shows the reading help layout as an untitled dialog with a transparent window background, sized
 * to the layout's natural size but no larger than the display. onCreateView measures and records
 * that size, and onResume applies it to the window afterwards.
 */
package com.dranolia.maneno.ui.reading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dranolia.maneno.R;

public class ReadingHelpDialog extends DialogFragment {

    private Point size = new Point();
    private int width;
    private int height;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.dialog_reading_help, container, false);

        try {
            // A MeasureSpec of 0 means unspecified with size 0, so the view reports the size it
            // wants. A NullPointerException here leaves the dialog with no content view and leaves
            // width and height at 0.
            view.measure(0, 0);
        } catch (NullPointerException e) {
            return null;
        }

        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        WindowManager windowManager =
                (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        windowManager.getDefaultDisplay().getSize(size);

        // Example: a 1080×1920 display and a measured 1200×800 view give a 1080×800 window.
        width = Math.min(size.x, view.getMeasuredWidth());
        height = Math.min(size.y, view.getMeasuredHeight());

        return view;
    }

    @Override
    public void onResume() {
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(this.width, this.height);
        }

        super.onResume();
    }
}
