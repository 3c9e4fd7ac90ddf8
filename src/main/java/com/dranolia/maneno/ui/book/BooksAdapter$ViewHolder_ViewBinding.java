/*
 * Fills a BooksAdapter.ViewHolder's view fields from its item view by resource id and clears them
 * again on unbind. Each lookup uses ButterKnife's required variants, which throw when the id is
 * missing from the layout or, for the typed ones, when the view has another class. The string
 * argument names the field in that error.
 */
package com.dranolia.maneno.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNProgress;

public class BooksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BooksAdapter.ViewHolder target;

  public BooksAdapter$ViewHolder_ViewBinding(BooksAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemBookInfoLayout = Utils.findRequiredView(source, R.id.itemBookInfoLayout, "field 'itemBookInfoLayout'");
    target.subscriptionImageView = Utils.findRequiredViewAsType(source, R.id.subscriptionImageView, "field 'subscriptionImageView'", ImageView.class);
    target.coverFrameView = Utils.findRequiredView(source, R.id.coverFrameView, "field 'coverFrameView'");
    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.coverImageView, "field 'coverImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.authorTextView, "field 'authorTextView'", TextView.class);
    target.levelTextView = Utils.findRequiredViewAsType(source, R.id.levelTextView, "field 'levelTextView'", TextView.class);
    target.colorCodeImageView = Utils.findRequiredViewAsType(source, R.id.colorCodeImageView, "field 'colorCodeImageView'", ImageView.class);
    // The field readingProgressView is bound to the readingProgress id, not to an id of the same
    // name, so the item layout must provide R.id.readingProgress as an MNNProgress.
    target.readingProgressView = Utils.findRequiredViewAsType(source, R.id.readingProgress, "field 'readingProgressView'", MNNProgress.class);
    target.finishedIconImageView = Utils.findRequiredViewAsType(source, R.id.finishedIconImageView, "field 'finishedIconImageView'", ImageView.class);
    target.audioBookIconImageView = Utils.findRequiredViewAsType(source, R.id.audioBookIconImageView, "field 'audioBookIconImageView'", ImageView.class);
    target.eBookIconImageView = Utils.findRequiredViewAsType(source, R.id.eBookIconImageView, "field 'eBookIconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind throws
    // instead of clearing again. The holder's fields are then nulled so it no longer references
    // the views.
    BooksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBookInfoLayout = null;
    target.subscriptionImageView = null;
    target.coverFrameView = null;
    target.coverImageView = null;
    target.titleTextView = null;
    target.authorTextView = null;
    target.levelTextView = null;
    target.colorCodeImageView = null;
    target.readingProgressView = null;
    target.finishedIconImageView = null;
    target.audioBookIconImageView = null;
    target.eBookIconImageView = null;
  }
}
