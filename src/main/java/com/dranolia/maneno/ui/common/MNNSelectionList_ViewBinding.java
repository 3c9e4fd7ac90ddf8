/*
 * Connects an MNNSelectionList to its inflated children and releases them again: the constructor
 * looks up four views by id in the source and assigns them to the list's fields, and unbind clears
 * those fields.
 */
package com.dranolia.maneno.ui.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class MNNSelectionList_ViewBinding implements Unbinder {
  private MNNSelectionList target;

  public MNNSelectionList_ViewBinding(MNNSelectionList target, View source) {
	this.target = target;

	target.hideImageView = Utils.findRequiredViewAsType(source, R.id.hideImageView, "field 'hideImageView'", ImageView.class);
	target.elementsRecyclerView = Utils.findRequiredViewAsType(source, R.id.elementsRecyclerView, "field 'elementsRecyclerView'", RecyclerView.class);
	target.chaptersLayout = Utils.findRequiredViewAsType(source, R.id.chaptersLayout, "field 'chaptersLayout'", ViewGroup.class);
	target.dividerLineView = Utils.findRequiredView(source, R.id.dividerLineView, "field 'dividerLineView'");
  }

  @Override
  public void unbind() {
	MNNSelectionList target = this.target;
	// A second unbind finds target already null and throws, so each binding can be unbound once.
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	this.target = null;

	target.hideImageView = null;
	target.elementsRecyclerView = null;
	target.chaptersLayout = null;
	target.dividerLineView = null;
  }
}
