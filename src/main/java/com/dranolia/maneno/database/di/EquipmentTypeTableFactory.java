/*
 * Dagger Factory for EquipmentTypeTable: create always returns the shared static INSTANCE, and get
 * calls newInstance, which constructs a new EquipmentTypeTable on every call.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class EquipmentTypeTableFactory implements Factory<EquipmentTypeTable> {
  private static final EquipmentTypeTableFactory INSTANCE = new EquipmentTypeTableFactory();

  @Override
  public EquipmentTypeTable get() {
    return newInstance();
  }

  public static EquipmentTypeTableFactory create() {
    return INSTANCE;
  }

  public EquipmentTypeTable newInstance() {
    return new EquipmentTypeTable();
  }
}
