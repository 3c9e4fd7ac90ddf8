/*
 * Shows library filter groups as collapsible rows, each holding a grid of that group's filters in
 * a nested FilterItemsAdapter. Expansion is tracked by adapter position in expandedPositions.
 * Title clicks toggle it, expandGroup adds to it, bindHolder reads it, and saveState and
 * restoreState carry it across instance state. A filter click inside any group goes to the
 * listener given through setItemListener.
 */
package com.dranolia.maneno.ui.library;

import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.LibraryFilter;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.common.MNNImageButton;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The adapter of expandable library filter groups.
 */
class FilterGroupsAdapter extends BaseListAdapter<Map.Entry<String, List<LibraryFilter>>, FilterGroupsAdapter.ViewHolder> {

    private static final String STATE_KEY_EXPANDED_POSITIONS = "STATE_KEY_EXPANDED_POSITIONS";

    /**
     * The root is held weakly, so the adapter does not keep it alive; it serves only as the scene
     * for the expand and collapse animation.
     */
    private final WeakReference<ViewGroup> rootRef;
    private FilterItemsAdapter.OnFilterClickListener expansionListener;
    /**
     * Holds positions, not group keys, so an entry applies to whichever group sits at that index
     * when rows are bound.
     */
    private Set<Integer> expandedPositions = new HashSet<>();

    //region Public Methods

    FilterGroupsAdapter(ViewGroup root) {
        rootRef = new WeakReference<>(root);
    }

    void setItemListener(FilterItemsAdapter.OnFilterClickListener expansionListener) {
        // Holders take this listener when they are created, so it must be set before the list
        // creates its rows; holders created earlier keep the previous value.
        this.expansionListener = expansionListener;
    }

    /**
     * Saves expandable instance state.
     *
     * @return The instance {@code Bundle}
     */
    Bundle saveState() {
        // Returns null when no group is expanded; otherwise the positions are stored as a list in
        // no particular order.
        if (ManenoUtils.isNotEmpty(expandedPositions)) {
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList(STATE_KEY_EXPANDED_POSITIONS, new ArrayList<>(expandedPositions));
            return bundle;
        } else {
            return null;
        }
    }

    /**
     * Restores expandable instance state.
     *
     * @param bundle The instance {@code Bundle}
     */
    void restoreState(Bundle bundle) {
        if (bundle != null) {
            ArrayList<Integer> expandedPositions = bundle.getIntegerArrayList(STATE_KEY_EXPANDED_POSITIONS);
            // A missing or empty saved list leaves the current set unchanged rather than clearing
            // it.
            if (ManenoUtils.isNotEmpty((Object) expandedPositions))
                this.expandedPositions = new HashSet<>(expandedPositions);
        }
    }

    /**
     * Programmatically shows the items of specified section.
     *
     * @param position The position of the item to be expanded
     */
    void expandGroup(int position) {
        // An already expanded group is left alone, so no redundant rebind is requested.
        if (!expandedPositions.contains(position)) {
            expandedPositions.add(position);
            notifyItemChanged(position);
        }
    }

    //endregion

    //region Adapter Implementation

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_library_filter_group, parent, false));

        holder.titleLayout.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            if (position < 0 || position >= getItemCount())
                return;

            // The arrow's checked state mirrors expansion, so a checked arrow means this click
            // collapses the group.
            if (holder.arrowImageButton.isChecked())
                expandedPositions.remove(position);
            else
                expandedPositions.add(position);

            holder.arrowImageButton.toggle();

            // If the root has been collected, the visibility still changes, only without
            // animation.
            final ViewGroup root = rootRef.get();
            if (root != null)
                TransitionManager.beginDelayedTransition(root);

            // Visibility follows the arrow after the toggle, so a collapsed group becomes VISIBLE
            // and an expanded one becomes GONE.
            holder.filtersRecyclerView.setVisibility(holder.arrowImageButton.isChecked()
                    ? View.VISIBLE : View.GONE);
        });

        holder.itemsAdapter.setListener(expansionListener);
        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        String groupName = items.get(position).getKey();
        List<LibraryFilter> filters = items.get(position).getValue();

        // An empty or null group counts as one filter, so the span count set below never drops to
        // zero, which GridLayoutManager rejects.
        final int filterCount = ManenoUtils.isNotEmpty((Object) filters) ? filters.size() : 1;
        final boolean isExpanded = expandedPositions.contains(position);
        final boolean isLastItem = position == getItemCount() - 1;

        holder.titleTextView.setText(groupName);
        holder.arrowImageButton.setChecked(isExpanded);
        holder.filtersRecyclerView.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.itemsAdapter.replaceItems(filters);
        // Columns are capped at six: 4 filters give 4 columns in one row, and 9 filters give 6
        // columns over two rows.
        holder.layoutManager.setSpanCount(filterCount < 6 ? filterCount : 6);
        // The last group has no separator below it.
        holder.separatorView.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
    }

    //endregion

    //region ViewHolder Class

    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.filterGroupRootLayout)
        ViewGroup filterGroupRootLayout;
        @BindView(R.id.titleLayout)
        ViewGroup titleLayout;
        @BindView(R.id.titleTextView)
        TextView titleTextView;
        @BindView(R.id.arrowImageButton)
        MNNImageButton arrowImageButton;
        @BindView(R.id.filtersRecyclerView)
        RecyclerView filtersRecyclerView;
        @BindView(R.id.separatorView)
        View separatorView;

        private FilterItemsAdapter itemsAdapter;

        GridLayoutManager layoutManager;

        ViewHolder(View itemView) {
            super(itemView);
            filtersRecyclerView.setHasFixedSize(true);
            // Leaves scrolling to the outer list instead of the inner grid.
            filtersRecyclerView.setNestedScrollingEnabled(false);

            // The cast requires the row layout to give filtersRecyclerView a GridLayoutManager;
            // any other manager throws ClassCastException here.
            layoutManager = (GridLayoutManager) filtersRecyclerView.getLayoutManager();
            itemsAdapter = new FilterItemsAdapter();
            filtersRecyclerView.setAdapter(itemsAdapter);
        }
    }

    //endregion
}
