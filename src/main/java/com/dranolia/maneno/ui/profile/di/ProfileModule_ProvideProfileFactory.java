/*
 * Supplies the module's fragment as a ProfileView on each get call, rejecting null instead of
 * returning it.
 */
package com.dranolia.maneno.ui.profile.di;

import com.dranolia.maneno.ui.profile.ProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideProfileFactory implements Factory<ProfileView> {
  private final ProfileModule module;

  public ProfileModule_ProvideProfileFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileView get() {
    return provideProfile();
  }

  public com.dranolia.maneno.ui.profile.ProfileView provideProfile() {
    // If the module holds a null fragment, this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideProfile(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileModule_ProvideProfileFactory create(ProfileModule module) {
    return new ProfileModule_ProvideProfileFactory(module);
  }
}
