/*
 * Creates HelpVideosUseCase objects for dagger. get calls createInstance, which starts from
 * newInstance and injects one value from each of the nine providers through UseCaseMembersInjector
 * before returning it. The fields are assigned only in the constructor, and each provider is
 * called once per created instance, so no dependency object is held by the factory itself.
 */
package com.dranolia.maneno.domain.helpvideo;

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

public final class HelpVideosUseCaseFactory implements Factory<HelpVideosUseCase> {
    private Provider<Executor> executor;
    /**
     * Yields the ObservableProvider sent to injectCache.
     */
    private Provider<ObservableProvider> dataCache;
    /**
     * Yields the RemoteApi sent to injectRemoteSource.
     */
    private Provider<RemoteApi> dataSource;
    /**
     * Yields the LocalDataStore sent to injectLocalDataSource.
     */
    private Provider<LocalDataStore> threadTransformer;
    private Provider<ReadingSessionStore> errorHandler;
    private Provider<FileStorage> preferences;
    /**
     * Yields the ViewCallbacks sent to injectAccount.
     */
    private Provider<ViewCallbacks> userSession;
    private Provider<Logger> logger;
    private Provider<Gson> gson;

    public HelpVideosUseCaseFactory(
            Provider<Executor> executor,
            Provider<ObservableProvider> dataCache,
            Provider<RemoteApi> dataSource,
            Provider<LocalDataStore> threadTransformer,
            Provider<ReadingSessionStore> errorHandler,
            Provider<FileStorage> preferences,
            Provider<ViewCallbacks> userSession,
            Provider<Logger> logger,
            Provider<Gson> gson) {
        // Stores the providers as given; none is called here, so a provider that fails only fails
        // later, inside createInstance.
        this.executor = executor;
        this.dataCache = dataCache;
        this.dataSource = dataSource;
        this.threadTransformer = threadTransformer;
        this.errorHandler = errorHandler;
        this.preferences = preferences;
        this.userSession = userSession;
        this.logger = logger;
        this.gson = gson;
    }

    @Override
    public HelpVideosUseCase get() {
        // Builds and injects a new instance on every call instead of returning a shared one.
        return createInstance();
    }

    public HelpVideosUseCase createInstance() {
        HelpVideosUseCase helpVideosUseCase = newInstance();
        // Each provider goes to the injector method that matches its type, whatever the field is
        // named. The ReadingSessionStore provider sets the session and the FileStorage provider
        // sets the file storage.
        UseCaseMembersInjector.injectExecutor(helpVideosUseCase, executor.get());
        UseCaseMembersInjector.injectCache(helpVideosUseCase, dataCache.get());
        UseCaseMembersInjector.injectRemoteSource(helpVideosUseCase, dataSource.get());
        UseCaseMembersInjector.injectLocalDataSource(helpVideosUseCase, threadTransformer.get());
        UseCaseMembersInjector.injectSession(helpVideosUseCase, errorHandler.get());
        UseCaseMembersInjector.injectSettings(helpVideosUseCase, preferences.get());
        UseCaseMembersInjector.injectAccount(helpVideosUseCase, userSession.get());
        // The Logger is the value given to injectErrorHandler.
        UseCaseMembersInjector.injectErrorHandler(helpVideosUseCase, logger.get());
        UseCaseMembersInjector.injectGson(helpVideosUseCase, gson.get());

        return helpVideosUseCase;
    }

    /**
     * Returns a bare instance with nothing injected; get and createInstance add the dependencies.
     */
    public static HelpVideosUseCase newInstance() {
        return new HelpVideosUseCase();
    }

}
