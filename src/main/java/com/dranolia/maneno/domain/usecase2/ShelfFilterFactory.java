/*
 * Supplies BookDownloader instances. Each get() builds one and sets its local store, file storage,
 * remote API and listener registry through SettingsMembersInjector. Each of the four providers is
 * read once per instance.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.ListenerRegistry;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShelfFilterFactory implements Factory<BookDownloader> {
  /**
   * Held unresolved, so lookups happen per created instance.
   */
  private final Provider<LocalDataStore> localDataStoreProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<RemoteApi> remoteApiProvider;

  private final Provider<ListenerRegistry> listenerRegistryProvider;

  @Override
  public BookDownloader get() {
    return createShelfFilter();
  }

  /**
   * Stores the four providers without calling them. The order matches create.
   */
  public ShelfFilterFactory(
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<ListenerRegistry> listenerRegistryProvider) {
    this.localDataStoreProvider = localDataStoreProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.remoteApiProvider = remoteApiProvider;
    this.listenerRegistryProvider = listenerRegistryProvider;
  }

  /**
   * Every call yields a separate BookDownloader with its own provider lookups; nothing is cached
   * in the factory.
   */
  public BookDownloader createShelfFilter() {
    BookDownloader instance = new BookDownloader();
    SettingsMembersInjector.injectLocalDataStore(instance, localDataStoreProvider.get());
    SettingsMembersInjector.injectFileStorage(instance, fileStorageProvider.get());
    SettingsMembersInjector.injectRemoteApi(instance, remoteApiProvider.get());
    SettingsMembersInjector.injectListenerRegistry(instance, listenerRegistryProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ShelfFilterFactory create(
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<ListenerRegistry> listenerRegistryProvider) {
    return new ShelfFilterFactory(
        localDataStoreProvider, fileStorageProvider, remoteApiProvider, listenerRegistryProvider);
  }
}
