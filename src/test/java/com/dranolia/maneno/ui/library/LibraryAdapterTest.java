/*
 * Checks LibraryAdapter on its own, with no backend. Groups are added as title-to-books entries,
 * and the adapter flattens them into one row list: a title row, then that group's book rows. A
 * RecyclerView is measured and laid out by hand so that view holders exist to bind and click. The
 * click callback gets the book, the group index and the book's index within its group, not the
 * adapter position.
 */
package com.dranolia.maneno.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BookInfo;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The grid of the library: each shelf group is a title across the row followed by its books, and
 * a tapped cover names its group and its place in the group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryAdapterTest {

    /**
     * A minimal book with only the id and name set, which is enough to bind the title.
     */
    private static BookInfo book(int id, String name) {
        BookInfo book = new BookInfo();
        book.setId(id);
        book.setName(name);
        return book;
    }

    @Test
    public void groupsAreTitlesFollowedByTheirBooksAndATapNamesGroupAndPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        // The nulls fill constructor arguments this test does not use. The listener records each
        // click as name@group/position.
        LibraryAdapter adapter = new LibraryAdapter(null, null,
                (book, group, position) -> clicks.add(book.getName() + "@" + group + "/" + position));
        adapter.setSpanCount(3);
        adapter.addGroup(new AbstractMap.SimpleEntry<>("New books", Arrays.asList(book(1, "Cave"), book(2, "Moon"))));
        adapter.addGroups(Arrays.asList(new AbstractMap.SimpleEntry<>("Sports", Arrays.asList(book(3, "Goal")))));

        // Five rows: a title and two books for the first group, then a title and one book for the
        // second. addGroup and addGroups both append rather than replace.
        assertEquals(5, adapter.getItemCount());
        // Rows 0 and 3 are both titles, so they share a view type.
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(3));

        RecyclerView recyclerView = new RecyclerView(activity);
        activity.setContentView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Exact measure and layout calls make the RecyclerView create and bind holders. Without
        // them, findViewHolderForAdapterPosition has nothing to return. The 4000-pixel height
        // leaves room for all five rows.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);

        // The title row's item view is itself the TextView.
        assertEquals("Sports", ((TextView) recyclerView.findViewHolderForAdapterPosition(3).itemView).getText().toString());
        RecyclerView.ViewHolder goal = recyclerView.findViewHolderForAdapterPosition(4);
        assertNotNull(goal);
        assertEquals("Goal", ((TextView) goal.itemView.findViewById(R.id.titleTextView)).getText().toString());
        goal.itemView.performClick();
        recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();

        // Goal is group 1, position 0. Moon, at adapter position 2, is group 0, position 1,
        // because title rows are not counted in the position.
        assertEquals(Arrays.asList("Goal@1/0", "Moon@0/1"), clicks);
    }

    @Test
    public void clearEmptiesTheShelves() {
        LibraryAdapter adapter = new LibraryAdapter(null, null, (book, group, position) -> { });
        adapter.addGroup(new AbstractMap.SimpleEntry<>("New books", Arrays.asList(book(1, "Cave"))));
        adapter.clear();
        assertEquals(0, adapter.getItemCount());
    }
}
