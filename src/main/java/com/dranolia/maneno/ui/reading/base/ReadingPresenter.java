/*
 * Presenter for reading screens that connects narration playback, voice recording, text-to-speech
 * and reading settings to a ReadingViewActions view. In subscribe it registers itself as the
 * listener of the player, the recorder and the speech engine, and in unsubscribe it removes
 * itself. ReadingBar menu events arrive here and either drive those components directly or start
 * use cases whose subscribers update the view. A saved recording's local id is kept so later
 * sharing can reuse it, and pendingSegments tracks queued utterances so the TTS indicator hides
 * when the last one ends. View calls are guarded by isViewAttached because results can arrive
 * after the view is gone.
 */
package com.dranolia.maneno.ui.reading.base;

import android.os.Bundle;

import com.dranolia.maneno.domain.narration.NarrationFileLoader;
import com.dranolia.maneno.domain.narration.NarrationLoader;
import com.dranolia.maneno.domain.narration.NarrationUserAssigner;
import com.dranolia.maneno.domain.narration.RecordingUploadCreator;
import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.usecase2.UpdateUserSettingsTask;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookType;
import com.dranolia.maneno.domain.model.Word;
import com.dranolia.maneno.domain.model.narration.Narration;
import com.dranolia.maneno.domain.model.narration.NarrationClip;
import com.dranolia.maneno.domain.util.Constants;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.reading.NarrationPlayer;
import com.dranolia.maneno.ui.reading.NarrationRecorder;
import com.dranolia.maneno.ui.reading.ReadingBar;
import com.dranolia.maneno.ui.reading.subscriber.ReadingProgressPresenter;
import com.dranolia.maneno.ui.reading.model.TextRangeKey;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public abstract class ReadingPresenter<V extends ReadingViewActions> extends BaseReadingPresenter<V>
        implements SpeechSynthesizer.UtteranceListener,
        ReadingBar.NarrationMenuListener,
        ReadingBar.TextSettingsMenuListener,
        NarrationPlayer.PlayerListener,
        NarrationRecorder.RecorderListener {

    /**
     * Default reading settings that saveReadingSettings sends together with playbackSpeed;
     * subclasses can overwrite them.
     */
    protected int fontFamilyIndex = 1;

    protected float fontSize = 18f;

    protected float lineSpacing = 1.4f;

    protected int marginSize = 1;

    protected boolean fixedLayout = false;

    /**
     * Changed only in onTtsToggled while a view is attached, and written by saveState.
     * restoreState does not set it but passes the saved value to the view.
     */
    protected boolean ttsEnabled;

    @Inject
    protected NarrationPlayer narrationPlayer;

    /**
     * The recorder; its output file and clips are what gets saved, shared or played back as the
     * recorded narration.
     */
    @Inject
    protected NarrationRecorder playbackController;

    @Inject
    SpeechSynthesizer ttsEngine;

    @Inject
    NarrationFileLoader saveNarrationUseCase;

    @Inject
    NarrationLoader loadNarrationsUseCase;

    @Inject
    RecordingUploadCreator fetchNarrationUseCase;

    @Inject
    NarrationUserAssigner updateNarrationUseCase;

    @Inject
    UpdateUserSettingsTask readingSettingsUseCase;

    /**
     * Makes sure "First underline" is logged once per reading session; the flag is kept through
     * recreation by the saved state.
     */
    private boolean underlineAlreadyLogged;

    /**
     * Local id of the last saved recording, null until a save succeeds. sendAchievements reuses
     * it, and it is kept in the bundle.
     */
    private Long narrationLocalId;

    /**
     * Keyed by TextRangeKey.getKey(). An entry lives from queuing in speakSegment until
     * onSpeechFinished arrives for that key.
     */
    protected Map<String, TextRangeKey> pendingSegments = new HashMap<>();

    /**
     * Speed factor where 1 is normal; onPlaybackSpeedChanged converts the bar's index into it.
     */
    protected float playbackSpeed = 1;

    public ReadingPresenter(V readingView) {
        super(readingView);
    }

    @Override
    protected void subscribe() {
        narrationPlayer.setListener(this);
        playbackController.setListener(this);
        ttsEngine.setUtteranceListener(this);
    }

    @Override
    protected void unsubscribe() {
        narrationPlayer.setListener(null);
        playbackController.setListener(null);
        ttsEngine.setUtteranceListener(null);
    }

    /**
     * Called from the activity's onCreate; on first creation the bundle is null and the defaults
     * stay.
     */
    void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        if (savedInstanceState.containsKey("STATE_NARRATION_LOCAL_ID")) {
            // containsKey is checked because getLong returns 0 for a missing key, which would
            // otherwise look like a real id.
            narrationLocalId = savedInstanceState.getLong("STATE_NARRATION_LOCAL_ID");
        }

        if (isViewAttached()) {
            // The saved TTS flag goes only to the view, which feeds it to the reading bar's
            // switch.
            getView().setBookmarked(savedInstanceState.getBoolean("STATE_TTS_ENABLED"));
        }
        underlineAlreadyLogged = savedInstanceState.getBoolean("STATE_UNDERLINE_ALREADY_LOGGED");
    }

    protected void saveState(Bundle state) {
        if (narrationLocalId != null) {
            state.putLong("STATE_NARRATION_LOCAL_ID", narrationLocalId);
        }

        state.putBoolean("STATE_TTS_ENABLED", ttsEnabled);
        state.putBoolean("STATE_UNDERLINE_ALREADY_LOGGED", underlineAlreadyLogged);
    }

    public void onBookInfoLoaded(BookInfo bookInfo, Map<String, Word> uniqueWords) {
        // The original-narration button is disabled unless the book reports having one or is
        // EPUB_AUDIO. Boolean.TRUE.equals treats a null flag as false.
        if (!Boolean.TRUE.equals(bookInfo.getHasOriginalNarration()) && bookInfo.getType() != BookType.EPUB_AUDIO) {
            if (isViewAttached()) {
                getView().disableOriginalNarrationButton();
            }
        }
    }

    public void resetNarrationPosition() {
        narrationPlayer.seekTo(-1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (narrationPlayer.isPlaying()) {
            narrationPlayer.play();
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen pauses playback and stops any running recording; the recorder's
        // discard is then called whether or not it was recording.
        if (narrationPlayer.isPlaying()) {
            narrationPlayer.pause();
        }
        if (playbackController.isRecording()) {
            playbackController.stopRecording();
        }
        playbackController.discard();

        super.onPause();
    }

    @Override
    public void onRecordStart() {
        playbackController.startRecording();
    }

    @Override
    public void onRecordPause() {
        playbackController.pauseRecording();
    }

    @Override
    public void onRecordProceed() {
        playbackController.resumeRecording();
    }

    @Override
    public void onRecordStop() {
        playbackController.stopRecording();
    }

    @Override
    public void onSaveNarration() {
        // Saving with null users only stores the recording; sharing passes user ids so they are
        // assigned after the save.
        fetchNarrationsForSegments(null);
    }

    @Override
    public void onShareNarration() {
        if (isViewAttached()) {
            // Type 2 marks the friend picker as a narration share, and onUserSelected routes that
            // type back to sendAchievements.
            getView().showSelectFriends(2);
        }
    }

    @Override
    protected void onUserSelected(int type, List<Integer> userIds) {
        // Other selection types are left to the base presenter.
        if (type == 2) {
            sendAchievements(userIds);
        } else {
            super.onUserSelected(type, userIds);
        }
    }

    private void sendAchievements(List<Integer> userIds) {
        // Once a recording has been saved its id is reused, so sharing again does not save it
        // again; otherwise it is saved first and users are assigned afterwards.
        if (narrationLocalId != null) {
            updateNarrationWithSegments(narrationLocalId, userIds);
        } else {
            fetchNarrationsForSegments(userIds);
        }
    }

    private void fetchNarrationsForSegments(List<Integer> userIds) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        // The use case receives the recorder's output file, its clips and the book id; onNext gets
        // the new local id.
        fetchNarrationUseCase.subscribe(new BaseSubscriber<Long>(this) {
            @Override
            public void onNext(Long newNarrationLocalId) {
                super.onNext(newNarrationLocalId);

                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().hideMenus();
                }

                // Stored even when no view is attached, so a later share reuses this save.
                narrationLocalId = newNarrationLocalId;
                // Users are assigned only when some were passed; the null from onSaveNarration
                // skips this step.
                if (ManenoUtils.isNotEmpty(userIds)) {
                    updateNarrationWithSegments(newNarrationLocalId, userIds);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        }, new RecordingUploadCreator.RecordingParams(playbackController.getOutputFile(), playbackController.getClips(), bookId));
    }

    private void updateNarrationWithSegments(Long narrationLocalId, List<Integer> userIds) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        updateNarrationUseCase.subscribe(new BaseSubscriber<Boolean>(this) {
            @Override
            public void onNext(Boolean saved) {
                super.onNext(saved);
                if (isViewAttached()) {
                    getView().hideLoading();
                    // After users are assigned, the bar reopens the narration menu.
                    getView().showNarrationMenu();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        }, new NarrationUserAssigner.AssignUsersParams(userIds, narrationLocalId));
    }

    @Override
    public void onDeleteNarration() {
        if (isViewAttached()) {
            getView().showDeleteNarrationDialog();
        }
    }

    void resetSegmentState() {
        // Called from the delete confirmation dialog's confirm button.
        playbackController.discard();
    }

    @Override
    public void onRecordingMenuClosed() {
        if (playbackController.isRecording()) {
            playbackController.stopRecording();
        }
        playbackController.discard();
    }

    @Override
    public void onPlayOriginalNarration() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The loaded narration is handled by a ReadingProgressPresenter built around this
        // presenter.
        loadNarrationsUseCase.subscribe(new ReadingProgressPresenter(this), bookId);
    }

    @Override
    public void onPlayRecordedNarration() {
        // Plays the current take straight from the recorder's file and clips, with no save needed.
        playNarrationFile(playbackController.getOutputFile(), playbackController.getClips());
    }

    @Override
    public void onPauseNarration() {
        narrationPlayer.pause();
    }

    @Override
    public void onPlayNarrationMenuClosed() {
        // The player's play() ends playback and releases the player.
        narrationPlayer.play();
    }

    @Override
    public void onCheckNarration() {
        if (isViewAttached()) {
            getView().setProgress(bookId);
        }
    }

    void selectNarration(Narration narration) {
        if (isViewAttached()) {
            getView().dismissNarrationsDialog();
            getView().showLoading();
        }

        // As with the original narration, the result goes to a ReadingProgressPresenter built
        // around this presenter.
        saveNarrationUseCase.subscribe(new ReadingProgressPresenter(this), narration);
    }

    public void playNarrationFile(File file, List<NarrationClip> clips) {
        // A null or missing file is ignored, so neither the menu nor the player changes.
        if (file != null && file.exists()) {
            logger.logInfo("Narration played");
            if (isViewAttached()) {
                // The view switches the bar to its play-narration menu before the file loads.
                getView().closeNarrationMenu();
            }
            narrationPlayer.load(file, clips);
        }
    }

    @Override
    public void onNarrationSeek(int positionMs) {
        narrationPlayer.seekTo(positionMs);
    }

    @Override
    public void onLevel(int power) {
        if (isViewAttached()) {
            // The recorder's level goes through showFontSize to the bar's recording level.
            getView().showFontSize(power);
        }
    }

    @Override
    public void onProgress(int currentPositionMs, int totalDurationMs) {
        if (isViewAttached()) {
            // Player progress in milliseconds goes through showPageRange to the bar's narration
            // progress.
            getView().showPageRange(currentPositionMs, totalDurationMs);
        }
    }

    @Override
    public void onPlaybackSpeedChanged(int playbackSpeedIndex) {
        // Negative indices slow down by 0.1 per step and positive ones speed up by 0.2 per step:
        // -2 gives 0.8, 0 gives 1 and 3 gives 1.6.
        float speedFactor = 1;
        if (playbackSpeedIndex < 0) {
            speedFactor = 1 + 0.1f * playbackSpeedIndex;
        } else if (playbackSpeedIndex > 0) {
            speedFactor = 1 + 0.2f * playbackSpeedIndex;
        }

        playbackSpeed = speedFactor;

        // Each change saves all the reading settings, not just the speed.
        saveReadingSettings();
    }

    protected void setPlaybackSpeed(float speedFactor) {
        playbackSpeed = speedFactor;
        // The reverse of onPlaybackSpeedChanged: 0.8 gives round(-0.2 / 0.1) = -2 and 1.6 gives
        // round(0.6 / 0.2) = 3. Rounding absorbs float error.
        int playbackSpeedIndex = Math.round((playbackSpeed - 1) / (speedFactor < 1
                ? 0.1f
                : 0.2f));

        if (isViewAttached()) {
            getView().showPageNumber(playbackSpeedIndex);
        }
    }

    protected void saveReadingSettings() {
        UpdateUserSettingsTask.Params params = new UpdateUserSettingsTask.Params(fontSize, marginSize, lineSpacing, fixedLayout, fontFamilyIndex, playbackSpeed);
        // The subscriber gets only the logger, so this save never updates the view.
        readingSettingsUseCase.subscribe(new ErrorCallbackSubscriber(getLogger()), params);
    }

    protected void speakSegment(TextRangeKey textRanges, int pageNumber, Integer languageCode) {
        // Page 0 starts a new round: pending segments are dropped and the onSpeechQueueReset hook
        // runs.
        if (pageNumber == 0) {
            pendingSegments.clear();
            onSpeechQueueReset();
        }

        // A key that is already queued is not spoken again until it finishes.
        if (!pendingSegments.containsKey(textRanges.getKey())) {
            // A segment is recorded as pending only when the engine is available; otherwise the
            // error dialog shows and nothing is queued.
            if (ttsEngine.isGoogleEngineAvailable()) {
                pendingSegments.put(textRanges.getKey(), textRanges);
                Locale language = Constants.toLocale(languageCode);
                // The key passed here comes back as segmentId in onSpeechStarted and
                // onSpeechFinished, which removes the entry.
                ttsEngine.speakWithOptions(textRanges.getText(), language, pageNumber, textRanges.getKey(), playbackSpeed);
            } else {
                if (isViewAttached()) {
                    getView().showErrorDialog();
                }
            }
        }
    }

    protected void logReadingProgress() {
        // Every call logs "Underline", and only the first also logs "First underline".
        if (!underlineAlreadyLogged) {
            logger.logInfo("First underline");
            underlineAlreadyLogged = true;
        }
        logger.logInfo("Underline");
    }

    void toggleTts() {
        if (isViewAttached()) {
            // This only sets the view's switch to the opposite value; ttsEnabled changes only when
            // onTtsToggled is called.
            getView().setBookmarked(!ttsEnabled);
        }
    }

    @Override
    public void onSpeechStarted(String segmentId) {
        if (isViewAttached()) {
            getView().showTtsIndicator();
        }
    }

    @Override
    public void onSpeechFinished(String segmentId) {
        pendingSegments.remove(segmentId);
        // The indicator hides only after the last pending segment has finished.
        if (pendingSegments.isEmpty() && isViewAttached()) {
            getView().hideTtsIndicator();
        }
    }

    void stopAllTts() {
        ttsEngine.stop();

        // The keys are copied because onSpeechFinished removes entries from the map while the loop
        // runs, which would otherwise throw ConcurrentModificationException.
        List<String> keys = new ArrayList<>(pendingSegments.keySet());
        for (String key : keys) {
            onSpeechFinished(key);
        }
    }

    @Override
    public void onTtsToggled(boolean ttsEnabled) {
        // With no view attached the toggle is ignored entirely, and ttsEnabled is not changed
        // either.
        if (!isViewAttached()) {
            return;
        }

        this.ttsEnabled = ttsEnabled;
        getView().setNightMode(ttsEnabled);
    }

    /**
     * Runs when a flushing utterance drops the queued ones; empty unless a reader keeps state
     * about them.
     */
    protected void onSpeechQueueReset() {
    }
}
