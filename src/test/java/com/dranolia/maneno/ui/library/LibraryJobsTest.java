/*
 * Drives the library screens end to end through the real activities, against the server held by
 * the test rule, with the user logged in and remembered before each test. The tests open the
 * library from the main menu and find views by walking the layout. Where work finishes later, they
 * wait with a polling helper that moves the clock forward. Their checks cover four things: the
 * list's row types, applying a difficulty filter through the action bar, like, rating and download
 * from book details, and that the section the user last chose survives a rebuild of the main
 * screen.
 */
package com.dranolia.maneno.ui.library;

import static com.dranolia.maneno.ui.profile.SocialScreens.waitForAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.bookdetails.BookDetailsListActivity;
import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.profile.ProfileFragment;
import com.dranolia.maneno.ui.profile.SocialScreens;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.TextView;

import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import static org.robolectric.Shadows.shadowOf;

/** The library from the main menu against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    /**
     * The rule owns the server that both the app and the test's direct calls reach, so a test can
     * seed data and then read back what the app sent.
     */
    @Rule
    public final SocialScreens app = SocialScreens.standIn();

    @Before
    public void setUp() throws Exception {
        // Every test runs as the same user, logged in and remembered before the screen opens.
        SocialScreens.logInRemembered("anna", "anna123");
    }

    @Test
    public void libraryFromTheMenuListsTheBooksOfTheStandIn() throws Exception {
        MainActivity main = SocialScreens.openLibrary();
        RecyclerView list = main.findViewById(R.id.libraryRecyclerView);
        LibraryAdapter adapter = (LibraryAdapter) list.getAdapter();
        // Row type 1 is a shelf heading and type 2 a book, so a non-empty library begins with a
        // heading followed by its books.
        assertEquals("a shelf title first", 1, adapter.getItemViewType(0));
        assertEquals("then its books", 2, adapter.getItemViewType(1));
        assertEquals(android.view.View.GONE, main.findViewById(R.id.noBooksMessageTextView).getVisibility());
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void theActionBarsFilterListPicksOneDifficultyLevelWhichShowsAsAnActiveFilter() throws Exception {
        MainActivity main = SocialScreens.openLibrary();
        RecyclerView chips = main.findViewById(R.id.filtersIndicatorsRecyclerView);
        // Counted before filtering, so the check at the end sees exactly one added chip.
        int activeBefore = chips.getAdapter().getItemCount();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ActionMenuView actions = null;
        // Keeps the last ActionMenuView among the toolbar's children; if there is none, actions
        // stays null and the next assertion fails with a NullPointerException.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            actions = toolbar.getChildAt(i) instanceof ActionMenuView ? (ActionMenuView) toolbar.getChildAt(i) : actions;
        }
        // The library's three actions (filter list, filter bar, help) stand in the main screen's action bar.
        assertEquals(3, actions.getChildCount());
        // The first action opens the filter list.
        actions.getChildAt(0).performClick();
        SocialScreens.settle();
        // The list of filter groups sits two containers deep inside the filter list view.
        RecyclerView groups = (RecyclerView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.filtersListView)).getChildAt(0)).getChildAt(0);
        View difficulty = null;
        for (int i = 0; i < groups.getChildCount(); i++) {
            TextView title = groups.getChildAt(i).findViewById(R.id.titleTextView);
            // Matches by the localized group title, so the test picks the same group in any
            // language.
            difficulty = main.getString(R.string.filter_difficulty).contentEquals(title.getText()) ? groups.getChildAt(i) : difficulty;
        }
        // Expanding the group lays out its filters; the first one opens the difficulty level
        // dialog.
        difficulty.findViewById(R.id.titleLayout).performClick();
        SocialScreens.settle();
        ((RecyclerView) difficulty.findViewById(R.id.filtersRecyclerView)).getChildAt(0).performClick();
        SocialScreens.settle();

        // Every level starts chosen; all but the last are tapped off.
        DialogFragment levels = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DifficultyLevelDialog");
        RecyclerView levelList = levels.getDialog().findViewById(R.id.levelsRecyclerView);
        assertTrue(levelList.getChildCount() > 1);
        // With n levels, n - 1 taps leave just one chosen, which should add a single active filter
        // chip.
        for (int i = 0; i < levelList.getChildCount() - 1; i++) {
            levelList.getChildAt(i).findViewById(R.id.levelButton).performClick();
        }
        levels.dismiss();
        SocialScreens.settle();
        assertEquals(activeBefore + 1, chips.getChildCount());
    }

    @Test
    public void bookOpensInDetailsWhereLikeRatingAndDownloadReachTheStandIn() throws Exception {
        // Bo, her friend, rated the book 5; she rated it 2 before.
        app.call("bo", "bo123", "POST", "books/1/rate?rating=5", null);
        app.call("anna", "anna123", "POST", "books/1/rate?rating=2", null);
        MainActivity main = SocialScreens.openLibrary();
        RecyclerView list = main.findViewById(R.id.libraryRecyclerView);
        View cell = null;
        // Stops at the first row whose title matches; rows without a title view, such as headings,
        // are skipped.
        for (int i = 0; i < list.getChildCount() && cell == null; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.titleTextView);
            cell = title != null && "Dragen og månen".contentEquals(title.getText()) ? list.getChildAt(i) : null;
        }
        cell.performClick();
        // The tap starts the details activity, and the helper builds that started activity so the
        // test can read its views.
        BookDetailsListActivity details = SocialScreens.startNext(main, BookDetailsListActivity.class).get();
        TextView title = details.findViewById(R.id.titleTextView);
        waitForAdvancingClock(() -> title != null && "Dragen og månen".contentEquals(title.getText()));
        // The book's tags, which lead on to similar books.
        RecyclerView tags = details.findViewById(R.id.tagsRecyclerView);
        waitForAdvancingClock(() -> tags.getChildCount() > 0);
        TextView love = details.findViewById(R.id.ratingLoveTextView);
        // The rating counts have arrived once the love count shows any text.
        waitForAdvancingClock(() -> love.length() > 0);
        // Her 2 counts once: the app adds her own rating to the others' counts.
        assertEquals("1", ((TextView) details.findViewById(R.id.ratingBadTextView)).getText().toString());

        details.findViewById(R.id.favouriteImageView).performClick();
        // The server should now list a like under book 1.
        waitForAdvancingClock(() -> app.server.likedBy(1).contains(1));

        details.findViewById(R.id.rateBookImageView).performClick();
        // The rating choices open in a popup, so the five is found in the newest popup window.
        View five = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ratingFiveImageView);
        five.performClick();
        // The pulse that ends in the rating runs as frames are drawn; drawing is not run here.
        five.getAnimation().getTransformation(0, new Transformation());
        // Asking for the transformation at 0 and at 1000 ms runs the animation from start to end,
        // which lets its end listener fire.
        five.getAnimation().getTransformation(1_000, new Transformation());
        // Runs the work the animation posts to the main thread, including the rating request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForAdvancingClock(() -> Integer.valueOf(5).equals(app.server.ratingOf(1, 1)));

        details.findViewById(R.id.downloadBookImageView).performClick();
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // The download lands in the app's files directory under a name that begins with the book
        // id 1 and an underscore, and exactly one such entry may appear.
        waitForAdvancingClock(() -> files.list((dir, name) -> name.startsWith("1_")).length == 1);
        File book = files.listFiles((dir, name) -> name.startsWith("1_"))[0];
        // The entry is a directory holding the book's unpacked contents, so the wait lasts until a
        // chapter file is written.
        waitForAdvancingClock(() -> new File(book, "OEBPS/ch1.xhtml").isFile());
    }

    @Test
    public void booksListedAsPagesLeaveWithTheLibrarySoTheScreenTurnsOnAnotherSection() throws Exception {
        // Built through a controller rather than the helper, because recreate is needed later.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        NavigationView menu = screen.get().findViewById(R.id.navigationView);
        screen.get().onNavigationItemSelected(menu.getMenu().findItem(R.id.nav_library_fragment));
        waitForAdvancingClock(() -> screen.get().findViewById(R.id.listViewRadioButton) != null);
        // Switching the library to pages creates the pager, whose pages must leave with the
        // library.
        screen.get().findViewById(R.id.listViewRadioButton).performClick();
        ViewPager pages = screen.get().findViewById(R.id.libraryViewPager);
        waitForAdvancingClock(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        // The profile is the section the user chose last, so it is the one the rebuilt screen must
        // show.
        screen.get().onNavigationItemSelected(menu.getMenu().findItem(R.id.nav_profile_fragment));
        SocialScreens.settle();

        // Turning the screen rebuilds the main screen with the section the user chose.
        screen.recreate();
        SocialScreens.settle();
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof ProfileFragment);
    }
}
