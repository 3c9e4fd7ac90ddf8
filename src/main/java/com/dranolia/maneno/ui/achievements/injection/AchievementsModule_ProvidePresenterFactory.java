/*
 * Wraps an AchievementsModule as a Dagger Factory: each get call asks the module for its view and
 * rejects null before returning it.
 */
package com.dranolia.maneno.ui.achievements.injection;

import com.dranolia.maneno.ui.achievements.AchievementsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsModule_ProvidePresenterFactory implements Factory<AchievementsView> {
  private final AchievementsModule module;

  public AchievementsModule_ProvidePresenterFactory(AchievementsModule module) {
    this.module = module;
  }

  @Override
  public AchievementsView get() {
    return providePresenter();
  }

  public AchievementsView providePresenter() {
    // A null from the module fails here with the given message instead of reaching the injected
    // field.
    return Preconditions.checkNotNull(
        module.providePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AchievementsModule_ProvidePresenterFactory create(AchievementsModule module) {
    return new AchievementsModule_ProvidePresenterFactory(module);
  }
}
