/*
 * Injects dependencies into an existing DragonLoader for Dagger member injection. On each
 * injectMembers call, the ten providers given at construction are read once. Their values go by
 * position to the UseCaseMembersInjector setters for the inherited fields and then to
 * injectImageQuery. DragonLoaderFactory also calls the static injectImageQuery, so built and
 * injected loaders get imageQuery the same way.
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

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DragonLoaderMembersInjector implements MembersInjector<DragonLoader> {

    /**
     * These fields are not final but are assigned only in the constructor.
     */
    private Provider<Executor> executorProvider;
    private Provider<ObservableProvider> dragonColorProvider;
    private Provider<RemoteApi> levelStoreProvider;
    private Provider<LocalDataStore> resourceStoreProvider;
    private Provider<ReadingSessionStore> levelProvider;
    private Provider<FileStorage> imageStoreProvider;
    private Provider<ViewCallbacks> analyticsProvider;
    private Provider<Logger> errorReporterProvider;
    private Provider<Gson> gsonProvider;
    private Provider<PreloadDragonImages> imageQueryProvider;

    public DragonLoaderMembersInjector(
            Provider<Executor> executorProvider,
            Provider<ObservableProvider> dragonColorProvider,
            Provider<RemoteApi> levelStoreProvider,
            Provider<LocalDataStore> resourceStoreProvider,
            Provider<ReadingSessionStore> levelProvider,
            Provider<FileStorage> imageStoreProvider,
            Provider<ViewCallbacks> analyticsProvider,
            Provider<Logger> errorReporterProvider,
            Provider<Gson> gsonProvider,
            Provider<PreloadDragonImages> imageQueryProvider) {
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
     * Delegates to injectDependencies; injecting the same instance twice overwrites every field
     * with fresh provider values.
     */
    @Override
    public void injectMembers(DragonLoader instance) {
        injectDependencies(instance);
    }

    /**
     * Uses the same pairing as DragonLoaderFactory.newDragonLoader, e.g. dragonColorProvider goes
     * to injectCache and levelProvider to injectSession; inherited fields are set before
     * imageQuery.
     */
    public void injectDependencies(DragonLoader instance) {
        UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
        UseCaseMembersInjector.injectCache(instance, dragonColorProvider.get());
        UseCaseMembersInjector.injectRemoteSource(instance, levelStoreProvider.get());
        UseCaseMembersInjector.injectLocalDataSource(instance, resourceStoreProvider.get());
        UseCaseMembersInjector.injectSession(instance, levelProvider.get());
        UseCaseMembersInjector.injectSettings(instance, imageStoreProvider.get());
        UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
        UseCaseMembersInjector.injectErrorHandler(instance, errorReporterProvider.get());
        UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
        injectImageQuery(instance, imageQueryProvider.get());
    }

    /**
     * Writes the package-private field directly, which compiles because this class shares
     * DragonLoader's package.
     */
    public static void injectImageQuery(DragonLoader instance, PreloadDragonImages imageQuery) {
        instance.imageQuery = imageQuery;
    }
}
