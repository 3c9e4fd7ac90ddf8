/*
 * Builds LevelLoader instances for Dagger. Each get call constructs a new loader and fills its
 * inherited use-case fields from nine providers; this loader has no field of its own to inject.
 * create forwards its arguments to the constructor. Providers are read at build time, once each
 * per loader.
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

/**
 * This class is to generate the factory to build the {@link LevelLoader} object
 */
public final class LevelLoaderFactory implements Factory<LevelLoader> {

    /**
     * Held unchanged from construction and read only inside newLoader.
     */
    private final Provider<Executor> executorProvider;
    private final Provider<ObservableProvider> dragonColorProvider;
    private final Provider<RemoteApi> levelStoreProvider;
    private final Provider<LocalDataStore> resourceStoreProvider;
    private final Provider<ReadingSessionStore> levelProvider;
    private final Provider<FileStorage> imageStoreProvider;
    private final Provider<ViewCallbacks> analyticsProvider;
    private final Provider<Logger> errorReporterProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * Stores providers in the same positional order as create; no argument is checked here.
     */
    public LevelLoaderFactory(
            final Provider<Executor> executorProvider,
            final Provider<ObservableProvider> dragonColorProvider,
            final Provider<RemoteApi> levelStoreProvider,
            final Provider<LocalDataStore> resourceStoreProvider,
            final Provider<ReadingSessionStore> levelProvider,
            final Provider<FileStorage> imageStoreProvider,
            final Provider<ViewCallbacks> analyticsProvider,
            final Provider<Logger> errorReporterProvider,
            final Provider<Gson> gsonProvider) {
        this.executorProvider = executorProvider;
        this.dragonColorProvider = dragonColorProvider;
        this.levelStoreProvider = levelStoreProvider;
        this.resourceStoreProvider = resourceStoreProvider;
        this.levelProvider = levelProvider;
        this.imageStoreProvider = imageStoreProvider;
        this.analyticsProvider = analyticsProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Returns a fresh LevelLoader object on every call.
     */
    @Override
    public LevelLoader get() {
        return newLoader();
    }

    /**
     * Pairs providers with setters by position: dragonColorProvider supplies injectCache,
     * levelStoreProvider injectRemoteSource, resourceStoreProvider injectLocalDataSource,
     * levelProvider injectSession, imageStoreProvider injectSettings, analyticsProvider
     * injectAccount and errorReporterProvider injectErrorHandler. This is the same mapping as
     * DragonLoaderFactory, without imageQuery.
     */
    public LevelLoader newLoader() {
        LevelLoader result = new LevelLoader();
        UseCaseMembersInjector.injectExecutor(result, executorProvider.get());
        UseCaseMembersInjector.injectCache(result, dragonColorProvider.get());
        UseCaseMembersInjector.injectRemoteSource(result, levelStoreProvider.get());
        UseCaseMembersInjector.injectLocalDataSource(result, resourceStoreProvider.get());
        UseCaseMembersInjector.injectSession(result, levelProvider.get());
        UseCaseMembersInjector.injectSettings(result, imageStoreProvider.get());
        UseCaseMembersInjector.injectAccount(result, analyticsProvider.get());
        UseCaseMembersInjector.injectErrorHandler(result, errorReporterProvider.get());
        UseCaseMembersInjector.injectGson(result, gsonProvider.get());
        return result;
    }

    /**
     * Static entry point that forwards all nine providers in constructor order, without caching.
     */
    public static LevelLoaderFactory create(
            final Provider<Executor> executorProvider,
            final Provider<ObservableProvider> dragonColorProvider,
            final Provider<RemoteApi> levelStoreProvider,
            final Provider<LocalDataStore> resourceStoreProvider,
            final Provider<ReadingSessionStore> levelProvider,
            final Provider<FileStorage> imageStoreProvider,
            final Provider<ViewCallbacks> analyticsProvider,
            final Provider<Logger> errorReporterProvider,
            final Provider<Gson> gsonProvider) {
        return new LevelLoaderFactory(
                executorProvider,
                dragonColorProvider,
                levelStoreProvider,
                resourceStoreProvider,
                levelProvider,
                imageStoreProvider,
                analyticsProvider,
                errorReporterProvider,
                gsonProvider);
    }
}
