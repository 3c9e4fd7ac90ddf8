/*
 * Dagger factory that builds an EquipmentImageDao in two steps: it constructs the DAO with the
 * database from one provider, then gives it the EquipmentImagesTable from a second provider
 * through BaseDaoMembersInjector.setTable. get delegates to create, so every call makes a new
 * instance and asks both providers again. The static create only wraps the two providers in a new
 * factory.
 */
package com.dranolia.maneno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.EquipmentImagesTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentImageDaoFactory implements Factory<EquipmentImageDao> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<EquipmentImagesTable> imageMembersProvider;

  public EquipmentImageDaoFactory(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<EquipmentImagesTable> imageMembersProvider) {
    this.databaseProvider = databaseProvider;
    this.imageMembersProvider = imageMembersProvider;
  }

  @Override
  public EquipmentImageDao get() {
    return create();
  }

  public EquipmentImageDao create() {
    EquipmentImageDao instance = new EquipmentImageDao(databaseProvider.get());
    BaseDaoMembersInjector.setTable(instance, imageMembersProvider.get());
    return instance;
  }

  public static EquipmentImageDaoFactory create(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<EquipmentImagesTable> imageMembersProvider) {
    return new EquipmentImageDaoFactory(databaseProvider, imageMembersProvider);
  }
}
