/*
 * A Dagger factory for AndroidLogger. create() returns one shared factory instance, and each get()
 * builds a new AndroidLogger through createLogger().
 */
package com.dranolia.maneno.logging;

import dagger.internal.Factory;

public final class AndroidLoggerFactory
    implements Factory<AndroidLogger> {
  private static final AndroidLoggerFactory INSTANCE = new AndroidLoggerFactory();

  @Override
  public AndroidLogger get() {
    return createLogger();
  }

  public AndroidLogger createLogger() {
    return new AndroidLogger();
  }

  public static AndroidLoggerFactory create() {
    return INSTANCE;
  }
}
