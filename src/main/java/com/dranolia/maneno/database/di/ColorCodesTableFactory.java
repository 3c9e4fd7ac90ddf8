/*
 * Dagger factory; create() always returns the same static factory, and get() builds a new
 * ColorCodesTable each time it is called.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class ColorCodesTableFactory implements Factory<ColorCodesTable> {
  private static final ColorCodesTableFactory INSTANCE = new ColorCodesTableFactory();

  @Override
  public ColorCodesTable get() {
    return new ColorCodesTable();
  }

  public static ColorCodesTableFactory create() {
    return INSTANCE;
  }
}
