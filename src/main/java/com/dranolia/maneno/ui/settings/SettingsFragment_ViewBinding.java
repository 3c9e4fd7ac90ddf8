/*
 * Assigns SettingsFragment's three view fields from the inflated layout and clears them again;
 * ButterKnife.bind finds this class by name and returns it as the Unbinder.
 */
package com.dranolia.maneno.ui.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name goes into that error message.
    target.sectionsNavigator = Utils.findRequiredViewAsType(source, R.id.sectionsNavigator, "field 'sectionsNavigator'", RadioGroup.class);
    target.sectionTitleTextView = Utils.findRequiredViewAsType(source, R.id.sectionTitle, "field 'sectionTitleTextView'", TextView.class);
    target.sectionLayout = Utils.findRequiredViewAsType(source, R.id.sectionLayout, "field 'sectionLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind fails here, so there must be exactly one unbind for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that belong to a destroyed layout.
    target.sectionsNavigator = null;
    target.sectionTitleTextView = null;
    target.sectionLayout = null;
  }
}
