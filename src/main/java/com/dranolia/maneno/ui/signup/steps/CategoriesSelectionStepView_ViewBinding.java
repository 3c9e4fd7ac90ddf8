/*
 * Adds the required physics layout to the base bindings; unbind clears it before the base releases
 * its own views and listeners.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.signup.CenterGravityPhysicsRelativeLayout;

public class CategoriesSelectionStepView_ViewBinding extends com.dranolia.maneno.ui.signup.steps.BaseStepView_ViewBinding {
  private CategoriesSelectionStepView target;

  public CategoriesSelectionStepView_ViewBinding(CategoriesSelectionStepView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks physicsRelativeLayout or it has another type, so the step's
    // constructor can use it directly.
    target.physicsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.physicsRelativeLayout, "field 'physicsRelativeLayout'", CenterGravityPhysicsRelativeLayout.class);
  }

  @Override
  public void unbind() {
    CategoriesSelectionStepView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.physicsRelativeLayout = null;

    super.unbind();
  }
}
