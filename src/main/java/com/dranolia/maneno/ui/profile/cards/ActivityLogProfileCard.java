/*
 * Shows activity log entries in a refreshable RecyclerView card, passes taps on entries that carry
 * a book id to a book-selected listener, and asks a scroll listener for more entries as the list
 * nears its end. The base constructor inflates the layouts and binds the views in initViews. This
 * card's override then builds the adapter, attaches the scroll handling and installs the adapter.
 * setData replaces the whole list, while addLogs appends further entries to it.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.ActivityLog;
import com.dranolia.maneno.ui.profile.ActivityLogsAdapter;

import java.util.List;

public class ActivityLogProfileCard extends RefreshableProfileCard {

    @BindView(R.id.swipe_target)
    RecyclerView activityLogsRecyclerView;

    /**
     * Assigned in initViews while the base constructor runs, so it must keep no field initializer:
     * one would run after super() returns and reset the adapter to null.
     */
    private ActivityLogsAdapter adapter;
    private OnActivityLogSelectedListener bookSelectedListener;
    private OnActivityLogListScrolledListener listScrolledListener;

    public void setOnBookSelectedListener(OnActivityLogSelectedListener listener) {
        bookSelectedListener = listener;
    }

    public void setOnListScrolledListener(OnActivityLogListScrolledListener listener) {
        this.listScrolledListener = listener;
    }

    public ActivityLogProfileCard(Context context) {
        super(context);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.activity_log);
    }

    @Override
    protected void initViews() {
        super.initViews();

        adapter = new ActivityLogsAdapter();
        // Entries whose book id is null are ignored, and taps that arrive before a listener is set
        // are dropped.
        adapter.setListener(log -> {
            if (log.getBookId() != null && bookSelectedListener != null) {
                bookSelectedListener.onActivityLogSelected(log.getBookId());
            }
        });

        // Relies on the content layout giving the list a LinearLayoutManager; any other manager
        // makes this cast throw ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) activityLogsRecyclerView.getLayoutManager();
        activityLogsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Ask for more entries once the last visible item is within three of the end
                int lastInScreen = layoutManager.findLastVisibleItemPosition();
                // With 20 items and item 17 last visible, 20 <= 20 fires; this runs on every
                // scroll callback, so onLoadMore may be called again on each scroll event while
                // the user stays near the end.
                if ((layoutManager.getItemCount() <= (lastInScreen + 3))) {
                    listScrolledListener.onLoadMore();
                }
            }
        });

        activityLogsRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.profile_card_activity_log_content;
    }

    public void setData(List<ActivityLog> logs) {
        adapter.replaceItems(logs);
    }

    /**
     * Appends to the items already shown, unlike setData, which replaces them.
     */
    public void addLogs(List<ActivityLog> logs) {
        adapter.addItems(logs);
    }

    public interface OnActivityLogListScrolledListener {
        void onLoadMore();
    }

    public interface OnActivityLogSelectedListener {
        /**
         * bookId is never null here, because the adapter callback drops entries without one.
         */
        void onActivityLogSelected(Integer bookId);
    }
}
