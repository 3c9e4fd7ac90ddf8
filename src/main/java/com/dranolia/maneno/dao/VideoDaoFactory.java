/*
 * Supplies VideoDao instances, whose constructor is package-private, from within the same package.
 * get() builds one with a provided database, then passes it and a provided VideosTable to
 * BaseDaoMembersInjector.setTable.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.VideosTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDaoFactory implements Factory<VideoDao> {
  private final Provider<SQLiteDatabase> databaseProvider;
  private final Provider<VideosTable> membersInjectorProvider;

  public VideoDaoFactory(Provider<SQLiteDatabase> databaseProvider,
      Provider<VideosTable> membersInjectorProvider) {
    this.databaseProvider = databaseProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override public VideoDao get() {
    // Providers are queried at this point rather than when the factory is created, so a value is
    // fetched on each call.
    VideoDao instance = new VideoDao(databaseProvider.get());
    BaseDaoMembersInjector.setTable(instance, membersInjectorProvider.get());
    return instance;
  }

  public static VideoDaoFactory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<VideosTable> membersInjectorProvider) {
    return new VideoDaoFactory(databaseProvider, membersInjectorProvider);
  }
}
