/*
 * Horizontal check box that inflates a check mark and a label, flips its checked flag when the
 * check mark view is clicked, and scales the mark in or out to show the change. The constructor
 * applies the initial state from XML without animation. Later changes from clicks, setChecked or
 * state restore all go through animateCheckMark, which reads the shared checked field. Only clicks
 * notify the CheckChangedListener. The flag survives view re-creation through SavedState.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolia.maneno.R;
import com.dranolia.maneno.Styleables;
import com.dranolia.maneno.domain.util.ManenoUtils;

public class MNNCheckBox extends LinearLayout implements View.OnClickListener {

    /**
     * Fired only after a user click on the check mark; by then isChecked() already returns the new
     * state.
     */
    public interface CheckChangedListener {
        void onChecked(MNNCheckBox checkBox);
        void onUnchecked(MNNCheckBox checkBox);
    }

    @BindView(R.id.checkMarkOn) ImageView checkMarkOn;
    @BindView(R.id.text) CustomFontTextView text;

    private CheckChangedListener listener;
    private boolean checked = false;

    public MNNCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated children are added to this layout and root is this
        // view itself.
        View root = inflater.inflate(R.layout.mnn_check_box, this, true);
        ButterKnife.bind(this, root);

        // Indices as used below: 0 font name, 1 initial checked flag, 2 label string resource, 3
        // text size dimension resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.StyleableIds.MNNCheckBox);
        String textFont = typedArray.getString(0);

        // A resource id of 0 means the attribute is absent, so the label and size are applied only
        // for positive ids.
        Integer checkText = typedArray.getResourceId(2, 0);
        int textSizeId = typedArray.getResourceId(3, 0);

        checked = typedArray.getBoolean(1, false);

        typedArray.recycle();

        if(ManenoUtils.isNotEmpty((Object) textFont)) {
            text.setFont(textFont);
        }

        if(checkText > 0) {
            text.setText(checkText);
        }

        if(textSizeId > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeId));
        }

        // Shows the mark directly, with no animation, so a box declared checked appears already
        // checked; an unchecked box keeps the visibility set in the layout.
        if(checked) {
            checkMarkOn.setVisibility(VISIBLE);
        }

        // Clicks are wired to the checkMark view alone, and onClick ignores any other view id.
        View checkMarkView = root.findViewById(R.id.checkMark);
        checkMarkView.setClickable(true);
        checkMarkView.setOnClickListener(this);
    }

    public void setOnCheckChangedListener(CheckChangedListener listener) {
        this.listener = listener;
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, checked);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Restoring always animates, even when the restored state equals the current one, unlike
        // setChecked.
        if (state instanceof SavedState) {
            SavedState ss = (SavedState) state;
            checked = ss.isOn();
            animateCheckMark();
            super.onRestoreInstanceState(ss.getSuperState());
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.checkMark) {
            // The listener runs before the animation starts, so it sees the new state while the
            // mark still shows the old one.
            checked = !checked;
            if(listener != null) {
                if(checked) {
                    listener.onChecked(this);
                } else {
                    listener.onUnchecked(this);
                }
            }
            animateCheckMark();
        }
    }

    /**
     * Does not call the listener, and does nothing when the value is unchanged, so repeating the
     * current state never replays the animation.
     */
    public void setChecked(boolean checked) {
        if(this.checked != checked) {
            this.checked = checked;
            animateCheckMark();
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setText(String text) {
        this.text.setText(text);
    }

    /**
     * Scales the mark about its centre over 400 ms: 0 to 1 when checking, 1 to 0 when unchecking.
     * The mark becomes visible at the start of a check so it is seen growing, and is hidden only
     * at the end of an uncheck so it is seen shrinking. The callbacks read the field when they
     * run, so a toggle during a running animation uses the latest state.
     */
    private void animateCheckMark() {
        float init, end;
        if(checked) {
            init = 0;
            end = 1;
        } else {
            init = 1;
            end = 0;
        }
        ScaleAnimation scaleAnimation = new ScaleAnimation(init, end, init, end, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(400);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(checked){
                    checkMarkOn.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(!checked) {
                    checkMarkOn.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        checkMarkOn.startAnimation(scaleAnimation);
    }

    /**
     * Carries the checked flag across save and restore, written as an int after the superclass
     * state.
     */
    private static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
        // 1 when checked, -1 when unchecked
        private int checkState;

        SavedState(Parcelable superState, boolean isOn) {
            super(superState);
            if (isOn) {
                this.checkState = 1;
            } else {
                this.checkState = -1;
            }
        }

        private SavedState(Parcel in) {
            super(in);
            this.checkState = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.checkState);
        }

        /**
         * Any stored value other than 1 reads as unchecked.
         */
        boolean isOn() {
            return this.checkState == 1;
        }
    }
}
