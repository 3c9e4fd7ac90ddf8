/*
 * Holds a fragment and returns it as the view type, so the fragment itself serves as its own
 * help-center view.
 */
package com.dranolia.maneno.ui.help_center.injection;

import com.dranolia.maneno.ui.help_center.HelpCenterFragment;
import com.dranolia.maneno.ui.help_center.HelpCenterView;

public class HelpCenterModule {

  private final HelpCenterFragment fragment;

  public HelpCenterModule(HelpCenterFragment fragment) {
    this.fragment = fragment;
  }

  HelpCenterView provideHelpCenter() {
    return fragment;
  }
}
