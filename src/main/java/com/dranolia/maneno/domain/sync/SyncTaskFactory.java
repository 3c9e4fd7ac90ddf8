/*
 * Builds ReferenceDataCacheTask instances for Dagger. get calls createTask, which constructs a new
 * task and hands it the nine base members through UseCaseMembersInjector. The providers are stored
 * on construction and called only when a task is made, so each get() resolves every dependency
 * again and returns a distinct task.
 */
package com.dranolia.maneno.domain.sync;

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

/**
 * The factory produces ReferenceDataCacheTask, and get delegates to createTask rather than to a
 * method named createInstance as in the account factories.
 */
public final class SyncTaskFactory implements Factory<ReferenceDataCacheTask> {
    /**
     * Providers are held unresolved; none of them is called before createTask.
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

    public SyncTaskFactory(Provider<Executor> executorProvider, Provider<ObservableProvider> apiProvider, Provider<RemoteApi> settingsProvider, Provider<LocalDataStore> useCaseProvider, Provider<ReadingSessionStore> storageProvider, Provider<FileStorage> cacheProvider, Provider<ViewCallbacks> dataSourceProvider, Provider<Logger> readerProvider, Provider<Gson> gsonProvider) {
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
     * Each call builds and injects a new task; nothing is cached.
     */
    @Override
    public ReferenceDataCacheTask get() {
        return createTask();
    }

    /**
     * Members are injected only after construction, so the task's dependencies are unset until
     * this method returns. Provider field names differ from their targets: apiProvider supplies
     * the cache, settingsProvider the remote source, useCaseProvider the local data source,
     * storageProvider the session, cacheProvider the file storage, dataSourceProvider the view callbacks and
     * readerProvider the logger.
     */
    public ReferenceDataCacheTask createTask() {
        ReferenceDataCacheTask instance = new ReferenceDataCacheTask();
        // The constructor sets none of these members, so the task lacks each one until its
        // matching line below has run.
        UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
        UseCaseMembersInjector.injectCache(instance, apiProvider.get());
        UseCaseMembersInjector.injectRemoteSource(instance, settingsProvider.get());
        UseCaseMembersInjector.injectLocalDataSource(instance, useCaseProvider.get());
        UseCaseMembersInjector.injectSession(instance, storageProvider.get());
        UseCaseMembersInjector.injectSettings(instance, cacheProvider.get());
        UseCaseMembersInjector.injectAccount(instance, dataSourceProvider.get());
        UseCaseMembersInjector.injectErrorHandler(instance, readerProvider.get());
        UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
    }

    /**
     * Takes the nine providers in constructor order and returns a new factory without calling any
     * of them.
     */
    public static SyncTaskFactory create(Provider<Executor> executorProvider, Provider<ObservableProvider> apiProvider, Provider<RemoteApi> settingsProvider, Provider<LocalDataStore> useCaseProvider, Provider<ReadingSessionStore> storageProvider, Provider<FileStorage> cacheProvider, Provider<ViewCallbacks> dataSourceProvider, Provider<Logger> readerProvider, Provider<Gson> gsonProvider) {
        return new SyncTaskFactory(executorProvider, apiProvider, settingsProvider, useCaseProvider, storageProvider, cacheProvider, dataSourceProvider, readerProvider, gsonProvider);
    }

}
