/*
 * Dagger factory for HelpVideoTypeDao. create constructs the DAO with the database from its
 * provider, then attaches the HelpVideoTypeTable from the second provider through
 * BaseDaoMembersInjector.setTable, because the constructor takes only the database. get delegates
 * to create, so each request builds a new DAO and calls both providers. The static create only
 * wraps the two providers in a factory.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.HelpVideoTypeTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpVideoTypeDaoFactory implements Factory<HelpVideoTypeDao> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<HelpVideoTypeTable> helpVideoMembersProvider;

  public HelpVideoTypeDaoFactory(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<HelpVideoTypeTable> helpVideoMembersProvider) {
    this.databaseProvider = databaseProvider;
    this.helpVideoMembersProvider = helpVideoMembersProvider;
  }

  @Override
  public HelpVideoTypeDao get() {
    return create();
  }

  public HelpVideoTypeDao create() {
    HelpVideoTypeDao instance = new HelpVideoTypeDao(databaseProvider.get());
    BaseDaoMembersInjector.setTable(instance, helpVideoMembersProvider.get());
    return instance;
  }

  public static HelpVideoTypeDaoFactory create(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<HelpVideoTypeTable> helpVideoMembersProvider) {
    return new HelpVideoTypeDaoFactory(databaseProvider, helpVideoMembersProvider);
  }
}
