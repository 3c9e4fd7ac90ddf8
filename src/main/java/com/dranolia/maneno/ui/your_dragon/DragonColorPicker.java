/*
 * A drop-down control: a title row that opens a popup list of color entries, backed by one
 * ColorMapEntryAdapter that every rebuilt popup shares. setColorMap loads the entries and the
 * preselected id. Choosing a row updates the title through the adapter's listener, and
 * getCheckedId reads the adapter's selection. The popup is created in onMeasure at this view's
 * measured width and is dismissed when the view leaves the window; dismissing also turns the arrow
 * back.
 */
package com.dranolia.maneno.ui.your_dragon;

import android.content.Context;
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

import java.util.TreeMap;

public class DragonColorPicker extends LinearLayout {
    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.arrow)
    ImageView arrowImageView;

    private PopupWindow popupWindow;

    /**
     * Created once with the view and kept across popup rebuilds, so the current selection survives
     * each new PopupWindow.
     */
    private ColorMapEntryAdapter adapter = new ColorMapEntryAdapter();

    public DragonColorPicker(Context context) {
        this(context, null);
    }

    public DragonColorPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragonColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.dragon_color_picker, this);
        ButterKnife.bind(this);

        // Only the title changes here; the adapter records the selected key itself in its row tap
        // handler.
        adapter.setListener(entry -> {
            titleTextView.setText(entry.getValue());
        });
    }

    public void setColorMap(TreeMap<Integer, String> colorMap, Integer nameId) {
        adapter.replaceItems(colorMap.entrySet());
        adapter.setSelectedId(nameId);
        // The title shows the name mapped to nameId, matching the row the adapter now checks.
        titleTextView.setText(colorMap.get(nameId));
    }

    public Integer getCheckedId() {
        return adapter.getSelectedId();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The popup is rebuilt on every measure pass while it is not showing, so its width follows
        // the latest measured width of this view.
        if (popupWindow == null || !popupWindow.isShowing()) {
            createPopup();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The popup only exists once the view has been measured.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDetachedFromWindow();
    }

    @OnClick
    void onClick() {
        if (!popupWindow.isShowing()) {
            // showAsDropDown anchors the popup under this view, shifted vertically by this
            // dimension resource.
            int yOffset = (int) getResources().getDimension(R.dimen._minus2sdp);
            popupWindow.showAsDropDown(this, 0, yOffset);
            // The arrow is turned 180 degrees while the popup is open; the dismiss listener set in
            // createPopup turns it back to 0.
            arrowImageView.setRotation(180);
        } else {
            popupWindow.dismiss();
        }
    }

    private void createPopup() {
        View content = View.inflate(getContext(), R.layout.popup_dragon_color_picker, null);
        RecyclerView colorMapRecyclerView = (RecyclerView) content.findViewById(R.id.color_map);
        colorMapRecyclerView.setAdapter(adapter);
        // Passing true makes the popup focusable. With a background set and outside touches
        // enabled, a touch outside the popup dismisses it.
        popupWindow = new PopupWindow(content, getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_popup_dragon_color_picker));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> arrowImageView.setRotation(0));
    }
}
