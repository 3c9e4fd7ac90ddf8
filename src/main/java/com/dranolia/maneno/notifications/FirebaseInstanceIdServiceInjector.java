/*
 * Fills the four injected fields of ManenoFirebaseInstanceIdService from providers. injectMembers
 * asks each provider for a fresh value on every call and passes it to a static setter. The setters
 * write the service's package-private fields directly, so they also work alone to set a single
 * field.
 */
package com.dranolia.maneno.notifications;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseInstanceIdServiceInjector implements MembersInjector<ManenoFirebaseInstanceIdService> {

    private Provider<Logger> errorHandler;
    private Provider<LocalDataStore> sessionStore;
    private Provider<RemoteApi> tokenSaver;
    private Provider<ReadingSessionStore> tokenStore;

    public FirebaseInstanceIdServiceInjector(
            Provider<Logger> errorHandler,
            Provider<LocalDataStore> sessionStore,
            Provider<RemoteApi> tokenSaver,
            Provider<ReadingSessionStore> tokenStore) {
        this.errorHandler = errorHandler;
        this.sessionStore = sessionStore;
        this.tokenSaver = tokenSaver;
        this.tokenStore = tokenStore;
    }

    /**
     * Fields are set in this order, so if one provider throws, the fields before it are filled and
     * the ones after it stay null; onTokenRefresh reads them, so this must run first.
     */
    @Override
    public void injectMembers(ManenoFirebaseInstanceIdService instance) {

        injectErrorHandler(instance, errorHandler.get());
        injectSessionStore(instance, sessionStore.get());
        injectTokenSaver(instance, tokenSaver.get());
        injectTokenStore(instance, tokenStore.get());
    }

    /**
     * Static, so a caller that already holds a Logger can set this one field without any provider.
     */
    public static void injectErrorHandler(ManenoFirebaseInstanceIdService instance, Logger errorHandler) {

        instance.errorHandler = errorHandler;
    }

    public static void injectSessionStore(ManenoFirebaseInstanceIdService instance, LocalDataStore sessionStore) {

        instance.sessionStore = sessionStore;
    }

    public static void injectTokenSaver(ManenoFirebaseInstanceIdService instance, RemoteApi tokenSaver) {

        instance.tokenSaver = tokenSaver;
    }

    public static void injectTokenStore(ManenoFirebaseInstanceIdService instance, ReadingSessionStore tokenStore) {

        instance.tokenStore = tokenStore;
    }
}
