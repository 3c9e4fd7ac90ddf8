/*
 * Keeps a RecyclerView adapter's items in one list and follows each change with the matching
 * notify call, so subclasses only supply view holders and binding. Index-based lookups and
 * removals return null or false instead of throwing when the index is out of range. Null items are
 * ignored by add, contains, indexOf and removeItem. BaseViewHolder binds its annotated views
 * through ButterKnife as it is built and keeps the item view's Context for image loaders.
 */
package com.dranolia.maneno.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends BaseListAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected final List<T> items = new ArrayList<>();

    public BaseListAdapter() {
    }

    public BaseListAdapter(Collection<? extends T> items) {
        // replaceItems can be overridden, so a subclass override runs here before the subclass's
        // own constructor body.
        replaceItems(items);
    }

    public void addItem(T item) {
        if (item == null) return;
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(Collection<? extends T> items) {
        if (items == null) return;
        this.items.addAll(items);
        // The start index is found from the new size after addAll, so the order matters: with 3
        // items and 2 added, the size becomes 5 and the range starts at 5 - 2 = 3 with a count of
        // 2.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean contains(T item) {
        return item != null && items.contains(item);
    }

    /**
     * Any index outside 0..size-1, including -1, gives null rather than an
     * IndexOutOfBoundsException.
     */
    public T getItem(int i) {
        return i >= 0 && i < items.size()
                ? items.get(i)
                : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int indexOf(T item) {
        return item == null
                ? -1
                : items.indexOf(item);
    }

    /**
     * Returns the backing list itself, so changes made through it send no notify call.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Removes an item at a given position.
     *
     * @param i Position of an item to remove
     * @return A removed item, <code>null</code> if none was removed
     */
    public T removeItemAt(int i) {
        if (i >= 0 && i < items.size()) {
            T removed = items.remove(i);
            notifyItemRemoved(i);
            return removed;
        }
        return null;
    }

    public boolean removeItem(T item) {
        // indexOf gives -1 for an item that is not held, and removeItemAt rejects -1, so the
        // result is false; only the first equal item is removed.
        return item != null && removeItemAt(items.indexOf(item)) != null;
    }

    public void replaceItems(Collection<? extends T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public boolean setItem(int position, T item) {
        // A null item is accepted here, unlike addItem.
        if (items != null && position >= 0 && position < items.size()) {
            items.set(position, item);
            notifyItemChanged(position);
            return true;
        }
        return false;
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public final Context context;

        protected BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }
}
