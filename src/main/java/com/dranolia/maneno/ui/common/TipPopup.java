/*
 * Shows a text tip, with an optional icon and an optional pointing tail, in a popup beside an
 * anchor view. The constructor inflates the layout once and wraps it in a PopupWindow that every
 * later show call reuses. Each show call fills the views and opens the popup below the anchor. One
 * posted step then moves it to the side chosen by gravity, and a second posted step lines the tail
 * up with the anchor's centre. Gravity is expected to be BOTTOM, TOP, LEFT or RIGHT. Any other
 * value leaves the popup at its drop-down spot and never moves the tail.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranolia.maneno.R;

/**
 * A generic popup for showing a tip for a view.
 */
public class TipPopup {

    protected final View contentView;
    private final Context context;
    private final int gravity;
    private final TextView textView;
    private final PopupWindow popupWindow;
    private final ImageView iconView;
    private final View tailView;

    /**
     * The layout must hold a view with id tip whenever non-null text is shown. The icon and tail
     * views are optional, and code that touches them checks for null first.
     */
    public TipPopup(Context context, int layoutId, int gravity) {
        this.context = context;
        this.gravity = gravity;
        this.contentView = View.inflate(context, layoutId, null);
        this.iconView = (ImageView) contentView.findViewById(R.id.tipIcon);
        this.textView = (TextView) contentView.findViewById(R.id.tip);
        this.tailView = contentView.findViewById(R.id.tipTail);
        this.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background together with outside-touchable lets a touch outside the
        // popup dismiss it.
        this.popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        this.popupWindow.setOutsideTouchable(true);
    }

    public void showWithStringRes(View anchor, int tipRes) {
        showText(anchor, context.getString(tipRes));
    }

    public void showWithIconRes(View anchor, int iconRes, int tipRes) {
        show(anchor, ContextCompat.getDrawable(context, iconRes), context.getString(tipRes));
    }

    public void showText(View anchor, String text) {
        show(anchor, null, text);
    }

    public void show(final View anchor, Drawable icon, String text) {
        if (iconView != null) {
            iconView.setImageDrawable(icon);
            iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        }
        // Null text keeps whatever text the popup showed last.
        if (text != null) {
            textView.setText(text);
        }
        if (tailView != null) {
            // The tail is hidden and its margin reset, so it is not drawn at an old position
            // before it is placed again.
            tailView.setVisibility(View.INVISIBLE);
            setTailMargin(0);
        }
        popupWindow.showAsDropDown(anchor);
        // Sizes are only known after layout, so positioning waits for a post. The tail waits for a
        // second post so that it measures screen positions after the popup has moved.
        contentView.post(() -> {
            positionPopup(anchor);
            if (tailView != null) {
                contentView.post(() -> {
                    positionTail(anchor);
                    tailView.setVisibility(View.VISIBLE);
                });
            }
        });
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void positionPopup(View anchor) {
        // Offsets are relative to the drop-down position below the anchor's bottom-left corner,
        // which is why TOP, LEFT and RIGHT subtract the anchor height. Example: a 100x40 anchor
        // and a 60x30 popup with RIGHT give x=100 and y=(40-30)/2-40=-35.
        int anchorX = 0, anchorY = 0;
        if (gravity == Gravity.BOTTOM) {
            anchorX = (anchor.getWidth() - contentView.getWidth()) / 2;
        } else if (gravity == Gravity.TOP) {
            anchorX = (anchor.getWidth() - contentView.getWidth()) / 2;
            anchorY = -(anchor.getHeight() + contentView.getHeight());
        } else if (gravity == Gravity.LEFT) {
            anchorX = -contentView.getWidth();
            anchorY = (anchor.getHeight() - contentView.getHeight()) / 2 - anchor.getHeight();
        } else if (gravity == Gravity.RIGHT) {
            anchorX = anchor.getWidth();
            anchorY = (anchor.getHeight() - contentView.getHeight()) / 2 - anchor.getHeight();
        }
        // A width and height of -1 keep the popup's current size.
        popupWindow.update(anchor, anchorX, anchorY, -1, -1);
    }

    private void positionTail(View anchor) {
        final int[] popupLocation = new int[2];
        contentView.getLocationOnScreen(popupLocation);
        final int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        if (gravity == Gravity.BOTTOM || gravity == Gravity.TOP) {
            // Example: an anchor 100 wide, a tail 20 wide and a popup 30 px right of the anchor
            // give a margin of (100-20)/2-30=10, which puts the tail over the anchor's centre.
            setTailMargin((anchor.getWidth() - tailView.getWidth()) / 2 - (popupLocation[0] - anchorLocation[0]));
        } else if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
            setTailMargin((anchor.getHeight() - tailView.getHeight()) / 2 - (popupLocation[1] - anchorLocation[1]));
        }
    }

    private void setTailMargin(int offset) {
        final ViewGroup.MarginLayoutParams tailParams = (ViewGroup.MarginLayoutParams) tailView.getLayoutParams();
        if (gravity == Gravity.BOTTOM || gravity == Gravity.TOP) {
            tailParams.leftMargin = offset;
        } else if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
            tailParams.topMargin = offset;
        }
        tailView.requestLayout();
    }
}
