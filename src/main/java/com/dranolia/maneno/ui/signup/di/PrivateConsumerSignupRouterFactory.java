/*
 * Each get call delegates to provideRouter, which asks the PrivateConsumerSignupModule for its
 * SignupView2, so callers receive the module's activity.
 */
package com.dranolia.maneno.ui.signup.di;

import com.dranolia.maneno.ui.signup.SignupView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivateConsumerSignupRouterFactory implements Factory<SignupView2> {
  private final PrivateConsumerSignupModule module;

  public PrivateConsumerSignupRouterFactory(PrivateConsumerSignupModule module) {
    this.module = module;
  }

  @Override
  public SignupView2 get() {
    return provideRouter();
  }

  public SignupView2 provideRouter() {
    // Throws NullPointerException with this message when the module yields null, such as a module
    // constructed with a null activity.
    return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrivateConsumerSignupRouterFactory create(PrivateConsumerSignupModule module) {
    return new PrivateConsumerSignupRouterFactory(module);
  }
}
