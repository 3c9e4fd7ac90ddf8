/*
 * Supplies the NarrationRecorder held in a ReadingModule's presenter field on every get.
 */
package com.dranolia.maneno.ui.reading.di;

import com.dranolia.maneno.ui.reading.NarrationRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingModule_ProvidePresenterFactory implements Factory<NarrationRecorder> {
  private final ReadingModule module;

  public ReadingModule_ProvidePresenterFactory(ReadingModule module) {
    this.module = module;
  }

  @Override
  public NarrationRecorder get() {
    return providePresenter();
  }

  public static ReadingModule_ProvidePresenterFactory create(ReadingModule module) {
    return new ReadingModule_ProvidePresenterFactory(module);
  }

  public NarrationRecorder providePresenter() {
    // A null recorder in the module makes this throw NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
