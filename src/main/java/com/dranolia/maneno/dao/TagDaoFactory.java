/*
 * Builds TagDao instances for Dagger. Each call to get constructs a new TagDao from the database
 * provider, then passes a TagsTable from the second provider to BaseDaoMembersInjector.setTable
 * before returning it.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.TagsTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagDaoFactory implements Factory {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<TagsTable> helperProvider;

  public TagDaoFactory(Provider<SQLiteDatabase> databaseProvider,
      Provider<TagsTable> helperProvider) {
    this.databaseProvider = databaseProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public TagDao provideInstance() {
    TagDao instance = new TagDao(databaseProvider.get());
    // Applied after construction, so the DAO already has its table when provideInstance returns
    // it.
    BaseDaoMembersInjector.setTable(instance, helperProvider.get());
    return instance;
  }

  public static TagDaoFactory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<TagsTable> helperProvider) {
    return new TagDaoFactory(databaseProvider, helperProvider);
  }
}
