/*
 * Binds the name CheckedTextView of a ColorMapEntryAdapter row holder and clears it again. The
 * holder's field is valid only from construction of this object until unbind.
 */
package com.dranolia.maneno.ui.your_dragon;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class ColorMapEntryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ColorMapEntryAdapter.ViewHolder target;

    public ColorMapEntryAdapter$ViewHolder_ViewBinding(ColorMapEntryAdapter.ViewHolder target, View source) {

        this.target = target;

        target.nameCheckedTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameCheckedTextView'", CheckedTextView.class);
    }

    @Override
    public void unbind() {
        ColorMapEntryAdapter.ViewHolder target = this.target;
        // Checking target makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameCheckedTextView = null;
    }
}
