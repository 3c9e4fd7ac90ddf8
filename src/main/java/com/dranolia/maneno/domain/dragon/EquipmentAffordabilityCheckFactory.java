/*
 * Supplies EquipmentAffordabilityCheck objects to Dagger's graph by calling the no-argument
 * constructor and then pushing one value from each of nine providers into the object through
 * UseCaseMembersInjector. Every get() leads to create(), so nothing is scoped or reused: each
 * request yields a new object and pulls a value from every provider again. The static create(...)
 * only forwards its arguments to the constructor.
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

public final class EquipmentAffordabilityCheckFactory implements Factory<EquipmentAffordabilityCheck> {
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
     * Holds the providers without calling them, so no dependency is resolved until the first
     * instance is requested.
     */
    public EquipmentAffordabilityCheckFactory(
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
    public EquipmentAffordabilityCheck get() {
        return create();
    }

    /**
     * Injection follows the provider types in a fixed sequence, ending with Gson, and the instance
     * is returned only after all nine calls have run.
     */
    public EquipmentAffordabilityCheck create() {
        EquipmentAffordabilityCheck instance = new EquipmentAffordabilityCheck();
        UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
        // Targets are chosen by type: the ObservableProvider is passed to injectCache, and below,
        // the FileStorage goes to injectSettings, the ViewCallbacks to injectAccount and the
        // Logger to injectErrorHandler, whatever the provider fields are called.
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
     * Static convenience that takes the providers in constructor order and returns a new factory;
     * callers still need get() or create() on it to obtain a use case.
     */
    public static EquipmentAffordabilityCheckFactory create(
        Provider<Executor> executorProvider,
        Provider<ObservableProvider> appProvider,
        Provider<RemoteApi> dataProvider,
        Provider<LocalDataStore> cacheProvider,
        Provider<ReadingSessionStore> storageProvider,
        Provider<FileStorage> networkProvider,
        Provider<ViewCallbacks> settingsProvider,
        Provider<Logger> repositoryProvider,
        Provider<Gson> gsonProvider) {
        return new EquipmentAffordabilityCheckFactory(executorProvider, appProvider, dataProvider, cacheProvider, storageProvider, networkProvider, settingsProvider, repositoryProvider, gsonProvider);
    }
}
