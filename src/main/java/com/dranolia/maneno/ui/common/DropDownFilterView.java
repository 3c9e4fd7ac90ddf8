/*
 * Filter header that opens a list of options in a dropdown popup anchored below itself. The popup
 * and its RecyclerView are recreated in onMeasure while the popup is not showing, so the adapter
 * is kept in a field and reattached to each new list. onClick toggles the popup and switches to an
 * opened look, and the dismiss listener restores the closed look however the popup closes.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.Styleables;

public class DropDownFilterView extends LinearLayout {

    @BindView(R.id.dropDownFilterTitle)
    TextView titleTextView;

    @BindView(R.id.dropDownFilterArrow)
    ImageView arrowImageView;

    private PopupWindow popupWindow;

    private RecyclerView filterList;

    private RecyclerView.Adapter adapter;

    public DropDownFilterView(Context context) {
        this(context, null);
    }

    public DropDownFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view before binding, because ButterKnife looks up the
        // header views among its children.
        inflate(getContext(), R.layout.drop_down_filter_view, this);
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.background_drop_down_filter_view);
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.StyleableIds.DropDownFilterView);
        try {
            // Index 0 is the title attribute; when absent, getString returns null and the title is
            // empty.
            titleTextView.setText(a.getString(0));
        } finally {
            a.recycle();
        }
    }

    /**
     * An adapter set before the first measure is only stored; createPopup attaches it later.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        if (filterList != null) {
            filterList.setAdapter(adapter);
        }
    }

    public CharSequence getTitle() {
        return titleTextView.getText();
    }

    public void setTitle(int resId) {
        titleTextView.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * The popup is rebuilt on every measure pass while it is not showing, so its width matches
     * the width just measured. Until the first pass there is no popup.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A showing popup is left alone: replacing it would drop the only reference to the visible
        // window, so it could no longer be dismissed.
        if (popupWindow == null || !popupWindow.isShowing()) {
            createPopup();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closes the popup before the anchor leaves its window, so it does not outlive the view.
        dismissPopup();
        super.onDetachedFromWindow();
    }

    @OnClick
    void onClick() {
        // Relies on popupWindow existing, which holds once the view has been measured.
        if (!popupWindow.isShowing()) {
            setBackgroundResource(R.drawable.background_drop_down_filter_view_opened);
            titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.greenBackground));
            arrowImageView.setRotation(180);
            arrowImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.greenBackground));
            // Shown directly below this view at its measured width, offset down by the _4sdp
            // dimension in pixels.
            popupWindow.showAsDropDown(this, 0, (int) getContext().getResources().getDimension(R.dimen._4sdp));
        } else {
            // Closing here, or by touching outside, runs the dismiss listener that undoes the
            // styling above.
            popupWindow.dismiss();
        }
    }

    private void createPopup() {
        View itemsView = inflate(getContext(), R.layout.popup_drop_down_filter_view, null);
        filterList = (RecyclerView) itemsView.findViewById(R.id.dropDownFilterViewItems);
        if (adapter != null) {
            filterList.setAdapter(adapter);
        }
        // Width is the width just measured; the final true makes the popup focusable, so with
        // outside touch it closes on a tap elsewhere.
        popupWindow = new PopupWindow(itemsView, getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_popup_with_shadow));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            setBackgroundResource(R.drawable.background_drop_down_filter_view);
            titleTextView.setTextColor(Color.WHITE);
            arrowImageView.setRotation(0);
            arrowImageView.setColorFilter(null);
        });
    }
}
