/*
 * Lists difficulty levels as toggle buttons and keeps the set of chosen levels apart from the
 * displayed items. setSelectedLevels replaces that set and redraws the list. Each button click
 * adds or removes its own level and updates only that button. getSelectedLevels hands back a copy.
 * bindHolder reads the set, so the checked state survives view recycling.
 */
package com.dranolia.maneno.ui.library;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Adapter to display selectable difficulty levels.
 */
class DifficultyLevelsAdapter extends BaseListAdapter<Integer, DifficultyLevelsAdapter.ViewHolder> {

    /**
     * A TreeSet keeps levels unique and in ascending order, so setSelectedLevels with [3, 1, 3]
     * leaves {1, 3} and getSelectedLevels returns [1, 3].
     */
    private final Set<Integer> selectedLevels = new TreeSet<>();

    //region Public Methods

    /**
     * Sets the selected difficulty levels using the given {@code Collection<Integer>}.
     *
     * @param levels Selected difficulty levels
     */
    void setSelectedLevels(Collection<Integer> levels) {
        selectedLevels.clear();
        // Null or empty input leaves nothing selected.
        if (ManenoUtils.isNotEmpty(levels))
            selectedLevels.addAll(levels);
        notifyDataSetChanged();
    }

    /**
     * Returns the selected difficulty levels.
     *
     * @return The selected levels as {@code List<Integer>}
     */
    List<Integer> getSelectedLevels() {
        // Returns a new list, so a caller changing it does not alter the selection.
        return new ArrayList<>(selectedLevels);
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
                .inflate(R.layout.item_library_filter_difficulty_level, parent, false));

        holder.levelButton.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            // getAdapterPosition gives -1 while the holder has no current position, and such
            // clicks are ignored.
            if (position < 0 || position >= getItemCount())
                return;

            Integer level = items.get(position);
            final boolean wasSelected = selectedLevels.contains(level);
            if (wasSelected)
                selectedLevels.remove(level);
            else
                selectedLevels.add(level);

            // Only this button is updated here; no notify call is needed because bindHolder
            // rereads the set on later binds.
            holder.levelButton.setChecked(!wasSelected);
        });

        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        Integer level = items.get(position);
        holder.levelButton.setChecked(selectedLevels.contains(level));
        holder.levelButton.setIconLabel(level != null ? String.valueOf(level) : null);
    }

    //endregion

    //region ViewHolder Class

    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.levelButton)
        MNNLibraryFilterButton levelButton;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    //endregion
}
