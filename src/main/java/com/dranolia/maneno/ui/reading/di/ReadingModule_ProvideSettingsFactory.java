/*
 * Supplies the NarrationPlayer held in a ReadingModule's settings field on every get.
 */
package com.dranolia.maneno.ui.reading.di;

import com.dranolia.maneno.ui.reading.NarrationPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingModule_ProvideSettingsFactory implements Factory<NarrationPlayer> {
  private final ReadingModule module;

  public ReadingModule_ProvideSettingsFactory(ReadingModule module) {
    this.module = module;
  }

  @Override
  public NarrationPlayer get() {
    return provideSettings();
  }

  public static ReadingModule_ProvideSettingsFactory create(ReadingModule module) {
    return new ReadingModule_ProvideSettingsFactory(module);
  }

  public NarrationPlayer provideSettings() {
    // A null player in the module makes this throw NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.getSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
