/*
 * Dagger factory where create() returns a shared static factory, and every get() constructs a
 * separate DragonColorsTable.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class DragonColorsTableFactory implements Factory<DragonColorsTable> {
  private static final DragonColorsTableFactory INSTANCE = new DragonColorsTableFactory();

  @Override
  public DragonColorsTable get() {
    return new DragonColorsTable();
  }

  public static DragonColorsTableFactory create() {
    return INSTANCE;
  }
}
