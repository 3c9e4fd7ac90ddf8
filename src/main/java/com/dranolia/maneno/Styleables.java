/*
 * Gathers the generated R.styleable int arrays into one nested holder, StyleableIds. Assigning an
 * array copies only the reference, so each field is the very same array object that
 * obtainStyledAttributes receives. The arrays are still mutable, so writing into one would also
 * change the matching R.styleable array. Neither class holds instances: the outer class has a
 * private constructor, and the nested one has only static fields.
 */
package com.dranolia.maneno;

/**
 * Attribute sets of the app's custom views (declare-styleable in res/values/social.xml). Each view
 * reads its TypedArray by index, in the order the attributes are declared there.
 */
public final class Styleables {

    /**
     * No instances: the class exists only as a namespace for StyleableIds.
     */
    private Styleables() { }

    /**
     * Each field points at the same array as its R.styleable counterpart. The index constants
     * generated beside it in R.styleable therefore still apply to a TypedArray obtained with it.
     */
    public static final class StyleableIds {
        /**
         * A renamed or removed declare-styleable breaks compilation here, because the R.styleable
         * field it points to no longer exists.
         */
        public static final int[] BicolorRoundedView = R.styleable.BicolorRoundedView;
        public static final int[] CustomFontAutoCompleteTextView = R.styleable.CustomFontAutoCompleteTextView;
        public static final int[] CustomFontCheckBox = R.styleable.CustomFontCheckBox;
        public static final int[] CustomFontCheckedTextView = R.styleable.CustomFontCheckedTextView;
        public static final int[] CustomFontEditText = R.styleable.CustomFontEditText;
        public static final int[] CustomFontHtmlTextView = R.styleable.CustomFontHtmlTextView;
        public static final int[] CustomFontRadioButton = R.styleable.CustomFontRadioButton;
        public static final int[] CustomFontTextView = R.styleable.CustomFontTextView;
        public static final int[] CustomRatioPercentRelativeLayout = R.styleable.CustomRatioPercentRelativeLayout;
        public static final int[] DropDownFilterView = R.styleable.DropDownFilterView;
        public static final int[] MNNButton = R.styleable.MNNButton;
        public static final int[] MNNCheckBox = R.styleable.MNNCheckBox;
        public static final int[] MNNImageButton = R.styleable.MNNImageButton;
        public static final int[] MNNProgress = R.styleable.MNNProgress;
        public static final int[] MNNSpeechBubbleTailView = R.styleable.MNNSpeechBubbleTailView;
        public static final int[] MNNTextSettingsControl = R.styleable.MNNTextSettingsControl;
        public static final int[] MinRatioFrameLayout = R.styleable.MinRatioFrameLayout;
        public static final int[] PersonalInfoView = R.styleable.PersonalInfoView;
        public static final int[] RatioImageView = R.styleable.RatioImageView;
    }
}
