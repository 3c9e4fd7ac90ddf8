/*
 * Builds BookDownloadDao instances, whose constructor is package-private, from within the same
 * package. Each get() reads a database and a BookDownloadInfoTable from its providers, constructs
 * the DAO, then hands it and the table to BaseDaoMembersInjector.setTable.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.BookDownloadInfoTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookDownloadDaoFactory implements Factory<BookDownloadDao> {
  private final Provider<SQLiteDatabase> databaseProvider;
  private final Provider<BookDownloadInfoTable> membersInjectorProvider;

  public BookDownloadDaoFactory(Provider<SQLiteDatabase> databaseProvider,
      Provider<BookDownloadInfoTable> membersInjectorProvider) {
    this.databaseProvider = databaseProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override public BookDownloadDao get() {
    // Construction comes first because setTable needs the instance as its target.
    BookDownloadDao instance = new BookDownloadDao(databaseProvider.get());
    BaseDaoMembersInjector.setTable(instance, membersInjectorProvider.get());
    return instance;
  }

  /**
   * Static helper equal to calling the constructor with the same two providers.
   */
  public static BookDownloadDaoFactory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<BookDownloadInfoTable> membersInjectorProvider) {
    return new BookDownloadDaoFactory(databaseProvider, membersInjectorProvider);
  }
}
