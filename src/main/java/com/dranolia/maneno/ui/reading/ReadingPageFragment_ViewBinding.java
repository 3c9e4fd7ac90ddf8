/*
 * Binds ReadingPageFragment's five view fields to views under a root by resource id, and nulls
 * them again on unbind. No click listeners are set, so this object keeps no views of its own.
 */
package com.dranolia.maneno.ui.reading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class ReadingPageFragment_ViewBinding implements Unbinder {
  private ReadingPageFragment target;

  /**
   * Each lookup throws IllegalStateException if the id is missing or the view is of another class,
   * so a constructor that returns leaves none of the five fields null.
   */
  public ReadingPageFragment_ViewBinding(ReadingPageFragment target, View source) {
    this.target = target;

    target.fullPageContentTextView = Utils.findRequiredViewAsType(source, R.id.fullPageContentTextView, "field 'fullPageContentTextView'", ReadingTextView.class);
    target.withImagePageContentTextView = Utils.findRequiredViewAsType(source, R.id.withImagePageContentTextView, "field 'withImagePageContentTextView'", ReadingTextView.class);
    target.pageImageView = Utils.findRequiredViewAsType(source, R.id.pageImageView, "field 'pageImageView'", ImageView.class);
    target.fullPageImageView = Utils.findRequiredViewAsType(source, R.id.fullPageImageView, "field 'fullPageImageView'", ImageView.class);
    target.imageTextLayout = Utils.findRequiredViewAsType(source, R.id.imageTextLayout, "field 'imageTextLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are nulled, so a second unbind call throws.
    ReadingPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullPageContentTextView = null;
    target.withImagePageContentTextView = null;
    target.pageImageView = null;
    target.fullPageImageView = null;
    target.imageTextLayout = null;
  }
}
