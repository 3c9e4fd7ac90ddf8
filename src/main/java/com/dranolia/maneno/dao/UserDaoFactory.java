/*
 * Builds UserDao instances for Dagger. Each call to get constructs a new UserDao from the database
 * provider, then passes a UserTable from the second provider to BaseDaoMembersInjector.setTable
 * before returning it.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.UserTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDaoFactory implements Factory {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<UserTable> helperProvider;

  public UserDaoFactory(Provider<SQLiteDatabase> databaseProvider,
      Provider<UserTable> helperProvider) {
    this.databaseProvider = databaseProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public UserDao provideInstance() {
    // Can call the package-private UserDao constructor because this factory sits in the same
    // package.
    UserDao instance = new UserDao(databaseProvider.get());
    BaseDaoMembersInjector.setTable(instance, helperProvider.get());
    return instance;
  }

  public static UserDaoFactory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<UserTable> helperProvider) {
    return new UserDaoFactory(databaseProvider, helperProvider);
  }
}
