/*
 * Dagger factory: create() returns its shared static factory, and each get() returns a new
 * UserLevelTable.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class UserLevelTableFactory implements Factory<UserLevelTable> {
  private static final UserLevelTableFactory INSTANCE = new UserLevelTableFactory();

  @Override
  public UserLevelTable get() {
    return new UserLevelTable();
  }

  public static UserLevelTableFactory create() {
    return INSTANCE;
  }
}
