/*
 * Builds LoginTypeChecker instances for Dagger. It calls the no-argument constructor, then hands
 * each of nine provided dependencies to UseCaseMembersInjector. The providers are stored at
 * construction and resolved only when an instance is made, so each get() asks every provider anew
 * and yields a new checker. Whether those dependencies are shared across checkers depends on the
 * providers' own scoping. The static create method lets callers build the factory without calling
 * the constructor directly.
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

public final class LoginTypeCheckerFactory implements Factory<LoginTypeChecker> {
    /**
     * Providers are only held here; none of them is called until createInstance runs.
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

    public LoginTypeCheckerFactory(Provider<Executor> executorProvider, Provider<ObservableProvider> apiProvider, Provider<RemoteApi> settingsProvider, Provider<LocalDataStore> useCaseProvider, Provider<ReadingSessionStore> storageProvider, Provider<FileStorage> cacheProvider, Provider<ViewCallbacks> dataSourceProvider, Provider<Logger> readerProvider, Provider<Gson> gsonProvider) {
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
     * Delegates so that every request yields a fresh checker rather than a cached one.
     */
    @Override
    public LoginTypeChecker get() {
        return createInstance();
    }

    /**
     * Members are injected only after construction, so the checker's remote source is unset until
     * this method has run. settingsProvider supplies the remote source used for the login checks.
     * useCaseProvider supplies the local data source, cacheProvider the file storage and
     * readerProvider the logger.
     */
    public LoginTypeChecker createInstance() {
        // The no-argument constructor sets nothing, so every base member below must be injected
        // before the checker's observable is built; checkLoginType reads the remote source.
        LoginTypeChecker instance = new LoginTypeChecker();
        UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
        UseCaseMembersInjector.injectCache(instance, apiProvider.get());
        UseCaseMembersInjector.injectRemoteSource(instance, settingsProvider.get());
        UseCaseMembersInjector.injectLocalDataSource(instance, useCaseProvider.get());
        UseCaseMembersInjector.injectSession(instance, storageProvider.get());
        // The file storage goes in through injectSettings and the view callbacks, on the next
        // line, through injectAccount, so the injector method names, not the provider names, show
        // which member receives each value.
        UseCaseMembersInjector.injectSettings(instance, cacheProvider.get());
        UseCaseMembersInjector.injectAccount(instance, dataSourceProvider.get());
        UseCaseMembersInjector.injectErrorHandler(instance, readerProvider.get());
        UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
    }

    /**
     * Takes the nine providers in the constructor's order and returns a new factory without
     * calling any of them.
     */
    public static LoginTypeCheckerFactory create(Provider<Executor> executorProvider, Provider<ObservableProvider> apiProvider, Provider<RemoteApi> settingsProvider, Provider<LocalDataStore> useCaseProvider, Provider<ReadingSessionStore> storageProvider, Provider<FileStorage> cacheProvider, Provider<ViewCallbacks> dataSourceProvider, Provider<Logger> readerProvider, Provider<Gson> gsonProvider) {
        return new LoginTypeCheckerFactory(executorProvider, apiProvider, settingsProvider, useCaseProvider, storageProvider, cacheProvider, dataSourceProvider, readerProvider, gsonProvider);
    }

}
