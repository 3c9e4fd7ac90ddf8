/*
 * Connects an AchievementsAdapter.ViewHolder to its item layout. The constructor finds the image
 * and name views in the given source view and stores them on the holder, and unbind clears those
 * fields so the holder stops referencing the views.
 */
package com.dranolia.maneno.ui.achievements;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class AchievementsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementsAdapter.ViewHolder target;

  public AchievementsAdapter$ViewHolder_ViewBinding(AchievementsAdapter.ViewHolder target, View source) {
    this.target = target;
    target.achievementImageView = Utils.findRequiredViewAsType(source, R.id.achievementImageView, "field 'achievementImageView'", ImageView.class);
    target.achievementName = Utils.findRequiredViewAsType(source, R.id.achievementName, "field 'achievementName'", TextView.class);
  }

  @Override
  public void unbind() {
    AchievementsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achievementImageView = null;
    target.achievementName = null;
  }
}
