/*
 * Finds the word TextView in an item view and assigns it to the holder's field; unbind() clears
 * that field once and throws on a second call.
 */
package com.dranolia.maneno.ui.reading;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class ProblematicWordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProblematicWordsAdapter.ViewHolder holder;

  public ProblematicWordsAdapter$ViewHolder_ViewBinding(ProblematicWordsAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    holder.wordText = Utils.findRequiredViewAsType(view, R.id.wordText, "field 'wordText'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblematicWordsAdapter.ViewHolder holder = this.holder;
    // The holder field is nulled on the first call, so a repeat call fails here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.wordText = null;
  }
}
