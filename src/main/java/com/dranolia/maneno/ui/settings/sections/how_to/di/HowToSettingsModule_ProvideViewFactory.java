/*
 * Turns the module's provideView into a provider of the how-to view.
 */
package com.dranolia.maneno.ui.settings.sections.how_to.di;

import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HowToSettingsModule_ProvideViewFactory implements Factory<HowToSettingsView> {
  private final HowToSettingsModule module;

  public HowToSettingsModule_ProvideViewFactory(HowToSettingsModule module) {
    this.module = module;
  }

  @Override
  public HowToSettingsView get() {
    return provideView();
  }

  public HowToSettingsView provideView() {
    // A null from the module raises a NullPointerException with this message rather than reaching
    // the presenter's constructor.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module; the factory keeps no cache, so every get asks the module again.
   */
  public static HowToSettingsModule_ProvideViewFactory create(HowToSettingsModule module) {
    return new HowToSettingsModule_ProvideViewFactory(module);
  }
}
