/*
 * Shows equipment tiers as a multi-select filter. The base adapter holds the displayed items,
 * while the private tiers list holds the ones currently checked. A click toggles a row in that
 * list, setTiers replaces the whole selection, and bindItem colours checked names green and the
 * rest black. Each change can be reported to one OnTiersChangedListener.
 */
package com.dranolia.maneno.ui.equipment_shop;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.ui.common.adapter.EquipmentItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class EquipmentTierAdapter extends EquipmentItemAdapter<EquipmentTier, EquipmentTierAdapter.TierViewHolder> {

    private final List<EquipmentTier> tiers = new ArrayList<>();
    private OnTiersChangedListener listener;

    /**
     * Returns the live selection list, not a copy, so changes made by the caller alter what is
     * shown as checked.
     */
    public List<EquipmentTier> getTiers() {
        return tiers;
    }

    public void setTiers(List<EquipmentTier> newTiers, boolean notifyListener) {
        tiers.clear();
        if (newTiers != null) {
            tiers.addAll(newTiers);
        }
        notifyDataSetChanged();
        // The listener gets newTiers as it was passed, which may be null, rather than the internal
        // copy.
        if (notifyListener && listener != null) {
            listener.onTiersChanged(newTiers);
        }
    }
    @Override
    public void onBindViewHolder(TierViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void bindItem(TierViewHolder holder, int position) {
        super.bindItem(holder, position);
        int color = isIconOn(position)
                ? ContextCompat.getColor(holder.context, R.color.greenBackground)
                : Color.BLACK;
        if (holder.nameTextView != null) {
            holder.nameTextView.setTextColor(color);
        }
    }

    @Override
    public TierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTierViewHolder(parent, viewType);
    }

    public TierViewHolder createTierViewHolder(ViewGroup parent, int viewType) {
        return new TierViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_drop_down_filter_tier, parent, false));
    }

    public void setOnTiersChangedListener(OnTiersChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isIconOn(int position) {
        // Membership is tested with contains, which relies on EquipmentTier.equals.
        return tiers.contains(items.get(position));
    }

    @Override
    protected void onDataChanged() {
        // New data clears every check, and the listener receives the same internal list object,
        // now empty.
        tiers.clear();
        if (listener != null) {
            listener.onTiersChanged(tiers);
        }
    }

    @Override
    protected void selectItem(int position) {
        // Only unchecks the item at this position; it never checks it.
        tiers.remove(getItem(position));
        if (listener != null) {
            listener.onTiersChanged(tiers);
        }
    }

    protected class TierViewHolder extends EquipmentItemAdapter.ViewHolder {

        protected TierViewHolder(View v) {
            super(v);
        }

        @Override
        protected void onItemClick() {
            EquipmentTier t = (EquipmentTier) getItem(getAdapterPosition());
            if (t == null) {
                return;
            }
            // A checked tier is removed and an unchecked one added; with [1, 3] checked, a click
            // on tier 3 leaves [1]. Only the clicked row is redrawn, because no other row's colour
            // depends on it.
            if (tiers.contains(t)) {
                tiers.remove(t);
            } else {
                tiers.add(t);
            }
            if (listener != null) {
                listener.onTiersChanged(tiers);
            }
            notifyItemChanged(getAdapterPosition());
        }
    }

    public interface OnTiersChangedListener {
        void onTiersChanged(List<EquipmentTier> tiers);
    }
}
