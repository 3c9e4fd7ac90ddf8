/*
 * Wires a filter row's filterButton field to the MNNLibraryFilterButton with that id, failing if
 * the view is missing or of another type. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.dranolia.maneno.ui.library;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class FilterItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FilterItemsAdapter.ViewHolder target;

    public FilterItemsAdapter$ViewHolder_ViewBinding(FilterItemsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.filterButton = Utils.findRequiredViewAsType(source, R.id.filterButton, "field 'filterButton'", MNNLibraryFilterButton.class);
    }

    @Override
    public void unbind() {
        FilterItemsAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterButton = null;
    }
}
