/*
 * Supplies the module's NarrationPlayer, which the module stores in its settings field, each time
 * get is called.
 */
package com.dranolia.maneno.ui.reading.di;

import com.dranolia.maneno.ui.reading.NarrationPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EpubReadingModule_ProvideSettingsFactory implements Factory<NarrationPlayer> {
  private final EpubReadingModule module;

  public EpubReadingModule_ProvideSettingsFactory(EpubReadingModule module) {
    this.module = module;
  }

  @Override
  public NarrationPlayer get() {
    return provideSettings();
  }

  public static EpubReadingModule_ProvideSettingsFactory create(EpubReadingModule module) {
    return new EpubReadingModule_ProvideSettingsFactory(module);
  }

  public NarrationPlayer provideSettings() {
    // A null player in the module makes this throw NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.getSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
