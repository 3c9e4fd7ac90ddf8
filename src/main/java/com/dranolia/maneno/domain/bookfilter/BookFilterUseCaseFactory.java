/*
 * Creates BookFilterUseCase objects for dagger. Each get builds a new use case through the
 * package-private constructor, then hands one value from each of the nine providers to a
 * UseCaseMembersInjector method. The providers are stored once, by the constructor or the static
 * create method, and are not called until get runs. Several field names do not describe what their
 * provider yields. The Provider type parameter and the injector call it feeds are what link them.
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

public final class BookFilterUseCaseFactory implements Factory<BookFilterUseCase> {
    private final Provider<Executor> executor;
    /**
     * Yields the ObservableProvider that createInstance passes to injectCache.
     */
    private final Provider<ObservableProvider> dataCache;
    private final Provider<RemoteApi> dataSource;
    /**
     * Yields the LocalDataStore that createInstance passes to injectLocalDataSource.
     */
    private final Provider<LocalDataStore> threadTransformer;
    /**
     * Yields the ReadingSessionStore that createInstance passes to injectSession.
     */
    private final Provider<ReadingSessionStore> errorHandler;
    /**
     * Yields the FileStorage that createInstance passes to injectSettings.
     */
    private final Provider<FileStorage> preferences;
    /**
     * Yields the ViewCallbacks that createInstance passes to injectAccount.
     */
    private final Provider<ViewCallbacks> userSession;
    private final Provider<Logger> logger;
    private final Provider<Gson> gson;

    @Override
    public BookFilterUseCase get() {
        // No caching: every call returns a separate instance with freshly provided dependencies.
        return createInstance();
    }

    public BookFilterUseCase createInstance() {
        BookFilterUseCase bookFilterUseCase = new BookFilterUseCase();
        // Providers are matched to injector methods by type, not by field name. For example, the
        // dataSource provider holds the RemoteApi and sets remoteSource, and the logger provider
        // sets the logger that the sort uses for warnings.
        UseCaseMembersInjector.injectExecutor(bookFilterUseCase, executor.get());
        UseCaseMembersInjector.injectCache(bookFilterUseCase, dataCache.get());
        UseCaseMembersInjector.injectRemoteSource(bookFilterUseCase, dataSource.get());
        UseCaseMembersInjector.injectLocalDataSource(bookFilterUseCase, threadTransformer.get());
        UseCaseMembersInjector.injectSession(bookFilterUseCase, errorHandler.get());
        UseCaseMembersInjector.injectSettings(bookFilterUseCase, preferences.get());
        UseCaseMembersInjector.injectAccount(bookFilterUseCase, userSession.get());
        // The Logger from the logger provider is the argument to injectErrorHandler.
        UseCaseMembersInjector.injectErrorHandler(bookFilterUseCase, logger.get());
        UseCaseMembersInjector.injectGson(bookFilterUseCase, gson.get());

        return bookFilterUseCase;
    }

    /**
     * Only stores the providers; none of them is called until get.
     */
    public BookFilterUseCaseFactory( Provider<Executor> executor, Provider<ObservableProvider> dataCache,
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
     * Static entry that gives the same result as calling the constructor with the same nine
     * providers.
     */
    public static BookFilterUseCaseFactory create( Provider<Executor> executor, Provider<ObservableProvider> dataCache,
                                                   Provider<RemoteApi> dataSource,
                                                   Provider<LocalDataStore> threadTransformer, Provider<ReadingSessionStore> errorHandler,
                                                   Provider<FileStorage> preferences, Provider<ViewCallbacks> userSession,
                                                   Provider<Logger> logger, Provider<Gson> gson) {

        return new BookFilterUseCaseFactory( executor, dataCache, dataSource, threadTransformer,
                errorHandler, preferences, userSession, logger, gson );
    }
}
