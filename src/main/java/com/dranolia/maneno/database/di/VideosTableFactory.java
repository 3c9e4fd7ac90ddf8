/*
 * Dagger factory: create() returns the shared static factory, and get() returns a fresh
 * VideosTable on every call.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class VideosTableFactory implements Factory<VideosTable> {
  private static final VideosTableFactory INSTANCE = new VideosTableFactory();

  @Override
  public VideosTable get() {
    return new VideosTable();
  }

  public static VideosTableFactory create() {
    return INSTANCE;
  }
}
