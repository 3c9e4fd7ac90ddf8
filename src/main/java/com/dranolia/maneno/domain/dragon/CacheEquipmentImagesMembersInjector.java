/*
 * Dagger members injector that fills the injected fields of a CacheEquipmentImages that has
 * already been constructed. injectMembers asks each of its ten providers for one value. It hands
 * the first nine to UseCaseMembersInjector for the UseCase fields, then assigns the image loader
 * through the static setImageLoader. CacheEquipmentImagesFactory calls the same setter, so both
 * paths set the loader the same way.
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

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CacheEquipmentImagesMembersInjector implements MembersInjector<CacheEquipmentImages> {
  /**
   * These fields are not final, unlike the factory's. The value type of each provider, not its
   * field name, decides which inject call it reaches.
   */
  private  Provider<Executor> executor;

  private  Provider<ObservableProvider> dataSource;

  private  Provider<RemoteApi> equipmentRepository;

  private  Provider<LocalDataStore> levelRepository;

  private  Provider<ReadingSessionStore> tierRepository;

  private  Provider<FileStorage> itemRepository;

  private  Provider<ViewCallbacks> rulesRepository;

  private  Provider<Logger> imageRepository;

  private  Provider<Gson> gson;

  private  Provider<PreloadDragonImages> imageLoaderProvider;

  /**
   * Only stores the providers. Nothing is requested from them until injectMembers runs.
   */
  public CacheEquipmentImagesMembersInjector(Provider<Executor> executor,
      Provider<ObservableProvider> dataSource, Provider<RemoteApi> equipmentRepository,
      Provider<LocalDataStore> levelRepository, Provider<ReadingSessionStore> tierRepository,
      Provider<FileStorage> itemRepository, Provider<ViewCallbacks> rulesRepository,
      Provider<Logger> imageRepository, Provider<Gson> gson,
      Provider<PreloadDragonImages> imageLoaderProvider) {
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

  /**
   * Returns the injector typed as the MembersInjector interface rather than this class.
   */
  public static MembersInjector<CacheEquipmentImages> create(Provider<Executor> executor,
      Provider<ObservableProvider> dataSource, Provider<RemoteApi> equipmentRepository,
      Provider<LocalDataStore> levelRepository, Provider<ReadingSessionStore> tierRepository,
      Provider<FileStorage> itemRepository, Provider<ViewCallbacks> rulesRepository,
      Provider<Logger> imageRepository, Provider<Gson> gson,
      Provider<PreloadDragonImages> imageLoaderProvider) {
    return new CacheEquipmentImagesMembersInjector(executor, dataSource, equipmentRepository,
        levelRepository, tierRepository, itemRepository, rulesRepository, imageRepository, gson,
        imageLoaderProvider);
  }

  /**
   * Every provider is asked again on each call. Injecting the same instance twice overwrites the
   * earlier values.
   */
  @Override
  public void injectMembers(CacheEquipmentImages instance) {  
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, dataSource.get());
    UseCaseMembersInjector.injectRemoteSource(instance, equipmentRepository.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, levelRepository.get());
    UseCaseMembersInjector.injectSession(instance, tierRepository.get());
    UseCaseMembersInjector.injectSettings(instance, itemRepository.get());
    UseCaseMembersInjector.injectAccount(instance, rulesRepository.get());
    UseCaseMembersInjector.injectErrorHandler(instance, imageRepository.get());
    UseCaseMembersInjector.injectGson(instance, gson.get());
    setImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the package-private imageLoader field directly, which compiles because this class is
   * in the same package. The loader must be set before a cache miss, because buildObservable calls
   * it then.
   */
  public static void setImageLoader(CacheEquipmentImages instance, PreloadDragonImages imageLoader) {  
    instance.imageLoader = imageLoader;
  }
}
