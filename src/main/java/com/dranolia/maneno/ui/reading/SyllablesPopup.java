/*
 * Shows a small text popup near a screen point. showAt sets the text, shows the window at the raw
 * point, then posts updatePosition so that, once the view has been measured, the popup is centered
 * on x and lifted above y.
 */
package com.dranolia.maneno.ui.reading;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dranolia.maneno.R;

public class SyllablesPopup {
    private final PopupWindow popupWindow;
    private final View popupView;
    private final TextView syllablesView;
    private final float offsetPx;

    public SyllablesPopup(Context context) {
        popupView = View.inflate(context, R.layout.popup_syllables, null);
        syllablesView = (TextView) popupView.findViewById(R.id.syllablesTextView);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set, setOutsideTouchable(true) lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        offsetPx = context.getResources().getDimension(R.dimen._5sdp);
    }

    public void showAt(View anchor, float x, float y, String text) {
        try {
            syllablesView.setText(text);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, (int) x, (int) y);
            popupView.post(() -> updatePosition(x, y));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    // Once the popup has been measured, centers it horizontally on x and moves it above y.
    private void updatePosition(float x, float y) {
        // Example: x=200, y=300, width 101, height 60, offset 10: integer division makes the
        // half-width 50, so newX=150 and newY=300-(60-10)=250, leaving the bottom edge 10 pixels
        // below y; -1 keeps the current size.
        float newX = x - popupView.getWidth() / 2;
        float newY = y - (popupView.getHeight() - offsetPx);
        popupWindow.update((int) newX, (int) newY, -1, -1);
    }
}
