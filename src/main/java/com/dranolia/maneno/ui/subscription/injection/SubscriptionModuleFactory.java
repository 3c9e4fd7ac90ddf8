package com.dranolia.maneno.ui.subscription.injection;

import com.dranolia.maneno.ui.base.ActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionModuleFactory implements Factory<ActivityView> {
  private final SubscriptionModule module;

  public SubscriptionModuleFactory(SubscriptionModule module) {
    this.module = module;
  }

  @Override
  public ActivityView get() {
    return provide();
  }

  /**
   * Throws with this message if provideView returns null. The module returns the activity it was
   * built with.
   */
  public ActivityView provide() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubscriptionModuleFactory create(SubscriptionModule module) {
    return new SubscriptionModuleFactory(module);
  }
}
