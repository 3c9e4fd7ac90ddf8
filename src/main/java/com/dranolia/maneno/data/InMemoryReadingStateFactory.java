/*
 * Dagger factory for InMemoryReadingState. create() always returns one shared factory, while each
 * get() constructs a fresh state object.
 */
package com.dranolia.maneno.data;

import dagger.internal.Factory;

public final class InMemoryReadingStateFactory implements Factory<InMemoryReadingState> {
  /**
   * The factory keeps no state, so a single static instance serves every create() call.
   */
  private static final InMemoryReadingStateFactory INSTANCE = new InMemoryReadingStateFactory();

  @Override
  public InMemoryReadingState get() {
    return newInstance();
  }

  public static InMemoryReadingStateFactory create() {
    return INSTANCE;
  }

  public InMemoryReadingState newInstance() {
    return new InMemoryReadingState();
  }
}
