/*
 * Produces UpdateDragon use cases for Dagger's object graph. The factory keeps nine providers, and
 * create() calls the no-argument constructor and injects one value from each provider through
 * UseCaseMembersInjector, so injection is complete before the instance leaves the factory. get()
 * forwards to create() and therefore yields a new, unshared instance each time.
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

public final class UpdateDragonFactory implements Factory<UpdateDragon> {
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
     * Keeps references only; the providers are first asked for values when create() runs.
     */
    public UpdateDragonFactory(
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
    public UpdateDragon get() {
        return create();
    }

    /**
     * One value is taken from each provider per call, so providers that return new objects give
     * each UpdateDragon its own set, while providers that return shared objects make instances
     * share them.
     */
    public UpdateDragon create() {
        UpdateDragon instance = new UpdateDragon();
        UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
        // Targets are matched by type: the ObservableProvider goes to injectCache, and below, the
        // FileStorage goes to injectSettings, the ViewCallbacks to injectAccount and the Logger to
        // injectErrorHandler, whatever the provider fields are named.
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
     * Shorthand for the constructor with identical parameter order; it only builds the factory and
     * injects nothing.
     */
    public static UpdateDragonFactory create(
        Provider<Executor> executorProvider,
        Provider<ObservableProvider> appProvider,
        Provider<RemoteApi> dataProvider,
        Provider<LocalDataStore> cacheProvider,
        Provider<ReadingSessionStore> storageProvider,
        Provider<FileStorage> networkProvider,
        Provider<ViewCallbacks> settingsProvider,
        Provider<Logger> repositoryProvider,
        Provider<Gson> gsonProvider) {
        return new UpdateDragonFactory(executorProvider, appProvider, dataProvider, cacheProvider, storageProvider, networkProvider, settingsProvider, repositoryProvider, gsonProvider);
    }
}
