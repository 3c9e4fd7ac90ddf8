/*
 * Dagger factory: create() returns one shared static factory, while each get() builds a new
 * AppDataTable, so get() itself never reuses an instance.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class AppDataTableFactory implements Factory<AppDataTable> {
  private static final AppDataTableFactory INSTANCE = new AppDataTableFactory();

  @Override
  public AppDataTable get() {
    return new AppDataTable();
  }

  public static AppDataTableFactory create() {
    return INSTANCE;
  }
}
