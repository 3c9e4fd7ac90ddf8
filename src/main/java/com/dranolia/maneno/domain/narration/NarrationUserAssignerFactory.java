/*
 * Builds NarrationUserAssigner instances for Dagger. Each call constructs the assigner and sets
 * the nine inherited dependencies through UseCaseMembersInjector. It then sets the assigner's own
 * uploader through NarrationUserAssignerMembersInjector.injectUploader, taking every value from
 * its Provider. Field names do not match the types they hold: rxHelper supplies the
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
 * Implements the raw Factory type, so get() returns Object, and createInstance returns the typed
 * assigner.
 */
public final class NarrationUserAssignerFactory implements Factory {
    private final Provider<Executor> executor;
    private final Provider<ObservableProvider> domainConfig;
    private final Provider<RemoteApi> apiService;
    private final Provider<LocalDataStore> rxHelper;
    private final Provider<ReadingSessionStore> repository;
    private final Provider<FileStorage> userRepository;
    private final Provider<ViewCallbacks> sessionManager;
    private final Provider<Logger> fileStorage;
    private final Provider<Gson> gson;
    /**
     * Supplies the PendingNarrationUploader that the assigner subscribes after saving user ids.
     * This is the one provider the loader, uploader and recording factories do not have.
     */
    private final Provider<PendingNarrationUploader> uploader;

    public NarrationUserAssignerFactory(Provider<Executor> executor,
                                        Provider<ObservableProvider> domainConfig,
                                        Provider<RemoteApi> apiService,
                                        Provider<LocalDataStore> rxHelper,
                                        Provider<ReadingSessionStore> repository,
                                        Provider<FileStorage> userRepository,
                                        Provider<ViewCallbacks> sessionManager,
                                        Provider<Logger> fileStorage,
                                        Provider<Gson> gson,
                                        Provider<PendingNarrationUploader> uploader) {
        this.executor = executor;
        this.domainConfig = domainConfig;
        this.apiService = apiService;
        this.rxHelper = rxHelper;
        this.repository = repository;
        this.userRepository = userRepository;
        this.sessionManager = sessionManager;
        this.fileStorage = fileStorage;
        this.gson = gson;
        this.uploader = uploader;
    }

    @Override
    public Object get() {
        // Delegates to createInstance, so each call creates a new assigner and pulls a value from
        // all ten providers.
        return createInstance();
    }

    public NarrationUserAssigner createInstance() {
        NarrationUserAssigner instance = new NarrationUserAssigner();
        // Values come from fresh provider calls on every createInstance, so whether two assigners
        // share an uploader or a store depends on how the providers are scoped.
        UseCaseMembersInjector.injectExecutor(instance, executor.get());
        UseCaseMembersInjector.injectCache(instance, domainConfig.get());
        UseCaseMembersInjector.injectRemoteSource(instance, apiService.get());
        UseCaseMembersInjector.injectLocalDataSource(instance, rxHelper.get());
        UseCaseMembersInjector.injectSession(instance, repository.get());
        UseCaseMembersInjector.injectSettings(instance, userRepository.get());
        UseCaseMembersInjector.injectAccount(instance, sessionManager.get());
        // The Logger from the provider named fileStorage becomes the logger.
        UseCaseMembersInjector.injectErrorHandler(instance, fileStorage.get());
        UseCaseMembersInjector.injectGson(instance, gson.get());
        // The uploader is set after the inherited fields. It must be non-null before
        // buildObservable runs, because a found record with a non-null user list leads to
        // uploader.subscribe.
        NarrationUserAssignerMembersInjector.injectUploader(instance, uploader.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor with the same ten parameters in the same order. Each
     * type is distinct, so a misplaced provider fails to compile.
     */
    public static NarrationUserAssignerFactory create(Provider<Executor> executor,
                                                      Provider<ObservableProvider> domainConfig,
                                                      Provider<RemoteApi> apiService,
                                                      Provider<LocalDataStore> rxHelper,
                                                      Provider<ReadingSessionStore> repository,
                                                      Provider<FileStorage> userRepository,
                                                      Provider<ViewCallbacks> sessionManager,
                                                      Provider<Logger> fileStorage,
                                                      Provider<Gson> gson,
                                                      Provider<PendingNarrationUploader> uploader) {
        return new NarrationUserAssignerFactory(executor, domainConfig, apiService, rxHelper, repository, userRepository, sessionManager, fileStorage, gson, uploader);
    }
}
