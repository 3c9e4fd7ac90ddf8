/*
 * Builds RecordingUploadCreator instances for Dagger. Each call constructs the creator and sets
 * its nine inherited dependencies through UseCaseMembersInjector, with one Provider.get() per
 * dependency. As in the other factories, names and types do not line up: rxHelper supplies the
 * LocalDataStore, userRepository the FileStorage, sessionManager the ViewCallbacks and fileStorage
 * the Logger.
 */
package com.dranolia.maneno.domain.narration;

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

/**
 * Uses the raw Factory type, so get() returns Object, and createInstance returns the typed
 * creator.
 */
public final class RecordingUploadCreatorFactory implements Factory {
    private final Provider<Executor> executor;
    private final Provider<ObservableProvider> domainConfig;
    private final Provider<RemoteApi> apiService;
    /**
     * Provides the LocalDataStore. The creator checks its selected id before writing anything and
     * inserts the new upload record into it.
     */
    private final Provider<LocalDataStore> rxHelper;
    private final Provider<ReadingSessionStore> repository;
    private final Provider<FileStorage> userRepository;
    private final Provider<ViewCallbacks> sessionManager;
    /**
     * Named fileStorage but holds the Logger provider.
     */
    private final Provider<Logger> fileStorage;
    private final Provider<Gson> gson;

    public RecordingUploadCreatorFactory(Provider<Executor> executor,
                                     Provider<ObservableProvider> domainConfig,
                                     Provider<RemoteApi> apiService,
                                     Provider<LocalDataStore> rxHelper,
                                     Provider<ReadingSessionStore> repository,
                                     Provider<FileStorage> userRepository,
                                     Provider<ViewCallbacks> sessionManager,
                                     Provider<Logger> fileStorage,
                                     Provider<Gson> gson) {
        this.executor = executor;
        this.domainConfig = domainConfig;
        this.apiService = apiService;
        this.rxHelper = rxHelper;
        this.repository = repository;
        this.userRepository = userRepository;
        this.sessionManager = sessionManager;
        this.fileStorage = fileStorage;
        this.gson = gson;
    }

    /**
     * Delegates to createInstance, so each call yields a new creator with values pulled fresh from
     * all nine providers.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public RecordingUploadCreator createInstance() {
        RecordingUploadCreator instance = new RecordingUploadCreator();
        UseCaseMembersInjector.injectExecutor(instance, executor.get());
        UseCaseMembersInjector.injectCache(instance, domainConfig.get());
        UseCaseMembersInjector.injectRemoteSource(instance, apiService.get());
        // Must be set before the creator runs, because its first step calls
        // localDataSource.getSelectedId(), and a null result makes it emit null without writing
        // files.
        UseCaseMembersInjector.injectLocalDataSource(instance, rxHelper.get());
        UseCaseMembersInjector.injectSession(instance, repository.get());
        UseCaseMembersInjector.injectSettings(instance, userRepository.get());
        UseCaseMembersInjector.injectAccount(instance, sessionManager.get());
        // The Logger held under the name fileStorage is injected as the logger.
        UseCaseMembersInjector.injectErrorHandler(instance, fileStorage.get());
        // The creator's own code does not use Gson, but it is set here like every other inherited
        // dependency, matching the other factories.
        UseCaseMembersInjector.injectGson(instance, gson.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor with the same nine parameters in the same order. The
     * types all differ, so misplaced providers fail to compile.
     */
    public static RecordingUploadCreatorFactory create(Provider<Executor> executor,
                                                           Provider<ObservableProvider> domainConfig,
                                                           Provider<RemoteApi> apiService,
                                                           Provider<LocalDataStore> rxHelper,
                                                           Provider<ReadingSessionStore> repository,
                                                           Provider<FileStorage> userRepository,
                                                           Provider<ViewCallbacks> sessionManager,
                                                           Provider<Logger> fileStorage,
                                                           Provider<Gson> gson) {
        return new RecordingUploadCreatorFactory(executor, domainConfig, apiService, rxHelper, repository, userRepository, sessionManager, fileStorage, gson);
    }
}
