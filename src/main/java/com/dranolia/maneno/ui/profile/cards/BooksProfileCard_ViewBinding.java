/*
 * Binds the books RecyclerView and clears it on unbind. It chains to no parent binding, because
 * ProfileCard fills its own fields with findViewById.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class BooksProfileCard_ViewBinding implements Unbinder {
  private BooksProfileCard card;

  public BooksProfileCard_ViewBinding(BooksProfileCard card, View view) {
    this.card = card;

    card.booksRecyclerView = Utils.findRequiredViewAsType(view, R.id.books, "field 'booksRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BooksProfileCard card = this.card;
    // Unbinding twice throws here, and ProfileCard.unbind catches it.
    if (card == null) throw new IllegalStateException("Bindings already cleared.");
    this.card = null;

    card.booksRecyclerView = null;
  }
}
