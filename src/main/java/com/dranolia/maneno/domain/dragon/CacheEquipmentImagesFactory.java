/*
 * Dagger factory that builds a fully injected CacheEquipmentImages each time get is called. It
 * holds ten providers. newInstance asks each provider for one value, sets the nine UseCase members
 * through UseCaseMembersInjector, and sets the image loader last. Each provider is matched to an
 * inject call by its value type, not by its field name. For example, the RemoteApi provider feeds
 * injectRemoteSource and the LocalDataStore provider feeds injectLocalDataSource.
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

public final class CacheEquipmentImagesFactory implements Factory<CacheEquipmentImages> {
  private final Provider<Executor> executor;

  private final Provider<ObservableProvider> dataSource;

  private final Provider<RemoteApi> equipmentRepository;

  private final Provider<LocalDataStore> levelRepository;

  private final Provider<ReadingSessionStore> tierRepository;

  private final Provider<FileStorage> itemRepository;

  private final Provider<ViewCallbacks> rulesRepository;

  private final Provider<Logger> imageRepository;

  private final Provider<Gson> gson;

  private final Provider<PreloadDragonImages> imageLoaderProvider;

  /**
   * Only stores the providers. No value is requested until get or newInstance runs.
   */
  public CacheEquipmentImagesFactory(Provider<Executor> executor, Provider<ObservableProvider> dataSource, Provider<RemoteApi> equipmentRepository, Provider<LocalDataStore> levelRepository, Provider<ReadingSessionStore> tierRepository, Provider<FileStorage> itemRepository, Provider<ViewCallbacks> rulesRepository, Provider<Logger> imageRepository, Provider<Gson> gson, Provider<PreloadDragonImages> imageLoaderProvider) {  
    this.executor = executor;
    this.dataSource = dataSource;
    this.equipmentRepository = equipmentRepository;
    this.levelRepository = levelRepository;
    this.tierRepository = tierRepository;
    this.itemRepository = itemRepository;
    this.rulesRepository = rulesRepository;
    this.imageRepository = imageRepository;
    this.gson = gson;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public CacheEquipmentImages get() {  
    return newInstance();
  }

  /**
   * The no-argument constructor injects nothing, so every member comes from the calls below. Every
   * provider is asked again on each call, so whether instances are shared depends on the providers
   * passed in.
   */
  public CacheEquipmentImages newInstance() {
    CacheEquipmentImages ret = new CacheEquipmentImages();
    UseCaseMembersInjector.injectExecutor(ret, executor.get());
    UseCaseMembersInjector.injectCache(ret, dataSource.get());
    UseCaseMembersInjector.injectRemoteSource(ret, equipmentRepository.get());
    UseCaseMembersInjector.injectLocalDataSource(ret, levelRepository.get());
    UseCaseMembersInjector.injectSession(ret, tierRepository.get());
    UseCaseMembersInjector.injectSettings(ret, itemRepository.get());
    UseCaseMembersInjector.injectAccount(ret, rulesRepository.get());
    UseCaseMembersInjector.injectErrorHandler(ret, imageRepository.get());
    UseCaseMembersInjector.injectGson(ret, gson.get());
    // The image loader field is declared on CacheEquipmentImages itself, not on UseCase. It is
    // therefore set through the sibling injector's static setter, the same setter injectMembers
    // uses.
    CacheEquipmentImagesMembersInjector.setImageLoader(ret, imageLoaderProvider.get());
    return ret;
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor.
   */
  public static CacheEquipmentImagesFactory create(Provider<Executor> executor, Provider<ObservableProvider> dataSource, Provider<RemoteApi> equipmentRepository, Provider<LocalDataStore> levelRepository, Provider<ReadingSessionStore> tierRepository, Provider<FileStorage> itemRepository, Provider<ViewCallbacks> rulesRepository, Provider<Logger> imageRepository, Provider<Gson> gson, Provider<PreloadDragonImages> imageLoaderProvider) {  
    return new CacheEquipmentImagesFactory(executor, dataSource, equipmentRepository, levelRepository, tierRepository, itemRepository, rulesRepository, imageRepository, gson, imageLoaderProvider);
  }
}
