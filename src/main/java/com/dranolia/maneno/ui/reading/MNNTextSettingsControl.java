/*
 * Settings row with an icon, a checkable label and optional increase and decrease buttons that
 * step an integer between a minimum and a maximum read from XML attributes. Tapping the icon
 * toggles the checked state, which is mirrored on the icon's image state, the label and the
 * control's own drawable state, and reported to OnCheckedChangeListener. The arrow buttons change
 * the value by one, clamp it and report it to OnValueChangedListener, while setValue sets it
 * silently and only refreshes which arrows are enabled.
 */
package com.dranolia.maneno.ui.reading;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.Styleables;

public class MNNTextSettingsControl extends LinearLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

    /**
     * A negated state id matches drawables for the unchecked case.
     */
    private static final int[] UNCHECKED_STATE_SET = { -android.R.attr.state_checked };

    private OnValueChangedListener valueChangedListener;

    private OnCheckedChangeListener checkedChangeListener;

    @BindView(R.id.iconImageView)
    ImageView iconImageView;

    @BindView(R.id.labelTextView)
    CheckedTextView labelTextView;

    @BindView(R.id.increaseImageView)
    ImageView increaseImageView;

    @BindView(R.id.decreaseImageView)
    ImageView decreaseImageView;

    private boolean checked;

    private boolean buttonsVisible;

    private int minValue;

    private int maxValue;

    /**
     * Starts at 0 until setValue is called, and only the arrow buttons clamp it to the range.
     */
    private int value;

    public MNNTextSettingsControl(Context context) {
        this(context, null);
    }

    public MNNTextSettingsControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MNNTextSettingsControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        inflate(getContext(), R.layout.mnn_text_settings_control, this);
        ButterKnife.bind(this);

        // The indices map as follows: 0 is checked, 1 the icon, 2 the label, 3 the maximum
        // (default 10), 4 the minimum (default 0) and 5 whether the buttons are visible (default
        // true).
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                Styleables.StyleableIds.MNNTextSettingsControl);
        try {
            iconImageView.setImageDrawable(a.getDrawable(1));
            labelTextView.setText(a.getString(2));
            buttonsVisible = a.getBoolean(5, true);
            minValue = a.getInt(4, 0);
            maxValue = a.getInt(3, 10);
            // This runs during construction, before any listener can be registered, so no
            // checked-change callback fires here.
            setChecked(a.getBoolean(0, false));
        } finally {
            a.recycle();
        }
        updateButtons();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.valueChangedListener = listener;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public void setValue(int value) {
        this.value = value;
        updateButtons();
    }

    private void updateButtons() {
        increaseImageView.setVisibility(buttonsVisible ? VISIBLE : GONE);
        decreaseImageView.setVisibility(buttonsVisible ? VISIBLE : GONE);
        // Each arrow is disabled only when the value equals its bound, so a value set outside the
        // range leaves both arrows enabled.
        increaseImageView.setEnabled(value != maxValue);
        decreaseImageView.setEnabled(value != minValue);
    }

    @OnClick(R.id.increaseImageView)
    void onIncreaseViewClick() {
        // With a maximum of 10, a value of 9 becomes 10 and disables increase; a value of 15 set
        // by setValue drops to 10.
        value = Math.min(value + 1, maxValue);
        updateButtons();
        if (valueChangedListener != null) {
            valueChangedListener.onValueChanged(value);
        }
    }

    @OnClick(R.id.iconImageView)
    void onIconClick() {
        toggle();
    }

    @OnClick(R.id.decreaseImageView)
    void onDecreaseViewClick() {
        value = Math.max(value - 1, minValue);
        updateButtons();
        if (valueChangedListener != null) {
            valueChangedListener.onValueChanged(value);
        }
    }

    @Override
    public void setChecked(boolean b) {
        checked = b;

        // checked is assigned first because refreshDrawableState calls onCreateDrawableState,
        // which reads it.
        refreshDrawableState();

        iconImageView.setImageState(b ? CHECKED_STATE_SET : UNCHECKED_STATE_SET, false);

        labelTextView.setChecked(b);

        // The listener is told on every call, even when the state did not change.
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(b);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the checked state can be merged in without overflowing
        // the array.
        int[] drawableState = super.onCreateDrawableState(1 + extraSpace);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean value);
    }

}
