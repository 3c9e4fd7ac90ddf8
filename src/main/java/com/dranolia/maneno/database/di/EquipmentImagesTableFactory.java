/*
 * Dagger factory: create() returns one static factory instance, while each get() creates a new
 * EquipmentImagesTable.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class EquipmentImagesTableFactory implements Factory<EquipmentImagesTable> {
  private static final EquipmentImagesTableFactory INSTANCE = new EquipmentImagesTableFactory();

  @Override
  public EquipmentImagesTable get() {
    return new EquipmentImagesTable();
  }

  public static EquipmentImagesTableFactory create() {
    return INSTANCE;
  }
}
