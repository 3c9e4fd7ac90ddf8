/*
 * Builds the library's filter drawer in code, without a layout file: a half-transparent black
 * frame holding a white panel with a scrolling list of filter groups above a save button.
 * setFilterGroups turns the seven filter lists into titled groups for FilterGroupsAdapter.
 * refreshAdapter and scrollToFilter then work on those groups by their index. Every click goes to
 * one listener, and clicks that arrive before setListener are dropped.
 */
package com.dranolia.maneno.ui.library;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BookTypeFilter;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.Difficulty;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.LibraryFilter;
import com.dranolia.maneno.domain.model.ReadStatus;
import com.dranolia.maneno.domain.model.Tag;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The slide-in filter panel: a list of collapsible filter groups and a save button over a dimmed
 * background. A tap on the background outside the list, the save button and every filter button
 * are handed to the listener.
 */
public class FiltersListView extends FrameLayout {

    /**
     * One callback per kind of click; the filter button view is passed together with its filter.
     */
    public interface FiltersListListener {
        void onSaveClicked();

        void onBackgroundClicked();

        void onFilterButtonClicked(LibraryFilter filter, MNNLibraryFilterButton filterButton);
    }

    private final RecyclerView groupsRecyclerView;
    private final FilterGroupsAdapter groupsAdapter;
    /**
     * May be null; every click handler checks it before calling.
     */
    private FiltersListListener listener;

    public FiltersListView(Context context) {
        this(context, null);
    }

    public FiltersListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiltersListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Alpha 0x80 of 0xFF gives black at about half opacity behind the panel.
        setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        // The frame gets this click only for taps that no child consumes, which means taps outside
        // the panel.
        setOnClickListener(v -> {
            if (listener != null) listener.onBackgroundClicked();
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // A clickable panel consumes taps on its own empty areas, so they do not fall through to
        // the frame and get reported as background clicks.
        panel.setClickable(true);
        // The width is 80% of the screen width in pixels, read once at construction; for example,
        // 1080 px gives 864 px. It is never recomputed afterwards.
        addView(panel, new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8f),
                LayoutParams.MATCH_PARENT, Gravity.START));

        groupsRecyclerView = new RecyclerView(context);
        groupsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Height 0 with weight 1 gives the list all the vertical space the save button leaves, so
        // the button stays at the bottom however many groups there are.
        panel.addView(groupsRecyclerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        groupsAdapter = new FilterGroupsAdapter(this);
        groupsAdapter.setItemListener((filter, filterButton) -> {
            if (listener != null) listener.onFilterButtonClicked(filter, filterButton);
        });
        groupsRecyclerView.setAdapter(groupsAdapter);

        Button saveButton = new Button(context);
        saveButton.setText(R.string.save);
        saveButton.setOnClickListener(v -> {
            if (listener != null) listener.onSaveClicked();
        });
        panel.addView(saveButton, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(FiltersListListener listener) {
        this.listener = listener;
    }

    /**
     * One group per non-empty list, in the order of the arguments.
     */
    public void setFilterGroups(List<Tag> categoryTags, List<Language> languages, List<ColorCode> colorCodes,
                                List<Tag> lengthTags, List<Difficulty> difficulties, List<ReadStatus> readStatuses,
                                List<BookTypeFilter> bookTypes) {
        // Each group is a title string paired with its filters; a list of entries keeps the order
        // of the arguments.
        List<Map.Entry<String, List<LibraryFilter>>> groups = new ArrayList<>();
        addGroup(groups, R.string.filter_categories, categoryTags);
        addGroup(groups, R.string.filter_languages, languages);
        addGroup(groups, R.string.filter_color_codes, colorCodes);
        addGroup(groups, R.string.filter_length, lengthTags);
        addGroup(groups, R.string.filter_difficulty, difficulties);
        addGroup(groups, R.string.filter_read_status, readStatuses);
        addGroup(groups, R.string.filter_book_type, bookTypes);
        groupsAdapter.replaceItems(groups);
    }

    private void addGroup(List<Map.Entry<String, List<LibraryFilter>>> groups, int titleRes,
                          List<? extends LibraryFilter> filters) {
        // Null and empty lists add no group, so group indexes shift: with no languages, the colour
        // codes become index 1.
        if (filters != null && !filters.isEmpty()) {
            // Copying into a new ArrayList<LibraryFilter> widens the wildcard list to the type the
            // adapter holds, and later changes to the caller's list do not reach the panel.
            groups.add(new AbstractMap.SimpleEntry<>(getContext().getString(titleRes), new ArrayList<LibraryFilter>(filters)));
        }
    }

    /**
     * Rebinds every group, so the buttons show the filters' current checked state.
     */
    public void refreshAdapter() {
        groupsAdapter.notifyDataSetChanged();
    }

    /**
     * Expands the group holding the filter and scrolls to it; a null filter scrolls to the top.
     */
    public void scrollToFilter(LibraryFilter filter) {
        if (filter == null) {
            groupsRecyclerView.scrollToPosition(0);
            return;
        }
        for (int i = 0; i < groupsAdapter.getItemCount(); i++) {
            // contains uses the filters' equals, so an equal but different object still matches.
            // The first group holding the filter wins, and a filter found in no group leaves the
            // scroll position unchanged.
            if (groupsAdapter.getItem(i).getValue().contains(filter)) {
                groupsAdapter.expandGroup(i);
                groupsRecyclerView.scrollToPosition(i);
                return;
            }
        }
    }
}
