/*
 * Assigns MNNProgress's empty track, clipped fill and percent label fields from whichever vertical
 * or horizontal layout the constructor inflated. Both layouts must therefore define all three ids
 * with matching types. unbind nulls the fields and throws if it is called a second time.
 */
package com.dranolia.maneno.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class MNNProgress_ViewBinding implements Unbinder {
  private MNNProgress target;

  public MNNProgress_ViewBinding(MNNProgress target, View source) {
    this.target = target;

    target.emptyBackground = Utils.findRequiredViewAsType(source, R.id.emptyBackground, "field 'emptyBackground'", ImageView.class);
    target.progressClipBackground = Utils.findRequiredViewAsType(source, R.id.progressClipBackground, "field 'progressClipBackground'", ImageView.class);
    target.progressPercentTextView = Utils.findRequiredViewAsType(source, R.id.progressPercentTextView, "field 'progressPercentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MNNProgress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyBackground = null;
    target.progressClipBackground = null;
    target.progressPercentTextView = null;
  }
}
