/*
 * Builds UserLevelDao instances for Dagger. Each call to get constructs a new UserLevelDao from
 * the database provider, then passes a UserLevelTable from the second provider to
 * BaseDaoMembersInjector.setTable before returning it.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.UserLevelTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLevelDaoFactory implements Factory {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<UserLevelTable> helperProvider;

  public UserLevelDaoFactory(Provider<SQLiteDatabase> databaseProvider,
      Provider<UserLevelTable> helperProvider) {
    this.databaseProvider = databaseProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public UserLevelDao provideInstance() {
    // Can call the package-private UserLevelDao constructor because this factory sits in the same
    // package; the table is set on the next line, before the instance is returned.
    UserLevelDao instance = new UserLevelDao(databaseProvider.get());
    BaseDaoMembersInjector.setTable(instance, helperProvider.get());
    return instance;
  }

  public static UserLevelDaoFactory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<UserLevelTable> helperProvider) {
    return new UserLevelDaoFactory(databaseProvider, helperProvider);
  }
}
