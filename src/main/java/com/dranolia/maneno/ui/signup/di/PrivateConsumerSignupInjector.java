/*
 * Declares the one injection method that fills a PrivateConsumerSignupActivity's dependencies.
 */
package com.dranolia.maneno.ui.signup.di;

import com.dranolia.maneno.ui.signup.PrivateConsumerSignupActivity;

public interface PrivateConsumerSignupInjector {
  void inject(PrivateConsumerSignupActivity activity);
}
