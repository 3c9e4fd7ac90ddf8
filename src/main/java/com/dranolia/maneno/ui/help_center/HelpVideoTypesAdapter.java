/*
 * Lists the help video types in the filter drop-down and colours the one at selectedPosition
 * green. A tap on a row only reports its type to the OnTypeSelectedListener. The highlight moves
 * only when selectType, setSelectedPosition or clearSelection is called, so the owner decides
 * whether a tap selects.
 */
package com.dranolia.maneno.ui.help_center;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.HelpVideoType;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;

/**
 * An adapter of help video types
 */

public class HelpVideoTypesAdapter extends BaseListAdapter<HelpVideoType, HelpVideoTypesAdapter.ViewHolder> {

    private OnTypeSelectedListener listener;

    /**
     * Index into items of the highlighted type; NO_POSITION means none.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drop_down_filter_help_video, parent, false));
    }

    public void bindItemViewHolder(ViewHolder viewHolder, int position) {
        HelpVideoType type = items.get(position);
        viewHolder.nameTextView.setText(type.getDescription());
        // Colour is chosen again on each bind, so a row's highlight follows selectedPosition once
        // that row is notified.
        viewHolder.nameTextView.setTextColor(ContextCompat
                .getColor(viewHolder.context, position == selectedPosition
                        ? R.color.greenBackground : R.color.defaultFontColor));
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public void selectType(final HelpVideoType type) {
        // The type's position comes from the base list's indexOf, and setSelectedPosition moves
        // the highlight there.
        int position = indexOf(type);
        setSelectedPosition(position);
    }

    public void setSelectedPosition(int position) {
        // The same position is a no-op, so no rows are rebound.
        if (selectedPosition != position) {
            int oldSelectedPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldSelectedPosition);
            // The new position is notified only when it lies in 0 to getItemCount() - 1, so
            // clearSelection, which passes NO_POSITION, only redraws the old row.
            if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
                notifyItemChanged(selectedPosition);
            }
        }
    }

    public void clearSelection() {
        setSelectedPosition(RecyclerView.NO_POSITION);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.filterNameTextView)
        TextView nameTextView;

        protected ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                // The type and the listener are checked for null before the tap is reported.
                HelpVideoType type = getItem(getAdapterPosition());
                if (type != null && listener != null) {
                    listener.onTypeSelected(type);
                }

            });
        }
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(HelpVideoType type);
    }
}
