/*
 * Field injector for BookDownloader. injectMembers casts its target and calls injectAll, which
 * reads each of four providers once and writes each value into a BookDownloader field through a
 * static setter. The static setters can also be called on their own to set a single field.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.ListenerRegistry;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMembersInjector implements MembersInjector{
  private Provider<LocalDataStore> localDataStoreProvider;
  private Provider<FileStorage> fileStorageProvider;
  private Provider<RemoteApi> remoteApiProvider;
  private Provider<ListenerRegistry> listenerRegistryProvider;

  public SettingsMembersInjector(
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<ListenerRegistry> listenerRegistryProvider) {
    this.localDataStoreProvider = localDataStoreProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.remoteApiProvider = remoteApiProvider;
    this.listenerRegistryProvider = listenerRegistryProvider;
  }

  @Override
  public void injectMembers(Object target){
      injectAll((BookDownloader) target);
      }

  /**
   * The order is local data store, file storage, remote API, then listener registry. Each
   * provider's get() is called once per injection.
   */
  public void injectAll(BookDownloader instance) {
    injectLocalDataStore(instance, localDataStoreProvider.get());
    injectFileStorage(instance, fileStorageProvider.get());
    injectRemoteApi(instance, remoteApiProvider.get());
    injectListenerRegistry(instance, listenerRegistryProvider.get());
  }

  /**
   * Stores the local data store in downloadInfoStore. The sibling setters likewise map file
   * storage, remote API and listener registry to fileStorage, remoteSource and progressRegistry.
   */
  public static void injectLocalDataStore(BookDownloader instance, LocalDataStore localDataStore) {
    instance.downloadInfoStore = localDataStore;
  }

  public static void injectFileStorage(BookDownloader instance, FileStorage fileStorage) {
    instance.fileStorage = fileStorage;
  }

  public static void injectRemoteApi(BookDownloader instance, RemoteApi remoteApi) {
    instance.remoteSource = remoteApi;
  }

  public static void injectListenerRegistry(BookDownloader instance, ListenerRegistry listenerRegistry) {
    instance.progressRegistry = listenerRegistry;
  }

}
