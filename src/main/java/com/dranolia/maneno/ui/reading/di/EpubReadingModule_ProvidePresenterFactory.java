/*
 * Supplies the module's NarrationRecorder, which the module stores in its presenter field, each
 * time get is called.
 */
package com.dranolia.maneno.ui.reading.di;

import com.dranolia.maneno.ui.reading.NarrationRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EpubReadingModule_ProvidePresenterFactory implements Factory<NarrationRecorder> {
  private final EpubReadingModule module;

  public EpubReadingModule_ProvidePresenterFactory(EpubReadingModule module) {
    this.module = module;
  }

  @Override
  public NarrationRecorder get() {
    return providePresenter();
  }

  public static EpubReadingModule_ProvidePresenterFactory create(EpubReadingModule module) {
    return new EpubReadingModule_ProvidePresenterFactory(module);
  }

  public NarrationRecorder providePresenter() {
    // A null recorder in the module makes this throw NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
