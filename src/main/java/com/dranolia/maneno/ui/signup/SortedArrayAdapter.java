/*
 * ArrayAdapter that sorts its backing list by each item's toString() once, when built, and can
 * look an item up by that text.
 */
package com.dranolia.maneno.ui.signup;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Array adapter that automatically sorts loaded items
 */
public class SortedArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * The same list object handed to ArrayAdapter, kept so findByLabel can scan it.
     */
    protected final List<T> items;

    public SortedArrayAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
        this.items = objects;
        // Items that are null, or whose toString() is null, sort ahead of all others; for example
        // [b, null, a] becomes [null, a, b].
        sort((o1, o2) -> {
            String s1 = o1 == null ? null : o1.toString();
            String s2 = o2 == null ? null : o2.toString();

            if (s1 == null)
                return -1;

            if (s2 == null)
                return 1;

            return s1.compareTo(s2);
        });
    }

    /**
     * Returns the first item whose toString() equals label, or null if none matches; label must be
     * non-null.
     */
    public T findByLabel(String label) {
        for (T item: items)
            if (item != null && label.equals(item.toString()))
                return item;

        return null;
    }

}
