/*
 * Supplies ReadingProgressLoader instances for Dagger. get constructs a new loader and injects all
 * nine base members from providers that are called only at that moment. The static create with
 * nine providers builds the factory itself, while the one with no arguments returns a bare loader.
 */
package com.dranolia.maneno.domain.account;

import com.google.gson.Gson;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ReadingProgressLoaderFactory implements Factory<ReadingProgressLoader> {
    /**
     * Providers are held unresolved; each call to createInstance asks every one of them again.
     */
    private final Provider<Executor> executorProvider;
    private final Provider<ObservableProvider> apiProvider;
    private final Provider<RemoteApi> settingsProvider;
    private final Provider<LocalDataStore> useCaseProvider;
    private final Provider<ReadingSessionStore> storageProvider;
    private final Provider<FileStorage> cacheProvider;
    private final Provider<ViewCallbacks> dataSourceProvider;
    private final Provider<Logger> readerProvider;
    private final Provider<Gson> gsonProvider;

    public ReadingProgressLoaderFactory(Provider<Executor> executorProvider, Provider<ObservableProvider> apiProvider, Provider<RemoteApi> settingsProvider, Provider<LocalDataStore> useCaseProvider, Provider<ReadingSessionStore> storageProvider, Provider<FileStorage> cacheProvider, Provider<ViewCallbacks> dataSourceProvider, Provider<Logger> readerProvider, Provider<Gson> gsonProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.useCaseProvider = useCaseProvider;
        this.storageProvider = storageProvider;
        this.cacheProvider = cacheProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.readerProvider = readerProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Every call yields a new loader; nothing is cached here.
     */
    @Override
    public ReadingProgressLoader get() {
        return createInstance();
    }

    /**
     * Provider field names do not match their roles. apiProvider supplies the cache,
     * settingsProvider the remote source used for getUser, useCaseProvider the local data source
     * and storageProvider the session whose stored value is updated. cacheProvider supplies the
     * file storage, dataSourceProvider the view callbacks and readerProvider the logger.
     */
    public ReadingProgressLoader createInstance() {
        // The constructor sets nothing, so the loader must not run before all nine injections
        // below; its buildObservable reads the local data source, the remote source and the
        // session, which would otherwise be unset.
        ReadingProgressLoader instance = new ReadingProgressLoader();
        UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
        UseCaseMembersInjector.injectCache(instance, apiProvider.get());
        UseCaseMembersInjector.injectRemoteSource(instance, settingsProvider.get());
        UseCaseMembersInjector.injectLocalDataSource(instance, useCaseProvider.get());
        // buildObservable raises this session's stored value when today's reading minutes exceed
        // it, so the provider decides whether that value is shared with other holders of the
        // session.
        UseCaseMembersInjector.injectSession(instance, storageProvider.get());
        UseCaseMembersInjector.injectSettings(instance, cacheProvider.get());
        UseCaseMembersInjector.injectAccount(instance, dataSourceProvider.get());
        UseCaseMembersInjector.injectErrorHandler(instance, readerProvider.get());
        UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
    }

    /**
     * Takes the providers in constructor order and builds the factory without calling any of them.
     */
    public static ReadingProgressLoaderFactory create(Provider<Executor> executorProvider, Provider<ObservableProvider> apiProvider, Provider<RemoteApi> settingsProvider, Provider<LocalDataStore> useCaseProvider, Provider<ReadingSessionStore> storageProvider, Provider<FileStorage> cacheProvider, Provider<ViewCallbacks> dataSourceProvider, Provider<Logger> readerProvider, Provider<Gson> gsonProvider) {
        return new ReadingProgressLoaderFactory(executorProvider, apiProvider, settingsProvider, useCaseProvider, storageProvider, cacheProvider, dataSourceProvider, readerProvider, gsonProvider);
    }

    /**
     * Returns a loader built by its constructor alone, with no member injected; its base members
     * stay unset until something else injects them.
     */
    public static ReadingProgressLoader create() {
        return new ReadingProgressLoader();
    }
}
