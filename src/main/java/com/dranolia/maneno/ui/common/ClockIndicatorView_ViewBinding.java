/*
 * Wires ClockIndicatorView's three view fields to required children by id and routes clicks on the
 * indicator image to onIndicatorClick. unbind clears the fields and the click listener. A second
 * unbind throws IllegalStateException because the first one nulls the target.
 */
package com.dranolia.maneno.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class ClockIndicatorView_ViewBinding implements Unbinder {
   private ClockIndicatorView target;
   private View indicatorClickView;

   public ClockIndicatorView_ViewBinding(final ClockIndicatorView target, View source) {
      this.target = target;
      // The indicator view is looked up once and used for both the field and the click listener.
      // The description names both, for the error thrown if the view is missing.
      View view = Utils.findRequiredView(source, R.id.clockIndicatorImageView, "field 'indicatorImageView' and method 'onIndicatorClick'");
      target.indicatorImageView = Utils.castView(view, R.id.clockIndicatorImageView, "field 'indicatorImageView'", ImageView.class);
      this.indicatorClickView = view;
      // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
      // the main thread.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onIndicatorClick();
         }
      });
      target.animationImageView = Utils.findRequiredViewAsType(source, R.id.clockIndicatorAnimationImageView, "field 'animationImageView'", ImageView.class);
      target.timerTextView = Utils.findRequiredViewAsType(source, R.id.clockIndicatorTimerTextView, "field 'timerTextView'", TextView.class);
   }

   @Override
   public void unbind() {
      ClockIndicatorView target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.indicatorImageView = null;
         target.animationImageView = null;
         target.timerTextView = null;
         // Removing the listener stops later clicks from calling onIndicatorClick on a target
         // whose fields are now null.
         this.indicatorClickView.setOnClickListener(null);
         this.indicatorClickView = null;
      }
   }
}
