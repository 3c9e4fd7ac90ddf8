/*
 * Binds equipment items to holders that show an icon and, when present, a name, choosing the on or
 * off icon for each position through the subclass's isIconOn. Stored icon bytes are decoded and
 * shown directly; without them the icon URL is loaded with Picasso. clear and replaceItems call
 * onDataChanged after the list has changed so subclasses can react. Each holder passes taps on its
 * row to onItemClick.
 */
package com.dranolia.maneno.ui.common.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.EquipmentItem;
import com.squareup.picasso.Picasso;

import java.util.Collection;
import java.util.List;

public abstract class EquipmentItemAdapter<T extends EquipmentItem, VH extends EquipmentItemAdapter.ViewHolder> extends BaseListAdapter<T, VH> {

    public EquipmentItemAdapter() {
    }

    public EquipmentItemAdapter(List<T> items) {
        super(items);
    }

    @Override
    public void clear() {
        super.clear();
        onDataChanged();
    }

    @Override
    public void replaceItems(Collection<? extends T> items) {
        super.replaceItems(items);
        onDataChanged();
    }

    public void bindItem(VH holder, int position) {
        // items.get throws for a position out of range, unlike getItem.
        final EquipmentItem item = items.get(position);

        // Cached icon bytes are used when present, otherwise the icon is loaded from its URL
        final String imageUrl;
        Bitmap bitmap = null;
        if (isIconOn(position)) {
            if (item.getIconOnData() != null) {
                imageUrl = null;
                // If the bytes cannot be decoded, bitmap stays null and the Picasso branch below
                // runs with a null URL.
                bitmap = BitmapFactory.decodeByteArray(item.getIconOnData(), 0, item.getIconOnData().length);
            } else {
                imageUrl = item.getIconOnUrl();
            }
        } else {
            if (item.getIconOffData() != null) {
                imageUrl = null;
                bitmap = BitmapFactory.decodeByteArray(item.getIconOffData(), 0, item.getIconOffData().length);
            } else {
                imageUrl = item.getIconOffUrl();
            }
        }

        if (bitmap != null) {
            holder.iconImageView.setImageBitmap(bitmap);
        } else {
            Picasso.with(holder.context)
                    .load(imageUrl)
                    .into(holder.iconImageView);
        }

        // nameTextView is null when the layout has no name view.
        if (holder.nameTextView != null) {
            holder.nameTextView.setText(item.getName());
        }
    }

    @Override
    public T removeItemAt(int i) {
        // selectItem gets the index while the item is still in the list, before the removal shifts
        // later items down by one.
        if (isIconOn(i)) {
            selectItem(i);
        }
        return super.removeItemAt(i);
    }

    @Override
    public void onBindViewHolder(VH holder, int i) {
        bindItem(holder, i);
    }

    protected abstract boolean isIconOn(int index);

    protected abstract void selectItem(int index);

    protected abstract void onDataChanged();

    /**
     * Not static, so each holder keeps a reference to its enclosing adapter; the click listener is
     * set once, when the holder is built.
     */
    public abstract class ViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.icon)
        public ImageView iconImageView;

        @BindView(R.id.name)
        public TextView nameTextView;

        protected ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> onItemClick());
        }

        protected abstract void onItemClick();
    }
}
