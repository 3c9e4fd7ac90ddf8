/*
 * Drives the reading screens end to end under Robolectric. Each test logs in as anna, opens the
 * library, opens a book's details through Navigator, presses read and then works the PDF, EPUB or
 * audio reader that starts, with waitForAdvancingClock between steps. The SocialScreens rule
 * supplies the app and the server behind it, and the tests poll that server's counts (task status,
 * reading reports, narrations) to confirm what the app sent. Shared helpers open a book (read,
 * open), find on-screen views (shownPage, views, epubViews), reach the session summary, record a
 * narration, and tap with one frame of idling so that every click registers.
 */
package com.dranolia.maneno.ui.reading;

import static com.dranolia.maneno.ui.profile.SocialScreens.startNext;
import static com.dranolia.maneno.ui.profile.SocialScreens.waitForAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.ComponentName;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.data2.DatabaseNames;
import com.dranolia.maneno.domain.narration.PendingNarrationUploader;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.common.AndroidUtils;
import com.dranolia.maneno.ui.reading.audio.AudioBookPlayerService;
import com.dranolia.maneno.ui.reading.audio.AudioReadingActivity;
import com.dranolia.maneno.ui.reading.epub.EpubReadingActivity;
import com.dranolia.maneno.ui.reading.epub.EpubView;
import com.dranolia.maneno.ui.bookdetails.BookDetailsListActivity;
import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.profile.SocialScreens;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.StubServer;

/** The reading screens reached from a book's details, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {

    /**
     * JUnit builds the rule for each test, so every test starts from its own app and server state;
     * the tests reach that server through app.server and make authenticated API calls through
     * app.call.
     */
    @Rule
    public final SocialScreens app = SocialScreens.standIn();

    /**
     * The library activity every book is opened from; setUp fills it, and the narration test
     * replaces it after logging in as another user so that later openings start from that user's
     * library.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The host has no GPU to ask for its texture size (EGL is native); a device answers at least 2048.
        Field textureSize = AndroidUtils.class.getDeclaredField("cachedMaxTextureSize");
        // The field is private and static, so setAccessible opens it and setInt takes null as the
        // instance; it is set before the login and the library so the value is in place when any
        // reader opens.
        textureSize.setAccessible(true);
        textureSize.setInt(null, 2048);
        // The credentials are kept, and every book below is then requested as anna; waitingUploads
        // reads her user database.
        SocialScreens.logInRemembered("anna", "anna123");
        main = SocialScreens.openLibrary();
    }

    /** Opens the book's details as the library does and presses "read". */
    private <T extends android.app.Activity> T read(int bookId, String name, Class<T> reader) throws Exception {
        // Same path as open, but only the activity is handed back, with its lifecycle left where
        // startNext put it; tests that must pause or stop the reader call open instead.
        return open(bookId, name, reader).get();
    }

    /** Opens the PDF book "The Cat" and waits for its two pages. */
    private ReadingActivity readTheCat() throws Exception {
        // Book id 4 must show the title "The Cat" on its details screen before read is pressed; a
        // pager adapter with a count of 2 means the PDF has been opened and paged, so callers can
        // address pages 1 and 2.
        ReadingActivity reading = read(4, "The Cat", ReadingActivity.class);
        ViewPager pages = reading.findViewById(R.id.pagesViewPager);
        waitForAdvancingClock(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        return reading;
    }

    /**
     * Returns the controller rather than the activity so a caller can drive the reader's
     * lifecycle, as the statistics test does with pause().stop().
     */
    private <T extends android.app.Activity> ActivityController<T> open(int bookId, String name, Class<T> reader) throws Exception {
        new Navigator().openBookDetails(main, bookId);
        BookDetailsListActivity details = startNext(main, BookDetailsListActivity.class).get();
        TextView title = details.findViewById(R.id.titleTextView);
        // The title check confirms that the details for bookId have loaded before read is pressed;
        // while the title view is still null the wait keeps going.
        waitForAdvancingClock(() -> title != null && name.contentEquals(title.getText()));
        details.findViewById(R.id.goToReadingButton).performClick();
        return startNext(details, reader);
    }

    @Test
    public void pdfBookOpensOnItsFirstPageAndTurnsToTheNext() throws Exception {
        ReadingActivity reading = readTheCat();
        ViewPager pages = reading.findViewById(R.id.pagesViewPager);
        // A freshly opened book starts at pager index 0.
        assertEquals(0, pages.getCurrentItem());

        reading.findViewById(R.id.nextPageButton).performClick();
        waitForAdvancingClock(() -> pages.getCurrentItem() == 1);
        TextView number = reading.findViewById(R.id.pageNumberTextView);
        // page_number is formatted with the current page and then the total, so after one turn of
        // the two-page book the label must equal page 2 of 2.
        assertEquals(reading.getString(R.string.page_number, 2, 2), number.getText().toString());
    }

    /** The PDF page on screen, once laid out. */
    private static PdfPageImageView shownPage(ReadingActivity reading) throws Exception {
        ViewPager pages = reading.findViewById(R.id.pagesViewPager);
        List<PdfPageImageView> shown = new ArrayList<>();
        // The pager also keeps neighbouring pages as children; only the child whose left edge
        // equals the pager's scroll offset is on screen. The list is refilled on every poll, and
        // the wait ends when exactly one page view is found and its display rect exists, that is,
        // once it has been laid out.
        waitForAdvancingClock(() -> {
            shown.clear();
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                    shown.addAll(views(pages.getChildAt(i), PdfPageImageView.class));
                }
            }
            return shown.size() == 1 && shown.get(0).getDisplayRect() != null;
        });
        return shown.get(0);
    }

    @Test
    public void doubleTapOnAWordOfThePdfTextOpensItsDictionaryCard() throws Exception {
        ReadingActivity reading = readTheCat();
        // The first page, once rendered: "The cat sat on the mat." in 18 pt Helvetica at (30, 340) of
        // a 300 x 400 pt page, so "cat" spans x 66..90 with its baseline 60 pt from the top.
        PdfPageImageView page = shownPage(reading);
        RectF rect = page.getDisplayRect();
        // Page points are scaled to screen pixels: 78 is the middle of "cat" (66..90), and 55 lies
        // 5 pt above the baseline, inside the glyphs. For a display rect 600 px wide starting at
        // 0, x = 600 * 78 / 300 = 156.
        float x = rect.left + rect.width() * 78 / 300;
        float y = rect.top + rect.height() * 55 / 400;
        long time = SystemClock.uptimeMillis();
        // Two down/up pairs 100 ms apart, each held for 50 ms, make a double tap at one point;
        // they are dispatched straight to the page view, not through the pager.
        for (long at : new long[]{time, time + 100}) {
            page.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        // The dictionary card is a fragment added under the tag DictionaryWordDialog, so finding
        // that tag is enough.
        waitForAdvancingClock(() -> reading.getSupportFragmentManager().findFragmentByTag("DictionaryWordDialog") != null);
    }

    @Test
    public void pdfPageIsDrawnOnWhiteAndTheTextSizeControlZoomsIt() throws Exception {
        ReadingActivity reading = readTheCat();
        PdfPageImageView page = shownPage(reading);
        // The drawable may not yet be the rendered page, so the test waits until it is a
        // BitmapDrawable before reading its bitmap.
        waitForAdvancingClock(() -> page.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
        assertTrue(bitmap.getWidth() > 0 && bitmap.getHeight() > 0);
        // The top-left pixel lies in the margin, far from the text at (30, 340), so it shows the
        // background the page is drawn on.
        assertEquals(Color.WHITE, bitmap.getPixel(0, 0));

        // The control shows zoom 1 as 10; five steps up give 1.5, and the page is drawn again larger.
        // The taps wait until the reader has made the page current, as its number shows.
        TextView number = reading.findViewById(R.id.pageNumberTextView);
        waitForAdvancingClock(() -> reading.getString(R.string.page_number, 1, 2).contentEquals(number.getText()));
        // The width fitted at zoom 1, kept to compare with the zoomed width below.
        float fittedWidth = page.getDisplayRect().width();
        View increase = reading.findViewById(R.id.font_size_control).findViewById(R.id.increaseImageView);
        // Each of the first four taps idles the looper so that every click is taken. The fifth is
        // a plain click, so the current drawable is captured before the redraw it causes has run;
        // with tap, the redraw could finish first and the wait below could miss it.
        for (int i = 0; i < 4; i++) {
            tap(increase);
        }
        increase.performClick();
        Drawable shown = page.getDrawable();
        // A page drawn again after the fifth tap is shown larger at zoom 1.5, not fitted afresh.
        waitForAdvancingClock(() -> page.getDrawable() != shown);
        // The new bitmap is rendered at the larger scale, so it is wider than the first one.
        assertTrue(((BitmapDrawable) page.getDrawable()).getBitmap().getWidth() > bitmap.getWidth());
        assertEquals(1.5f, page.getScale(), 0.01f);
        // The display rect grows with the zoom: a page fitted 600 px wide must show 900 px wide,
        // within 5 px.
        assertEquals(fittedWidth * 1.5f, page.getDisplayRect().width(), 5f);
    }

    @Test
    public void epubBookLoadsItsFirstChapterAndOpensTheSecondFromTheChapterList() throws Exception {
        // Book 1 is an EPUB of two chapters; the reader loads each chapter's XHTML into the
        // EpubView in turn and waits for the page count reported for it.
        EpubReadingActivity reading = read(1, "Dragen og månen", EpubReadingActivity.class);
        EpubView page = reading.findViewById(R.id.epubView);
        // The page script (epubrenderer.js) does not run here; the test gives its answers.
        waitForAdvancingClock(() -> String.valueOf(page.getUrl()).endsWith("/OEBPS/ch1.xhtml"));
        // Reports chapter 1 as a single page, with one entry per array and "p1" as its element id.
        // Only after this answer does the view move on to ch2.xhtml, which the next wait checks;
        // without it the test would stall there.
        page.onPageCountCalculated(1, new int[]{30}, new int[]{36}, new int[]{6}, new String[]{"p1"});
        waitForAdvancingClock(() -> String.valueOf(page.getUrl()).endsWith("/OEBPS/ch2.xhtml"));
        page.onPageCountCalculated(1, new int[]{30}, new int[]{36}, new int[]{6}, new String[]{"p1"});
        TextView number = reading.findViewById(R.id.pageNumberTextView);
        // With one page per chapter the book totals two pages, and the reader stands on page 1 of
        // 2.
        waitForAdvancingClock(() -> reading.getString(R.string.page_number, 1, 2).contentEquals(number.getText()));

        RecyclerView chapters = reading.findViewById(R.id.elementsRecyclerView);
        // The chapter list holds one item per chapter before the menu shows it.
        waitForAdvancingClock(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() == 2);
        reading.findViewById(R.id.showChaptersMenuImageView).performClick();
        // Rows exist as children only once the list is shown and laid out.
        waitForAdvancingClock(() -> chapters.getChildCount() == 2);
        // Each row shows its chapter's number, so the second row reads "2".
        assertEquals("2", ((TextView) chapters.getChildAt(1)).getText().toString());
        chapters.getChildAt(1).performClick();
        // Picking the second row moves the reader to chapter 2's page, 2 of 2.
        waitForAdvancingClock(() -> reading.getString(R.string.page_number, 2, 2).contentEquals(number.getText()));

        // A long press on a word, as the script reports it, opens the word's dictionary card.
        for (EpubView view : epubViews(reading.getWindow().getDecorView())) {
            // Every EpubView in the window is given the word, since the test does not single out
            // the one on screen; one card opening is enough to end the wait below.
            view.onWordTap(10, 10, 20, true, "Drage");
        }
        waitForAdvancingClock(() -> reading.getSupportFragmentManager().findFragmentByTag("DictionaryWordDialog") != null);
    }

    @Test
    public void epubChapterLongerThanItsPlaceholderKeepsItsPagesAfterTheFirstChapter() throws Exception {
        EpubReadingActivity reading = read(1, "Dragen og månen", EpubReadingActivity.class);
        EpubView page = reading.findViewById(R.id.epubView);
        waitForAdvancingClock(() -> String.valueOf(page.getUrl()).endsWith("/OEBPS/ch1.xhtml"));
        page.onPageCountCalculated(1, new int[]{30}, new int[]{36}, new int[]{6}, new String[]{"p1"});
        waitForAdvancingClock(() -> String.valueOf(page.getUrl()).endsWith("/OEBPS/ch2.xhtml"));
        // Chapter 2 lays out on two pages, one more than its placeholder.
        page.onPageCountCalculated(2, new int[]{15, 15}, new int[]{18, 18}, new int[]{3, 3}, new String[]{"p1", "p2"});
        TextView number = reading.findViewById(R.id.pageNumberTextView);
        TextView chapter = reading.findViewById(R.id.chapterTitleTextView);
        // Chapter 1 keeps its single page while chapter 2 now counts two, so the total grows from
        // 2 to 3, and the reader stays on page 1, which belongs to chapter 1.
        waitForAdvancingClock(() -> reading.getString(R.string.page_number, 1, 3).contentEquals(number.getText()));
        // The chapter label shows the chapter's number, as the chapter list does.
        assertEquals("1", chapter.getText().toString());

        // Reading on, both further pages are chapter 2's.
        for (int i = 2; i <= 3; i++) {
            // tap rather than a plain click, so every turn is taken.
            tap(reading.findViewById(R.id.nextPageButton));
            // A copy of the loop counter, because the lambda needs an effectively final value.
            int shown = i;
            waitForAdvancingClock(() -> reading.getString(R.string.page_number, shown, 3).contentEquals(number.getText()));
            // Pages 2 and 3 are the two reported for ch2.xhtml; a label of "1" here would mean
            // chapter 2's extra page had been counted under chapter 1.
            assertEquals("2", chapter.getText().toString());
        }
    }

    /**
     * Depth-first search of a view tree that collects every view of the given type. A view that
     * matches is not searched further, so a match's own children are never added. shownPage uses
     * it to find the PDF page inside a pager child.
     */
    private static <V extends View> List<V> views(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The same search fixed to EpubView, used to collect every EpubView under the window's decor
     * view.
     */
    private static List<EpubView> epubViews(View view) {
        List<EpubView> found = new ArrayList<>();
        if (view instanceof EpubView) {
            found.add((EpubView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(epubViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void audioBookPlaysThroughThePlayerServicePausesAndMovesToTheNextChapter() throws Exception {
        // The host's part: Android binds the started service, and its media engine knows the tracks.
        AudioBookPlayerService service = Robolectric.buildService(AudioBookPlayerService.class).create().get();
        AudioBookPlayerService.PlayerBinder binder = (AudioBookPlayerService.PlayerBinder) service.onBind(null);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioBookPlayerService.class), binder);
        // Every media source reports a 4000 ms duration with no preparation delay, which lets
        // ShadowMediaPlayer prepare the tracks at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));

        AudioReadingActivity reading = read(2, "Musen der lyttede", AudioReadingActivity.class);
        // isBuffering turning true is the sign polled for sound playing once the audio reader
        // opens book 2.
        waitForAdvancingClock(() -> binder.getPlayer().isBuffering());
        // The foreground notification carries the book's title and a large icon.
        assertEquals("Musen der lyttede", shadowOf(service).getLastForegroundNotification()
                .extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(shadowOf(service).getLastForegroundNotification().getLargeIcon());

        reading.findViewById(R.id.pauseButton).performClick();
        // After pause, isBuffering turns false.
        waitForAdvancingClock(() -> !binder.getPlayer().isBuffering());

        reading.findViewById(R.id.nextPageButton).performClick();
        TextView number = reading.findViewById(R.id.pageNumberTextView);
        // Next moves to chapter 2, shown as page 2 of 2, and playback starts there again.
        waitForAdvancingClock(() -> reading.getString(R.string.page_number, 2, 2).contentEquals(number.getText()));
        waitForAdvancingClock(() -> binder.getPlayer().isBuffering());
    }

    /** Reads the PDF book to its end: past the last page the summary of the session shows. */
    private ReadingActivity readPdfToTheEnd() throws Exception {
        ReadingActivity reading = readTheCat();
        ViewPager pages = reading.findViewById(R.id.pagesViewPager);
        reading.findViewById(R.id.nextPageButton).performClick();
        waitForAdvancingClock(() -> pages.getCurrentItem() == 1);
        // A second next on the last page opens the session summary, a SummaryDialogFragment added
        // under the tag "dialog".
        reading.findViewById(R.id.nextPageButton).performClick();
        waitForAdvancingClock(() -> reading.getSupportFragmentManager().findFragmentByTag("dialog") instanceof SummaryDialogFragment);
        return reading;
    }

    @Test
    public void quizFromTheSummaryIsAnsweredAndScoredByTheStandIn() throws Exception {
        ReadingActivity reading = readPdfToTheEnd();
        View summary = ((SummaryDialogFragment) reading.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        // The test waits for the multiply-points section to be visible before pressing its button,
        // which opens the quiz dialog.
        waitForAdvancingClock(() -> summary.findViewById(R.id.multiplyPointsLayout).getVisibility() == View.VISIBLE);
        summary.findViewById(R.id.multiplyPointsButton).performClick();
        waitForAdvancingClock(() -> reading.getSupportFragmentManager().findFragmentByTag("QuizDialog") != null);

        View quiz = reading.getSupportFragmentManager().findFragmentByTag("QuizDialog").getView();
        waitForAdvancingClock(() -> quiz.findViewById(R.id.answerCheckbox) != null);
        // The answer is checked through its check mark, then the answers are submitted.
        quiz.findViewById(R.id.answerCheckbox).findViewById(R.id.checkMark).performClick();
        quiz.findViewById(R.id.submitButton).performClick();
        // The server's record app.server.taskStatus(1, 4) is polled until it reports 3; only then
        // is the summary read.
        waitForAdvancingClock(() -> app.server.taskStatus(1, 4) == 3);
        TextView diamonds = summary.findViewById(R.id.earnedDiamondsUnityValue);
        // The summary's earned-diamonds value turns to "3" once the scored result comes back.
        waitForAdvancingClock(() -> "3".contentEquals(diamonds.getText()));
    }

    @Test
    public void quizShowsAQuestionWithoutAnOrderAlongsideTheNumberedOne() throws Exception {
        // The stand-in's "Cat quiz" serves, before its question 1, a free-text question with no order.
        JsonArray questions = questionsOfTask(4);
        // The original first question is moved to the end after the new one takes its place, so
        // the list served has the question without an order first and the numbered one after it.
        JsonElement first = questions.get(0);
        // Gson's JsonParser.parse is lenient, so the unquoted keys and single quotes parse.
        questions.set(0, new JsonParser().parse("{questionId: 42, questionText: 'What did the cat see?', type: 3}"));
        questions.add(first);

        // The list is edited before the summary asks for the quiz, so the server serves the edited
        // list.
        ReadingActivity reading = readPdfToTheEnd();
        View summary = ((SummaryDialogFragment) reading.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        waitForAdvancingClock(() -> summary.findViewById(R.id.multiplyPointsLayout).getVisibility() == View.VISIBLE);
        summary.findViewById(R.id.multiplyPointsButton).performClick();
        // Both the fragment and its view must exist before the view is read below.
        waitForAdvancingClock(() -> reading.getSupportFragmentManager().findFragmentByTag("QuizDialog") != null
                && reading.getSupportFragmentManager().findFragmentByTag("QuizDialog").getView() != null);

        ViewGroup shown = reading.getSupportFragmentManager().findFragmentByTag("QuizDialog").getView().findViewById(R.id.questionsLayout);
        // Two rows: the added question and the original one.
        waitForAdvancingClock(() -> shown.getChildCount() == 2);
        // Rows appear in the order the questions were served.
        assertEquals("What did the cat see?", ((TextView) shown.getChildAt(0).findViewById(R.id.questionTextTextView)).getText().toString());
        assertEquals("Where did the cat run?", ((TextView) shown.getChildAt(1).findViewById(R.id.questionTextTextView)).getText().toString());
    }

    /** The questions the stand-in serves for the task (the test's own setup of its seeded state). */
    @SuppressWarnings("unchecked")
    private JsonArray questionsOfTask(int taskId) throws Exception {
        // Reaches the server's private store, then its tasks map, by reflection. The JsonArray
        // returned is the one held inside the map's JsonObject, so editing it changes what the
        // server serves. A task id missing from the map gives null and the last line throws.
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object seeded = store.get(app.server);
        Field tasks = seeded.getClass().getDeclaredField("tasks");
        tasks.setAccessible(true);
        return ((Map<Integer, JsonObject>) tasks.get(seeded)).get(taskId).getAsJsonArray("questions");
    }

    @Test
    public void listeningForAMinuteSendsTheStatisticsWhenTheReaderCloses() throws Exception {
        AudioBookPlayerService service = Robolectric.buildService(AudioBookPlayerService.class).create().get();
        AudioBookPlayerService.PlayerBinder binder = (AudioBookPlayerService.PlayerBinder) service.onBind(null);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioBookPlayerService.class), binder);
        // Tracks of 40 s each give the two chapters 80 s between them, more than the 61 s the
        // clock advances below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(40_000, 0));

        // open rather than read, so the controller can pause and then stop the reader.
        ActivityController<AudioReadingActivity> reading = open(2, "Musen der lyttede", AudioReadingActivity.class);
        waitForAdvancingClock(() -> binder.getPlayer().isBuffering());
        // A minute of listening: sessions shorter than a minute are not reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Pausing and then stopping the activity is the closing that sends the listening
        // statistics.
        reading.pause().stop();
        // app.server.readingReports(1, 2) counts the reports the server received for book id 2;
        // any count above 0 shows they were sent.
        waitForAdvancingClock(() -> app.server.readingReports(1, 2) > 0);
        // The figures per file count: the book is no longer at 0 %.
        assertTrue(app.call("anna", "anna123", "GET", "books/2/info", null).getAsJsonObject().get("progressInPercent").getAsInt() > 0);
    }

    /** Records a narration of "The Cat" and picks the one friend to share it with; returns the friend picker. */
    private View recordAndPickAFriend() throws Exception {
        // The permission is granted before the reader opens, so recording can start without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ReadingActivity reading = readTheCat();

        // The narration menu opens the recording menu, which holds the record button; each step
        // has to land before the next button can be tapped.
        tap(reading.findViewById(R.id.open_narration_menu));
        tap(reading.findViewById(R.id.open_recording_menu));
        tap(reading.findViewById(R.id.record_narration));
        // The recorder fragment is found by its TAG; isRecording turning true shows that the
        // recording has begun.
        NarrationFragment recorder = (NarrationFragment) reading.getSupportFragmentManager().findFragmentByTag(NarrationFragment.TAG);
        waitForAdvancingClock(recorder::isRecording);
        // The microphone's part: the host's MediaRecorder writes no sound.
        Files.write(recorder.getOutputFile().toPath(), new byte[]{0, 0, 1, 2, 3});
        // The bytes are written while recording is still on, so stopping leaves a non-empty
        // narration file.
        tap(reading.findViewById(R.id.stop_recording));

        tap(reading.findViewById(R.id.share_narration));
        waitForAdvancingClock(() -> reading.getSupportFragmentManager().findFragmentByTag("SelectFriendsDialog") != null);
        View dialog = reading.getSupportFragmentManager().findFragmentByTag("SelectFriendsDialog").getView();
        RecyclerView friends = dialog.findViewById(R.id.friendsRecyclerView);
        // anna has one friend, so the list shows one row.
        waitForAdvancingClock(() -> friends.getChildCount() == 1);
        tap(friends.getChildAt(0));
        // The dialog is returned with the friend picked but not yet confirmed, so each caller
        // decides when and under what conditions doneButton is tapped.
        return dialog;
    }

    @Test
    public void recordedNarrationIsSharedWithAFriendAndListedForThem() throws Exception {
        // Confirming shares the narration; app.server.narrationsFor(2, 4) reaching 1 shows the
        // server holds it.
        tap(recordAndPickAFriend().findViewById(R.id.doneButton));
        waitForAdvancingClock(() -> app.server.narrationsFor(2, 4) == 1);

        // Logs in as bo and reopens the library, replacing main so that readTheCat opens the book
        // as bo.
        app.logIn("bo", "bo123");
        main = SocialScreens.openLibrary();
        ReadingActivity reading = readTheCat();
        tap(reading.findViewById(R.id.open_narration_menu));
        tap(reading.findViewById(R.id.check_narration));
        waitForAdvancingClock(() -> reading.getSupportFragmentManager().findFragmentByTag("NarrationsDialog") != null);
        RecyclerView narrations = reading.getSupportFragmentManager().findFragmentByTag("NarrationsDialog").getView()
                .findViewById(R.id.narrationsRecyclerView);
        // bo is listed exactly one narration, the one anna shared.
        waitForAdvancingClock(() -> narrations.getAdapter().getItemCount() == 1);
    }

    @Test
    public void narrationSharedOfflineGoesOutAtTheNextLoginOnceTheConnectionIsBack() throws Exception {
        View picker = recordAndPickAFriend();
        // The port is kept so the server comes back where the app expects it.
        int port = app.server.port();
        app.server.stop();
        // Done is tapped while the server is down, so the upload pass fails.
        tap(picker.findViewById(R.id.doneButton));
        // The upload pass fails and puts the record back at status 1.
        waitForAdvancingClock(() -> ShadowLog.getLogsForTag("MNN").stream().anyMatch(log -> log.throwable != null
                && Arrays.stream(log.throwable.getStackTrace()).anyMatch(f -> f.getClassName().startsWith(PendingNarrationUploader.class.getName())))
                && waitingUploads() == 1);

        app.server.start(port);
        // Restarting the server alone sends nothing: the waiting record goes out only with the
        // next login.
        assertEquals(0, app.server.narrationsFor(2, 4));
        app.logIn("anna", "anna123");
        // After logging in again, the server gets the narration and no record is left waiting.
        waitForAdvancingClock(() -> app.server.narrationsFor(2, 4) == 1);
        assertEquals(0, waitingUploads());
    }

    /** Anna's upload records at status 1, in her own database. */
    private static int waitingUploads() {
        // Opens the user database of user 1 read-only; try-with-resources closes the cursor and
        // the database even if the query throws.
        File file = RuntimeEnvironment.getApplication().getDatabasePath(DatabaseNames.userDatabaseName(1));
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("SELECT id FROM narrations_to_upload WHERE status = ?", new String[]{"1"})) {
            // getCount is the number of rows still waiting.
            return rows.getCount();
        }
    }

    /** A tap, and the frame after it: ButterKnife takes one click a frame. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
