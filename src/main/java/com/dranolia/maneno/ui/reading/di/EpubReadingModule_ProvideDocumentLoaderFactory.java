/*
 * Hands out the module's ReadingListener on every get; the same object comes back each time,
 * because the module keeps only one.
 */
package com.dranolia.maneno.ui.reading.di;

import com.dranolia.maneno.ui.reading.epub.ReadingListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EpubReadingModule_ProvideDocumentLoaderFactory implements Factory<ReadingListener> {
  private final EpubReadingModule module;

  public EpubReadingModule_ProvideDocumentLoaderFactory(EpubReadingModule module) {
    this.module = module;
  }

  @Override
  public ReadingListener get() {
    return provideDocumentLoader();
  }

  public static EpubReadingModule_ProvideDocumentLoaderFactory create(EpubReadingModule module) {
    return new EpubReadingModule_ProvideDocumentLoaderFactory(module);
  }

  public ReadingListener provideDocumentLoader() {
    // checkNotNull throws NullPointerException with this message if the module holds null.
    return Preconditions.checkNotNull(module.getDocumentLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
