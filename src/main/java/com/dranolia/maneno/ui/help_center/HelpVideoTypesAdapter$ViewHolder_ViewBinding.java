/*
 * ButterKnife binding for a type row: fills the holder's nameTextView from filterNameTextView, and
 * unbind clears it.
 */
package com.dranolia.maneno.ui.help_center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class HelpVideoTypesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HelpVideoTypesAdapter.ViewHolder target;

    public HelpVideoTypesAdapter$ViewHolder_ViewBinding(HelpVideoTypesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the row layout lacks a TextView with this
        // id.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.filterNameTextView, "field 'nameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpVideoTypesAdapter.ViewHolder target = this.target;
        if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target makes a second unbind throw.
        this.target = null;

        target.nameTextView = null;
    }
}
