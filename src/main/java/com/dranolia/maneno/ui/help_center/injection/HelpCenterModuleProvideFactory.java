/*
 * Wraps the module so that each get() call asks it for the view and turns a null result into an
 * exception.
 */
package com.dranolia.maneno.ui.help_center.injection;

import com.dranolia.maneno.ui.help_center.HelpCenterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterModuleProvideFactory
    implements Factory<HelpCenterView> {
  private final HelpCenterModule module;

  public HelpCenterModuleProvideFactory(HelpCenterModule module) {
    this.module = module;
  }

  @Override
  public HelpCenterView get() {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideHelpCenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HelpCenterModuleProvideFactory create(HelpCenterModule module) {
    return new HelpCenterModuleProvideFactory(module);
  }
}
