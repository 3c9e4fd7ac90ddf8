/*
 * Dagger factory: create() returns the one static factory, and get() returns a newly built
 * CountriesTable on every call.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class CountriesTableFactory implements Factory<CountriesTable> {
  private static final CountriesTableFactory INSTANCE = new CountriesTableFactory();

  @Override
  public CountriesTable get() {
    return new CountriesTable();
  }

  public static CountriesTableFactory create() {
    return INSTANCE;
  }
}
