/*
 * Supplies SaveBookFilterUseCase objects to dagger. Each get call constructs a new use case and
 * passes the current value of each of its nine providers to one UseCaseMembersInjector method.
 * Instances therefore share only what the providers themselves return. The constructor captures
 * the providers, either directly or through create, which wraps it, and the fields are final. When
 * changing the wiring, go by each Provider's type parameter and the injector method it reaches,
 * not by the field name.
 */
package com.dranolia.maneno.domain.bookfilter;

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

public final class SaveBookFilterUseCaseFactory implements Factory<SaveBookFilterUseCase> {
    private final Provider<Executor> executor;
    /**
     * Yields the ObservableProvider handed to injectCache.
     */
    private final Provider<ObservableProvider> dataCache;
    /**
     * Yields the RemoteApi handed to injectRemoteSource.
     */
    private final Provider<RemoteApi> dataSource;
    /**
     * Yields the LocalDataStore handed to injectLocalDataSource.
     */
    private final Provider<LocalDataStore> threadTransformer;
    /**
     * Yields the ReadingSessionStore handed to injectSession.
     */
    private final Provider<ReadingSessionStore> errorHandler;
    /**
     * Yields the FileStorage handed to injectSettings.
     */
    private final Provider<FileStorage> preferences;
    /**
     * Yields the ViewCallbacks handed to injectAccount.
     */
    private final Provider<ViewCallbacks> userSession;
    private final Provider<Logger> logger;
    private final Provider<Gson> gson;

    @Override
    public SaveBookFilterUseCase get() {
        // Delegates to createInstance, so both paths build the object the same way and neither
        // keeps it.
        return createInstance();
    }

    public SaveBookFilterUseCase createInstance() {
        // Package-private constructor, reachable here because both classes share a package.
        SaveBookFilterUseCase saveBookFilterUseCase = new SaveBookFilterUseCase();
        UseCaseMembersInjector.injectExecutor(saveBookFilterUseCase, executor.get());
        UseCaseMembersInjector.injectCache(saveBookFilterUseCase, dataCache.get());
        UseCaseMembersInjector.injectRemoteSource(saveBookFilterUseCase, dataSource.get());
        UseCaseMembersInjector.injectLocalDataSource(saveBookFilterUseCase, threadTransformer.get());
        UseCaseMembersInjector.injectSession(saveBookFilterUseCase, errorHandler.get());
        UseCaseMembersInjector.injectSettings(saveBookFilterUseCase, preferences.get());
        UseCaseMembersInjector.injectAccount(saveBookFilterUseCase, userSession.get());
        // The Logger value is passed to injectErrorHandler.
        UseCaseMembersInjector.injectErrorHandler(saveBookFilterUseCase, logger.get());
        UseCaseMembersInjector.injectGson(saveBookFilterUseCase, gson.get());

        return saveBookFilterUseCase;
    }

    /**
     * Stores the providers only; their get methods run later, once for each createInstance call.
     */
    public SaveBookFilterUseCaseFactory( Provider<Executor> executor, Provider<ObservableProvider> dataCache,
                                         Provider<RemoteApi> dataSource,
                                         Provider<LocalDataStore> threadTransformer, Provider<ReadingSessionStore> errorHandler,
                                         Provider<FileStorage> preferences, Provider<ViewCallbacks> userSession,
                                         Provider<Logger> logger, Provider<Gson> gson) {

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

    /**
     * Static factory that forwards all nine providers to the constructor unchanged.
     */
    public static SaveBookFilterUseCaseFactory create( Provider<Executor> executor, Provider<ObservableProvider> dataCache,
                                                       Provider<RemoteApi> dataSource,
                                                       Provider<LocalDataStore> threadTransformer, Provider<ReadingSessionStore> errorHandler,
                                                       Provider<FileStorage> preferences, Provider<ViewCallbacks> userSession,
                                                       Provider<Logger> logger, Provider<Gson> gson) {

        return new SaveBookFilterUseCaseFactory( executor, dataCache, dataSource, threadTransformer,
                errorHandler, preferences, userSession, logger, gson );
    }
}
