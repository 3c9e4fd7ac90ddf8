/*
 * Dagger factory that produces EnrichNotification use cases. It holds providers for the executor,
 * the data sources, the session store, file storage, view callbacks, the logger and Gson. create()
 * instantiates the use case and injects one value from each provider through
 * UseCaseMembersInjector. The factory itself is normally obtained with createFactory.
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

public final class EnrichNotificationFactory implements Factory<EnrichNotification> {
    /**
     * Field names here describe other roles than the types they hold. Trace each one to its inject
     * call in create() rather than trusting the name.
     */
    private final Provider<Executor> executor;

    private final Provider<ObservableProvider> repository;

    /**
     * gateway carries the RemoteApi that becomes the use case's remoteSource, used to fetch the
     * initiator profile image URL.
     */
    private final Provider<RemoteApi> gateway;

    /**
     * mapper carries the LocalDataStore handed to injectLocalDataSource, which EnrichNotification
     * uses to look up videos by name.
     */
    private final Provider<LocalDataStore> mapper;

    private final Provider<ReadingSessionStore> converter;

    private final Provider<FileStorage> validator;

    private final Provider<ViewCallbacks> preferences;

    /**
     * Despite its name, session provides the Logger, which is passed to injectErrorHandler.
     */
    private final Provider<Logger> session;

    private final Provider<Gson> gson;

    /**
     * Stores the providers without resolving them; resolution happens per create() call.
     */
    public EnrichNotificationFactory(Provider<Executor> executor,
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
    public EnrichNotification get() {
        // Dagger calls get(); it builds a new instance every time, so there is no scoping at this
        // level.
        return create();
    }

    /**
     * Construction and injection happen together here. Adding a dependency to the use case means
     * adding a provider field, a constructor parameter, a createFactory parameter and a matching
     * inject call.
     */
    public EnrichNotification create() {
        EnrichNotification useCase = new EnrichNotification();

        // Every provider's get() is called for every use case built. Whether those values are
        // shared between instances depends on the providers passed in.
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
     * Static construction path that forwards all nine providers to the constructor in the same
     * order.
     */
    public static EnrichNotificationFactory createFactory(Provider<Executor> executor,
                                                          Provider<ObservableProvider> repository,
                                                          Provider<RemoteApi> gateway,
                                                          Provider<LocalDataStore> mapper,
                                                          Provider<ReadingSessionStore> converter,
                                                          Provider<FileStorage> validator,
                                                          Provider<ViewCallbacks> preferences,
                                                          Provider<Logger> session,
                                                          Provider<Gson> gson) {
        return new EnrichNotificationFactory(executor, repository, gateway, mapper, converter, validator, preferences, session, gson);
    }

    /**
     * Builds an EnrichNotification with no members injected. Its remoteSource and localDataSource
     * are not set by this method.
     */
    public static EnrichNotification newInstance() {
        return new EnrichNotification();
    }
}
