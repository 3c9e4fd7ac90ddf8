/*
 * Progress bar that reveals a coloured two-tone fill over a two-tone empty track by clipping, with
 * an optional percentage label. The constructor reads string attributes, inflates a vertical or
 * horizontal layout, binds its views and builds both drawables in setupDrawables. After that,
 * setLevel moves the clip and updates the label, and setFillColor swaps the colour pair. The fill
 * drawable is created once and kept in progressDrawable, so colour changes reach the clip wrapper
 * without rebuilding it.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolia.maneno.R;
import com.dranolia.maneno.Styleables;
import com.dranolia.maneno.domain.util.ManenoUtils;

public class MNNProgress extends RelativeLayout {

    private static final int backgroundColor = Color.parseColor("#f0f1f1");
    private static final int borderColor = Color.parseColor("#d5dbdb");

    private static final int greenStartColor = Color.parseColor("#a6f785");
    private static final int greenEndColor = Color.parseColor("#92d975");

    private static final int redStartColor = Color.parseColor("#ff785f");
    private static final int redEndColor = Color.parseColor("#e06953");

    private static final int blueStartColor = Color.parseColor("#49b4e4");
    private static final int blueEndColor = Color.parseColor("#41a4cf");

    @BindView(R.id.emptyBackground) ImageView emptyBackground;
    @BindView(R.id.progressClipBackground) ImageView progressClipBackground;
    @BindView(R.id.progressPercentTextView) TextView progressPercentTextView;

    private TwoToneRoundedDrawable progressDrawable;

    private String fillType;

    private boolean reverseFill = false;

    public MNNProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read as strings: 0 fill type, 1 orientation, 2 reverse fill, 3 show percent. Index 4 is
        // the text size, defaulting to the _12ssp dimension.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.StyleableIds.MNNProgress);

        String orientation = typedArray.getString(1);
        String fillTypeProperty = typedArray.getString(0);
        String reverseFillProperty = typedArray.getString(2);
        String showPercent = typedArray.getString(3);
        float percentSize = typedArray.getDimension(4, getResources().getDimension(R.dimen._12ssp));

        typedArray.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Orientation "1" selects the vertical layout; any other value, or none, gives the
        // horizontal one.
        View root = "1".equals(orientation) ? inflater.inflate(R.layout.mnn_progress_vertical, this, true) : inflater.inflate(R.layout.mnn_progress_horizontal, this, true);

        ButterKnife.bind(this, root);

        setupDrawables(orientation, fillTypeProperty);

        progressPercentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, percentSize);

        // Boolean.valueOf is true only for "true" in any letter case, so other text such as "yes"
        // hides the percentage.
        if(ManenoUtils.isNotEmpty((Object) showPercent) && Boolean.valueOf(showPercent)) {
            progressPercentTextView.setVisibility(VISIBLE);
        } else {
            progressPercentTextView.setVisibility(INVISIBLE);
        }

        // An absent attribute leaves reverseFill false.
        if(ManenoUtils.isNotEmpty((Object) reverseFillProperty)) {
            reverseFill = Boolean.valueOf(reverseFillProperty);
        }

    }

    public void setLevel(int percent) {
        // ClipDrawable levels run from 0 to 10000, so the percent is scaled by 100. For example,
        // 45 becomes 4500 and shows 45% of the fill.
        progressClipBackground.getDrawable().setLevel(percent * 100);

        progressPercentTextView.setText(getContext().getString(R.string.percent, percent));

        if(percent == 100) {
            if(reverseFill) {
            }
        }
    }

    private void setupDrawables(String orientation, String fillTypeProperty) {
        // Horizontal bars grow from the left and vertical bars from the bottom, clipping along the
        // matching axis.
        int gravity = Gravity.LEFT;
        int clipOrientation = ClipDrawable.HORIZONTAL;
        if("1".equals(orientation)) {
            gravity = Gravity.BOTTOM;
            clipOrientation = ClipDrawable.VERTICAL;
        }

        TwoToneRoundedDrawable emptyBackgroundDrawable = new TwoToneRoundedDrawable("1".equals(orientation));
        emptyBackgroundDrawable.setFirstColor(backgroundColor);
        emptyBackgroundDrawable.setSecondColor(borderColor);
        emptyBackground.setImageDrawable(emptyBackgroundDrawable);

        // Kept in a field because setFillColor recolours this same instance later.
        progressDrawable = new TwoToneRoundedDrawable("1".equals(orientation));

        progressClipBackground.setImageDrawable(new ClipDrawable(progressDrawable, gravity, clipOrientation));

        // Runs last because setFillColor needs progressDrawable to exist.
        setFillColor(fillTypeProperty);
    }

    public void setFillColor(String fillTypeProperty) {

        // an empty type only falls back to the default when none is set yet
        if(!ManenoUtils.isNotEmpty((Object) fillTypeProperty)) {
            if(ManenoUtils.isNotEmpty((Object) fillType)) {
                return;
            } else {
                fillTypeProperty = "1";
            }
        }

        // Repeating the current type skips the recolour and invalidate.
        if(fillTypeProperty.equals(fillType)) {
            //no change
            return;
        }

        fillType = fillTypeProperty;

        // Type "3" gives the green pair, "2" the red pair, and "1" or any other value the blue
        // pair. For example, a missing attribute at setup becomes "1", giving blue, while a later
        // setFillColor(null) keeps the current type.
        if("3".equals(fillType)) {
            progressDrawable.setFirstColor(greenStartColor);
            progressDrawable.setSecondColor(greenEndColor);
        } else if("2".equals(fillType)) {
            progressDrawable.setFirstColor(redStartColor);
            progressDrawable.setSecondColor(redEndColor);
        } else {
            progressDrawable.setFirstColor(blueStartColor);
            progressDrawable.setSecondColor(blueEndColor);
        }

        invalidate();
    }

}
