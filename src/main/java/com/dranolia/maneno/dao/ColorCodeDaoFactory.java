/*
 * Produces ColorCodeDao instances for injection by pairing a database from one provider with a
 * ColorCodesTable from the other. The two are joined through BaseDaoMembersInjector.setTable after
 * construction.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.ColorCodesTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorCodeDaoFactory implements Factory<ColorCodeDao> {
  private final Provider<SQLiteDatabase> databaseProvider;
  private final Provider<ColorCodesTable> membersInjectorProvider;

  public ColorCodeDaoFactory(Provider<SQLiteDatabase> databaseProvider,
      Provider<ColorCodesTable> membersInjectorProvider) {
    this.databaseProvider = databaseProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  /**
   * Returns a fresh DAO on every call, and both providers are asked again each time, so their own
   * scoping decides whether values are shared.
   */
  @Override public ColorCodeDao get() {
    ColorCodeDao instance = new ColorCodeDao(databaseProvider.get());
    BaseDaoMembersInjector.setTable(instance, membersInjectorProvider.get());
    return instance;
  }

  public static ColorCodeDaoFactory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<ColorCodesTable> membersInjectorProvider) {
    return new ColorCodeDaoFactory(databaseProvider, membersInjectorProvider);
  }
}
