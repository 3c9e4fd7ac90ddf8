/*
 * Dagger members injector that sets the package-visible gson field of FileStorage, either from its
 * own provider or from a Gson passed to the static overload that the factory calls.
 */
package com.dranolia.maneno.data;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileStorageMembersInjector implements MembersInjector<FileStorage> {
  private Provider<Gson> gsonProvider;

  public FileStorageMembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(FileStorage instance) {
    injectGson(instance);
  }

  public void injectGson(FileStorage instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(FileStorage instance, Gson gson) {
    // Plain field write, which works only because the field is non-private and in the same
    // package.
    instance.gson = gson;
  }
}
