/*
 * Builds CheckDragonCache instances for Dagger. Nine providers are held, and each create() call
 * makes a new instance and hands it one value from every provider through UseCaseMembersInjector.
 * Nothing is reused, so get() and create() both yield a fresh use case each time, and each
 * provider's get() runs once per instance. The static create(...) is only a shorthand for the
 * constructor.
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

public final class CheckDragonCacheFactory implements Factory<CheckDragonCache> {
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
     * Stores the providers only; none is called until an instance is created.
     */
    public CheckDragonCacheFactory(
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
    public CheckDragonCache get() {
        return create();
    }

    /**
     * Creates the instance with its package-private no-argument constructor, then fills each
     * dependency before returning it, so callers of this method get a fully injected use case.
     */
    public CheckDragonCache create() {
        CheckDragonCache instance = new CheckDragonCache();
        UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
        // Targets are chosen by type, not by the provider field names: the ObservableProvider goes
        // to injectCache, and below, the FileStorage goes to injectSettings, the ViewCallbacks to
        // injectAccount and the Logger to injectErrorHandler; the rest line up with their names.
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
     * Takes the providers in constructor order and simply calls the constructor; it creates no use
     * case itself.
     */
    public static CheckDragonCacheFactory create(
        Provider<Executor> executorProvider,
        Provider<ObservableProvider> appProvider,
        Provider<RemoteApi> dataProvider,
        Provider<LocalDataStore> cacheProvider,
        Provider<ReadingSessionStore> storageProvider,
        Provider<FileStorage> networkProvider,
        Provider<ViewCallbacks> settingsProvider,
        Provider<Logger> repositoryProvider,
        Provider<Gson> gsonProvider) {
        return new CheckDragonCacheFactory(executorProvider, appProvider, dataProvider, cacheProvider, storageProvider, networkProvider, settingsProvider, repositoryProvider, gsonProvider);
    }
}
