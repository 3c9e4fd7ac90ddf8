/*
 * Reading screen for text books that adds a text-to-speech button, a TTS indicator and a
 * ReadingBar on top of BaseReadingActivity, and serves as the view its ReadingPresenter drives.
 * onCreate wires the bar's text settings menu and both buttons to the presenter, then lets the
 * presenter restore its saved values. Most interface methods pass values from the presenter
 * straight to the bar or the buttons. The narrations dialog is kept in one field so the presenter
 * can close it once a narration is picked.
 */
package com.dranolia.maneno.ui.reading.base;

import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.view.View;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.narration.Narration;
import com.dranolia.maneno.ui.common.MNNDialogFragment;
import com.dranolia.maneno.ui.common.MNNImageButton;
import com.dranolia.maneno.ui.narrations.NarrationsDialog;
import com.dranolia.maneno.ui.reading.ReadingBar;

public abstract class BaseTextReadingActivity<P extends ReadingPresenter> extends BaseReadingActivity<P>
        implements NarrationsDialog.NarrationPlayListener,
        ReadingViewActions {

    @BindView(R.id.ttsButton)
    protected MNNImageButton ttsButton;

    @BindView(R.id.ttsIndicator)
    protected MNNImageButton ttsIndicator;

    @BindView(R.id.readingBar)
    protected ReadingBar readingBar;

    private NarrationsDialog narrationsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter receives the bar's text settings menu events directly.
        readingBar.setTextSettingsMenuListener(getPresenter2());
        ttsButton.setVisibility(View.VISIBLE);
        ttsButton.setOnClickListener(v -> getPresenter2().toggleTts());
        ttsIndicator.setOnClickListener(v -> getPresenter2().stopAllTts());

        // Restore runs after the listeners are set. When the view is attached, the presenter
        // pushes the restored TTS flag back through setBookmarked.
        getPresenter2().restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter stores the narration local id, the TTS flag and the underline-logged flag
        // in the same bundle.
        getPresenter2().saveState(outState);
    }

    @Override
    public void disableOriginalNarrationButton() {
        readingBar.setPlayOriginalNarrationButtonEnabled(false);
    }

    @Override
    public void showPageRange(int start, int end) {
        readingBar.setNarrationProgress(start, end);
    }

    @Override
    public void showFontSize(int fontSizeIndex) {
        readingBar.setRecordingLevel(fontSizeIndex);
    }

    @Override
    public void showDeleteNarrationDialog() {
        MNNDialogFragment mnnDialogFragment = MNNDialogFragment.newInstance(
                R.layout.mnn_dialog_fragment_type_2,
                getString(R.string.are_you_sure),
                null,
                getString(R.string.yes_delete),
                getString(R.string.no_go_back),
                "7",
                "1"
        );

        // Confirming first returns the bar to its idle recording state, then has the presenter
        // call discard on the recorder, then closes the dialog; the other button only closes it.
        mnnDialogFragment.setButton1Listener(v -> {
            readingBar.showRecordingIdle();
            getPresenter2().resetSegmentState();
            mnnDialogFragment.dismiss();
        });
        mnnDialogFragment.setButton2Listener(v -> mnnDialogFragment.dismiss());

        mnnDialogFragment.show(getSupportFragmentManager(), "DeleteNarrationConfirmDialog");
    }

    @Override
    public void hideMenus() {
        readingBar.hideNarrationActions();
    }

    @Override
    public void showNarrationMenu() {
        readingBar.openNarrationMenu();
    }

    @Override
    public void closeNarrationMenu() {
        readingBar.showPlayNarrationMenu();
    }

    @Override
    public void setProgress(Integer bookId) {
        // Reached from the presenter's onCheckNarration with the book id. Each call creates a new
        // dialog and replaces the field, so dismissNarrationsDialog can close only the latest one.
        narrationsDialog = NarrationsDialog.newInstance(bookId);
        narrationsDialog.show(getSupportFragmentManager(), "NarrationsDialog");
    }

    @Override
    public void dismissNarrationsDialog() {
        // Clearing the field makes repeated calls do nothing.
        if (narrationsDialog != null) {
            narrationsDialog.dismiss();
            narrationsDialog = null;
        }
    }

    @Override
    public void onPlay(Narration narration) {
        // A narration picked in the dialog goes to the presenter, which closes this dialog and
        // starts loading that narration.
        getPresenter2().selectNarration(narration);
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        readingBar.setTextSettingsMenuFixedLayoutModeEnabled(fullscreen);
    }

    @Override
    public void showLineSpacing(int lineSpacingIndex) {
        readingBar.setFontSizeScaleFactor(lineSpacingIndex);
    }

    @Override
    public void setZoomProgress(int zoomProgress) {
        readingBar.setFontSizeScaleFactor(zoomProgress);
    }

    @Override
    public void showPageNumber(int pageNumberIndex) {
        // The presenter's setPlaybackSpeed sends its speed index here; for example, a speed of 1.4
        // arrives as 2.
        readingBar.setPlaybackSpeedFactor(pageNumberIndex);
    }

    @Override
    public void setBookmarked(boolean enabled) {
        // Sets the bar's TTS switch. The presenter calls this with the restored flag and, on
        // toggleTts, with the opposite of its current flag.
        readingBar.setTtsSwitchChecked(enabled);
    }

    @Override
    public void setNightMode(boolean nightMode) {
        // Called from the presenter's onTtsToggled, so the TTS button's checked look follows the
        // switch.
        ttsButton.setChecked(nightMode);
    }

    @Override
    public void showTtsIndicator() {
        // Posted through runOnUiThread so the presenter's speech callbacks can call this from any
        // thread.
        runOnUiThread(() -> {
            // The visibility check keeps repeated calls, one for each spoken segment, from
            // starting a new transition every time.
            if (ttsIndicator.getVisibility() != View.VISIBLE) {
                TransitionManager.beginDelayedTransition(rootLayout);
                ttsIndicator.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideTtsIndicator() {
        runOnUiThread(() -> {
            if (ttsIndicator.getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(rootLayout);
                ttsIndicator.setVisibility(View.GONE);
            }
        });
    }
}
