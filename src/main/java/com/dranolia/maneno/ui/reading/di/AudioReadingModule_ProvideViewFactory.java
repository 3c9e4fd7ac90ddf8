/*
 * Supplies the view held by an AudioReadingModule on each get; create is a static shortcut to the
 * constructor.
 */
package com.dranolia.maneno.ui.reading.di;

import com.dranolia.maneno.ui.reading.audio.AudioReadingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioReadingModule_ProvideViewFactory implements Factory<AudioReadingView> {
  private final AudioReadingModule module;

  public AudioReadingModule_ProvideViewFactory(AudioReadingModule module) {
    this.module = module;
  }

  @Override
  public AudioReadingView get() {
    return provideView();
  }

  public static AudioReadingModule_ProvideViewFactory create(AudioReadingModule module) {
    return new AudioReadingModule_ProvideViewFactory(module);
  }

  public AudioReadingView provideView() {
    // Throws NullPointerException with this message when the module holds a null view, so the
    // error shows at injection instead of later.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
