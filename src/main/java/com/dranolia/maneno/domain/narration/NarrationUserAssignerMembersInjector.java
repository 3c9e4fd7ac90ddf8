/*
 * Fills the fields of a NarrationUserAssigner that already exists, instead of constructing one.
 * injectFields sets the nine inherited dependencies through UseCaseMembersInjector and then the
 * uploader. Its static injectUploader is the same setter that NarrationUserAssignerFactory calls.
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

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so injectMembers accepts any Object and casts it.
 */
public final class NarrationUserAssignerMembersInjector implements MembersInjector {
    /**
     * Unlike the factories' fields these are not final, though only the constructor assigns them.
     */
    private Provider<Executor> executor;
    private Provider<ObservableProvider> domainConfig;
    private Provider<RemoteApi> apiService;
    private Provider<LocalDataStore> rxHelper;
    private Provider<ReadingSessionStore> repository;
    private Provider<FileStorage> userRepository;
    private Provider<ViewCallbacks> sessionManager;
    private Provider<Logger> fileStorage;
    private Provider<Gson> gson;
    private Provider<PendingNarrationUploader> uploader;

    public NarrationUserAssignerMembersInjector(
            Provider<Executor> executor,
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
    public void injectMembers(Object instance) {
        // An argument that is not a NarrationUserAssigner fails here with a ClassCastException.
        injectFields((NarrationUserAssigner) instance);
    }

    /**
     * Each call pulls a fresh value from every provider, so injecting the same assigner twice
     * replaces all ten fields with whatever the providers return at that point.
     */
    public void injectFields(NarrationUserAssigner instance) {
        UseCaseMembersInjector.injectExecutor(instance, executor.get());
        UseCaseMembersInjector.injectCache(instance, domainConfig.get());
        UseCaseMembersInjector.injectRemoteSource(instance, apiService.get());
        UseCaseMembersInjector.injectLocalDataSource(instance, rxHelper.get());
        UseCaseMembersInjector.injectSession(instance, repository.get());
        UseCaseMembersInjector.injectSettings(instance, userRepository.get());
        UseCaseMembersInjector.injectAccount(instance, sessionManager.get());
        // The Logger from the provider named fileStorage goes to injectErrorHandler.
        UseCaseMembersInjector.injectErrorHandler(instance, fileStorage.get());
        UseCaseMembersInjector.injectGson(instance, gson.get());
        injectUploader(instance, uploader.get());
    }

    /**
     * Works because the uploader field is package-private and this class shares the assigner's
     * package.
     */
    public static void injectUploader(NarrationUserAssigner instance, PendingNarrationUploader uploader) {
        instance.uploader = uploader;
    }
}
