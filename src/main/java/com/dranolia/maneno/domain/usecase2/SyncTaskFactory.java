/*
 * Creates AllBooksUseCase instances for dependency injection. The constructor keeps nine
 * providers. Each get() or create() call builds a new use case and sets its members through
 * UseCaseMembersInjector, using one value taken from each provider at that moment. Nothing is
 * cached: two calls give two separate use cases, though they may share whatever instances the
 * providers return. The static create only wraps the providers in a new factory.
 */
package com.dranolia.maneno.domain.usecase2;

import com.google.gson.Gson;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;

public final class SyncTaskFactory implements Factory<AllBooksUseCase> {
    /**
     * The providers are read only in create(), never in the constructor, so no dependency is
     * resolved until an instance is built.
     */
    private final Provider<Executor> executor;
    private final Provider<ObservableProvider> appSettings;
    private final Provider<RemoteApi> remoteSource;
    private final Provider<LocalDataStore> downloadInfoStore;
    private final Provider<ReadingSessionStore> localStore;
    private final Provider<FileStorage> fileStorage;
    private final Provider<ViewCallbacks> readingRepository;
    private final Provider<Logger> taskRepository;
    private final Provider<Gson> gson;

    /**
     * Delegates to create(); no scoping is applied here.
     */
    @Override public AllBooksUseCase get() {
      return create();
    }

    /**
     * Stores the providers without calling them. Each one is dereferenced in create(), so none may
     * be null by then.
     */
    public SyncTaskFactory(Provider<Executor> executor,
                                 Provider<ObservableProvider> appSettings,
                                 Provider<RemoteApi> remoteSource,
                                 Provider<LocalDataStore> downloadInfoStore,
                                 Provider<ReadingSessionStore> localStore,
                                 Provider<FileStorage> fileStorage,
                                 Provider<ViewCallbacks> readingRepository,
                                 Provider<Logger> taskRepository,
                                 Provider<Gson> gson) {
        this.executor = executor;
        this.appSettings = appSettings;
        this.remoteSource = remoteSource;
        this.downloadInfoStore = downloadInfoStore;
        this.localStore = localStore;
        this.fileStorage = fileStorage;
        this.readingRepository = readingRepository;
        this.taskRepository = taskRepository;
        this.gson = gson;
    }

    /**
     * Field names differ from injection targets. downloadInfoStore supplies the local data source,
     * localStore the session, fileStorage the file storage, readingRepository the view callbacks, and
     * taskRepository the logger. Every member is set before the instance is returned.
     */
    public AllBooksUseCase create() {
        AllBooksUseCase result = new AllBooksUseCase();
        // Each provider's get() is called once per build, in this order.
        UseCaseMembersInjector.injectExecutor(result, executor.get());
        UseCaseMembersInjector.injectCache(result, appSettings.get());
        UseCaseMembersInjector.injectRemoteSource(result, remoteSource.get());
        UseCaseMembersInjector.injectLocalDataSource(result, downloadInfoStore.get());
        UseCaseMembersInjector.injectSession(result, localStore.get());
        UseCaseMembersInjector.injectAccount(result, fileStorage.get());
        UseCaseMembersInjector.injectAccount(result, readingRepository.get());
        UseCaseMembersInjector.injectErrorHandler(result, taskRepository.get());
        UseCaseMembersInjector.injectGson(result, gson.get());
        return result;
    }

    /**
     * Takes the same providers in the same order as the constructor and returns a new factory.
     */
    public static SyncTaskFactory create(
              Provider<Executor> executor,
              Provider<ObservableProvider> appSettings,
              Provider<RemoteApi> remoteSource,
              Provider<LocalDataStore> downloadInfoStore,
              Provider<ReadingSessionStore> localStore,
              Provider<FileStorage> fileStorage,
              Provider<ViewCallbacks> readingRepository,
              Provider<Logger> taskRepository,
              Provider<Gson> gson) {
        return new SyncTaskFactory(executor, appSettings, remoteSource, downloadInfoStore, localStore, fileStorage, readingRepository, taskRepository, gson);
    }
}
