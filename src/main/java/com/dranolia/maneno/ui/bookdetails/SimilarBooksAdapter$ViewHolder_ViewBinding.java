/*
 * Binds the cover, page-count and level views of a similar-book row holder and clears them on
 * unbind. The cover must be a RoundedImageView, because the adapter sets its border color. Any
 * missing or mistyped view makes construction throw.
 */
package com.dranolia.maneno.ui.bookdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SimilarBooksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimilarBooksAdapter.ViewHolder target;

  public SimilarBooksAdapter$ViewHolder_ViewBinding(SimilarBooksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.coverImageView, "field 'coverImageView'", RoundedImageView.class);
    target.totalPagesTextView = Utils.findRequiredViewAsType(source, R.id.totalPagesTextView, "field 'totalPagesTextView'", TextView.class);
    target.levelTextView = Utils.findRequiredViewAsType(source, R.id.levelTextView, "field 'levelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SimilarBooksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws IllegalStateException.
    this.target = null;

    target.coverImageView = null;
    target.totalPagesTextView = null;
    target.levelTextView = null;
  }
}
