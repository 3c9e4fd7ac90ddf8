/*
 * Dagger Factory for EquipmentTable: create returns the one static INSTANCE, while get delegates
 * to newInstance, which calls the constructor, so each get builds a new table.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class EquipmentTableFactory implements Factory<EquipmentTable> {
  private static final EquipmentTableFactory INSTANCE = new EquipmentTableFactory();

  @Override
  public EquipmentTable get() {
    return newInstance();
  }

  public static EquipmentTableFactory create() {
    return INSTANCE;
  }

  public EquipmentTable newInstance() {
    return new EquipmentTable();
  }
}
