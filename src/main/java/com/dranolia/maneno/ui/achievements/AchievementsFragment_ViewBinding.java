/*
 * Connects AchievementsFragment to its layout. The constructor finds the recycler view and the
 * empty-state text in source and stores them on the fragment, and unbind sets both fields back to
 * null.
 */
package com.dranolia.maneno.ui.achievements;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class AchievementsFragment_ViewBinding implements Unbinder {
  private AchievementsFragment target;

  public AchievementsFragment_ViewBinding(AchievementsFragment target, View source) {
    this.target = target;
    target.achievementsRecyclerView = Utils.findRequiredViewAsType(source, R.id.achievementsRecyclerView, "field 'achievementsRecyclerView'", RecyclerView.class);
    target.noAchievementsInfoText = Utils.findRequiredViewAsType(source, R.id.noAchievementsInfoText, "field 'noAchievementsInfoText'", TextView.class);
  }

  @Override
  public void unbind() {
    AchievementsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here is what makes a second unbind throw at the check above.
    this.target = null;

    target.achievementsRecyclerView = null;
    target.noAchievementsInfoText = null;
  }
}
