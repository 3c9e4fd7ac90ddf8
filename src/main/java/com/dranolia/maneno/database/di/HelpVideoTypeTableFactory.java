/*
 * Dagger Factory for HelpVideoTypeTable: create always returns the shared static INSTANCE, and get
 * calls newInstance, which constructs a new HelpVideoTypeTable on every call.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class HelpVideoTypeTableFactory implements Factory<HelpVideoTypeTable> {
  private static final HelpVideoTypeTableFactory INSTANCE = new HelpVideoTypeTableFactory();

  @Override
  public HelpVideoTypeTable get() {
    return newInstance();
  }

  public static HelpVideoTypeTableFactory create() {
    return INSTANCE;
  }

  public HelpVideoTypeTable newInstance() {
    return new HelpVideoTypeTable();
  }
}
