/*
 * Supplies AuthenticationDao instances to dependency injection. get() asks both providers for
 * values and builds the DAO with the database, then passes the instance and the
 * AuthenticationTable to BaseDaoMembersInjector.setTable before returning it.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.AuthenticationTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationDaoFactory implements Factory<AuthenticationDao> {
  private final Provider<SQLiteDatabase> databaseProvider;
  /**
   * Despite its name, this yields the AuthenticationTable given to setTable.
   */
  private final Provider<AuthenticationTable> membersInjectorProvider;

  public AuthenticationDaoFactory(Provider<SQLiteDatabase> databaseProvider,
      Provider<AuthenticationTable> membersInjectorProvider) {
    this.databaseProvider = databaseProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  /**
   * Each call makes a new instance and caches nothing; the providers are queried only here, not
   * when the factory is built.
   */
  @Override public AuthenticationDao get() {
    AuthenticationDao instance = new AuthenticationDao(databaseProvider.get());
    BaseDaoMembersInjector.setTable(instance, membersInjectorProvider.get());
    return instance;
  }

  public static AuthenticationDaoFactory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<AuthenticationTable> membersInjectorProvider) {
    return new AuthenticationDaoFactory(databaseProvider, membersInjectorProvider);
  }
}
