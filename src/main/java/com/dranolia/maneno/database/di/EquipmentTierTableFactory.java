/*
 * Dagger Factory for EquipmentTierTable: create always returns the shared static INSTANCE, and get
 * calls newInstance, which constructs a new EquipmentTierTable on every call.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class EquipmentTierTableFactory implements Factory<EquipmentTierTable> {
  private static final EquipmentTierTableFactory INSTANCE = new EquipmentTierTableFactory();

  @Override
  public EquipmentTierTable get() {
    return newInstance();
  }

  public static EquipmentTierTableFactory create() {
    return INSTANCE;
  }

  public EquipmentTierTable newInstance() {
    return new EquipmentTierTable();
  }
}
