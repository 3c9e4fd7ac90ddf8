/*
 * Builds HelpVideoTypesUseCase objects for dagger. get goes through createInstance, which takes a
 * bare object from newInstance and then passes one value from each of the nine providers to a
 * UseCaseMembersInjector method. The provider fields are not final, but only the constructor
 * assigns them, so each factory keeps the providers it was built with.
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

public final class HelpVideoTypesUseCaseFactory implements Factory<HelpVideoTypesUseCase> {
    private Provider<Executor> executor;
    /**
     * Yields the ObservableProvider passed to injectCache.
     */
    private Provider<ObservableProvider> dataCache;
    /**
     * Yields the RemoteApi passed to injectRemoteSource.
     */
    private Provider<RemoteApi> dataSource;
    /**
     * Yields the LocalDataStore passed to injectLocalDataSource.
     */
    private Provider<LocalDataStore> threadTransformer;
    /**
     * Yields the ReadingSessionStore passed to injectSession.
     */
    private Provider<ReadingSessionStore> errorHandler;
    /**
     * Yields the FileStorage passed to injectSettings.
     */
    private Provider<FileStorage> preferences;
    /**
     * Yields the ViewCallbacks passed to injectAccount.
     */
    private Provider<ViewCallbacks> userSession;
    private Provider<Logger> logger;
    private Provider<Gson> gson;

    public HelpVideoTypesUseCaseFactory(Provider<Executor> executor,
            Provider<ObservableProvider> dataCache, Provider<RemoteApi> dataSource,
            Provider<LocalDataStore> threadTransformer, Provider<ReadingSessionStore> errorHandler,
            Provider<FileStorage> preferences, Provider<ViewCallbacks> userSession,
            Provider<Logger> logger, Provider<Gson> gson) {
        // Keeps the providers without calling them; values are drawn again on every
        // createInstance.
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
    public HelpVideoTypesUseCase get() {
        // Each call yields a new, separately injected instance.
        return createInstance();
    }

    public HelpVideoTypesUseCase createInstance() {
        HelpVideoTypesUseCase helpVideoTypesUseCase = newInstance();
        // Providers are matched to injector methods by their type, not their field name. For
        // example, the LocalDataStore provider sets localDataSource and the Logger provider sets
        // the logger.
        UseCaseMembersInjector.injectExecutor(helpVideoTypesUseCase, executor.get());
        UseCaseMembersInjector.injectCache(helpVideoTypesUseCase, dataCache.get());
        UseCaseMembersInjector.injectRemoteSource(helpVideoTypesUseCase, dataSource.get());
        UseCaseMembersInjector.injectLocalDataSource(helpVideoTypesUseCase, threadTransformer.get());
        UseCaseMembersInjector.injectSession(helpVideoTypesUseCase, errorHandler.get());
        UseCaseMembersInjector.injectSettings(helpVideoTypesUseCase, preferences.get());
        UseCaseMembersInjector.injectAccount(helpVideoTypesUseCase, userSession.get());
        // The Logger is the argument handed to injectErrorHandler.
        UseCaseMembersInjector.injectErrorHandler(helpVideoTypesUseCase, logger.get());
        UseCaseMembersInjector.injectGson(helpVideoTypesUseCase, gson.get());

        return helpVideoTypesUseCase;
    }

    /**
     * Returns a fresh instance before any injection; only createInstance adds the dependencies.
     */
    public static HelpVideoTypesUseCase newInstance() {
        return new HelpVideoTypesUseCase();
    }

}
