/*
 * Shows the filters of one group as buttons and reports clicks to an OnFilterClickListener,
 * together with the clicked button. bindHolder takes the checked state from isLibFilter, the label
 * from the name and the icon from LibraryFilterIcons. For a Difficulty filter it also adds an icon
 * label showing one selected level.
 */
package com.dranolia.maneno.ui.library;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Difficulty;
import com.dranolia.maneno.domain.model.LibraryFilter;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;

import java.util.List;

/**
 * The adapter of library filters.
 */
class FilterItemsAdapter extends BaseListAdapter<LibraryFilter, FilterItemsAdapter.ViewHolder> {

    private OnFilterClickListener listener;

    //region Public Methods

    void setListener(OnFilterClickListener listener) {
        this.listener = listener;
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
                .inflate(R.layout.item_library_filter, parent, false));

        holder.itemView.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            // Clicks on a holder with no current position are dropped, and with no listener set a
            // click does nothing.
            if (position < 0 || position >= getItemCount())
                return;

            final LibraryFilter filter = items.get(position);
            if (listener != null)
                listener.onFilterClicked(filter, holder.filterButton);
        });

        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        LibraryFilter filter = items.get(position);
        final Integer iconResId = LibraryFilterIcons.getFilterIcon(filter);

        holder.filterButton.setChecked(filter.isLibFilter());
        holder.filterButton.setLabel(filter.getName());
        // The icon label is reset first because holders are reused; only Difficulty filters set it
        // again below.
        holder.filterButton.setIconLabel(null);

        if (iconResId != null) {
            holder.filterButton.setIcon(iconResId);
        } else {
            // A filter with no mapped icon clears any icon left from a previous binding.
            holder.filterButton.setIcon(null);
        }

        if (filter instanceof Difficulty) {
            List<Integer> levels = ((Difficulty) filter).getSelectedLevels();
            // The label shows the last element of the level list, so levels [1, 4] give 4; an
            // empty or null list leaves no label.
            if (ManenoUtils.isNotEmpty((Object) levels))
                holder.filterButton.setIconLabel(String.valueOf(levels.get(levels.size() - 1)));
        }
    }

    //endregion

    //region ViewHolder Class

    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.filterButton)
        MNNLibraryFilterButton filterButton;

        @SuppressWarnings("WeakerAccess")
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    //endregion

    //region Public Interfaces

    interface OnFilterClickListener {
        void onFilterClicked(LibraryFilter filter, MNNLibraryFilterButton filterButton);
    }

    //endregion
}
