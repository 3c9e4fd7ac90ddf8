/*
 * Builds AppDataDao instances. get() constructs one from a provided database, then passes it and a
 * provided AppDataTable to BaseDaoMembersInjector.setTable before returning it.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.AppDataTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondaryDaoFactory implements Factory<AppDataDao> {
  private final Provider<SQLiteDatabase> databaseProvider;
  /**
   * Yields the AppDataTable for setTable and is read once per get() call.
   */
  private final Provider<AppDataTable> membersInjectorProvider;

  public SecondaryDaoFactory(Provider<SQLiteDatabase> databaseProvider,
      Provider<AppDataTable> membersInjectorProvider) {
    this.databaseProvider = databaseProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  /**
   * Every call returns a new AppDataDao.
   */
  @Override public AppDataDao get() {
    AppDataDao instance = new AppDataDao(databaseProvider.get());
    BaseDaoMembersInjector.setTable(instance, membersInjectorProvider.get());
    return instance;
  }

  /**
   * Static shortcut that forwards both providers to the constructor unchanged.
   */
  public static SecondaryDaoFactory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<AppDataTable> membersInjectorProvider) {
    return new SecondaryDaoFactory(databaseProvider, membersInjectorProvider);
  }
}
