/*
 * Binds the tagTextView field of a tag row holder, throwing if the layout lacks that TextView, and
 * clears it on unbind. target is cleared first, so a second unbind throws IllegalStateException.
 */
package com.dranolia.maneno.ui.bookdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class TagsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagsAdapter.ViewHolder target;

  public TagsAdapter$ViewHolder_ViewBinding(TagsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tagTextView, "field 'tagTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TagsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagTextView = null;
  }
}
