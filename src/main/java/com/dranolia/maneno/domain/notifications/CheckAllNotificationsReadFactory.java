/*
 * Builds CheckAllNotificationsRead instances for Dagger. It keeps one Provider for each of the
 * nine dependencies the use case needs. Each request constructs a new use case and pushes the
 * provided values into it through UseCaseMembersInjector. createFactory is the static way to wire
 * the factory, and newInstance yields a bare use case with nothing injected.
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

public final class CheckAllNotificationsReadFactory implements Factory<CheckAllNotificationsRead> {
    /**
     * The field names do not follow their types, so go by the type and by the injector call that
     * consumes the field in create(). For example, gateway supplies the RemoteApi passed to
     * injectRemoteSource, which buildObservable then reads as remoteSource.
     */
    private final Provider<Executor> executor;

    private final Provider<ObservableProvider> repository;

    private final Provider<RemoteApi> gateway;

    /**
     * mapper holds the LocalDataStore provider and feeds injectLocalDataSource.
     */
    private final Provider<LocalDataStore> mapper;

    /**
     * converter holds the ReadingSessionStore provider and is what injectSession receives, not the
     * session field.
     */
    private final Provider<ReadingSessionStore> converter;

    private final Provider<FileStorage> validator;

    private final Provider<ViewCallbacks> preferences;

    /**
     * session holds the Logger provider and feeds injectErrorHandler. Renaming it to match its
     * type would not change the wiring, which is positional in create().
     */
    private final Provider<Logger> session;

    private final Provider<Gson> gson;

    /**
     * Only stores the providers. None of them is called until get() or create() runs, so building
     * the factory creates no dependencies.
     */
    public CheckAllNotificationsReadFactory(Provider<Executor> executor,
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
    public CheckAllNotificationsRead get() {
        // Delegates to create(), so every get() builds a separate use case instead of reusing one.
        return create();
    }

    public CheckAllNotificationsRead create() {
        CheckAllNotificationsRead useCase = new CheckAllNotificationsRead();

        // Each provider is queried once per create() call. All nine values are set on the new
        // instance before it is returned, so this path never hands out a partly injected use case.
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
     * Same as calling the constructor. The arguments are matched by position to the same nine
     * providers.
     */
    public static CheckAllNotificationsReadFactory createFactory(Provider<Executor> executor,
                                                                 Provider<ObservableProvider> repository,
                                                                 Provider<RemoteApi> gateway,
                                                                 Provider<LocalDataStore> mapper,
                                                                 Provider<ReadingSessionStore> converter,
                                                                 Provider<FileStorage> validator,
                                                                 Provider<ViewCallbacks> preferences,
                                                                 Provider<Logger> session,
                                                                 Provider<Gson> gson) {
        return new CheckAllNotificationsReadFactory(executor, repository, gateway, mapper, converter, validator, preferences, session, gson);
    }

    /**
     * Returns a use case with none of the nine members injected. buildObservable reads
     * remoteSource, which create() sets and this method does not.
     */
    public static CheckAllNotificationsRead newInstance() {
        return new CheckAllNotificationsRead();
    }
}
