/*
 * Shows one indicator button per group of active filters, where each item is a list of
 * LibraryFilter, with the last filter's icon and a count. Tapping a button passes its list to the
 * click listener. A long press starts a drag that carries the same list as local state. onItemDrag
 * hides the source row during the drag and reports the list to the drop listener when the drag
 * ends anywhere other than on that row.
 */
package com.dranolia.maneno.ui.library;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Difficulty;
import com.dranolia.maneno.domain.model.LibraryFilter;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.common.ScaledDragShadowBuilder;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;

import java.util.List;

/**
 * The adapter of draggable filter indicator buttons.
 */
class FiltersIndicatorsAdapter extends BaseListAdapter<List<LibraryFilter>, FiltersIndicatorsAdapter.ViewHolder> {

    private OnIndicatorClickListener clickListener;
    private OnIndicatorDropListener dropListener;

    void setClickListener(OnIndicatorClickListener clickListener) {
        this.clickListener = clickListener;
    }

    void setDropListener(OnIndicatorDropListener dropListener) {
        this.dropListener = dropListener;
    }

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
                .inflate(R.layout.item_library_filter_indicator, parent, false));

        holder.filterButton.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            // Clicks with no current position or with no listener set are ignored.
            if (position < 0 || position >= getItemCount() || clickListener == null) return;
            clickListener.onIndicatorClicked(items.get(position));
        });

        // A long click starts a drag, and each row's drag listener uses the local state to decide
        // whether the drag is its own.
        holder.itemView.setOnLongClickListener(view -> startDragFromItem(holder));
        holder.itemView.setOnDragListener((view, dragEvent) -> onItemDrag(holder, dragEvent));

        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        List<LibraryFilter> filters = items.get(position);

        if (ManenoUtils.isNotEmpty((Object) filters)) {
            // The icon comes from the last filter in the list.
            Integer iconResId = LibraryFilterIcons.getFilterIcon(filters.get(filters.size() - 1));
            if (iconResId != null)
                holder.filterButton.setIcon(iconResId);

            // Each Difficulty counts its selected levels and every other filter counts one, so a
            // Difficulty with levels [2, 5] plus one other filter gives 3.
            int counter = 0;
            for (LibraryFilter item : filters) {
                if (item instanceof Difficulty) {
                    counter += ((Difficulty) item).getSelectedLevels().size();
                } else {
                    ++counter;
                }
            }
            holder.filterButton.setCounterLabel(String.valueOf(counter));

        } else {
            holder.filterButton.setIcon(null);
            holder.filterButton.setCounterLabel(null);
        }
    }

    //endregion

    //region Helper Methods

    private boolean startDragFromItem(ViewHolder holder) {
        List<LibraryFilter> items = getItem(holder.getAdapterPosition());
        // An empty row cannot be dragged; returning false leaves the long click unconsumed.
        if (!ManenoUtils.isNotEmpty((Object) items))
            return false;

        ScaledDragShadowBuilder shadowBuilder = new ScaledDragShadowBuilder(holder.itemView, 2);

        // No ClipData is attached, so the list travels only as local state inside this app;
        // startDragAndDrop replaces startDrag from API level 24 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            holder.itemView.startDragAndDrop(null, shadowBuilder, items, 0);
        else
            //noinspection deprecation
            holder.itemView.startDrag(null, shadowBuilder, items, 0);

        return true;
    }

    private boolean onItemDrag(ViewHolder holder, DragEvent event) {
        final List<LibraryFilter> items = getItem(holder.getAdapterPosition());
        if (!ManenoUtils.isNotEmpty((Object) items))
            return false;

        // Every row receives the drag events. Only the row whose list equals the dragged list
        // reacts, and the others return false, so they get no drop for this drag.
        if (!items.equals(event.getLocalState()))
            return false;

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // The dragged row is hidden while the shadow is shown; returning true keeps the
                // row receiving the events that follow.
                holder.itemView.setVisibility(View.INVISIBLE);
                return true;

            case DragEvent.ACTION_DROP:
                // A drop arrives here only when the item is released over its own row, because the
                // other rows declined the drag; making the row visible marks that case for
                // ACTION_DRAG_ENDED.
                holder.itemView.setVisibility(View.VISIBLE);
                return true;

            case DragEvent.ACTION_DRAG_ENDED:
                // Report the drop only if the item was not dropped back onto itself.
                holder.itemView.post(() -> {
                    // Posted so that it runs after this event has been handled. The visibility set
                    // by ACTION_DROP separates the two outcomes, and a drop elsewhere also
                    // restores the hidden row.
                    if (holder.itemView.getVisibility() == View.VISIBLE) return;
                    if (dropListener != null) dropListener.onIndicatorDropped(items);
                    holder.itemView.setVisibility(View.VISIBLE);
                });

                return true;

            // Else fail.
            default:
                // Enter, exit and location events need no handling for this row.
                return false;
        }
    }

    //endregion

    //region ViewHolder Class

    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.filterButton)
        MNNLibraryFilterButton filterButton;

        protected ViewHolder(View itemView) {
            super(itemView);
        }
    }

    //endregion

    //region Public Interfaces

    @SuppressWarnings("WeakerAccess")
    interface OnIndicatorClickListener {
        void onIndicatorClicked(List<LibraryFilter> indicatorData);
    }

    @SuppressWarnings("WeakerAccess")
    interface OnIndicatorDropListener {
        void onIndicatorDropped(List<LibraryFilter> indicatorData);
    }

    //endregion
}
