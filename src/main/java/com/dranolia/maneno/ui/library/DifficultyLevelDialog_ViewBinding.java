/*
 * Wires the dialog's levelsRecyclerView field to the RecyclerView with that id in the inflated
 * layout, failing if the view is missing or of another type. unbind clears the field, and a second
 * unbind throws IllegalStateException.
 */
package com.dranolia.maneno.ui.library;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class DifficultyLevelDialog_ViewBinding implements Unbinder {
    private DifficultyLevelDialog target;

    public DifficultyLevelDialog_ViewBinding(DifficultyLevelDialog target, View source) {
        this.target = target;

        target.levelsRecyclerView = Utils.findRequiredViewAsType(source, R.id.levelsRecyclerView, "field 'levelsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DifficultyLevelDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.levelsRecyclerView = null;
    }
}
