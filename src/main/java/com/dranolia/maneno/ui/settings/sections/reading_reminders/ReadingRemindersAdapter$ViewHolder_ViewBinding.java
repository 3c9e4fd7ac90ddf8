/*
 * ButterKnife binding for one reminder row: binds its title and repeat time text views on
 * construction and clears both on unbind, failing on a second unbind.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class ReadingRemindersAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ReadingRemindersAdapter.ViewHolder target;

    public ReadingRemindersAdapter$ViewHolder_ViewBinding(ReadingRemindersAdapter.ViewHolder target, View source) {
        this.target = target;

        // Find bound views and associate them with their IDs
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.repeatTimeTextView = Utils.findRequiredViewAsType(source, R.id.repeatTime, "field 'repeatTimeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ReadingRemindersAdapter.ViewHolder target = this.target;
        // A second unbind finds target set to null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Release bound views from their IDs
        target.titleTextView = null;
        target.repeatTimeTextView = null;
    }
}
