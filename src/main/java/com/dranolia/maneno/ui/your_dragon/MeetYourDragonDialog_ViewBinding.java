/*
 * Connects a MeetYourDragonDialog to its inflated layout. The constructor looks up four required
 * views by id and stores them in the dialog's fields, and it gives the close view a debouncing
 * click listener that calls onCloseClick. unbind clears those fields and removes the listener, and
 * it can run only once per instance.
 */
package com.dranolia.maneno.ui.your_dragon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNProgress;

public class MeetYourDragonDialog_ViewBinding implements Unbinder {
  private MeetYourDragonDialog target;

  private View closeView;

  public MeetYourDragonDialog_ViewBinding(final MeetYourDragonDialog target, View source) {
    this.target = target;

    View view;
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconImageView'", ImageView.class);
    target.moodMNNProgress = Utils.findRequiredViewAsType(source, R.id.mood_progress, "field 'moodMNNProgress'", MNNProgress.class);
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'colorPicker'", DragonColorPicker.class);
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the handler in that error.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeetYourDragonDialog target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.iconImageView = null;
    target.moodMNNProgress = null;
    target.colorPicker = null;

    // The close view is kept only so its listener can be removed here, because that listener holds
    // a reference to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
