/*
 * Declares the single injection point that fills a how-to fragment's fields.
 */
package com.dranolia.maneno.ui.settings.sections.how_to.di;

import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsFragment;

public interface HowToSettingsSubcomponent {
  void inject(HowToSettingsFragment fragment);
}
