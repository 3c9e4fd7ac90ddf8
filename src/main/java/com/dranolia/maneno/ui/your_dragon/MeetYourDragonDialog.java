/*
 * Shows a full-screen dialog with a dragon's name, icon, mood bar and color picker, all read from
 * fragment arguments that its Builder sets. populateViews copies the arguments into the views when
 * the view is created. onSaveInstanceState writes the current name and picked color back into the
 * arguments, so a recreated dialog shows them again. On dismiss, a parent fragment that implements
 * Callback receives the shown name and the picker's selected color id.
 */
package com.dranolia.maneno.ui.your_dragon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNProgress;

import java.util.TreeMap;

public class MeetYourDragonDialog extends DialogFragment {
    /**
     * Numeric fields that are never set stay 0, and an unset name or color map stays null. The
     * Integer setters also turn null into 0, because the Bundle stores these values as primitive
     * ints.
     */
    public static class Builder {
        private String name;
        private int iconRes;
        private int mood;
        private int moodScore;
        private int colorId;
        private TreeMap<Integer, String> colorMap;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setMood(Integer mood) {
            this.mood = mood == null ? 0 : mood;
            return this;
        }

        public Builder setMoodScore(Integer moodScore) {
            this.moodScore = moodScore == null ? 0 : moodScore;
            return this;
        }

        public Builder setColorId(Integer colorId) {
            this.colorId = colorId == null ? 0 : colorId;
            return this;
        }

        public Builder setColorMap(TreeMap<Integer, String> colorMap) {
            this.colorMap = colorMap;
            return this;
        }

        public MeetYourDragonDialog build() {
            Bundle args = new Bundle();
            args.putString(ARG_KEY_NAME, name);
            args.putInt(ARG_KEY_ICON_RES, iconRes);
            args.putInt(ARG_KEY_MOOD, mood);
            args.putInt(ARG_KEY_MOOD_SCORE, moodScore);
            args.putInt(ARG_KEY_COLOR_ID, colorId);
            // Stored as a Serializable; getColorMap casts it back to TreeMap.
            args.putSerializable(ARG_KEY_COLOR_MAP, colorMap);

            MeetYourDragonDialog dialog = new MeetYourDragonDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    private static final String ARG_KEY_NAME = "ARG_KEY_NAME";
    private static final String ARG_KEY_ICON_RES = "ARG_KEY_ICON_RES";
    private static final String ARG_KEY_MOOD = "ARG_KEY_MOOD";
    private static final String ARG_KEY_MOOD_SCORE = "ARG_KEY_MOOD_SCORE";
    private static final String ARG_KEY_COLOR_ID = "ARG_KEY_COLOR_ID";
    private static final String ARG_KEY_COLOR_MAP = "ARG_KEY_COLOR_MAP";

    private Unbinder unbinder;

    @BindView(R.id.name)
    TextView nameTextView;

    @BindView(R.id.icon)
    ImageView iconImageView;

    @BindView(R.id.mood_progress)
    MNNProgress moodMNNProgress;

    @BindView(R.id.color_picker)
    DragonColorPicker colorPicker;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_meet_your_dragon, container, false);
        unbinder = ButterKnife.bind(this, view);
        populateViews();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than onCreateView.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void populateViews() {
        nameTextView.setText(getDragonName());
        iconImageView.setImageResource(getIconRes());
        // The score is capped at 100 before it reaches the bar. A mood score of 130 gives a level
        // of 100, and a score of 0 or less keeps the bar's default fill color.
        int score = Math.min(100, getMoodScore());
        moodMNNProgress.setLevel(score);
        String color = getMoodColor(getMood());
        // A fill color is set only when the score is positive and the mood is 1, 2 or 3. Any other
        // mood returns null and leaves the fill unchanged.
        if (score > 0 && color != null) {
            moodMNNProgress.setFillColor(color);
        }
        colorPicker.setColorMap(getColorMap(), getColorId());
    }

    /**
     * Maps mood 1 to "3", mood 2 to "1" and mood 3 to "2"; every other mood yields null.
     */
    private String getMoodColor(int mood) {
        String color = null;
        switch (mood) {
            case 1:
                color = "3";
                break;

            case 2:
                color = "1";
                break;

            case 3:
                color = "2";
                break;
        }
        return color;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Fragment parent = getParentFragment();
        // The null checks skip the callback once the views are gone. Only a parent fragment is
        // notified, never the host activity.
        if (parent instanceof Callback && nameTextView != null && colorPicker != null) {
            String name = nameTextView.getText().toString();
            // The name is read from the text view, not from the arguments, so it is whatever the
            // dialog is showing at the moment it closes.
            Integer colorId = colorPicker.getCheckedId();
            ((Callback) parent).onDialogDismissed(name, colorId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writing into the arguments works because the arguments Bundle is restored with the
        // fragment and populateViews reads from it. A null selection is stored as 0 because the
        // key holds a primitive int.
        getArguments().putString(ARG_KEY_NAME, nameTextView.getText().toString());
        getArguments().putInt(ARG_KEY_COLOR_ID, colorPicker.getCheckedId() == null ? 0 : colorPicker.getCheckedId());
    }

    @OnClick
    void onCloseClick() {
        dismiss();
    }

    private String getDragonName() {
        return getArguments().getString(ARG_KEY_NAME);
    }

    private int getIconRes() {
        return getArguments().getInt(ARG_KEY_ICON_RES);
    }

    private int getMood() {
        return getArguments().getInt(ARG_KEY_MOOD);
    }

    private int getMoodScore() {
        return getArguments().getInt(ARG_KEY_MOOD_SCORE);
    }

    private int getColorId() {
        // Returns 0 when the key is absent, which matches the Builder's default.
        return getArguments().getInt(ARG_KEY_COLOR_ID);
    }

    private TreeMap<Integer, String> getColorMap() {
        return (TreeMap<Integer, String>) getArguments().getSerializable(ARG_KEY_COLOR_MAP);
    }

    /**
     * Implemented by a parent fragment that wants the shown name and the chosen color id when the
     * dialog closes.
     */
    public interface Callback {
        void onDialogDismissed(String name, Integer colorId);
    }
}
