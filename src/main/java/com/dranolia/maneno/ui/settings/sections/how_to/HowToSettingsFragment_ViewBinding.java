/*
 * Wires the fragment's help-center button to onOpenHelpCenterButtonClick through a debouncing
 * listener after the base section bindings are made, and undoes that in unbind before the base
 * class releases its own.
 */
package com.dranolia.maneno.ui.settings.sections.how_to;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment_ViewBinding;

public class HowToSettingsFragment_ViewBinding extends BaseSectionFragment_ViewBinding {
  private HowToSettingsFragment target;

  private View openHelpCenterButtonView;

  public HowToSettingsFragment_ViewBinding(final HowToSettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws at bind time if the layout has no openHelpCenterButton; the message names the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.openHelpCenterButton, "method 'onOpenHelpCenterButtonClick'");
    openHelpCenterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenHelpCenterButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails fast here instead of touching a view that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    openHelpCenterButtonView.setOnClickListener(null);
    openHelpCenterButtonView = null;

    super.unbind();
  }
}
