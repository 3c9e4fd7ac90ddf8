/*
 * Checks that the reading presenter's narration callbacks reach the player in order. The presenter
 * gets a fake view, and a fake NarrationPlayer through ReadingViewInjector. For a pause, a seek to
 * -1 and a menu close, the player's call log must read pause, seekTo, play.
 */
package com.dranolia.maneno.ui.reading;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.ui.reading.base.ReadingViewInjector;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The narration player menu: pause pauses the narration, resume continues it where it was, and
 * closing the menu ends playback (the player's play() releases it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NarrationControlsTest {

    @Test
    public void pauseResumeAndCloseReachThePlayer() {
        Fakes<NarrationPlayer> player = Fakes.of(NarrationPlayer.class);
        ReadingPresenter presenter = new ReadingPresenter(Fakes.of(ReadingView.class).instance);
        ReadingViewInjector.injectReadingCallbacks(presenter, player.instance);

        presenter.onPauseNarration();
        // The seek is forwarded as seekTo; the position passed is not checked.
        presenter.onNarrationSeek(-1);
        presenter.onPlayNarrationMenuClosed();

        assertEquals(Arrays.asList("pause", "seekTo", "play"), player.calls);
    }
}
