/*
 * Looks up three child views of an item layout by id and stores them in the view holder's fields,
 * then clears them on unbind. The constructor fails if any view is missing or has the wrong type.
 */
package com.dranolia.maneno.ui.introduction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNProgress;

public class DailyReadingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DailyReadingsAdapter.ViewHolder target;

  public DailyReadingsAdapter$ViewHolder_ViewBinding(DailyReadingsAdapter.ViewHolder target,
      View source) {
    this.target = target;
    target.readingMinTextView = Utils.findRequiredViewAsType(source, R.id.readingMinTextView, "field 'readingMinTextView'", TextView.class);
    target.readingDateTextView = Utils.findRequiredViewAsType(source, R.id.readingDateTextView, "field 'readingDateTextView'", TextView.class);
    target.readingProgress = Utils.findRequiredViewAsType(source, R.id.readingProgress, "field 'readingProgress'", MNNProgress.class);
  }

  @Override
  public void unbind() {
    DailyReadingsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target. Target is cleared before the
    // fields, so this check trips on any repeat call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.readingMinTextView = null;
    target.readingDateTextView = null;
    target.readingProgress = null;
  }
}
