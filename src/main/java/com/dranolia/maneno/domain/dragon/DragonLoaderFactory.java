/*
 * Builds DragonLoader instances for Dagger. Each get call constructs a new loader through its
 * package-private constructor. It then fills the inherited use-case fields and imageQuery from the
 * ten providers. The static create method forwards its arguments to the constructor. Providers are
 * only stored at construction and are read when an instance is built, so each loader receives
 * whatever they return at that moment.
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
 * This class is to generate the factory to build the {@link DragonLoader} object
 */
public final class DragonLoaderFactory implements Factory<DragonLoader> {

    /**
     * Kept unchanged; each provider is asked for a value once per built loader and never at
     * construction.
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
    private final Provider<PreloadDragonImages> imageQueryProvider;

    /**
     * Stores the providers in parameter order; no argument is checked for null here.
     */
    public DragonLoaderFactory(
            final Provider<Executor> executorProvider,
            final Provider<ObservableProvider> dragonColorProvider,
            final Provider<RemoteApi> levelStoreProvider,
            final Provider<LocalDataStore> resourceStoreProvider,
            final Provider<ReadingSessionStore> levelProvider,
            final Provider<FileStorage> imageStoreProvider,
            final Provider<ViewCallbacks> analyticsProvider,
            final Provider<Logger> errorReporterProvider,
            final Provider<Gson> gsonProvider,
            final Provider<PreloadDragonImages> imageQueryProvider) {
        this.executorProvider = executorProvider;
        this.dragonColorProvider = dragonColorProvider;
        this.levelStoreProvider = levelStoreProvider;
        this.resourceStoreProvider = resourceStoreProvider;
        this.levelProvider = levelProvider;
        this.imageStoreProvider = imageStoreProvider;
        this.analyticsProvider = analyticsProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.gsonProvider = gsonProvider;
        this.imageQueryProvider = imageQueryProvider;
    }

    /**
     * Meets the Dagger Factory contract by returning a fresh loader object on each call.
     */
    @Override
    public DragonLoader get() {
        return newDragonLoader();
    }

    /**
     * Injection pairs providers with setters by position, not by name: dragonColorProvider feeds
     * injectCache, levelStoreProvider injectRemoteSource, resourceStoreProvider
     * injectLocalDataSource, levelProvider injectSession, imageStoreProvider injectSettings,
     * analyticsProvider injectAccount and errorReporterProvider injectErrorHandler. The inherited
     * fields are set before imageQuery, and the loader is returned fully populated.
     */
    public DragonLoader newDragonLoader() {
        DragonLoader result = new DragonLoader();
        UseCaseMembersInjector.injectExecutor(result, executorProvider.get());
        UseCaseMembersInjector.injectCache(result, dragonColorProvider.get());
        UseCaseMembersInjector.injectRemoteSource(result, levelStoreProvider.get());
        UseCaseMembersInjector.injectLocalDataSource(result, resourceStoreProvider.get());
        UseCaseMembersInjector.injectSession(result, levelProvider.get());
        UseCaseMembersInjector.injectSettings(result, imageStoreProvider.get());
        UseCaseMembersInjector.injectAccount(result, analyticsProvider.get());
        UseCaseMembersInjector.injectErrorHandler(result, errorReporterProvider.get());
        UseCaseMembersInjector.injectGson(result, gsonProvider.get());
        // Reuses the static setter from DragonLoaderMembersInjector, so both build paths assign
        // imageQuery the same way.
        DragonLoaderMembersInjector.injectImageQuery(result, imageQueryProvider.get());
        return result;
    }

    /**
     * Forwards the arguments in constructor order, with no caching or validation.
     */
    public static DragonLoaderFactory create(
            final Provider<Executor> executorProvider,
            final Provider<ObservableProvider> dragonColorProvider,
            final Provider<RemoteApi> levelStoreProvider,
            final Provider<LocalDataStore> resourceStoreProvider,
            final Provider<ReadingSessionStore> levelProvider,
            final Provider<FileStorage> imageStoreProvider,
            final Provider<ViewCallbacks> analyticsProvider,
            final Provider<Logger> errorReporterProvider,
            final Provider<Gson> gsonProvider,
            final Provider<PreloadDragonImages> imageQueryProvider) {
        return new DragonLoaderFactory(
                executorProvider,
                dragonColorProvider,
                levelStoreProvider,
                resourceStoreProvider,
                levelProvider,
                imageStoreProvider,
                analyticsProvider,
                errorReporterProvider,
                gsonProvider,
                imageQueryProvider);
    }
}
