/*
 * Supplies LeaderboardUseCase objects to dagger. Each get call creates a new use case with the
 * public constructor and then feeds one value from each of the nine providers into a
 * UseCaseMembersInjector method. The providers are final, set once by the constructor or by
 * create, and are only called inside createInstance. A change to the wiring has to keep each
 * provider matched, by its type parameter, to the injector method that takes that type.
 */
package com.dranolia.maneno.domain.leaderboard;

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

public final class LeaderboardUseCaseFactory implements Factory<LeaderboardUseCase> {
    private final Provider<Executor> executor;
    /**
     * Yields the ObservableProvider given to injectCache.
     */
    private final Provider<ObservableProvider> dataCache;
    /**
     * Yields the RemoteApi given to injectRemoteSource, which the leaderboard fetch relies on.
     */
    private final Provider<RemoteApi> dataSource;
    private final Provider<LocalDataStore> threadTransformer;
    private final Provider<ReadingSessionStore> errorHandler;
    /**
     * Yields the FileStorage given to injectSettings.
     */
    private final Provider<FileStorage> preferences;
    private final Provider<ViewCallbacks> userSession;
    private final Provider<Logger> logger;
    private final Provider<Gson> gson;

    @Override
    public LeaderboardUseCase get() {
        // Delegates to createInstance, so each call returns a new, separately injected object.
        return createInstance();
    }

    public LeaderboardUseCase createInstance() {
        // The constructor is public, so this call does not depend on sharing the package.
        LeaderboardUseCase leaderboardUseCase = new LeaderboardUseCase();
        // Providers are paired with injector methods by type, not by field name. threadTransformer
        // supplies localDataSource, errorHandler supplies the session, userSession supplies the
        // view callbacks and logger supplies the logger.
        UseCaseMembersInjector.injectExecutor(leaderboardUseCase, executor.get());
        UseCaseMembersInjector.injectCache(leaderboardUseCase, dataCache.get());
        UseCaseMembersInjector.injectRemoteSource(leaderboardUseCase, dataSource.get());
        UseCaseMembersInjector.injectLocalDataSource(leaderboardUseCase, threadTransformer.get());
        UseCaseMembersInjector.injectSession(leaderboardUseCase, errorHandler.get());
        UseCaseMembersInjector.injectSettings(leaderboardUseCase, preferences.get());
        UseCaseMembersInjector.injectAccount(leaderboardUseCase, userSession.get());
        // The Logger value is the argument to injectErrorHandler.
        UseCaseMembersInjector.injectErrorHandler(leaderboardUseCase, logger.get());
        UseCaseMembersInjector.injectGson(leaderboardUseCase, gson.get());

        return leaderboardUseCase;
    }

    /**
     * Stores the providers only; their values are drawn later, once per createInstance call.
     */
    public LeaderboardUseCaseFactory( Provider<Executor> executor, Provider<ObservableProvider> dataCache,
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
     * Static factory that passes all nine providers straight to the constructor.
     */
    public static LeaderboardUseCaseFactory create( Provider<Executor> executor, Provider<ObservableProvider> dataCache,
                                                    Provider<RemoteApi> dataSource,
                                                    Provider<LocalDataStore> threadTransformer, Provider<ReadingSessionStore> errorHandler,
                                                    Provider<FileStorage> preferences, Provider<ViewCallbacks> userSession,
                                                    Provider<Logger> logger, Provider<Gson> gson) {

        return new LeaderboardUseCaseFactory( executor, dataCache, dataSource, threadTransformer,
                errorHandler, preferences, userSession, logger, gson );
    }

}
