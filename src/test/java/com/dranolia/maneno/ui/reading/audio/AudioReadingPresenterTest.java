/*
 * Unit-tests AudioReadingPresenter's play, pause and chapter moves against fake AudioPlayer and
 * AudioReadingView objects, with no service or activity. setUp builds the presenter on the fake
 * view, then writes its private player and chapters fields by reflection, giving a book of two
 * chapters spanning 0..120 s and 120..210 s. The player fake records every seekTo argument in
 * seeks and answers isBuffering from the sounding flag, which each test sets before calling the
 * presenter.
 */
package com.dranolia.maneno.ui.reading.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.model.AudioChapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The audio bar's buttons: play starts a paused book and pause stops a sounding one; the chapter
 * arrows and the chapter list move to the start of a chapter of the book.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioReadingPresenterTest {

    private final List<Object> seeks = new ArrayList<>();
    private boolean sounding;
    /**
     * Each fake records the names of the methods called on it in calls, which the tests inspect.
     */
    private final Fakes<AudioPlayer> player = Fakes.of(AudioPlayer.class)
            // "isPlaying" is true once chapters are set, "isBuffering" while audio sounds.
            .returns("isPlaying", true)
            .on("isBuffering", args -> sounding)
            .on("seekTo", args -> seeks.add(args[0]));
    private final Fakes<AudioReadingView> view = Fakes.of(AudioReadingView.class);
    private AudioReadingPresenter presenter;

    private static AudioChapter chapter(int offset, int duration) {
        AudioChapter chapter = new AudioChapter();
        chapter.setOffsetInBook(offset);
        chapter.setDurationInSec(duration);
        return chapter;
    }

    /**
     * The presenter's fields are private, so they are set by reflection; a wrong name throws
     * NoSuchFieldException.
     */
    private void set(String name, Object value) throws Exception {
        Field field = AudioReadingPresenter.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(presenter, value);
    }

    @Before
    public void setUp() throws Exception {
        presenter = new AudioReadingPresenter(view.instance);
        set("player", player.instance);
        set("chapters", new ArrayList<>(Arrays.asList(chapter(0, 120), chapter(120, 90))));
    }

    @Test
    public void playButtonStartsAPausedBookAndPauseStopsIt() {
        sounding = false;
        presenter.onPlay();
        assertTrue(player.calls.contains("play"));
        assertFalse(player.calls.contains("pause"));

        sounding = true;
        presenter.onPause();
        assertTrue(player.calls.contains("pause"));
    }

    @Test
    public void playWhileSoundingAndPauseWhileSilentDoNothing() {
        sounding = true;
        presenter.onPlay();
        sounding = false;
        presenter.onPause();
        assertFalse(player.calls.contains("play"));
        assertFalse(player.calls.contains("pause"));
    }

    @Test
    public void nextAndPreviousMoveToTheChapterStartWithinTheBook() {
        presenter.onNextPage();
        // Next from the first chapter seeks to chapter 2's offset, 120; the cast makes the
        // expected list a List<Object>, comparable with seeks.
        assertEquals(Arrays.asList((Object) 120), seeks);
        assertTrue(view.calls.contains("setCurrentChapter"));

        // Past the last chapter nothing moves.
        presenter.onNextPage();
        assertEquals(1, seeks.size());

        presenter.onPreviousPage();
        // Previous from chapter 2 seeks back to offset 0.
        assertEquals(Arrays.asList((Object) 120, 0), seeks);
    }

    @Test
    public void chapterPickedInTheListIsPlayedAndTheListCloses() {
        presenter.onChapterSelected(1);
        assertEquals(Arrays.asList((Object) 120), seeks);
        assertTrue(view.calls.contains("slideOutChapterList"));
    }

    @Test
    public void positionInTheBookFallsInTheChapterThatHoldsIt() {
        List<AudioChapter> chapters = Arrays.asList(chapter(0, 120), chapter(120, 90));
        // Each chapter covers its offset up to offset + duration, end excluded: 119 falls in
        // chapter 0, 120 starts chapter 1, and 210 (120 + 90) is past the end, giving -1; the
        // total is 120 + 90 = 210.
        assertEquals(0, AudioChapter.getChapterIndex(chapters, 119));
        assertEquals(1, AudioChapter.getChapterIndex(chapters, 120));
        assertEquals(-1, AudioChapter.getChapterIndex(chapters, 210));
        assertEquals(210, AudioChapter.getTotalDurationInSec(chapters));
    }
}
