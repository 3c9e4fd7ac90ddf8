/*
 * Checkable icon button with an optional label, built on a percent relative layout whose children
 * are inflated from getLayoutRes. Every constructor leads to initAttributes, which binds the icon
 * and label and applies XML attributes through the same public setters that callers use. The
 * checked field is pushed to three places: this view's drawable state, the icon's image state and
 * the label's checked flag. While pressed the icon is tinted, and disabling lowers the opacity of
 * both children.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolia.maneno.R;
import com.dranolia.maneno.Styleables;

public class MNNImageButton extends PercentRelativeLayout implements Checkable {

  private static final int lightColor = Color.parseColor("#80ffffff");
  private static final int pressedColor = Color.parseColor("#80000000");

  @BindView(R.id.mnn_image_button_icon) ImageView iconImageView;
  @BindView(R.id.mnn_image_button_label) CheckedTextView labelTextView;

  private boolean checked;

  private static final int[] checkedStateSet = {android.R.attr.state_checked};
  private static final int[] uncheckedStateSet = {-android.R.attr.state_checked};

  public MNNImageButton(Context context) {
    this(context, null);
  }

  public MNNImageButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MNNImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(attrs);
  }

  /**
   * Inflation and binding must come first, because each setter below touches the bound views.
   * Attribute indices as read: 0 checked, 1 enabled, 2 icon, 3 label, 4 label colours, 5 label
   * size, 6 label visible.
   */
  private void initAttributes(AttributeSet attrs) {
    //noinspection ResourceType
    inflate(getContext(), getLayoutRes(), this);
    ButterKnife.bind(this);

    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.StyleableIds.MNNImageButton);
    try {
      iconImageView.setImageDrawable(typedArray.getDrawable(2));
      labelTextView.setText(typedArray.getString(3));
      setEnabled(typedArray.getBoolean(1, true));
      setLabelVisible(typedArray.getBoolean(6, false));
      setChecked(typedArray.getBoolean(0, false));
      // Falls back to the _8ssp dimension when the size attribute is absent.
      labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(5, getResources().getDimension(R.dimen._8ssp)));
      ColorStateList textColors = typedArray.getColorStateList(4);
      // Without a colour attribute, the label keeps the colours from the inflated layout.
      if(textColors != null) {
        labelTextView.setTextColor(textColors);
      }
    } finally {
      typedArray.recycle();
    }

    BicolorRoundedView imageViewContainer = new BicolorRoundedView(getContext());
    imageViewContainer.setBackgroundDrawable(null);

  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    // Image alpha takes 0 to 255 while View alpha takes 0 to 1, so the label gets 128 / 255f,
    // about 0.5.
    int alpha = enabled ? 255 : 128;
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      iconImageView.setImageAlpha(alpha);
    } else {
      //noinspection deprecation
      iconImageView.setAlpha(alpha);
    }

    labelTextView.setAlpha(alpha / 255f);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The tint goes on at down and comes off at up or cancel; moves leave it on. Event handling is
    // always passed on to the superclass.
    if(isEnabled() && isClickable()) {
      switch (event.getAction()){
        case MotionEvent.ACTION_DOWN:
          iconImageView.setColorFilter(pressedColor);
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL: {
          iconImageView.clearColorFilter();
          break;
        }
      }
    }
    return super.onTouchEvent(event);
  }

  public void setIcon(int resId) {
    iconImageView.setImageResource(resId);
  }

  public void setIcon(Drawable drawable) {
    iconImageView.setImageDrawable(drawable);
  }

  public Drawable getIcon() {
    return iconImageView.getDrawable();
  }

  public void setLabel(int resId) {
    labelTextView.setText(resId);
  }

  public void setLabel(String text) {
    labelTextView.setText(text);
  }

  public String getLabel() {
    return labelTextView.getText().toString();
  }

  public void setLabelVisible(boolean visible) {
    labelTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
    // Makes onCreateDrawableState run again, which adds state_checked while checked is true.
    this.refreshDrawableState();
    // The negated attribute matches "not checked" in state lists, so the icon gets an explicit
    // unchecked state rather than an empty one.
    iconImageView.setImageState(checked ? checkedStateSet : uncheckedStateSet, false);
    labelTextView.setChecked(checked);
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
    // Reserves one extra slot so mergeDrawableStates has room for state_checked.
    int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (isChecked()) {
      mergeDrawableStates(drawableState, checkedStateSet);
    }
    return drawableState;
  }

  /**
   * A subclass may return another layout, but it must still contain both bound ids.
   */
  protected int getLayoutRes(){
    return R.layout.mnn_image_button;
  }

}
