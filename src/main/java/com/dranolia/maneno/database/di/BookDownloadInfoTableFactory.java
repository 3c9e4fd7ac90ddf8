/*
 * Dagger factory: create() hands out one shared static factory, and each get() returns a new
 * BookDownloadInfoTable.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class BookDownloadInfoTableFactory implements Factory<BookDownloadInfoTable> {
  private static final BookDownloadInfoTableFactory INSTANCE = new BookDownloadInfoTableFactory();

  @Override
  public BookDownloadInfoTable get() {
    return new BookDownloadInfoTable();
  }

  public static BookDownloadInfoTableFactory create() {
    return INSTANCE;
  }
}
