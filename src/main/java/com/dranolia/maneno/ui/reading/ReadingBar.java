/*
 * Runs the reading screen's menu bar as seven menu pages in one ViewFlipper, indexed in the order
 * initViews adds them: 0 main, 1 narration, 2 recording, 3 play narration, 4 text settings, 5
 * dyslexic, 6 read and learn. Click handlers switch pages with setDisplayedChild and pass user
 * actions to four optional listeners; an action is dropped while its listener is null. Page
 * switches, recording steps and progress updates are also written into a MenuState, which
 * onStateChanged reads back to rebuild the same pages, labels and seek bar. Every state access
 * casts to MenuState, so createState must return one.
 */
package com.dranolia.maneno.ui.reading;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.common.MNNImageButton;
import com.dranolia.maneno.ui.reading.base.BaseReadingBar;

import java.util.List;

public class ReadingBar extends BaseReadingBar {
    /**
     * Receives recording and playback actions from the narration, recording and play narration
     * pages.
     */
    public interface NarrationMenuListener {
        void onRecordStart();
        void onRecordPause();
        void onRecordProceed();
        void onRecordStop();
        void onSaveNarration();
        void onRecordingMenuClosed();

        void onPlayRecordedNarration();
        void onShareNarration();
        void onDeleteNarration();

        void onPlayOriginalNarration();
        void onPauseNarration();
        void onCheckNarration();
        /**
         * Called with the seek bar position when the user releases the thumb, and with -1 from the
         * resume button.
         */
        void onNarrationSeek(int seconds);
        void onPlayNarrationMenuClosed();
    }

    /**
     * Receives text display and speech changes; the playback speed control reports both its speed
     * value and its on/off switch.
     */
    public interface TextSettingsMenuListener {
        void onFontSizeChanged(int fontSizeScaleFactor);
        void onLeadingChanged(int leadingScaleFactor);
        void onUppercaseChanged(boolean uppercase);

        void onPlaybackSpeedChanged(int systemTtsPlaybackSpeed);
        void onTtsToggled(boolean isSystemTtsEnabled);
    }

    public interface ReadingModeMenuListener {
        /**
         * Receives 1 when no overlay is checked, or 2 to 6 for the overlay buttons in their bound
         * order.
         */
        void onReadingModeSelected(int readingMode);
    }

    public interface ReadAndLearnMenuListener {
        void onReadAndLearnOpened();
    }

    private NarrationMenuListener narrationListener;
    private TextSettingsMenuListener textSettingsListener;
    private ReadingModeMenuListener readingModeListener;
    private ReadAndLearnMenuListener readAndLearnListener;

    /**
     * The order of these ids fixes each overlay's index, which onOverlayClick and setReadingMode
     * turn into a reading mode by adding or subtracting 2.
     */
    @BindViews({ R.id.magenta_overlay, R.id.orange_overlay, R.id.sky_overlay, R.id.jade_overlay, R.id.black_overlay })
    List<MNNImageButton> overlayButtons;

    @BindView(R.id.pause_recording) MNNImageButton pauseRecordingButton;
    @BindView(R.id.recording_icon) MNNImageButton recordingIcon;

    @BindView(R.id.save_narration) MNNButton saveNarrationButton;
    @BindView(R.id.delete_narration) MNNButton deleteNarrationButton;

    @BindView(R.id.pause_recording_menu_label) TextView pauseRecordingLabel;
    @BindView(R.id.stop_recording_menu_label) TextView stopRecordingLabel;

    /**
     * Recording page sub-views: 0 idle, 1 recording, 2 paused, 3 stopped, as set by the click
     * handlers below.
     */
    @BindView(R.id.recording_flipper) ViewFlipper recordingFlipper;

    @BindView(R.id.narration_progress) SeekBar narrationSeekBar;
    @BindView(R.id.narration_progress_label) TextView narrationProgressLabel;

    @BindView(R.id.play_original_narration) MNNImageButton playOriginalNarrationButton;

    @BindView(R.id.font_size_control) MNNTextSettingsControl fontSizeControl;
    @BindView(R.id.text_leading_control) MNNTextSettingsControl textLeadingControl;
    @BindView(R.id.uppercase_control) MNNTextSettingsControl uppercaseControl;
    @BindView(R.id.playback_speed_control) MNNTextSettingsControl playbackSpeedControl;

    @BindView(R.id.open_dyslexic_menu) MNNImageButton openDyslexicMenuButton;

    /**
     * Loaded in setupListeners; setDisplayedChild picks one pair by the direction of the page
     * change.
     */
    private Animation forwardFlipInAnimation;
    private Animation forwardFlipOutAnimation;
    private Animation backwardFlipInAnimation;
    private Animation backwardFlipOutAnimation;

    private ViewFlipper menuFlipper;

    public ReadingBar(Context context) {
        super(context);
    }

    public ReadingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initViews() {
        // The flipper is created in code and filled with seven pages; their add order defines the
        // page indexes used throughout the class.
        menuFlipper = new ViewFlipper(getContext());
        addView(this.menuFlipper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.menuFlipper.addView(inflate(getContext(), R.layout.reading_bar_main_menu, null));
        this.menuFlipper.addView(inflate(getContext(), R.layout.reading_bar_narration_menu, null));
        this.menuFlipper.addView(inflate(getContext(), R.layout.reading_bar_recording_menu, null));
        this.menuFlipper.addView(inflate(getContext(), R.layout.reading_bar_play_narration_menu, null));
        this.menuFlipper.addView(inflate(getContext(), R.layout.reading_bar_text_settings_menu, null));
        this.menuFlipper.addView(inflate(getContext(), R.layout.reading_bar_dyslexic_menu, null));
        this.menuFlipper.addView(inflate(getContext(), R.layout.reading_bar_read_and_learn_menu, null));
    }

    @Override
    protected void setupListeners() {
        this.forwardFlipInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.forward_flipin);
        this.forwardFlipOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.forward_flipout);
        this.backwardFlipInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.backward_flipin);
        this.backwardFlipOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.backward_flipout);

        this.narrationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Passes false so the seek bar is not written back from inside its own callback.
                // When updateNarrationProgress calls setProgress, this fires again and only
                // refreshes the state and label.
                updateNarrationProgress(progress, seekBar.getMax(), false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback is paused while the user drags, and the final position is sent once, on
                // release.
                if (narrationListener != null) {
                    narrationListener.onPauseNarration();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (narrationListener != null) {
                    narrationListener.onNarrationSeek(seekBar.getProgress());
                }
            }
        });

        this.fontSizeControl.setOnValueChangedListener(fontSizeScaleFactor -> {
            if (textSettingsListener != null) {
                textSettingsListener.onFontSizeChanged(fontSizeScaleFactor);
            }
        });
        this.textLeadingControl.setOnValueChangedListener(leadingScaleFactor -> {
            if (textSettingsListener != null) {
                textSettingsListener.onLeadingChanged(leadingScaleFactor);
            }
        });
        this.uppercaseControl.setOnCheckedChangeListener(uppercase -> {
            if (textSettingsListener != null) {
                textSettingsListener.onUppercaseChanged(uppercase);
            }
        });

        this.playbackSpeedControl.setOnValueChangedListener(systemTtsPlaybackSpeed -> {
            if (textSettingsListener != null) {
                textSettingsListener.onPlaybackSpeedChanged(systemTtsPlaybackSpeed);
            }
        });
        // The same control carries the system TTS switch, reported separately from its speed
        // value.
        this.playbackSpeedControl.setOnCheckedChangeListener(isSystemTtsEnabled -> {
            if (textSettingsListener != null) {
                textSettingsListener.onTtsToggled(isSystemTtsEnabled);
            }
        });

        // Pausing a recording is offered only on API 24 (Android N) or later; below that the
        // button stays disabled.
        this.pauseRecordingButton.setEnabled(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
    }

    @Override
    protected MenuState createState() {
        return createMenuState();
    }

    /**
     * Subclasses may override this to supply a subclass of MenuState; the result must still be a
     * MenuState for the casts in this class.
     */
    protected MenuState createMenuState() {
        return new MenuState();
    }

    @Override
    protected void onStateChanged() {
        // Reapplies every stored value; unlike the click handlers, this notifies no listener.
        this.menuFlipper.setDisplayedChild(((MenuState) state).displayedChild);

        this.recordingFlipper.setDisplayedChild(((MenuState) state).recordingChild);

        this.saveNarrationButton.setVisibility(((MenuState) state).narrationActionsVisibility);
        this.deleteNarrationButton.setVisibility(((MenuState) state).narrationActionsVisibility);

        // Rewrites the recording labels from the stored total seconds.
        this.setRecordingLevel(((MenuState) state).recordingSeconds);

        // true makes the seek bar itself take the stored max and progress, not just the label.
        this.updateNarrationProgress(((MenuState) state).narrationProgress, ((MenuState) state).narrationMax, true);
    }

    public void setNarrationMenuListener(NarrationMenuListener narrationListener) {
        this.narrationListener = narrationListener;
    }

    public void setTextSettingsMenuListener(TextSettingsMenuListener textSettingsListener) {
        this.textSettingsListener = textSettingsListener;
    }

    public void setReadingModeMenuListener(ReadingModeMenuListener readingModeListener) {
        this.readingModeListener = readingModeListener;
    }

    public void setReadAndLearnMenuListener(ReadAndLearnMenuListener readAndLearnListener) {
        this.readAndLearnListener = readAndLearnListener;
    }

    public void setNarrationProgress(int progress, int max) {
        this.updateNarrationProgress(progress, max, true);
    }

    /**
     * Stores the values first, so the state matches what is shown even when the seek bar is left
     * alone.
     */
    private void updateNarrationProgress(int progress, int max, boolean editSeekBar) {
        ((MenuState) state).narrationProgress = progress;
        ((MenuState) state).narrationMax = max;

        if (editSeekBar) {
            // Max is set before progress because SeekBar clamps progress to its current max; in
            // the reverse order, progress 90 would be cut to an old max of 60.
            this.narrationSeekBar.setMax(max);
            this.narrationSeekBar.setProgress(progress);
        }

        // The label is refreshed on both paths, with or without the seek bar edit.
        this.narrationProgressLabel.setText(formatProgress(progress, max));
    }

    /**
     * Stores the total seconds, then splits them for display: 125 gives minutes 2 and seconds 125
     * - 120 = 5, and all three labels get the same pair.
     */
    public void setRecordingLevel(int seconds) {
        ((MenuState) state).recordingSeconds = seconds;

        int minutes = seconds / 60;
        seconds -= minutes * 60;

        this.recordingIcon.setLabel(getContext().getString(R.string.recording_n, minutes, seconds));

        this.pauseRecordingLabel.setText(getContext().getString(R.string.recording_paused_at_n, minutes, seconds));
        this.stopRecordingLabel.setText(getContext().getString(R.string.recording_stopped_at_n, minutes, seconds));
    }

    public void setFontSizeScaleFactor(int fontSizeScaleFactor) {
        this.fontSizeControl.setValue(fontSizeScaleFactor);
    }

    public void setLeadingScaleFactor(int leadingScaleFactor) {
        this.textLeadingControl.setValue(leadingScaleFactor);
    }

    public void setUppercaseMode(boolean uppercaseMode) {
        this.uppercaseControl.setChecked(uppercaseMode);
    }

    public void setPlaybackSpeedFactor(int systemTtsPlaybackSpeed) {
        this.playbackSpeedControl.setValue(systemTtsPlaybackSpeed);
    }

    public void setReadingMode(int readingMode) {
        // Reverse of onOverlayClick: mode 2 checks the first overlay and mode 6 the fifth. Mode 1,
        // or any value outside 2 to 6, returns without touching the buttons, and the other buttons
        // are not unchecked here.
        int index = readingMode - 2;

        if (index < 0 || index >= this.overlayButtons.size()) {
            return;
        }

        this.overlayButtons.get(index).setChecked(true);
    }

    public void setPlayOriginalNarrationButtonEnabled(boolean enabled) {
        this.playOriginalNarrationButton.setEnabled(enabled);
    }

    public void setTtsSwitchChecked(boolean checked) {
        this.playbackSpeedControl.setChecked(checked);
    }

    public void setOpenDyslexicMenuButtonEnabled(boolean enabled) {
        this.openDyslexicMenuButton.setEnabled(enabled);
    }

    /**
     * In fixed layout mode, leading and uppercase are hidden, so the text settings page shows only
     * the font size and playback speed controls.
     */
    public void setTextSettingsMenuFixedLayoutModeEnabled(boolean enabled) {
        this.textLeadingControl.setVisibility(enabled ? GONE : VISIBLE);
        this.uppercaseControl.setVisibility(enabled ? GONE : VISIBLE);
    }

    public void showRecordingIdle() {
        this.setRecordingChild(0);
    }

    /**
     * Changes only the views; the visibility kept in MenuState stays as it was.
     */
    public void hideNarrationActions() {
        this.saveNarrationButton.setVisibility(GONE);
        this.deleteNarrationButton.setVisibility(GONE);
    }

    private void setRecordingChild(int i) {
        ((MenuState) state).recordingChild = i;
        this.recordingFlipper.setDisplayedChild(i);
    }

    /**
     * Remembers the page being left so closePlayNarrationMenu can return to it. Moving to a higher
     * index uses the forward animations, and a lower or equal index uses the backward ones; for
     * example, 0 to 4 flips forward and 4 to 0 flips back.
     */
    public void setDisplayedChild(int i) {
        int currentDisplayedChild = this.menuFlipper.getDisplayedChild();

        ((MenuState) state).previousChild = currentDisplayedChild;
        ((MenuState) state).displayedChild = i;

        this.menuFlipper.setInAnimation(currentDisplayedChild < i
                ? this.forwardFlipInAnimation
                : this.backwardFlipInAnimation);
        this.menuFlipper.setOutAnimation(currentDisplayedChild < i
                ? this.forwardFlipOutAnimation
                : this.backwardFlipOutAnimation);
        this.menuFlipper.setDisplayedChild(i);
    }

    @OnClick(R.id.open_narration_menu)
    public void openNarrationMenu() {
        this.setDisplayedChild(1);
    }

    @OnClick(R.id.close_narration_menu) void closeNarrationMenu() {
        this.setDisplayedChild(0);
    }

    @OnClick(R.id.open_recording_menu) void openRecordingMenu() {
        this.setDisplayedChild(2);
        // The recording page opens on its idle view each time.
        this.setRecordingChild(0);
    }

    @OnClick(R.id.close_recording_menu) void closeRecordingMenu() {
        this.setDisplayedChild(1);
        if (this.narrationListener != null) {
            this.narrationListener.onRecordingMenuClosed();
        }
    }

    @OnClick(R.id.record_narration) void recordNarration() {
        // Resets the counter so the labels start again from zero before recording begins.
        this.setRecordingLevel(0);
        this.setRecordingChild(1);
        if (this.narrationListener != null) {
            this.narrationListener.onRecordStart();
        }
    }

    @OnClick(R.id.pause_recording) void pauseRecording() {
        this.setRecordingChild(2);
        if (this.narrationListener != null) {
            this.narrationListener.onRecordPause();
        }
    }

    @OnClick(R.id.proceed_recording) void proceedRecording() {
        this.setRecordingChild(1);
        if (this.narrationListener != null) {
            this.narrationListener.onRecordProceed();
        }
    }

    @OnClick({R.id.stop_recording, R.id.mnn_stop_recording}) void stopRecording() {
        ((MenuState) state).narrationActionsVisibility = VISIBLE;
        // The buttons are shown on screen and also marked VISIBLE in the stored state, so a later
        // onStateChanged keeps them shown.
        this.saveNarrationButton.setVisibility(VISIBLE);
        this.deleteNarrationButton.setVisibility(VISIBLE);

        this.setRecordingChild(3);
        if (this.narrationListener != null) {
            this.narrationListener.onRecordStop();
        }
    }

    public void showPlayNarrationMenu() {
        // Clears any earlier progress, to 0 of 0, before the page appears.
        this.setNarrationProgress(0, 0);

        // Called after the reset, so previousChild holds the page that opened this menu.
        this.setDisplayedChild(3);
    }

    @OnClick(R.id.play_recorded_narration) void playRecordedNarration() {
        if (this.narrationListener != null) {
            this.narrationListener.onPlayRecordedNarration();
        }
    }

    /**
     * Only the stored visibility changes here; the save and delete views keep their current
     * visibility until onStateChanged or hideNarrationActions runs.
     */
    @OnClick(R.id.save_narration) void saveNarration() {
        ((MenuState) state).narrationActionsVisibility = GONE;

        if (this.narrationListener != null) {
            this.narrationListener.onSaveNarration();
        }
    }

    @OnClick(R.id.share_narration) void shareNarration() {
        if (this.narrationListener != null) {
            this.narrationListener.onShareNarration();
        }
    }

    @OnClick(R.id.delete_narration) void deleteNarration() {
        if (this.narrationListener != null) {
            this.narrationListener.onDeleteNarration();
        }
    }

    @OnClick(R.id.play_original_narration) void playOriginalNarration() {
        if (this.narrationListener != null) {
            this.narrationListener.onPlayOriginalNarration();
        }
    }

    @OnClick(R.id.close_play_narration_menu) void closePlayNarrationMenu() {

        // Returns to the page shown before the last page switch. That is the page that opened this
        // menu, as long as no other switch happened in between.
        this.setDisplayedChild(((MenuState) state).previousChild);

        if (this.narrationListener != null) {
            this.narrationListener.onPlayNarrationMenuClosed();
        }
    }

    @OnClick(R.id.pause_narration) void pauseNarration() {
        if (this.narrationListener != null) {
            this.narrationListener.onPauseNarration();
        }
    }

    @OnClick(R.id.resume_narration) void resumeNarration() {
        if (this.narrationListener != null) {
            // -1 is passed in place of a seek bar position.
            this.narrationListener.onNarrationSeek(-1);
        }
    }

    @OnClick(R.id.check_narration) void checkNarration() {
        if (this.narrationListener != null) {
            this.narrationListener.onCheckNarration();
        }
    }

    @OnClick(R.id.open_text_settings_menu) void openTextSettingsMenu() {
        this.setDisplayedChild(4);
    }

    @OnClick(R.id.close_text_settings_menu) void closeTextSettingsMenu() {
        this.setDisplayedChild(0);
    }

    @OnClick(R.id.open_dyslexic_menu) void openDyslexicMenu() {
        this.setDisplayedChild(5);
    }

    @OnClick(R.id.close_dyslexic_menu) void closeDyslexicMenu() {
        this.setDisplayedChild(0);
    }

    @OnClick({R.id.magenta_overlay, R.id.orange_overlay, R.id.sky_overlay, R.id.jade_overlay, R.id.black_overlay}) void onOverlayClick(MNNImageButton selectedButton) {
        // Toggling lets a second click clear the selected overlay; the loop then unchecks the
        // rest, so at most one overlay is checked.
        selectedButton.toggle();
        for (MNNImageButton button : this.overlayButtons) {
            if (button != selectedButton) {
                button.setChecked(false);
            }
        }
        if (this.readingModeListener != null) {
            // For example, checking the third overlay (sky) reports 2 + 2 = 4; clicking it again
            // unchecks it and reports 1.
            this.readingModeListener.onReadingModeSelected(selectedButton.isChecked()
                    ? this.overlayButtons.indexOf(selectedButton) + 2
                    : 1);
        }
    }

    @OnClick(R.id.open_read_and_learn_menu) void openReadAndLearnMenu() {
        // The page is shown before the listener hears of it.
        this.setDisplayedChild(6);

        if (this.readAndLearnListener != null) {
            this.readAndLearnListener.onReadAndLearnOpened();
        }
    }

    @OnClick(R.id.close_read_and_learn_menu) void closeReadAndLearnMenu() {
        this.setDisplayedChild(0);
    }

    /**
     * Holds what onStateChanged restores. narrationActionsVisibility starts at 0, which equals
     * View.VISIBLE, so a fresh state shows save and delete. The page indexes start at 0, which is
     * the main page and the idle recording view.
     */
    static class MenuState extends BaseReadingBar.ReadingBarState {
        private int displayedChild;
        private int recordingChild;
        private int previousChild;
        private int recordingSeconds;
        private int narrationActionsVisibility;
        private int narrationProgress;
        private int narrationMax;
    }
}
