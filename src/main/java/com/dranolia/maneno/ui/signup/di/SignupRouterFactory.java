/*
 * Each get call asks the SignupModule for its SignupView, which is the activity it was built with.
 */
package com.dranolia.maneno.ui.signup.di;

import com.dranolia.maneno.ui.signup.SignupView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignupRouterFactory implements Factory<SignupView> {
  private final SignupModule module;

  public SignupRouterFactory(SignupModule module) {
    this.module = module;
  }

  @Override
  public SignupView get() {
    return provideRouter();
  }

  public SignupView provideRouter() {
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignupRouterFactory create(SignupModule module) {
    return new SignupRouterFactory(module);
  }
}
