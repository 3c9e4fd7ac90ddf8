/*
 * Dagger factory for LanguageDao that can reach the package-private constructor because it shares
 * its package. create builds the DAO with the provided database, then sets its LanguageTable
 * through BaseDaoMembersInjector.setTable. get calls create, so each request yields a new DAO. The
 * static create wraps the two providers.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.LanguageTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageDaoFactory implements Factory<LanguageDao> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<LanguageTable> languageMembersProvider;

  public LanguageDaoFactory(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<LanguageTable> languageMembersProvider) {
    this.databaseProvider = databaseProvider;
    this.languageMembersProvider = languageMembersProvider;
  }

  @Override
  public LanguageDao get() {
    return create();
  }

  public LanguageDao create() {
    LanguageDao instance = new LanguageDao(databaseProvider.get());
    BaseDaoMembersInjector.setTable(instance, languageMembersProvider.get());
    return instance;
  }

  public static LanguageDaoFactory create(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<LanguageTable> languageMembersProvider) {
    return new LanguageDaoFactory(databaseProvider, languageMembersProvider);
  }
}
