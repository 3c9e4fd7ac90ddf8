/*
 * Flattens shelf groups into one RecyclerView list of title rows and book cells, laid out as a
 * grid in which titles span the full row. A flat position is mapped to a group and an in-group
 * position by walking the group sizes, so every count, type and bind call walks the groups again.
 * Book rows are created and bound by the group's BooksAdapter. The selection is kept both here, as
 * group and position saved in a Bundle, and in the chosen group's BooksAdapter; showBook keeps the
 * two in step.
 */
package com.dranolia.maneno.ui.library;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.ui.book.BooksAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The library's grid view: for each shelf group a title row across the whole width, followed by
 * the group's books, spanCount to a row. Book cells are made and bound by one BooksAdapter per
 * group (layout item_book_info). One book at a time is shown as selected.
 */
public class LibraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * groupIndex and positionInGroup are coordinates inside the groups, not the flat list
     * position.
     */
    public interface OnBookClickListener {
        void onBookClick(BookInfo book, int groupIndex, int positionInGroup);
    }

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_BOOK = 2;
    private static final String STATE_KEY_SELECTED_GROUP = "STATE_KEY_SELECTED_GROUP";
    private static final String STATE_KEY_SELECTED_POSITION = "STATE_KEY_SELECTED_POSITION";

    /**
     * Passed unchanged, together with schemeId, to every BooksAdapter this adapter creates.
     */
    private final List<ColorCode> colorCodes;
    private final Integer schemeId;
    private final OnBookClickListener listener;
    private final List<String> titles = new ArrayList<>();
    private final List<BooksAdapter> groups = new ArrayList<>();
    /**
     * Column count of the grid. It must be set before the adapter is attached, because
     * onAttachedToRecyclerView reads it only then. Values below 1 are raised to 1.
     */
    private int spanCount = 1;
    /**
     * -1 means no selection. The pair may name a group that has not been added yet; addGroup
     * applies it when that group arrives, which lets restoreState run before the data is loaded.
     */
    private int selectedGroup = -1;
    private int selectedPosition = -1;

    public LibraryAdapter(List<ColorCode> colorCodes, Integer schemeId, OnBookClickListener listener) {
        this.colorCodes = colorCodes;
        this.schemeId = schemeId;
        this.listener = listener;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    /**
     * Drops the groups but keeps the selected group and position, so groups added afterwards get
     * the old selection again.
     */
    public void clear() {
        titles.clear();
        groups.clear();
        notifyDataSetChanged();
    }

    public void addGroup(Map.Entry<String, List<BookInfo>> group) {
        // The group's index is the size of the list before adding, which equals its final place in
        // groups.
        final int groupIndex = groups.size();
        BooksAdapter booksAdapter = new BooksAdapter(colorCodes, schemeId, R.layout.item_book_info);
        booksAdapter.replaceItems(group.getValue());
        // Cells of every group may come from any group's adapter, so the click is located from the
        // flat position here.
        booksAdapter.setOnItemClickListener((view, adapterPosition) -> {
            int[] location = locate(adapterPosition);
            if (location[0] >= 0 && location[1] >= 0 && listener != null) {
                listener.onBookClick((BookInfo) groups.get(location[0]).getItem(location[1]), location[0], location[1]);
            }
        });
        // Passes on a pending selection from showBook or restoreState. For example, a restored
        // group 2 with position 5 marks book 5 as soon as the third group is added.
        if (groupIndex == selectedGroup) {
            booksAdapter.setSelectedPosition(selectedPosition);
        }
        titles.add(group.getKey());
        groups.add(booksAdapter);
        // This is a full refresh rather than a range insert, so addGroups triggers one refresh per
        // group.
        notifyDataSetChanged();
    }

    public void addGroups(List<Map.Entry<String, List<BookInfo>>> groups) {
        for (Map.Entry<String, List<BookInfo>> group : groups) {
            addGroup(group);
        }
    }

    /**
     * Marks the book at the position of the group as selected, and the one before as not.
     */
    public void showBook(int groupIndex, int positionInGroup) {
        // The previous group's BooksAdapter is cleared first, so at most one book across all
        // groups is marked. Indexes out of range are skipped rather than thrown.
        if (selectedGroup >= 0 && selectedGroup < groups.size()) {
            groups.get(selectedGroup).setSelectedPosition(-1);
        }
        // Stored even when out of range, so a later addGroup can still apply them.
        selectedGroup = groupIndex;
        selectedPosition = positionInGroup;
        if (groupIndex >= 0 && groupIndex < groups.size()) {
            groups.get(groupIndex).setSelectedPosition(positionInGroup);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row when the screen starts.
     */
    public void onStart() {
        notifyDataSetChanged();
    }

    public void onStop() {
    }

    /**
     * Only the selection is saved; the owner must add the groups again.
     */
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putInt(STATE_KEY_SELECTED_GROUP, selectedGroup);
        bundle.putInt(STATE_KEY_SELECTED_POSITION, selectedPosition);
        return bundle;
    }

    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            // Missing keys fall back to -1, so a Bundle without them clears the selection.
            showBook(bundle.getInt(STATE_KEY_SELECTED_GROUP, -1), bundle.getInt(STATE_KEY_SELECTED_POSITION, -1));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Installs its own GridLayoutManager on attach and replaces any layout manager the
        // RecyclerView had.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Titles take all spanCount columns, so each group starts on a new row, while
                // books take one column. With spanCount 3 and a group of 4 books, the rows are the
                // title, then 3 books, then 1 book.
                return getItemViewType(position) == TYPE_TITLE ? spanCount : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    /** Flat position of the group's title row. */
    private int startOf(int groupIndex) {
        // Adds one title row plus the book count for each earlier group. With groups of 2 and 3
        // books, startOf(1) is 3 and startOf(2) is 7.
        int start = 0;
        for (int i = 0; i < groupIndex; i++) {
            start += 1 + groups.get(i).getItemCount();
        }
        return start;
    }

    /** {group index, position in group or -1 for the title}. */
    private int[] locate(int position) {
        // Subtracts each group's row count until the position falls inside one group. With groups
        // of 2 and 3 books, position 3 gives {1, -1}, the second title, and position 4 gives {1,
        // 0}. A position past the end gives {-1, -1}.
        for (int i = 0; i < groups.size(); i++) {
            int size = 1 + groups.get(i).getItemCount();
            if (position < size) {
                return new int[]{i, position - 1};
            }
            position -= size;
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        // The total is the start of a group one past the last, that is, all titles plus all books;
        // each call walks every group.
        return startOf(groups.size());
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_TITLE : TYPE_BOOK;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            TextView titleView = new TextView(parent.getContext());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setPadding(16, 24, 16, 8);
            return new RecyclerView.ViewHolder(titleView) {
            };
        }
        // Every book holder is created by the first group's BooksAdapter and may later be bound by
        // any group's adapter. This needs at least one group, which is always the case once a book
        // row exists.
        return groups.get(0).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        if (location[1] < 0) {
            ((TextView) holder.itemView).setText(titles.get(location[0]));
        } else {
            // The holder is bound with the in-group position, so the group's BooksAdapter sees its
            // own indexes.
            groups.get(location[0]).onBindViewHolder(holder, location[1]);
        }
    }
}
