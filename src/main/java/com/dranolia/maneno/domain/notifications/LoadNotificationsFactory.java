/*
 * Dagger factory for the LoadNotifications use case. Its nine Provider fields are resolved in
 * create(), one value each, and written into the new use case through the UseCaseMembersInjector
 * calls. get() and createFactory are the routes Dagger uses, and newInstance skips injection
 * entirely.
 */
package com.dranolia.maneno.domain.notifications;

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

public final class LoadNotificationsFactory implements Factory<LoadNotifications> {
    /**
     * Provider fields are named after other roles; the type and the matching inject call in
     * create() tell what each one actually supplies.
     */
    private final Provider<Executor> executor;

    private final Provider<ObservableProvider> repository;

    /**
     * gateway supplies the RemoteApi; it reaches the use case through injectRemoteSource and is
     * the source of the notification pages.
     */
    private final Provider<RemoteApi> gateway;

    /**
     * mapper supplies the LocalDataStore consumed by injectLocalDataSource.
     */
    private final Provider<LocalDataStore> mapper;

    private final Provider<ReadingSessionStore> converter;

    private final Provider<FileStorage> validator;

    /**
     * preferences supplies ViewCallbacks and is passed to injectAccount.
     */
    private final Provider<ViewCallbacks> preferences;

    private final Provider<Logger> session;

    private final Provider<Gson> gson;

    /**
     * Holds the providers and calls none of them; nothing is resolved until a use case is
     * requested.
     */
    public LoadNotificationsFactory(Provider<Executor> executor,
                                    Provider<ObservableProvider> repository,
                                    Provider<RemoteApi> gateway,
                                    Provider<LocalDataStore> mapper,
                                    Provider<ReadingSessionStore> converter,
                                    Provider<FileStorage> validator,
                                    Provider<ViewCallbacks> preferences,
                                    Provider<Logger> session,
                                    Provider<Gson> gson) {
        this.executor = executor;
        this.repository = repository;
        this.gateway = gateway;
        this.mapper = mapper;
        this.converter = converter;
        this.validator = validator;
        this.preferences = preferences;
        this.session = session;
        this.gson = gson;
    }

    @Override
    public LoadNotifications get() {
        // Each call yields a fresh LoadNotifications with its own injected values.
        return create();
    }

    /**
     * Instantiation and member injection are kept together so the returned object is complete. If
     * injectRemoteSource were dropped, buildObservable would have no remoteSource set by this
     * factory.
     */
    public LoadNotifications create() {
        LoadNotifications useCase = new LoadNotifications();

        // Injection order follows the UseCaseMembersInjector calls one per dependency. Each
        // provider's get() runs once per use case.
        UseCaseMembersInjector.injectExecutor(useCase, executor.get());
        UseCaseMembersInjector.injectCache(useCase, repository.get());
        UseCaseMembersInjector.injectRemoteSource(useCase, gateway.get());
        UseCaseMembersInjector.injectLocalDataSource(useCase, mapper.get());
        UseCaseMembersInjector.injectSession(useCase, converter.get());
        UseCaseMembersInjector.injectSettings(useCase, validator.get());
        UseCaseMembersInjector.injectAccount(useCase, preferences.get());
        UseCaseMembersInjector.injectErrorHandler(useCase, session.get());
        UseCaseMembersInjector.injectGson(useCase, gson.get());

        return useCase;
    }

    /**
     * Static wiring helper that takes the nine providers in constructor order and returns a new
     * factory.
     */
    public static LoadNotificationsFactory createFactory(Provider<Executor> executor,
                                                         Provider<ObservableProvider> repository,
                                                         Provider<RemoteApi> gateway,
                                                         Provider<LocalDataStore> mapper,
                                                         Provider<ReadingSessionStore> converter,
                                                         Provider<FileStorage> validator,
                                                         Provider<ViewCallbacks> preferences,
                                                         Provider<Logger> session,
                                                         Provider<Gson> gson) {
        return new LoadNotificationsFactory(executor, repository, gateway, mapper, converter, validator, preferences, session, gson);
    }

    /**
     * Returns a LoadNotifications with nothing injected, unlike create().
     */
    public static LoadNotifications newInstance() {
        return new LoadNotifications();
    }
}
