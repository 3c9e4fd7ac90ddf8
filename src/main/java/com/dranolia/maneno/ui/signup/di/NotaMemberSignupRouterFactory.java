/*
 * Supplies the SignupNotaView on each get call by asking the NotaMemberSignupModule, so every
 * request yields the module's activity.
 */
package com.dranolia.maneno.ui.signup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolia.maneno.ui.signup.SignupNotaView;

public final class NotaMemberSignupRouterFactory implements Factory<SignupNotaView> {
  private final NotaMemberSignupModule module;

  public NotaMemberSignupRouterFactory(NotaMemberSignupModule module) {
    this.module = module;
  }

  @Override
  public SignupNotaView get() {
    return provideRouter();
  }

  public SignupNotaView provideRouter() {
    // Throws NullPointerException with this message if the module returns null, for example when
    // it was built with a null activity.
    return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotaMemberSignupRouterFactory create(NotaMemberSignupModule module) {
    return new NotaMemberSignupRouterFactory(module);
  }
}
