/*
 * A Dagger factory for Navigator. create() returns one shared factory instance, and each get()
 * builds a new Navigator through createNavigator().
 */
package com.dranolia.maneno.navigation;

import dagger.internal.Factory;

public final class NavigatorFactory
    implements Factory<Navigator> {
  private static final NavigatorFactory INSTANCE = new NavigatorFactory();

  @Override
  public Navigator get() {
    return createNavigator();
  }

  public Navigator createNavigator() {
    return new Navigator();
  }

  public static NavigatorFactory create() {
    return INSTANCE;
  }
}
