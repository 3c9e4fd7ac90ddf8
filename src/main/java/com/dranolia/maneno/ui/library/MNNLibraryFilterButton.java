/*
 * An image button with its own layout holding an icon label and a counter label. Each label's
 * setter hides the label for null and shows it for any other text, including an empty string.
 */
package com.dranolia.maneno.ui.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNImageButton;

public class MNNLibraryFilterButton extends MNNImageButton {
    @BindView(R.id.mnn_image_button_icon_label)
    TextView iconLabelTextView;
    @BindView(R.id.mnn_image_button_counter_label)
    TextView counterLabelTextView;

    public MNNLibraryFilterButton(Context context) {
        super(context);
    }

    public MNNLibraryFilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MNNLibraryFilterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIconLabel(String label) {
        iconLabelTextView.setVisibility(label != null ? VISIBLE : GONE);
        iconLabelTextView.setText(label);
    }

    public void setCounterLabel(String counter) {
        counterLabelTextView.setVisibility(counter != null ? VISIBLE : GONE);
        counterLabelTextView.setText(counter);
    }

    @Override
    protected int getLayoutRes() {
        // The layout returned here must contain both label ids, because the binding requires them.
        return R.layout.mnn_library_filter_button;
    }
}
