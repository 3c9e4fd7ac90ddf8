/*
 * Wraps the privacy policy module as a factory that hands out the view. Each get call goes through
 * provideView, which asks the module and rejects a null answer.
 */
package com.dranolia.maneno.ui.settings.sections.privacy_policy.di;

import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacyPolicyModule_ProvideViewFactory implements Factory<PrivacyPolicyView> {
  private final PrivacyPolicyModule module;

  public PrivacyPolicyModule_ProvideViewFactory(PrivacyPolicyModule module) {
    this.module = module;
  }

  @Override
  public PrivacyPolicyView get() {
    return provideView();
  }

  public PrivacyPolicyView provideView() {
    // If the module returns null, Preconditions.checkNotNull fails here with this message, so
    // callers never receive a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper for building the factory around a module.
   */
  public static PrivacyPolicyModule_ProvideViewFactory create(PrivacyPolicyModule module) {
    return new PrivacyPolicyModule_ProvideViewFactory(module);
  }
}
