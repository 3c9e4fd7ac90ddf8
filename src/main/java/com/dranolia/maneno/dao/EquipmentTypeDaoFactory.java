/*
 * Dagger factory for EquipmentTypeDao. create builds the DAO from the provided database and then
 * sets its EquipmentTypeTable with BaseDaoMembersInjector.setTable, since the constructor takes
 * only the database. get forwards to create, so every call produces a new DAO and calls both
 * providers again. The static create just builds a factory around the two providers.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.EquipmentTypeTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentTypeDaoFactory implements Factory<EquipmentTypeDao> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<EquipmentTypeTable> typeMembersProvider;

  public EquipmentTypeDaoFactory(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<EquipmentTypeTable> typeMembersProvider) {
    this.databaseProvider = databaseProvider;
    this.typeMembersProvider = typeMembersProvider;
  }

  @Override
  public EquipmentTypeDao get() {
    return create();
  }

  public EquipmentTypeDao create() {
    EquipmentTypeDao instance = new EquipmentTypeDao(databaseProvider.get());
    BaseDaoMembersInjector.setTable(instance, typeMembersProvider.get());
    return instance;
  }

  public static EquipmentTypeDaoFactory create(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<EquipmentTypeTable> typeMembersProvider) {
    return new EquipmentTypeDaoFactory(databaseProvider, typeMembersProvider);
  }
}
