/*
 * Creates CountryDao instances. get() builds the DAO from a provided database, then passes it and
 * a provided CountriesTable to BaseDaoMembersInjector.setTable.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.CountriesTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryDaoFactory implements Factory<CountryDao> {
  private final Provider<SQLiteDatabase> databaseProvider;
  /**
   * Source of the CountriesTable passed to setTable; it is read only inside get().
   */
  private final Provider<CountriesTable> membersInjectorProvider;

  public CountryDaoFactory(Provider<SQLiteDatabase> databaseProvider,
      Provider<CountriesTable> membersInjectorProvider) {
    this.databaseProvider = databaseProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override public CountryDao get() {
    CountryDao instance = new CountryDao(databaseProvider.get());
    // The table is supplied after the constructor returns, so CountryDao's constructor runs before
    // the table is set.
    BaseDaoMembersInjector.setTable(instance, membersInjectorProvider.get());
    return instance;
  }

  public static CountryDaoFactory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<CountriesTable> membersInjectorProvider) {
    return new CountryDaoFactory(databaseProvider, membersInjectorProvider);
  }
}
