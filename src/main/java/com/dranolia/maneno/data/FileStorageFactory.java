/*
 * Dagger factory that builds a new FileStorage on every get(). The context goes into the
 * constructor, and Gson is then put into the field, so the object is complete before it is
 * returned.
 */
package com.dranolia.maneno.data;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileStorageFactory implements Factory<FileStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public FileStorageFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FileStorage get() {
    return provideInstance();
  }

  public static FileStorageFactory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new FileStorageFactory(contextProvider, gsonProvider);
  }

  public FileStorage provideInstance() {
    // Construction comes before field injection, so the directory setup in the constructor runs
    // while gson is still null.
    FileStorage instance = new FileStorage(contextProvider.get());
    FileStorageMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }
}
