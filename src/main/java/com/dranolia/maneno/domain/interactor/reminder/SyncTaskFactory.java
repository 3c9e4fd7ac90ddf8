/*
 * Builds SaveReadingReminder instances for Dagger. get() delegates to createSyncTask, which
 * constructs a new instance and then fills its members through UseCaseMembersInjector, taking one
 * value from each of the nine providers held in the fields. Every call yields a fresh object and
 * calls get() on each provider again, so whether instances share collaborators depends on how
 * those providers are scoped. newSyncTask is the one path that skips injection.
 */
package com.dranolia.maneno.domain.interactor.reminder;

import com.google.gson.Gson;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.tasks.factory.SaveReadingReminder;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SyncTaskFactory implements Factory<SaveReadingReminder> {
    private Provider<Executor> executorProvider;
    private Provider<ObservableProvider> apiProvider;
    private Provider<RemoteApi> eventBusProvider;
    private Provider<LocalDataStore> repositoryProvider;
    private Provider<ReadingSessionStore> preferencesProvider;
    private Provider<FileStorage> videoStoreProvider;
    private Provider<ViewCallbacks> networkProvider;
    private Provider<Logger> cacheProvider;
    private Provider<Gson> gsonProvider;

    /**
     * Stores the nine providers as given, with no null checks; a null provider only fails when
     * createSyncTask first calls get() on it.
     */
    public SyncTaskFactory(
            Provider<Executor> executorProvider,
            Provider<ObservableProvider> apiProvider,
            Provider<RemoteApi> eventBusProvider,
            Provider<LocalDataStore> repositoryProvider,
            Provider<ReadingSessionStore> preferencesProvider,
            Provider<FileStorage> videoStoreProvider,
            Provider<ViewCallbacks> networkProvider,
            Provider<Logger> cacheProvider,
            Provider<Gson> gsonProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
        this.eventBusProvider = eventBusProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.videoStoreProvider = videoStoreProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SaveReadingReminder get() {
        return createSyncTask();
    }

    /**
     * Injects in a fixed order: the executor, then the ObservableProvider from apiProvider into
     * the cache slot, the RemoteApi from eventBusProvider as remote source, the LocalDataStore as
     * local data source, the ReadingSessionStore as session, the FileStorage as settings, the
     * ViewCallbacks as account, the Logger as error handler, and Gson last. If any provider
     * throws, the partly injected instance is dropped and the exception reaches the caller.
     */
    public SaveReadingReminder createSyncTask() {
        SaveReadingReminder result = new SaveReadingReminder();
        UseCaseMembersInjector.injectExecutor(result, executorProvider.get());
        UseCaseMembersInjector.injectCache(result, apiProvider.get());
        UseCaseMembersInjector.injectRemoteSource(result, eventBusProvider.get());
        UseCaseMembersInjector.injectLocalDataSource(result, repositoryProvider.get());
        UseCaseMembersInjector.injectSession(result, preferencesProvider.get());
        UseCaseMembersInjector.injectSettings(result, videoStoreProvider.get());
        UseCaseMembersInjector.injectAccount(result, networkProvider.get());
        UseCaseMembersInjector.injectErrorHandler(result, cacheProvider.get());
        UseCaseMembersInjector.injectGson(result, gsonProvider.get());
        return result;
    }

    /**
     * Returns a SaveReadingReminder with none of the nine members injected; unlike createSyncTask
     * it calls no provider.
     */
    public static SaveReadingReminder newSyncTask() {
        return new SaveReadingReminder();
    }
}
