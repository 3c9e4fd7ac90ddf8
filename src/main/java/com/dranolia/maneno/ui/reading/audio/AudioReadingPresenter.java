/*
 * Drives audio playback of a book for AudioReadingView, joining the reading bar's controls, an
 * AudioPlayer and the use cases that load book data and record listening. A fresh start loads book
 * info, then chapters, then starts a session. A restored start reads the Bundle and resumes the
 * session. Both paths meet in onAudioUrlLoaded, which hands the chapters to the player and fills
 * the view. Player progress callbacks move the current chapter and add up the seconds listened,
 * which are saved when the chapter changes or the page is hidden.
 */
package com.dranolia.maneno.ui.reading.audio;

import android.os.Bundle;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.model.AudioChapter;
import com.dranolia.maneno.domain.model.AudioSourceType;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.account.TodayProgressUseCase;
import com.dranolia.maneno.domain.usecase2.AudioChaptersTask;
import com.dranolia.maneno.domain.usecase2.BookInfoUseCase;
import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.usecase.reading.AddListenedAudioUseCase;
import com.dranolia.maneno.domain.usecase.reading.ResumeSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.SaveReadingProgressUseCase;
import com.dranolia.maneno.domain.usecase.reading.StartReadingSessionUseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BaseView;
import com.dranolia.maneno.ui.reading.base.BaseReadingPresenter;
import com.dranolia.maneno.ui.reading.base.ReadingView;
import com.dranolia.maneno.ui.reading.subscriber.ReadingPagePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class AudioReadingPresenter extends BaseReadingPresenter<AudioReadingView> implements
        AudioReadingBar.Listener, AudioPlayer.Listener {

    private String title, coverUrl;
    private ArrayList<AudioChapter> chapters;

    private AudioPlayer player;
    /**
     * pausedByUser stops onAudioUrlLoaded from auto-playing and is carried across a restore
     * through the saved state.
     */
    private boolean initialLoad = true, pausedByUser;
    private int currentChapterIndex, currentPositionSec, startProgress;
    /**
     * Each progress tick adds the player speed; chapterListenedSec resets on chapter change or
     * stop, while totalListenedSec only grows.
     */
    private float chapterListenedSec, totalListenedSec;

    private BookInfo bookInfo;

    @Inject BookInfoUseCase bookInfoUseCase;
    @Inject AudioChaptersTask chaptersUseCase;
    @Inject TodayProgressUseCase progressUseCase;
    @Inject StartReadingSessionUseCase narrationUseCase;
    @Inject ResumeSessionUseCase audioUrlUseCase;
    @Inject AddListenedAudioUseCase updateProgressUseCase;
    @Inject SaveReadingProgressUseCase recordListeningUseCase;
    @Inject LocalDataStore localDataStore;
    @Inject ReadingSessionStore courseRepository;

    @Inject
    AudioReadingPresenter(AudioReadingView view) {
        super(view);
    }

    @Override
    protected BookInfo getBookInfo() {
        return bookInfo;
    }

    /**
     * Must run before attach, whose fresh path passes bookId to the use cases.
     */
    void loadUserTask(Integer bookId) {
        this.bookId = bookId;
        this.bookInfo = courseRepository.getBook(bookId);
    }

    // Restores a saved session, or loads the book from scratch.
    void attach(AudioPlayer player, Bundle state) {
        this.player = player;
        // A non-null Bundle means saveState ran earlier, so book data comes from it and only the
        // session is resumed.
        if (state != null) {
            initialLoad = false;
            restoreState(state);
            loadAudioUrl();
        } else {
            initialLoad = true;
            bookInfoUseCase.subscribe(subscribe(this::onBookInfoLoaded), bookId);
            progressUseCase.subscribe(subscribe(this::onProgressLoaded));
            runWithView(ReadingView::hideLoading);
        }
    }

    private void restoreState(Bundle state) {
        title = state.getString("STATE_TITLE");
        coverUrl = state.getString("STATE_COVER_URL");
        chapters = (ArrayList<AudioChapter>) state.getSerializable("STATE_CHAPTERS");
        currentChapterIndex = state.getInt("STATE_CURRENT_CHAPTER_INDEX");
        pausedByUser = state.getBoolean("STATE_PAUSED_BY_USER");
        totalListenedSec = state.getFloat("STATE_TOTAL_LISTENED");
        startProgress = state.getInt("STATE_START_READING_PROGRESS");
    }

    void saveState(Bundle state) {
        // Keys must match restoreState exactly; a mismatched key reads back as null, 0 or false.
        state.putString("STATE_TITLE", title);
        state.putString("STATE_COVER_URL", coverUrl);
        state.putSerializable("STATE_CHAPTERS", chapters);
        state.putInt("STATE_CURRENT_CHAPTER_INDEX", currentChapterIndex);
        state.putBoolean("STATE_PAUSED_BY_USER", pausedByUser);
        state.putFloat("STATE_TOTAL_LISTENED", totalListenedSec);
        state.putInt("STATE_START_READING_PROGRESS", startProgress);
    }

    private void onBookInfoLoaded(BookInfo bookInfo) {
        this.bookInfo = bookInfo;

        title = bookInfo.getName();
        coverUrl = bookInfo.getThumbnailUrl();

        chaptersUseCase.subscribe(subscribe(this::onChaptersLoaded), bookId);
        // 50 marks the point where book info is in and chapters are still loading;
        // onAudioUrlLoaded hides this progress.
        runWithView(view -> view.setDownloadProgress(50));
    }

    private void onChaptersLoaded(List<AudioChapter> chapters) {
        // Copied into an ArrayList because saveState stores the list as a Serializable.
        this.chapters = (chapters != null ? new ArrayList<>(chapters) : null);

        if (!autoAdvance) {
            loadChapters();
        } else {
            initialLoad = false;
        }
    }

    private void onProgressLoaded(Integer progress) {
        startProgress = progress != null ? progress : 0;
        runWithView(view -> {
            view.updateClock(localDataStore.getCurrentUser(), startProgress);
        });
    }


    @Override
    protected void onBookLoaded() {
        // A later book load resumes the session only after the first load has finished, and never
        // in autoAdvance mode.
        if (!initialLoad && !autoAdvance) {
            loadAudioUrl();
        }
    }

    private void loadChapters() {
        narrationUseCase.subscribe(subscribe(this::onAudioUrlLoaded), bookId);
    }


    private void loadAudioUrl() {
        audioUrlUseCase.subscribe(subscribe(this::onAudioUrlLoaded), bookId);
    }

    private void onAudioUrlLoaded(Void unused) {
        initialLoad = false;

        player.setListener(this);
        // Chapters are handed over only while the player is not ready, so a resumed session keeps
        // the existing MediaPlayer and its position.
        if (!player.isPlaying()) {
            player.setChapters(chapters);
        }

        // isBuffering is true while sound plays, so play is skipped when audio is already running
        // or the user paused it.
        if (!player.isBuffering() && !pausedByUser) {
            player.play();
        }

        runWithView(view -> {
            view.setTitle2(title);
            view.showCover(coverUrl);
            view.showChapterList(chapters, 0);
            view.showPageNumber(currentChapterIndex + 1, chapters.size());
            view.setCurrentChapter(currentChapterIndex);
            view.hideDownloadProgress();
        });
    }

    private void recordListening(Void unused) {
        // Called through the subscriber passed to saveProgress; 90 s into a 360 s chapter gives a
        // progressValue of 0.25.
        AudioChapter currentChapter = chapters.get(currentChapterIndex);
        float progressValue = (float) currentPositionSec / currentChapter.getDurationInSec();

        SaveReadingProgressUseCase.SessionUpdateParams params = new SaveReadingProgressUseCase.SessionUpdateParams(
                currentChapterIndex,
                progressValue,
                true
        );
        recordListeningUseCase.subscribe(new ReadingPagePresenter(this), params);
    }

    @Override
    protected void onPageReset() {
    }

    @Override
    protected void onPageHidden() {
        stopPlayback();
    }

    // Saves the listened time first, then the reading position.
    private void stopPlayback() {
        // Detaching first stops progress ticks from changing the index or counters while the save
        // is built.
        player.setListener(null);
        player.pause();
        saveProgress(subscribe(this::recordListening));
        chapterListenedSec = 0;
    }

    private void saveProgress(Subscriber progressSubscriber) {
        // Nothing is saved without chapters; otherwise currentChapterIndex must lie within the
        // list.
        if (ManenoUtils.isEmpty(chapters)) return;

        AudioChapter chapter = chapters.get(currentChapterIndex);
        AddListenedAudioUseCase.AudioListenParams params = new AddListenedAudioUseCase.AudioListenParams(
                chapter.getFileId(),
                (int) chapterListenedSec,
                currentPositionSec,
                AudioSourceType.OFFICIAL_NARRATION
        );
        updateProgressUseCase.subscribe(progressSubscriber, params);
    }

    @Override
    protected void onChapterSelected(int progress) {
        if (goToChapter(progress)) {
            runWithView(ReadingView::slideOutChapterList);
        }
    }

    @Override
    protected void onPreviousPage() {
        goToChapter(currentChapterIndex - 1);
    }

    @Override
    protected void onNextPage() {
        goToChapter(currentChapterIndex + 1);
    }

    @Override
    protected void onTaskIdChanged(Integer newTaskId) {
        if (!autoAdvance) {
            loadAudioUrl();
        }
    }

    private boolean goToChapter(int index) {
        // Ignored until the player is ready, and for indexes outside the list, so previous and
        // next do nothing at either end.
        if (player.isPlaying() && !ManenoUtils.isIndexOutOfRange(chapters, index)) {
            // Set before the ticker reports the new chapter, so onProgress sees no index change
            // and does not save time for the chapter left.
            currentChapterIndex = index;
            player.seekTo(chapters.get(index).getOffsetInBook());

            runWithView(view -> {
                view.showPageNumber(index + 1, chapters.size());
                view.setCurrentChapter(index);
            });
            return true;
        }
        return false;
    }

    @Override
    public void onProgress(int progressSec, int totalProgressSec, int totalDurationSec, int index) {
        runWithView((view) -> view.updateProgress(totalProgressSec, totalDurationSec));

        // A new chapter started: store the time listened in the previous one.
        if (currentChapterIndex != index) {
            // currentChapterIndex still holds the old chapter here, so the saved time belongs to
            // the chapter just finished.
            saveProgress(new ErrorCallbackSubscriber(logger));
            chapterListenedSec = 0;
            currentChapterIndex = index;

            runWithView(view -> {
                if (chapters != null) {
                    view.showPageNumber(index + 1, chapters.size());
                }
                view.setCurrentChapter(index);
            });
        } else {
            // With speed 1 each one-second tick adds one second; the tick that reports a new
            // chapter is not counted for it.
            chapterListenedSec += player.getSpeed();
        }

        currentPositionSec = progressSec;
        totalListenedSec += player.getSpeed();
    }

    @Override
    public void onCompleted() {
        runWithView(BaseView::showLoading);
    }
    @Override
    public void onBufferingStarted() {
        runWithView(BaseView::hideLoading);
    }
    @Override
    public void onPause() {
        // isBuffering reports active playback, so pause acts and marks a user pause only while
        // sound is playing.
        if (player.isBuffering()) {
            player.pause();
            pausedByUser = true;
        }
    }

    @Override
    public void onPlay() {
        if (!player.isBuffering()) {
            player.play();
            pausedByUser = false;
        }
    }

    @Override
    public void onSeek(int progressSec) {
        player.seekTo(progressSec);
        pausedByUser = false;
    }
}
