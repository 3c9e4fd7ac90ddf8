/*
 * Assigns MNNDialogFragment's title, text and two button fields from the view bound in
 * onCreateView, and nulls them on unbind, which onDestroyView calls. Any layout passed to
 * newInstance must contain views with the ids title, text, button1 and button2 of matching types,
 * or binding throws.
 */
package com.dranolia.maneno.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class MNNDialogFragment_ViewBinding implements Unbinder {
  private MNNDialogFragment target;

  public MNNDialogFragment_ViewBinding(MNNDialogFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.textTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textTextView'", TextView.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MNNButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MNNButton.class);
  }

  @Override
  public void unbind() {
    MNNDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.textTextView = null;
    target.button1 = null;
    target.button2 = null;
  }
}
