/*
 * Provides the SchoolSignupView on every get call by delegating to the SchoolUserSignupModule,
 * which returns its stored activity.
 */
package com.dranolia.maneno.ui.signup.di;

import com.dranolia.maneno.ui.signup.SchoolSignupView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolUserSignupRouterFactory implements Factory<SchoolSignupView> {
  private final SchoolUserSignupModule module;

  public SchoolUserSignupRouterFactory(SchoolUserSignupModule module) {
    this.module = module;
  }

  @Override
  public SchoolSignupView get() {
    return provideRouter();
  }

  public SchoolSignupView provideRouter() {
    // Throws NullPointerException with this message if the module gives null, for instance when
    // built with a null activity.
    return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchoolUserSignupRouterFactory create(SchoolUserSignupModule module) {
    return new SchoolUserSignupRouterFactory(module);
  }
}
