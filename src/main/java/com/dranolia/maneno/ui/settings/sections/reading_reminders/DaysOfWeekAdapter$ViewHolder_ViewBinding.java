/*
 * ButterKnife binding for one day-of-week row: binds its checked text view on construction and
 * clears it on unbind, failing on a second unbind.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class DaysOfWeekAdapter$ViewHolder_ViewBinding implements Unbinder {

    private DaysOfWeekAdapter.ViewHolder target;

    public DaysOfWeekAdapter$ViewHolder_ViewBinding(DaysOfWeekAdapter.ViewHolder target, View source) {
        this.target = target;

        // Find bound views and associate them with their IDs
        target.nameCheckedTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameCheckedTextView'", CheckedTextView.class);
    }

    @Override
    public void unbind() {
        DaysOfWeekAdapter.ViewHolder target = this.target;
        // A second unbind finds target set to null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Release bound views from their IDs
        target.nameCheckedTextView = null;
    }
}
