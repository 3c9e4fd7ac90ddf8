/*
 * Shows a banner at the top of a window through a PopupWindow, with optional title, message,
 * remote icon and click handler. ToastBuilder collects settings; build() inflates, binds and fills
 * the views at once, and showInFragment later attaches the popup and schedules its removal after
 * five seconds. Both the timed task and dismiss() go through dismissIfSafe, which skips dismissing
 * while the owning activity is finishing or destroyed.
 */
package com.dranolia.maneno.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.squareup.picasso.Picasso;

public class CustomToast {

    private static final int TOAST_DISPLAY_DURATION_MILLIS = 5000;

    @BindView(R.id.rootLayout)
    ViewGroup rootLayout;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.message)
    TextView messageTextView;
    @BindView(R.id.icon)
    ImageView iconImageView;

    private final String title;
    private final String message;
    private final String iconUrl;
    private final int backgroundResId;
    private final int textColor;
    private final View.OnClickListener clickListener;
    private final PopupWindow popupWindow;
    private final Handler handler;
    private final Runnable dismissTask;

    private CustomToast(ToastBuilder builder) {
        title = builder.title;
        message = builder.message;
        iconUrl = builder.iconUrl;
        backgroundResId = builder.backgroundResId;
        textColor = builder.textColor;
        clickListener = builder.clickListener;

        // With a non-null root, View.inflate attaches the layout to the new FrameLayout and
        // returns that FrameLayout, which becomes the popup content.
        View rootView = View.inflate(builder.context, R.layout.custom_toast, new FrameLayout(builder.context));
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(builder.context, R.color.transparent));
        // Created on the thread that builds the toast and tied to its Looper, so build() must run
        // on a thread that has one; the timed dismissal is posted here.
        handler = new Handler();
        dismissTask = () -> dismissIfSafe(popupWindow);
        // Binding must come before applyContent, which writes into the bound views.
        ButterKnife.bind(this, rootView);
        applyContent(builder.context);
    }

    /**
     * checks whether the {@link Activity} to which the toast belongs is alive or not and hides it accordingly
     */
    private void dismissIfSafe(PopupWindow popupWindow) {
        // Only a showing popup is dismissed, so a repeated call or the timed task after a manual
        // dismiss does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            Context popupContext = popupWindow.getContentView().getContext();

            // Assumes the content view's context is a ContextWrapper and unwraps it one level to
            // find the activity.
            Context baseContext = ((ContextWrapper) popupContext).getBaseContext();
            if (baseContext instanceof Activity) {
                // isDestroyed exists only from API 17, so older versions check isFinishing alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Activity activity = (Activity) baseContext;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        dismissQuietly(popupWindow);
                    }
                } else {
                    if (!((Activity) baseContext).isFinishing()) {
                        dismissQuietly(popupWindow);
                    }
                }
            } else {
                // A base context that is not an activity has no lifecycle to check, so the popup
                // is dismissed directly.
                dismissQuietly(popupWindow);
            }
        }
    }

    /**
     * PopupWindow.dismiss can throw IllegalArgumentException when its view is no longer attached
     * to the window manager; it is swallowed so a late dismissal cannot crash.
     */
    private void dismissQuietly(PopupWindow popupWindow) {
        try {
            popupWindow.dismiss();
        } catch (IllegalArgumentException ignored) {
        }
    }

    private void applyContent(Context context) {
        if (title != null) {
            titleTextView.setText(title);
        }
        if (message != null) {
            messageTextView.setText(message);
        }
        // ToastBuilder has no setter for textColor or backgroundResId, so both stay 0 and the
        // white text and default background branches are taken.
        if (textColor > 0) {
            titleTextView.setTextColor(textColor);
            messageTextView.setTextColor(textColor);
        } else {
            titleTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
            messageTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        // A remote icon is loaded asynchronously by Picasso; with no URL the icon view is set GONE
        // so it takes no space.
        if (ManenoUtils.isNotEmpty((Object) iconUrl)) {
            Picasso.with(context).load(iconUrl).into(iconImageView);
        } else {
            iconImageView.setVisibility(View.GONE);
        }
        if (backgroundResId > 0) {
            rootLayout.setBackgroundResource(backgroundResId);
        } else {
            rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.defaultToastBackground));
        }
        if (clickListener != null) {
            rootLayout.setClickable(true);
            rootLayout.setOnClickListener(clickListener);
        }
    }

    public void showInFragment(Fragment fragment) {
        showAt(fragment.getView());
    }

    /**
     * shows the toast at the top of the given view's window and dismisses it after a fixed delay
     */
    private void showAt(View attachAt) {
        popupWindow.showAtLocation(attachAt, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        handler.postDelayed(dismissTask, TOAST_DISPLAY_DURATION_MILLIS);
    }

    /**
     * Does not remove the pending dismissTask; when it later fires, the isShowing check in
     * dismissIfSafe makes it a no-op.
     */
    public void dismiss() {
        dismissIfSafe(popupWindow);
    }

    public static class ToastBuilder {

        private final Context context;
        private String title;
        private String message;
        private String iconUrl;
        private int backgroundResId;
        private int textColor;
        private View.OnClickListener clickListener;

        public ToastBuilder(Context context) {
            this.context = context;
        }

        public ToastBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ToastBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ToastBuilder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public ToastBuilder setOnClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Builds the views immediately; nothing is shown until showInFragment is called.
         */
        public CustomToast build() {
            return new CustomToast(this);
        }
    }
}
