/*
 * Holds the how-to fragment so it can be supplied as the section's view; provideView returns that
 * same fragment on every call.
 */
package com.dranolia.maneno.ui.settings.sections.how_to.di;

import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsView;

public class HowToSettingsModule {

  HowToSettingsFragment fragment;

  public HowToSettingsModule(HowToSettingsFragment fragment) {
    this.fragment = fragment;
  }

  HowToSettingsView provideView() {
    return fragment;
  }
}
