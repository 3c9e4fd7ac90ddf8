/*
 * Declares the single injection entry point for a help-center fragment.
 */
package com.dranolia.maneno.ui.help_center.injection;

import com.dranolia.maneno.ui.help_center.HelpCenterFragment;

public interface HelpCenterInjector {
  void inject(HelpCenterFragment fragment);
}
