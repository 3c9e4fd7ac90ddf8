/*
 * Returns the EpubReaderView stored in the module, going through provideEpubReader on every get.
 */
package com.dranolia.maneno.ui.reading.di;

import com.dranolia.maneno.ui.reading.epub.EpubReaderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EpubReadingModule_ProvideEpubReaderFactory implements Factory<EpubReaderView> {
  private final EpubReadingModule module;

  public EpubReadingModule_ProvideEpubReaderFactory(EpubReadingModule module) {
    this.module = module;
  }

  @Override
  public EpubReaderView get() {
    return provideEpubReader();
  }

  /**
   * create only wraps the constructor; the module's value is not checked until get runs.
   */
  public static EpubReadingModule_ProvideEpubReaderFactory create(EpubReadingModule module) {
    return new EpubReadingModule_ProvideEpubReaderFactory(module);
  }

  public EpubReaderView provideEpubReader() {
    return Preconditions.checkNotNull(module.getEpubReader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
