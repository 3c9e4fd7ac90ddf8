/*
 * Builds NarrationFileLoader instances for Dagger. Each call creates a loader with its no-argument
 * constructor, then fills its inherited dependencies through the static setters of
 * UseCaseMembersInjector, taking each value from the matching Provider. Field names do not follow
 * the types they hold, so go by the type parameter: rxHelper supplies the LocalDataStore,
 * userRepository the FileStorage, sessionManager the ViewCallbacks and fileStorage the Logger.
 */
package com.dranolia.maneno.domain.narration;

import com.google.gson.Gson;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object, and callers that need the concrete
 * type use createInstance.
 */
public final class NarrationFileLoaderFactory implements Factory {
    private final Provider<Executor> executor;
    private final Provider<ObservableProvider> domainConfig;
    private final Provider<RemoteApi> apiService;
    /**
     * Holds the LocalDataStore provider, which createInstance hands to injectLocalDataSource.
     */
    private final Provider<LocalDataStore> rxHelper;
    private final Provider<ReadingSessionStore> repository;
    /**
     * Holds the FileStorage provider, which goes to injectSettings.
     */
    private final Provider<FileStorage> userRepository;
    private final Provider<ViewCallbacks> sessionManager;
    private final Provider<Logger> fileStorage;
    private final Provider<Gson> gson;

    public NarrationFileLoaderFactory(Provider<Executor> executor,
                                          Provider<ObservableProvider> domainConfig,
                                          Provider<RemoteApi> apiService,
                                          Provider<LocalDataStore> rxHelper,
                                          Provider<ReadingSessionStore> repository,
                                          Provider<FileStorage> userRepository,
                                          Provider<ViewCallbacks> sessionManager,
                                          Provider<Logger> fileStorage,
                                          Provider<Gson> gson) {
        this.executor = executor;
        this.domainConfig = domainConfig;
        this.apiService = apiService;
        this.rxHelper = rxHelper;
        this.repository = repository;
        this.userRepository = userRepository;
        this.sessionManager = sessionManager;
        this.fileStorage = fileStorage;
        this.gson = gson;
    }

    /**
     * Delegates to createInstance, so every call yields a new loader and calls get() once on each
     * of the nine providers. Whether loaders share dependencies depends only on how those
     * providers are scoped.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public NarrationFileLoader createInstance() {
        NarrationFileLoader instance = new NarrationFileLoader();
        // All nine setters run before the instance is returned, so the loader is filled before any
        // caller can build its observable, which reads fileStorage, localDataSource and
        // remoteSource.
        UseCaseMembersInjector.injectExecutor(instance, executor.get());
        UseCaseMembersInjector.injectCache(instance, domainConfig.get());
        UseCaseMembersInjector.injectRemoteSource(instance, apiService.get());
        UseCaseMembersInjector.injectLocalDataSource(instance, rxHelper.get());
        UseCaseMembersInjector.injectSession(instance, repository.get());
        UseCaseMembersInjector.injectSettings(instance, userRepository.get());
        UseCaseMembersInjector.injectAccount(instance, sessionManager.get());
        // The Logger from the provider named fileStorage becomes the loader's logger.
        UseCaseMembersInjector.injectErrorHandler(instance, fileStorage.get());
        UseCaseMembersInjector.injectGson(instance, gson.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor with the same parameter order. Because all nine
     * parameter types differ, passing providers in the wrong positions fails to compile.
     */
    public static NarrationFileLoaderFactory create(Provider<Executor> executor,
                                                        Provider<ObservableProvider> domainConfig,
                                                        Provider<RemoteApi> apiService,
                                                        Provider<LocalDataStore> rxHelper,
                                                        Provider<ReadingSessionStore> repository,
                                                        Provider<FileStorage> userRepository,
                                                        Provider<ViewCallbacks> sessionManager,
                                                        Provider<Logger> fileStorage,
                                                        Provider<Gson> gson) {
        return new NarrationFileLoaderFactory(executor, domainConfig, apiService, rxHelper, repository, userRepository, sessionManager, fileStorage, gson);
    }
}
