/*
 * Supplies the activity held by a ReadingModule, typed as a ReadingView, on every get.
 */
package com.dranolia.maneno.ui.reading.di;

import com.dranolia.maneno.ui.reading.ReadingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingModule_ProvideActivityFactory implements Factory<ReadingView> {
  private final ReadingModule module;

  public ReadingModule_ProvideActivityFactory(ReadingModule module) {
    this.module = module;
  }

  @Override
  public ReadingView get() {
    return provideActivity();
  }

  public static ReadingModule_ProvideActivityFactory create(ReadingModule module) {
    return new ReadingModule_ProvideActivityFactory(module);
  }

  public ReadingView provideActivity() {
    // Throws NullPointerException with this message when the module was built with a null
    // activity.
    return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
