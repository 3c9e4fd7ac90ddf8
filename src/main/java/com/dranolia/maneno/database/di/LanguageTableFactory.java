/*
 * Dagger Factory for LanguageTable: create returns the shared static INSTANCE, and get calls
 * newInstance, which builds a new LanguageTable each time.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class LanguageTableFactory implements Factory<LanguageTable> {
  private static final LanguageTableFactory INSTANCE = new LanguageTableFactory();

  @Override
  public LanguageTable get() {
    return newInstance();
  }

  public static LanguageTableFactory create() {
    return INSTANCE;
  }

  public LanguageTable newInstance() {
    return new LanguageTable();
  }
}
