/*
 * Makes PreloadDragonImages use cases for Dagger. The constructor keeps nine providers, and
 * create() instantiates the use case and injects one value from each provider with
 * UseCaseMembersInjector. Because get() just calls create(), a new use case is made per request,
 * yet the running guard inside PreloadDragonImages is static, so separate instances still share
 * it. The static create(...) is a plain wrapper around the constructor.
 */
package com.dranolia.maneno.domain.dragon;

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

public final class PreloadDragonImagesFactory implements Factory<PreloadDragonImages> {
    private final Provider<Executor> executorProvider;

    private final Provider<ObservableProvider> appProvider;

    private final Provider<RemoteApi> dataProvider;

    private final Provider<LocalDataStore> cacheProvider;

    private final Provider<ReadingSessionStore> storageProvider;

    private final Provider<FileStorage> networkProvider;

    private final Provider<ViewCallbacks> settingsProvider;

    private final Provider<Logger> repositoryProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * No provider is called here; values are fetched only when create() runs.
     */
    public PreloadDragonImagesFactory(
        Provider<Executor> executorProvider,
        Provider<ObservableProvider> appProvider,
        Provider<RemoteApi> dataProvider,
        Provider<LocalDataStore> cacheProvider,
        Provider<ReadingSessionStore> storageProvider,
        Provider<FileStorage> networkProvider,
        Provider<ViewCallbacks> settingsProvider,
        Provider<Logger> repositoryProvider,
        Provider<Gson> gsonProvider) {
        this.executorProvider = executorProvider;
        this.appProvider = appProvider;
        this.dataProvider = dataProvider;
        this.cacheProvider = cacheProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public PreloadDragonImages get() {
        return create();
    }

    /**
     * Each provider's get() runs once per create() call, in field order, and its value is passed
     * to the injector method in the same position.
     */
    public PreloadDragonImages create() {
        PreloadDragonImages instance = new PreloadDragonImages();
        UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
        // Targets follow the provider types: the ObservableProvider goes to injectCache, and
        // below, the FileStorage goes to injectSettings, the ViewCallbacks to injectAccount and
        // the Logger to injectErrorHandler, regardless of the provider field names.
        UseCaseMembersInjector.injectCache(instance, appProvider.get());
        UseCaseMembersInjector.injectRemoteSource(instance, dataProvider.get());
        UseCaseMembersInjector.injectLocalDataSource(instance, cacheProvider.get());
        UseCaseMembersInjector.injectSession(instance, storageProvider.get());
        UseCaseMembersInjector.injectSettings(instance, networkProvider.get());
        UseCaseMembersInjector.injectAccount(instance, settingsProvider.get());
        UseCaseMembersInjector.injectErrorHandler(instance, repositoryProvider.get());
        UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
    }

    /**
     * Returns a new factory from the same nine providers; callers that need the use case must
     * still call get() or create() on it.
     */
    public static PreloadDragonImagesFactory create(
        Provider<Executor> executorProvider,
        Provider<ObservableProvider> appProvider,
        Provider<RemoteApi> dataProvider,
        Provider<LocalDataStore> cacheProvider,
        Provider<ReadingSessionStore> storageProvider,
        Provider<FileStorage> networkProvider,
        Provider<ViewCallbacks> settingsProvider,
        Provider<Logger> repositoryProvider,
        Provider<Gson> gsonProvider) {
        return new PreloadDragonImagesFactory(executorProvider, appProvider, dataProvider, cacheProvider, storageProvider, networkProvider, settingsProvider, repositoryProvider, gsonProvider);
    }
}
