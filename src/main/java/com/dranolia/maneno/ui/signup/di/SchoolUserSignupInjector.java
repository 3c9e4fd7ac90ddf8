/*
 * Declares the one injection method that fills a SchoolUserSignupActivity's dependencies.
 */
package com.dranolia.maneno.ui.signup.di;

import com.dranolia.maneno.ui.signup.SchoolUserSignupActivity;

public interface SchoolUserSignupInjector {
  void inject(SchoolUserSignupActivity activity);
}
