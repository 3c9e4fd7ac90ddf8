/*
 * Wires an indicator row's filterButton field to the MNNLibraryFilterButton with that id, failing
 * if the view is missing or of another type. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.dranolia.maneno.ui.library;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class FiltersIndicatorsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FiltersIndicatorsAdapter.ViewHolder target;

    public FiltersIndicatorsAdapter$ViewHolder_ViewBinding(FiltersIndicatorsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.filterButton = Utils.findRequiredViewAsType(source, R.id.filterButton, "field 'filterButton'", MNNLibraryFilterButton.class);
    }

    @Override
    public void unbind() {
        FiltersIndicatorsAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterButton = null;
    }
}
