/*
 * Declares the one injection method that fills a SignupActivity's dependencies.
 */
package com.dranolia.maneno.ui.signup.di;

import com.dranolia.maneno.ui.signup.SignupActivity;

public interface SignupInjector {
  void inject(SignupActivity activity);
}
