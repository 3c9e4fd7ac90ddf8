/*
 * Wires a level row's levelButton field to the MNNLibraryFilterButton with that id, failing if the
 * view is missing or of another type. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.dranolia.maneno.ui.library;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class DifficultyLevelsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DifficultyLevelsAdapter.ViewHolder target;

    public DifficultyLevelsAdapter$ViewHolder_ViewBinding(DifficultyLevelsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.levelButton = Utils.findRequiredViewAsType(source, R.id.levelButton, "field 'levelButton'", MNNLibraryFilterButton.class);
    }

    @Override
    public void unbind() {
        DifficultyLevelsAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.levelButton = null;
    }
}
