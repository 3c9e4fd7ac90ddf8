/*
 * Dagger factory producing EquipmentTierDao instances. create constructs the DAO with the provided
 * database and only afterwards sets its EquipmentTierTable through
 * BaseDaoMembersInjector.setTable, so the table is in place before the instance is returned. get
 * calls create, so each request builds a fresh DAO and queries both providers. The static create
 * merely packages the providers into a factory.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.EquipmentTierTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentTierDaoFactory implements Factory<EquipmentTierDao> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<EquipmentTierTable> tierMembersProvider;

  public EquipmentTierDaoFactory(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<EquipmentTierTable> tierMembersProvider) {
    this.databaseProvider = databaseProvider;
    this.tierMembersProvider = tierMembersProvider;
  }

  @Override
  public EquipmentTierDao get() {
    return create();
  }

  public EquipmentTierDao create() {
    EquipmentTierDao instance = new EquipmentTierDao(databaseProvider.get());
    BaseDaoMembersInjector.setTable(instance, tierMembersProvider.get());
    return instance;
  }

  public static EquipmentTierDaoFactory create(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<EquipmentTierTable> tierMembersProvider) {
    return new EquipmentTierDaoFactory(databaseProvider, tierMembersProvider);
  }
}
