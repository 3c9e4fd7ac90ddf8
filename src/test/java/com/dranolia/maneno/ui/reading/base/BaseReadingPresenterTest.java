/*
 * Tests BaseReadingPresenter's own logic through an anonymous subclass whose hooks only append
 * markers to events, so each test reads the order of start, stop and page calls from one string.
 * The view is a fake that records the names of the methods called on it. getBookInfo returns null,
 * which gives the case of a book that is not open yet.
 */
package com.dranolia.maneno.ui.reading.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.tasks.UserAnswer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The shared reading lifecycle: the book is started once per time the screen is shown and stopped
 * when it is hidden; the summary's quiz is not sent while an answer is missing; the arrows of the
 * reading screen turn pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseReadingPresenterTest {

    private final Fakes<ReadingView> view = Fakes.of(ReadingView.class);
    private final StringBuilder events = new StringBuilder();

    /**
     * subscribe and unsubscribe write "start;" and "stop;", so a lifecycle trace can be compared
     * as text.
     */
    private final BaseReadingPresenter<ReadingView> presenter = new BaseReadingPresenter<ReadingView>(view.instance) {
        @Override
        protected void subscribe() {
            events.append("start;");
        }

        @Override
        protected void unsubscribe() {
            events.append("stop;");
        }

        @Override
        protected void onPreviousPage() {
            events.append("previous;");
        }

        @Override
        protected void onNextPage() {
            events.append("next;");
        }

        @Override
        protected void onTaskIdChanged(Integer taskId) {
        }

        @Override
        protected void onChapterSelected(int chapterIndex) {
        }

        @Override
        protected BookInfo getBookInfo() {
            return null;
        }
    };

    @Test
    public void bookStartsOncePerShowingAndStopsWhenHidden() {
        // Traced: visibility on followed by onShown starts once; the first onHidden stops; the
        // second onHidden and the onShown after it add nothing, leaving "start;stop;".
        presenter.onVisibilityChanged(true);
        presenter.onShown();
        presenter.onHidden();
        presenter.onHidden();
        // The screen switched on while the reader is in the background starts nothing.
        presenter.onShown();
        assertEquals("start;stop;", events.toString());

        // Visibility turning on again starts the book once more.
        presenter.onVisibilityChanged(true);
        assertEquals("start;stop;start;", events.toString());
    }

    @Test
    public void screenSwitchedOffDelaysTheStartUntilItIsOn() {
        presenter.onVisibilityChanged(false);
        assertEquals("", events.toString());

        // The start held back while the screen was off happens at onShown.
        presenter.onShown();
        assertEquals("start;", events.toString());
    }

    @Test
    public void arrowsTurnPages() {
        presenter.onNextPageClicked();
        presenter.onPrevPageClicked();
        assertEquals("next;previous;", events.toString());
    }

    @Test
    public void quizWithAnUnansweredQuestionIsNotSent() {
        // The second answer's text is empty, so nothing is sent and the view prompts for an
        // answer.
        presenter.submitAnswers(Arrays.asList(new UserAnswer(1, 2), new UserAnswer(2, "")));

        assertTrue(view.calls.contains("showSelectAnswerPrompt"));
        assertFalse(view.calls.contains("onQuizCorrect"));
    }

    @Test
    public void quizIsNotLoadedWithoutTheBook() {
        // With getBookInfo returning null, loadTask shows no summary loading.
        presenter.loadTask();
        assertFalse(view.calls.contains("showSummaryLoading"));
    }

    @Test
    public void backBeforeTheBookIsOpenClosesTheScreen() {
        // No book is open, so back finishes the screen.
        presenter.onBackPressed();
        assertTrue(view.calls.contains("finish"));
    }
}
