/*
 * Dagger factory that builds a new LoadEquipmentScreen each time get is called. newInstance calls
 * the package-private no-argument constructor, which this class can reach because it is in the
 * same package. It then asks each of nine providers for one value and sets the UseCase members
 * through UseCaseMembersInjector. Unlike CacheEquipmentImagesFactory it has no image loader
 * provider, because LoadEquipmentScreen declares no injected field of its own.
 */
package com.dranolia.maneno.domain.dragon;

import com.google.gson.Gson;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class EquipmentScreenFactory implements Factory<LoadEquipmentScreen> {
  private final Provider<Executor> executor;

  private final Provider<ObservableProvider> dataSource;

  private final Provider<RemoteApi> equipmentRepository;

  private final Provider<LocalDataStore> levelRepository;

  private final Provider<ReadingSessionStore> tierRepository;

  private final Provider<FileStorage> itemRepository;

  private final Provider<ViewCallbacks> rulesRepository;

  private final Provider<Logger> imageRepository;

  private final Provider<Gson> gson;

  /**
   * Only stores the providers. No value is requested here.
   */
  public EquipmentScreenFactory(Provider<Executor> executor, Provider<ObservableProvider> dataSource, Provider<RemoteApi> equipmentRepository, Provider<LocalDataStore> levelRepository, Provider<ReadingSessionStore> tierRepository, Provider<FileStorage> itemRepository, Provider<ViewCallbacks> rulesRepository, Provider<Logger> imageRepository, Provider<Gson> gson) {  
    this.executor = executor;
    this.dataSource = dataSource;
    this.equipmentRepository = equipmentRepository;
    this.levelRepository = levelRepository;
    this.tierRepository = tierRepository;
    this.itemRepository = itemRepository;
    this.rulesRepository = rulesRepository;
    this.imageRepository = imageRepository;
    this.gson = gson;
  }

  @Override
  public LoadEquipmentScreen get() {  
    return newInstance();
  }

  /**
   * Each provider is matched to its inject call by value type. For example, the RemoteApi provider
   * goes to injectRemoteSource and the Logger provider goes to injectErrorHandler. The providers
   * are asked again on every call.
   */
  public LoadEquipmentScreen newInstance() {
    LoadEquipmentScreen ret = new LoadEquipmentScreen();
    UseCaseMembersInjector.injectExecutor(ret, executor.get());
    UseCaseMembersInjector.injectCache(ret, dataSource.get());
    UseCaseMembersInjector.injectRemoteSource(ret, equipmentRepository.get());
    UseCaseMembersInjector.injectLocalDataSource(ret, levelRepository.get());
    UseCaseMembersInjector.injectSession(ret, tierRepository.get());
    UseCaseMembersInjector.injectSettings(ret, itemRepository.get());
    UseCaseMembersInjector.injectAccount(ret, rulesRepository.get());
    UseCaseMembersInjector.injectErrorHandler(ret, imageRepository.get());
    UseCaseMembersInjector.injectGson(ret, gson.get());
    return ret;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static EquipmentScreenFactory create(Provider<Executor> executor, Provider<ObservableProvider> dataSource, Provider<RemoteApi> equipmentRepository, Provider<LocalDataStore> levelRepository, Provider<ReadingSessionStore> tierRepository, Provider<FileStorage> itemRepository, Provider<ViewCallbacks> rulesRepository, Provider<Logger> imageRepository, Provider<Gson> gson) {  
    return new EquipmentScreenFactory(executor, dataSource, equipmentRepository, levelRepository, tierRepository, itemRepository, rulesRepository, imageRepository, gson);
  }
}
