/*
 * Dagger factory for ClearLoginFlagTask. get() delegates to createInstance, which constructs the
 * task and then injects nine collaborators into its inherited members through
 * UseCaseMembersInjector, one value per provider. Each get() produces a new task and calls every
 * provider again, so sharing between tasks depends on the providers' scoping. The static create
 * method is a plain wrapper over the constructor.
 */
package com.dranolia.maneno.domain.sync;

import com.google.gson.Gson;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ClearLoginFlagTaskFactory implements Factory<ClearLoginFlagTask> {
    private final Provider<Executor> executorProvider;
    /**
     * Feeds injectCache, so the task's cache slot receives an ObservableProvider.
     */
    private final Provider<ObservableProvider> observableProvider;
    private final Provider<RemoteApi> remoteSourceProvider;
    private final Provider<LocalDataStore> localDataSourceProvider;
    private final Provider<ReadingSessionStore> sessionProvider;
    /**
     * Feeds injectSettings with a FileStorage.
     */
    private final Provider<FileStorage> settingsProvider;
    /**
     * Feeds injectAccount with a ViewCallbacks.
     */
    private final Provider<ViewCallbacks> accountProvider;
    /**
     * Feeds injectErrorHandler with a Logger.
     */
    private final Provider<Logger> errorHandlerProvider;
    private final Provider<Gson> gsonProvider;

    @Override
    public ClearLoginFlagTask get() {
        return createInstance();
    }

    /**
     * Stores the providers as given; none is null-checked, so a missing provider fails only when
     * createInstance calls it.
     */
    public ClearLoginFlagTaskFactory(Provider<Executor> executorProvider, Provider<ObservableProvider> observableProvider, Provider<RemoteApi> remoteSourceProvider, Provider<LocalDataStore> localDataSourceProvider, Provider<ReadingSessionStore> sessionProvider, Provider<FileStorage> settingsProvider, Provider<ViewCallbacks> accountProvider, Provider<Logger> errorHandlerProvider, Provider<Gson> gsonProvider) {
        this.executorProvider = executorProvider;
        this.observableProvider = observableProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.accountProvider = accountProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Injection order is fixed: executor, cache, remote source, local data source, session,
     * settings, account, error handler, Gson. The task's constructor is empty, so its inherited
     * members stay unset until these calls finish; if any provider throws, the partly built task
     * is dropped and the exception propagates out of get().
     */
    public ClearLoginFlagTask createInstance() {
        ClearLoginFlagTask result = new ClearLoginFlagTask();
        UseCaseMembersInjector.injectExecutor(result, executorProvider.get());
        UseCaseMembersInjector.injectCache(result, observableProvider.get());
        UseCaseMembersInjector.injectRemoteSource(result, remoteSourceProvider.get());
        UseCaseMembersInjector.injectLocalDataSource(result, localDataSourceProvider.get());
        UseCaseMembersInjector.injectSession(result, sessionProvider.get());
        UseCaseMembersInjector.injectSettings(result, settingsProvider.get());
        UseCaseMembersInjector.injectAccount(result, accountProvider.get());
        UseCaseMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
        UseCaseMembersInjector.injectGson(result, gsonProvider.get());
        return result;
    }

    /**
     * Passes the nine providers to the constructor in the same order; each has a distinct type
     * parameter, so a swapped argument fails to compile.
     */
    public static ClearLoginFlagTaskFactory create(Provider<Executor> executorProvider, Provider<ObservableProvider> observableProvider, Provider<RemoteApi> remoteSourceProvider, Provider<LocalDataStore> localDataSourceProvider, Provider<ReadingSessionStore> sessionProvider, Provider<FileStorage> settingsProvider, Provider<ViewCallbacks> accountProvider, Provider<Logger> errorHandlerProvider, Provider<Gson> gsonProvider) {
        return new ClearLoginFlagTaskFactory(executorProvider, observableProvider, remoteSourceProvider, localDataSourceProvider, sessionProvider, settingsProvider, accountProvider, errorHandlerProvider, gsonProvider);
    }
}
