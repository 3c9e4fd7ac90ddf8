/*
 * Builds PendingNarrationUploader instances for Dagger. Each call constructs the uploader and sets
 * its nine inherited dependencies through UseCaseMembersInjector, one value per Provider. The
 * uploader has no injected fields of its own, so unlike the assigner factory there is no extra
 * setter. Field names do not match their types: rxHelper supplies the LocalDataStore,
 * userRepository the FileStorage, sessionManager the ViewCallbacks and fileStorage the Logger.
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
 * Uses the raw Factory type, so get() returns Object, and createInstance gives the typed uploader.
 */
public final class PendingNarrationUploaderFactory implements Factory {
    private final Provider<Executor> executor;
    private final Provider<ObservableProvider> domainConfig;
    private final Provider<RemoteApi> apiService;
    private final Provider<LocalDataStore> rxHelper;
    private final Provider<ReadingSessionStore> repository;
    private final Provider<FileStorage> userRepository;
    private final Provider<ViewCallbacks> sessionManager;
    /**
     * Named fileStorage but holds the Logger provider, while the FileStorage provider is
     * userRepository.
     */
    private final Provider<Logger> fileStorage;
    private final Provider<Gson> gson;

    public PendingNarrationUploaderFactory(Provider<Executor> executor,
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
     * Delegates to createInstance, so each call returns a new uploader built from fresh provider
     * values.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public PendingNarrationUploader createInstance() {
        PendingNarrationUploader instance = new PendingNarrationUploader();
        UseCaseMembersInjector.injectExecutor(instance, executor.get());
        UseCaseMembersInjector.injectCache(instance, domainConfig.get());
        // RemoteApi goes to injectRemoteSource, and the uploader's loop sends each pending
        // record's files through remoteSource.uploadNarration.
        UseCaseMembersInjector.injectRemoteSource(instance, apiService.get());
        // LocalDataStore goes to injectLocalDataSource. The uploader reads pending records from it
        // and writes each record's status back to it.
        UseCaseMembersInjector.injectLocalDataSource(instance, rxHelper.get());
        UseCaseMembersInjector.injectSession(instance, repository.get());
        UseCaseMembersInjector.injectSettings(instance, userRepository.get());
        UseCaseMembersInjector.injectAccount(instance, sessionManager.get());
        // The Logger held under the name fileStorage is injected as the logger. The upload
        // loop sends caught exceptions to it.
        UseCaseMembersInjector.injectErrorHandler(instance, fileStorage.get());
        // Provides the Gson the uploader uses to serialize each upload record into the key sent
        // with its files.
        UseCaseMembersInjector.injectGson(instance, gson.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor with the same nine parameters in order. The types all
     * differ, so misplaced providers fail to compile.
     */
    public static PendingNarrationUploaderFactory create(Provider<Executor> executor,
                                                         Provider<ObservableProvider> domainConfig,
                                                         Provider<RemoteApi> apiService,
                                                         Provider<LocalDataStore> rxHelper,
                                                         Provider<ReadingSessionStore> repository,
                                                         Provider<FileStorage> userRepository,
                                                         Provider<ViewCallbacks> sessionManager,
                                                         Provider<Logger> fileStorage,
                                                         Provider<Gson> gson) {
        return new PendingNarrationUploaderFactory(executor, domainConfig, apiService, rxHelper, repository, userRepository, sessionManager, fileStorage, gson);
    }
}
