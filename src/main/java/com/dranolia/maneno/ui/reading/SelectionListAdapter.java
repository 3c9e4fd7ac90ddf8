package com.dranolia.maneno.ui.reading;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of labels for MNNSelectionList (the chapter list). One row at a time is selected and shown
 * in the selected colour; a tap hands the row's position and item to the listener.
 */
public class SelectionListAdapter extends RecyclerView.Adapter<SelectionListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, SelectionItem item);
    }

    public static class SelectionItem {
        private final String label;

        public SelectionItem(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView labelView;

        ViewHolder(TextView labelView) {
            super(labelView);
            this.labelView = labelView;
        }
    }

    private final Context context;
    private final List<SelectionItem> items;
    private final boolean multiline;
    private int normalColor;
    private int selectedColor;
    private int selectedPosition = -1;
    private OnItemClickListener listener;

    public SelectionListAdapter(Context context, List<SelectionItem> items, boolean multiline, int normalColor,
                                int selectedColor) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<>();
        this.multiline = multiline;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void selectItem(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous >= 0) notifyItemChanged(previous);
        if (position >= 0) notifyItemChanged(position);
    }

    /**
     * Null for a position without an item.
     */
    public SelectionItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView labelView = new TextView(context);
        labelView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        labelView.setPadding(24, 16, 24, 16);
        if (!multiline) {
            labelView.setSingleLine(true);
        }
        final ViewHolder holder = new ViewHolder(labelView);
        labelView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position >= 0 && listener != null) {
                listener.onItemClick(position, items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.labelView.setText(items.get(position).getLabel());
        holder.labelView.setTextColor(position == selectedPosition ? selectedColor : normalColor);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
