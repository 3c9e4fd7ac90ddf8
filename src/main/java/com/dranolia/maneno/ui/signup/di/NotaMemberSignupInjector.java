/*
 * Declares the one injection method that fills a NotaMemberSignupActivity's dependencies.
 */
package com.dranolia.maneno.ui.signup.di;

import com.dranolia.maneno.ui.signup.NotaMemberSignupActivity;

public interface NotaMemberSignupInjector {
  void inject(NotaMemberSignupActivity activity);
}
