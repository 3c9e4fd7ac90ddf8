package com.dranolia.maneno.ui.library;

import static com.dranolia.maneno.ui.profile.SocialScreens.waitForAdvancingClock;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.bookdetails.BookDetailsListActivity;
import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.profile.SocialScreens;

import android.view.View;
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
import static org.robolectric.Shadows.shadowOf;

/** The library from the main menu against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    @Rule
    public final SocialScreens app = SocialScreens.standIn();

    @Before
    public void setUp() throws Exception {
        SocialScreens.logInRemembered("anna", "anna123");
    }

    @Test
    public void libraryFromTheMenuListsTheBooksOfTheStandIn() throws Exception {
        MainActivity main = SocialScreens.openLibrary();
        RecyclerView list = main.findViewById(R.id.libraryRecyclerView);
        LibraryAdapter adapter = (LibraryAdapter) list.getAdapter();
        assertEquals("a shelf title first", 1, adapter.getItemViewType(0));
        assertEquals("then its books", 2, adapter.getItemViewType(1));
        assertEquals(android.view.View.GONE, main.findViewById(R.id.noBooksMessageTextView).getVisibility());
    }

    @Test
    public void bookOpensInDetailsWhereLikeRatingAndDownloadReachTheStandIn() throws Exception {
        // Bo, her friend, rated the book 5; she rated it 2 before.
        app.call("bo", "bo123", "POST", "books/1/rate?rating=5", null);
        app.call("anna", "anna123", "POST", "books/1/rate?rating=2", null);
        MainActivity main = SocialScreens.openLibrary();
        RecyclerView list = main.findViewById(R.id.libraryRecyclerView);
        View cell = null;
        for (int i = 0; i < list.getChildCount() && cell == null; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.titleTextView);
            cell = title != null && "Dragen og månen".contentEquals(title.getText()) ? list.getChildAt(i) : null;
        }
        cell.performClick();
        BookDetailsListActivity details = SocialScreens.startNext(main, BookDetailsListActivity.class).get();
        TextView title = details.findViewById(R.id.titleTextView);
        waitForAdvancingClock(() -> title != null && "Dragen og månen".contentEquals(title.getText()));
        TextView love = details.findViewById(R.id.ratingLoveTextView);
        waitForAdvancingClock(() -> love.length() > 0);
        // Her 2 counts once: the app adds her own rating to the others' counts.
        assertEquals("1", ((TextView) details.findViewById(R.id.ratingBadTextView)).getText().toString());

        details.findViewById(R.id.favouriteImageView).performClick();
        waitForAdvancingClock(() -> app.server.likedBy(1).contains(1));

        details.findViewById(R.id.rateBookImageView).performClick();
        View five = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ratingFiveImageView);
        five.performClick();
        // The pulse that ends in the rating runs as frames are drawn; drawing is not run here.
        five.getAnimation().getTransformation(0, new Transformation());
        five.getAnimation().getTransformation(1_000, new Transformation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForAdvancingClock(() -> Integer.valueOf(5).equals(app.server.ratingOf(1, 1)));

        details.findViewById(R.id.downloadBookImageView).performClick();
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        waitForAdvancingClock(() -> files.list((dir, name) -> name.startsWith("1_")).length == 1);
        File book = files.listFiles((dir, name) -> name.startsWith("1_"))[0];
        waitForAdvancingClock(() -> new File(book, "OEBPS/ch1.xhtml").isFile());
    }
}
