/*
 * Wraps a StorageChestModule as a Factory of StorageChestView. Each get or provide call asks the
 * module again and rejects a null result.
 */
package com.dranolia.maneno.ui.storage_chest.injection;

import com.dranolia.maneno.ui.storage_chest.StorageChestView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageChestModuleFactory implements Factory<StorageChestView> {
  private final StorageChestModule module;

  public StorageChestModuleFactory(StorageChestModule module) {
    this.module = module;
  }

  @Override
  public StorageChestView get() {
    return provide();
  }

  public StorageChestView provide() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageChestModuleFactory create(StorageChestModule module) {
    return new StorageChestModuleFactory(module);
  }
}
