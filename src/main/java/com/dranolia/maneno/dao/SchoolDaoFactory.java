/*
 * Builds SchoolDao instances for Dagger. Each call to get constructs a new SchoolDao with the
 * database from the first provider, then passes a SchoolTable from the second provider to
 * BaseDaoMembersInjector.setTable before returning it.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.SchoolTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolDaoFactory implements Factory {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<SchoolTable> helperProvider;

  public SchoolDaoFactory(Provider<SQLiteDatabase> databaseProvider,
      Provider<SchoolTable> helperProvider) {
    this.databaseProvider = databaseProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public SchoolDao provideInstance() {
    SchoolDao instance = new SchoolDao(databaseProvider.get());
    // Runs after the constructor, so the provided table is in place before the instance is handed
    // out.
    BaseDaoMembersInjector.setTable(instance, helperProvider.get());
    return instance;
  }

  public static SchoolDaoFactory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<SchoolTable> helperProvider) {
    return new SchoolDaoFactory(databaseProvider, helperProvider);
  }
}
