/*
 * Fills the four injected fields of ManenoFirebaseMessagingService from providers. Each
 * injectMembers call takes a value from every provider and hands it to the matching static setter.
 * Each setter assigns one package-private field and can be called on its own.
 */
package com.dranolia.maneno.notifications;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.usecase2.ClearSessionTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseMessagingServiceInjector implements MembersInjector<ManenoFirebaseMessagingService> {

    private Provider<Logger> errorHandler;
    private Provider<LocalDataStore> sessionStore;
    private Provider<ViewCallbacks> activityTracker;
    private Provider<ClearSessionTask> useCase;

    public FirebaseMessagingServiceInjector(
            Provider<Logger> errorHandler,
            Provider<LocalDataStore> sessionStore,
            Provider<ViewCallbacks> activityTracker,
            Provider<ClearSessionTask> useCase) {
        this.errorHandler = errorHandler;
        this.sessionStore = sessionStore;
        this.activityTracker = activityTracker;
        this.useCase = useCase;
    }

    /**
     * Assignment follows this order, so a provider that fails partway leaves the later fields
     * unset; onMessageReceived reads all four, so injection has to complete first.
     */
    @Override
    public void injectMembers(ManenoFirebaseMessagingService instance) {

        injectErrorHandler(instance, errorHandler.get());
        injectSessionStore(instance, sessionStore.get());
        injectActivityTracker(instance, activityTracker.get());
        injectUseCase(instance, useCase.get());
    }

    public static void injectErrorHandler(ManenoFirebaseMessagingService instance, Logger errorHandler) {

        instance.errorHandler = errorHandler;
    }

    public static void injectSessionStore(ManenoFirebaseMessagingService instance, LocalDataStore sessionStore) {

        instance.sessionStore = sessionStore;
    }

    public static void injectActivityTracker(ManenoFirebaseMessagingService instance, ViewCallbacks
            activityTracker) {

        instance.activityTracker = activityTracker;
    }

    /**
     * The ClearSessionTask set here is the task the service subscribes to when a type-18 message
     * arrives.
     */
    public static void injectUseCase(ManenoFirebaseMessagingService instance, ClearSessionTask useCase) {

        instance.useCase = useCase;
    }
}
