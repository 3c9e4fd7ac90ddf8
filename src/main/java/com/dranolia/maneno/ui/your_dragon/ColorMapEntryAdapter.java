/*
 * Lists color entries, each an Integer id with a display name, as checkable rows and tracks one
 * selected id. A row tap tells the listener, stores that entry's key as the selection and redraws
 * every row. setSelectedId does the same without notifying the listener. onBindViewHolder checks
 * the row whose key equals selectedId.
 */
package com.dranolia.maneno.ui.your_dragon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;

import java.util.Map;

public class ColorMapEntryAdapter extends BaseListAdapter<Map.Entry<Integer, String>, ColorMapEntryAdapter.ViewHolder> {
    public interface OnEntrySelectedListener {
        void onEntrySelected(Map.Entry<Integer, String> entry);
    }

    private OnEntrySelectedListener listener;
    private Integer selectedId;

    public Integer getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(Integer selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public void setListener(OnEntrySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup container, int type) {
        View view = LayoutInflater
                .from(container.getContext())
                .inflate(R.layout.item_color_map_entry, container, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map.Entry<Integer, String> entry = items.get(position);
        holder.nameCheckedTextView.setText(entry.getValue());
        // equals compares Integer values, so ids outside the small cached boxing range still
        // match. A null selection leaves every row unchecked.
        holder.nameCheckedTextView.setChecked(selectedId != null && selectedId.equals(entry.getKey()));
    }

    class ViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.name)
        CheckedTextView nameCheckedTextView;

        protected ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(view -> notifySelection());
        }

        private void notifySelection() {
            // If getItem yields no entry for the current adapter position, the tap is ignored and
            // the selection does not change.
            Map.Entry<Integer, String> item = getItem(getAdapterPosition());
            if (item == null) {
                return;
            }
            // The listener runs before selectedId is updated, so it receives the tapped entry
            // directly and must not read the adapter's selection.
            if (listener != null) {
                listener.onEntrySelected(item);
            }
            selectedId = item.getKey();
            notifyDataSetChanged();
        }
    }
}
