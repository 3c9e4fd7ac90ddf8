/*
 * Binds BaseSectionFragment's two optional views, leaving a field null when its id is absent from
 * the layout, and clears both on unbind.
 */
package com.dranolia.maneno.ui.settings.sections;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class BaseSectionFragment_ViewBinding implements Unbinder {
  private BaseSectionFragment target;

  public BaseSectionFragment_ViewBinding(BaseSectionFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null for a missing id but still throws when a found view has
    // the wrong type.
    target.sectionContentLayout = Utils.findOptionalViewAsType(source, R.id.sectionContentLayout, "field 'sectionContentLayout'", ViewGroup.class);
    target.sectionActivityIndicator = Utils.findOptionalViewAsType(source, R.id.sectionActivityIndicator, "field 'sectionActivityIndicator'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseSectionFragment target = this.target;
    // Unbinding a second time throws, just as in the other bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionContentLayout = null;
    target.sectionActivityIndicator = null;
  }
}
