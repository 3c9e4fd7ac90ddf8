/*
 * Shows equipment rows and keeps at most one of them selected, tracked by adapter position with -1
 * meaning none. isIconOn lets the shared base binding mark the selected row. A selection comes
 * from a click, from setSelectedPosition or from setSelectedEquipment, and is cleared when the
 * base adapter reports new data. Each change can be passed to one OnEquipmentSelectedListener.
 */
package com.dranolia.maneno.ui.equipment_shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.ui.common.adapter.EquipmentItemAdapter;

public class EquipmentListAdapter extends EquipmentItemAdapter<Equipment, EquipmentListAdapter.EquipmentViewHolder> {

    private int selectedPosition = -1;
    private OnEquipmentSelectedListener listener;

    @Override
    public EquipmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEquipmentViewHolder(parent, viewType);
    }

    public Equipment getSelectedEquipment() {
        return (Equipment) getItem(selectedPosition);
    }

    /**
     * Both the old and the new position are redrawn, so the old row loses its mark and the new one
     * gains it; moving from 2 to 5 refreshes rows 2 and 5. With notifyListener false, a selection
     * set from outside is not sent back to the listener.
     */
    public void setSelectedPosition(int position, boolean notifyListener) {
        int lastSelected = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastSelected);
        notifyItemChanged(position);
        if (notifyListener && listener != null) {
            listener.onEquipmentSelected(getSelectedEquipment());
        }
    }

    public void setSelectedEquipment(Equipment equipment, boolean notifyListener) {
        setSelectedPosition(indexOf(equipment), notifyListener);
    }

    public EquipmentViewHolder createEquipmentViewHolder(ViewGroup parent, int viewType) {
        return new EquipmentViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_equipment, parent, false));
    }

    public void setOnEquipmentSelectedListener(OnEquipmentSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isIconOn(int position) {
        return selectedPosition == position;
    }

    @Override
    protected void onDataChanged() {
        selectedPosition = -1;
        if (listener != null) {
            listener.onEquipmentSelected(getSelectedEquipment());
        }
    }

    @Override
    protected void selectItem(int position) {
        onDataChanged();
    }

    protected class EquipmentViewHolder extends EquipmentItemAdapter.ViewHolder {

        protected EquipmentViewHolder(View v) {
            super(v);
        }

        @Override
        protected void onItemClick() {
            // A negative position means the holder is not bound to a row. A click on the row that
            // is already selected does nothing, so the listener hears only real changes. The whole
            // list is then redrawn so the old row loses its mark.
            int position = getAdapterPosition();
            if (position < 0 || position == selectedPosition) {
                return;
            }
            selectedPosition = position;
            Equipment equipment = (Equipment) getItem(position);
            if (listener != null) {
                listener.onEquipmentSelected(equipment);
            }
            notifyDataSetChanged();
        }
    }

    public interface OnEquipmentSelectedListener {
        void onEquipmentSelected(Equipment equipment);
    }
}
