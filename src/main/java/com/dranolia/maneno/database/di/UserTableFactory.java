/*
 * Dagger factory: create() returns one static factory, and each get() returns a new UserTable.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class UserTableFactory implements Factory<UserTable> {
  private static final UserTableFactory INSTANCE = new UserTableFactory();

  @Override
  public UserTable get() {
    return new UserTable();
  }

  public static UserTableFactory create() {
    return INSTANCE;
  }
}
