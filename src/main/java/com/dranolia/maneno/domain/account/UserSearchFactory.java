/*
 * Builds UserSearch instances for Dagger. get delegates to createInstance, which constructs a new
 * search and injects the nine base members from providers called at that moment. The static
 * create() with no arguments skips injection entirely, so a search made by it has no remote source
 * until something injects one.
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

public final class UserSearchFactory implements Factory<UserSearch> {
    /**
     * The nine providers are held unresolved and are assigned only in the constructor.
     */
    private Provider<Executor> executorProvider;
    private Provider<ObservableProvider> apiProvider;
    private Provider<RemoteApi> settingsProvider;
    private Provider<LocalDataStore> useCaseProvider;
    private Provider<ReadingSessionStore> storageProvider;
    private Provider<FileStorage> cacheProvider;
    private Provider<ViewCallbacks> dataSourceProvider;
    private Provider<Logger> readerProvider;
    private Provider<Gson> gsonProvider;

    /**
     * Only stores the providers; none of them is called here.
     */
    public UserSearchFactory(
            Provider<Executor> executorProvider,
            Provider<ObservableProvider> apiProvider,
            Provider<RemoteApi> settingsProvider,
            Provider<LocalDataStore> useCaseProvider,
            Provider<ReadingSessionStore> storageProvider,
            Provider<FileStorage> cacheProvider,
            Provider<ViewCallbacks> dataSourceProvider,
            Provider<Logger> readerProvider,
            Provider<Gson> gsonProvider) {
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
     * No instance is cached; each request builds and injects a new one.
     */
    @Override
    public UserSearch get() {
        return createInstance();
    }

    /**
     * Creates a new search use case per call and injects each base member. settingsProvider
     * supplies the remote source that runs the search, and readerProvider the logger.
     */
    public UserSearch createInstance() {
        // The constructor sets nothing, and buildObservable reads the remote source, so the search
        // must not run before the injections below.
        UserSearch instance = new UserSearch();
        UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
        UseCaseMembersInjector.injectCache(instance, apiProvider.get());
        UseCaseMembersInjector.injectRemoteSource(instance, settingsProvider.get());
        UseCaseMembersInjector.injectLocalDataSource(instance, useCaseProvider.get());
        UseCaseMembersInjector.injectSession(instance, storageProvider.get());
        UseCaseMembersInjector.injectSettings(instance, cacheProvider.get());
        // Injector names differ from provider names: the file storage goes in through
        // injectSettings, the view callbacks through injectAccount, and the cache from apiProvider
        // through injectCache.
        UseCaseMembersInjector.injectAccount(instance, dataSourceProvider.get());
        UseCaseMembersInjector.injectErrorHandler(instance, readerProvider.get());
        UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
    }

    /**
     * Returns an uninjected search built by its constructor alone.
     */
    public static UserSearch create() {
        return new UserSearch();
    }
}
