/*
 * Dagger Factory for SchoolTable: create returns the shared static INSTANCE, and get calls
 * newInstance to build a new SchoolTable each time.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class SchoolTableFactory implements Factory<SchoolTable> {
  private static final SchoolTableFactory INSTANCE = new SchoolTableFactory();

  @Override
  public SchoolTable get() {
    return newInstance();
  }

  public static SchoolTableFactory create() {
    return INSTANCE;
  }

  public SchoolTable newInstance() {
    return new SchoolTable();
  }
}
