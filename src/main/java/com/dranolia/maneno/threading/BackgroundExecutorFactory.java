/*
 * Shares one factory instance through getInstance; every get() or create() builds a new
 * BackgroundExecutor, each with its own thread pool.
 */
package com.dranolia.maneno.threading;

import dagger.internal.Factory;

public final class BackgroundExecutorFactory
    implements Factory<BackgroundExecutor> {
  private static final BackgroundExecutorFactory INSTANCE = new BackgroundExecutorFactory();

  @Override
  public BackgroundExecutor get() {  
    return create();
  }

  public BackgroundExecutor create() {
    return new BackgroundExecutor();
  }

  public static BackgroundExecutorFactory getInstance() {
    return INSTANCE;
  }
}
