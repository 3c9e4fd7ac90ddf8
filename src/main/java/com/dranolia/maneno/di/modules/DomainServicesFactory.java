/*
 * Assembles the RemoteApi by collecting thirteen dependencies from their providers (the
 * application, the local data store, a logger and ten backend endpoints) and passing them in one
 * call to module.provideBackendRepository. The constructor and create() only store the module and
 * the providers; no provider is asked for anything until get() or provideDomainServices() runs.
 * Nothing is cached, so each call asks every provider again and builds a fresh argument list. A
 * null result from the module is turned into a NullPointerException.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.ManenoApplication;
import com.dranolia.maneno.backend.AppSettingsEndpoint;
import com.dranolia.maneno.backend.AuthenticationEndpoint;
import com.dranolia.maneno.backend.BooksEndpoint;
import com.dranolia.maneno.backend.DictionariesEndpoint;
import com.dranolia.maneno.backend.DownloadDataEndpoint;
import com.dranolia.maneno.backend.EquipmentsEndpoint;
import com.dranolia.maneno.backend.NarrationsEndpoint;
import com.dranolia.maneno.backend.NotificationsEndpoint;
import com.dranolia.maneno.backend.UniloginAuthenticationEndpoint;
import com.dranolia.maneno.backend.UsersEndpoint;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainServicesFactory implements Factory {
    private final AppModule module;
    private final Provider<ManenoApplication> application;
    /**
     * Provider of the LocalDataStore that is passed as the module's second argument.
     */
    private final Provider<LocalDataStore> domainRepository;
    /**
     * Yields the Logger that fills the module's third parameter.
     */
    private final Provider<Logger> dataStore;
    /**
     * The ten endpoint providers, from this one down to narrationsProvider, are handed over in
     * declaration order as the fourth to thirteenth module arguments.
     */
    private final Provider<AppSettingsEndpoint> appSettingsProvider;
    private final Provider<AuthenticationEndpoint> authenticationProvider;
    private final Provider<UniloginAuthenticationEndpoint> uniloginProvider;
    private final Provider<BooksEndpoint> booksProvider;
    private final Provider<DictionariesEndpoint> dictionariesProvider;
    private final Provider<UsersEndpoint> usersProvider;
    private final Provider<EquipmentsEndpoint> equipmentsProvider;
    private final Provider<DownloadDataEndpoint> downloadDataProvider;
    private final Provider<NotificationsEndpoint> notificationsProvider;
    private final Provider<NarrationsEndpoint> narrationsProvider;

    public DomainServicesFactory(AppModule module, Provider<ManenoApplication> application,
           Provider<LocalDataStore> domainRepository,
           Provider<Logger> dataStore,
           Provider<AppSettingsEndpoint> appSettingsProvider,
           Provider<AuthenticationEndpoint> authenticationProvider,
           Provider<UniloginAuthenticationEndpoint> uniloginProvider,
           Provider<BooksEndpoint> booksProvider,
           Provider<DictionariesEndpoint> dictionariesProvider,
           Provider<UsersEndpoint> usersProvider,
           Provider<EquipmentsEndpoint> equipmentsProvider,
           Provider<DownloadDataEndpoint> downloadDataProvider,
           Provider<NotificationsEndpoint> notificationsProvider,
           Provider<NarrationsEndpoint> narrationsProvider) {
        // Only stores references, so building this factory never triggers creation of the
        // application, data store, logger or any endpoint.
        this.module = module;
        this.application = application;
        this.domainRepository = domainRepository;
        this.dataStore = dataStore;
        this.appSettingsProvider = appSettingsProvider;
        this.authenticationProvider = authenticationProvider;
        this.uniloginProvider = uniloginProvider;
        this.booksProvider = booksProvider;
        this.dictionariesProvider = dictionariesProvider;
        this.usersProvider = usersProvider;
        this.equipmentsProvider = equipmentsProvider;
        this.downloadDataProvider = downloadDataProvider;
        this.notificationsProvider = notificationsProvider;
        this.narrationsProvider = narrationsProvider;
    }

    @Override
    public Object get() {
        return provideDomainServices();
    }

    public RemoteApi provideDomainServices() {
        // Java evaluates these arguments left to right, so the providers run in the listed order,
        // application first and narrations last. If any provider throws, the ones after it are not
        // asked and the module is not called. checkNotNull returns a non-null RemoteApi unchanged
        // and throws a NullPointerException with the message below otherwise.
        return Preconditions.checkNotNull(module.provideBackendRepository(application.get(),
                domainRepository.get(),
                dataStore.get(),
                appSettingsProvider.get(),
                authenticationProvider.get(),
                uniloginProvider.get(),
                booksProvider.get(),
                dictionariesProvider.get(),
                usersProvider.get(),
                equipmentsProvider.get(),
                downloadDataProvider.get(),
                notificationsProvider.get(),
                narrationsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor: it takes the same fourteen arguments in the same order
     * and returns a new factory on each call.
     */
    public static DomainServicesFactory create(AppModule module, Provider<ManenoApplication> application,
            Provider<LocalDataStore> domainRepository,
            Provider<Logger> dataStore,
            Provider<AppSettingsEndpoint> appSettingsProvider,
            Provider<AuthenticationEndpoint> authenticationProvider,
            Provider<UniloginAuthenticationEndpoint> uniloginProvider,
            Provider<BooksEndpoint> booksProvider,
            Provider<DictionariesEndpoint> dictionariesProvider,
            Provider<UsersEndpoint> usersProvider,
            Provider<EquipmentsEndpoint> equipmentsProvider,
            Provider<DownloadDataEndpoint> downloadDataProvider,
            Provider<NotificationsEndpoint> notificationsProvider,
            Provider<NarrationsEndpoint> narrationsProvider) {
        return new DomainServicesFactory(module, application, domainRepository, dataStore, appSettingsProvider, authenticationProvider, uniloginProvider, booksProvider, dictionariesProvider, usersProvider, equipmentsProvider, downloadDataProvider, notificationsProvider, narrationsProvider);
    }
}
