/*
 * Binds CategoriesSelectionView's physicsRelativeLayout field to the required child of that id and
 * type, and clears it on unbind. A second unbind throws IllegalStateException because the first
 * one nulls the target reference.
 */
package com.dranolia.maneno.ui.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.signup.CenterGravityPhysicsRelativeLayout;

public class CategoriesSelectionView_ViewBinding implements Unbinder {
   private CategoriesSelectionView target;

   public CategoriesSelectionView_ViewBinding(CategoriesSelectionView target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if no view has this id or if the view is of another type.
      target.physicsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.physicsRelativeLayout, "field 'physicsRelativeLayout'", CenterGravityPhysicsRelativeLayout.class);
   }

   @Override
   public void unbind() {
      CategoriesSelectionView target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.physicsRelativeLayout = null;
      }
   }
}
