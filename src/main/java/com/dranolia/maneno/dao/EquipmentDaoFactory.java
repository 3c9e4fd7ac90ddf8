/*
 * Dagger factory that creates an EquipmentDao from the provided database, then assigns its table
 * through BaseDaoMembersInjector.setTable before returning it. It sits in the same package as the
 * DAO because the EquipmentDao constructor is package-private. Every get() builds a new instance.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.EquipmentTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentDaoFactory implements Factory<EquipmentDao> {
  private final Provider<SQLiteDatabase> databaseProvider;
  private final Provider<EquipmentTable> tableProvider;

  public EquipmentDaoFactory(Provider<SQLiteDatabase> databaseProvider, Provider<EquipmentTable> tableProvider) {
    this.databaseProvider = databaseProvider;
    this.tableProvider = tableProvider;
  }

  @Override public EquipmentDao get() {
    return createEquipmentDao();
  }

  public EquipmentDao createEquipmentDao() {
    EquipmentDao instance = new EquipmentDao(databaseProvider.get());
    BaseDaoMembersInjector.setTable(instance, tableProvider.get());
    return instance;
  }

  public static EquipmentDaoFactory create(Provider<SQLiteDatabase> databaseProvider, Provider<EquipmentTable> tableProvider) {
    return new EquipmentDaoFactory(databaseProvider, tableProvider);
  }
}
