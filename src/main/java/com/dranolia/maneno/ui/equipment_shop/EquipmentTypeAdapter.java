/*
 * Shows equipment types as a single-choice list and tracks the chosen row by adapter position,
 * with -1 for none; isIconOn lets the base binding mark that row. A choice comes from a click,
 * setSelectedPosition or setSelectedType, is cleared on new data, and can be sent to one
 * OnTypeSelectedListener.
 */
package com.dranolia.maneno.ui.equipment_shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.EquipmentType;
import com.dranolia.maneno.ui.common.adapter.EquipmentItemAdapter;

public class EquipmentTypeAdapter extends EquipmentItemAdapter<EquipmentType, EquipmentTypeAdapter.TypeViewHolder> {

    private int selectedPosition = -1;
    private OnTypeSelectedListener listener;

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTypeViewHolder(parent, viewType);
    }

    public EquipmentType getSelectedType() {
        return (EquipmentType) getItem(selectedPosition);
    }

    /**
     * Redraws the previous and the new position; going from 0 to 3 refreshes rows 0 and 3. With
     * notifyListener false the choice is applied without calling the listener.
     */
    public void setSelectedPosition(int position, boolean notifyListener) {
        int lastSelected = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastSelected);
        notifyItemChanged(position);
        if (notifyListener && listener != null) {
            listener.onTypeSelected(getSelectedType());
        }
    }

    public void setSelectedType(EquipmentType type, boolean notifyListener) {
        setSelectedPosition(indexOf(type), notifyListener);
    }

    public TypeViewHolder createTypeViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_equipment_type, parent, false));
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isIconOn(int position) {
        return selectedPosition == position;
    }

    @Override
    protected void onDataChanged() {
        // After new data a position may name a different type, so the choice is cleared and the
        // listener is told.
        selectedPosition = -1;
        if(listener != null) {
            listener.onTypeSelected(getSelectedType());
        }
    }

    @Override
    protected void selectItem(int position) {
        // Clears the choice like onDataChanged instead of selecting the position.
        onDataChanged();
    }


    protected class TypeViewHolder extends EquipmentItemAdapter.ViewHolder {

        protected TypeViewHolder(View v) {
            super(v);
        }

        @Override
        protected void onItemClick() {
            int position = getAdapterPosition();
            // Unbound holders and repeated clicks on the current type are skipped, so the listener
            // hears only real changes. Every row is then redrawn so the old choice loses its mark.
            if (position < 0 || position == selectedPosition) {
                return;
            }
            selectedPosition = position;
            EquipmentType type = (EquipmentType) getItem(position);
            if (listener != null) {
                listener.onTypeSelected(type);
            }
            notifyDataSetChanged();
        }
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(EquipmentType type);
    }
}
