package com.dranolia.maneno.ui.reading;

import static com.dranolia.maneno.ui.library.AppSession.follow;
import static com.dranolia.maneno.ui.library.AppSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.common.AndroidUtils;
import com.dranolia.maneno.ui.reading.epub.EpubReadingActivity;
import com.dranolia.maneno.ui.bookdetails.BookDetailsListActivity;
import com.dranolia.maneno.ui.library.AppSession;
import com.dranolia.maneno.ui.main.MainActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reading screens reached from a book's details, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {

    private AppSession app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The host has no GPU to ask for its texture size (EGL is native); a device answers at least 2048.
        Field textureSize = AndroidUtils.class.getDeclaredField("cachedMaxTextureSize");
        textureSize.setAccessible(true);
        textureSize.setInt(null, 2048);
        app = new AppSession().logIn();
        main = AppSession.openLibrary();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Opens the book's details as the library does and presses "read". */
    private <T extends android.app.Activity> T read(int bookId, String name, Class<T> reader) throws Exception {
        new Navigator().openBookDetails(main, bookId);
        BookDetailsListActivity details = follow(main, BookDetailsListActivity.class);
        TextView title = details.findViewById(R.id.titleTextView);
        waitFor(() -> title != null && name.contentEquals(title.getText()));
        details.findViewById(R.id.goToReadingButton).performClick();
        return follow(details, reader);
    }

    @Test
    public void pdfBookOpensOnItsFirstPageAndTurnsToTheNext() throws Exception {
        ReadingActivity reading = read(4, "The Cat", ReadingActivity.class);
        ViewPager pages = reading.findViewById(R.id.pagesViewPager);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertEquals(0, pages.getCurrentItem());

        reading.findViewById(R.id.nextPageButton).performClick();
        waitFor(() -> pages.getCurrentItem() == 1);
        TextView number = reading.findViewById(R.id.pageNumberTextView);
        assertEquals(reading.getString(R.string.page_number, 2, 2), number.getText().toString());
    }

    @Test
    public void epubBookLoadsItsFirstChapterAndOpensTheSecondFromTheChapterList() throws Exception {
        EpubReadingActivity reading = read(1, "Dragen og månen", EpubReadingActivity.class);
        WebView page = reading.findViewById(R.id.epubView);
        try { waitFor(() -> String.valueOf(page.getUrl()).endsWith("/OEBPS/ch1.xhtml")); } finally { System.out.println("DBG url " + page.getUrl() + " last " + org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl() + " size " + page.getWidth() + "x" + page.getHeight()); }

        RecyclerView chapters = reading.findViewById(R.id.elementsRecyclerView);
        waitFor(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() == 2);
        reading.findViewById(R.id.showChaptersMenuImageView).performClick();
        waitFor(() -> chapters.getChildCount() == 2);
        chapters.getChildAt(1).performClick();
        waitFor(() -> String.valueOf(page.getUrl()).endsWith("/OEBPS/ch2.xhtml"));
    }
}
