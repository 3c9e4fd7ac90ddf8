/*
 * Dagger factory whose create() returns one shared static factory; each get() call then returns a
 * newly constructed AuthenticationTable.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class AuthenticationTableFactory implements Factory<AuthenticationTable> {
  private static final AuthenticationTableFactory INSTANCE = new AuthenticationTableFactory();

  @Override
  public AuthenticationTable get() {
    return new AuthenticationTable();
  }

  public static AuthenticationTableFactory create() {
    return INSTANCE;
  }
}
