/*
 * Wraps the personal info module as a factory that hands out the settings view. Each get call goes
 * through provideView, which asks the module and rejects a null answer before returning it.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info.di;

import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalInfoModule_ProvideViewFactory implements Factory<PersonalInfoSettingsView> {
  private final PersonalInfoModule module;

  public PersonalInfoModule_ProvideViewFactory(PersonalInfoModule module) {
    this.module = module;
  }

  @Override
  public PersonalInfoSettingsView get() {
    return provideView();
  }

  public PersonalInfoSettingsView provideView() {
    // If the module returns null, Preconditions.checkNotNull fails here with this message, so
    // callers never receive a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper for building the factory around a module.
   */
  public static PersonalInfoModule_ProvideViewFactory create(PersonalInfoModule module) {
    return new PersonalInfoModule_ProvideViewFactory(module);
  }
}
