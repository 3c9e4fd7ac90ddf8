/*
 * Dagger factory that builds a new DragonColorDao from the provided database and then sets its
 * table through BaseDaoMembersInjector.setTable, so the DAO is never returned without a table.
 * Each get() creates a fresh instance; keeping a single one is up to whoever holds the factory.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.DragonColorsTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DragonColorDaoFactory implements Factory<DragonColorDao> {
  private final Provider<SQLiteDatabase> databaseProvider;
  private final Provider<DragonColorsTable> tableProvider;

  public DragonColorDaoFactory(Provider<SQLiteDatabase> databaseProvider, Provider<DragonColorsTable> tableProvider) {
    this.databaseProvider = databaseProvider;
    this.tableProvider = tableProvider;
  }

  @Override public DragonColorDao get() {
    return createDragonColorDao();
  }

  public DragonColorDao createDragonColorDao() {
    DragonColorDao instance = new DragonColorDao(databaseProvider.get());
    BaseDaoMembersInjector.setTable(instance, tableProvider.get());
    return instance;
  }

  public static DragonColorDaoFactory create(Provider<SQLiteDatabase> databaseProvider, Provider<DragonColorsTable> tableProvider) {
    return new DragonColorDaoFactory(databaseProvider, tableProvider);
  }
}
