/*
 * Shares one factory instance through getInstance; each get() or create() returns a new
 * RxSchedulerProvider, which holds no state and always returns the main-thread scheduler.
 */
package com.dranolia.maneno.threading;

import dagger.internal.Factory;

public final class RxSchedulerProviderFactory
    implements Factory<RxSchedulerProvider> {
  private static final RxSchedulerProviderFactory INSTANCE = new RxSchedulerProviderFactory();

  @Override
  public RxSchedulerProvider get() {  
    return create();
  }

  public RxSchedulerProvider create() {
    return new RxSchedulerProvider();
  }

  public static RxSchedulerProviderFactory getInstance() {
    return INSTANCE;
  }
}
