/*
 * Injects the fields of an existing YourDragonPresenter from eight providers. The six inherited
 * fields go through BasePresenter_MembersInjector, and the two use cases go through this class's
 * own static helpers. The order is the same as in YourDragonPresenter_Factory. The view is not
 * injected here; it comes only through the presenter's constructor.
 */
package com.dranolia.maneno.ui.your_dragon;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.dragon.DragonLoader;
import com.dranolia.maneno.domain.dragon.UpdateDragon;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YourDragonPresenter_MembersInjector implements MembersInjector {

    /**
     * Each provider's get is called once per injection, so the values are whatever the providers
     * hand out each time.
     */
    private Provider<Logger> loggerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<LogoutUseCase> logoutUseCaseProvider;

    private Provider<ViewCallbacks> viewCallbacksProvider;

    private Provider<ReadingSessionStore> sessionStoreProvider;

    private Provider<EnrichNotification> notificationUseCaseProvider;

    private Provider<DragonLoader> loadDragonUseCaseProvider;

    private Provider<UpdateDragon> allocatePointsUseCaseProvider;

    public YourDragonPresenter_MembersInjector(
            Provider<Logger> loggerProvider,
            Provider<Navigator> navigatorProvider,
            Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<ViewCallbacks> viewCallbacksProvider,
            Provider<ReadingSessionStore> sessionStoreProvider,
            Provider<EnrichNotification> notificationUseCaseProvider,
            Provider<DragonLoader> loadDragonUseCaseProvider,
            Provider<UpdateDragon> allocatePointsUseCaseProvider) {
        this.loggerProvider = loggerProvider;
        this.navigatorProvider = navigatorProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.viewCallbacksProvider = viewCallbacksProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.notificationUseCaseProvider = notificationUseCaseProvider;
        this.loadDragonUseCaseProvider = loadDragonUseCaseProvider;
        this.allocatePointsUseCaseProvider = allocatePointsUseCaseProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast is unchecked, so any object that is not a YourDragonPresenter throws
        // ClassCastException.
        injectBaseDependencies((YourDragonPresenter) instance);
    }

    public void injectBaseDependencies(YourDragonPresenter instance) {
        // The same method receives the same value as in
        // YourDragonPresenter_Factory.createPresenter, so both ways of building a presenter fill
        // it the same way.
        BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BasePresenter_MembersInjector.injectEventTracker(instance, logoutUseCaseProvider.get());
        BasePresenter_MembersInjector.injectPreferences(instance, viewCallbacksProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, sessionStoreProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, notificationUseCaseProvider.get());
        injectLoadUseCase(instance, loadDragonUseCaseProvider.get());
        injectAllocateUseCase(instance, allocatePointsUseCaseProvider.get());
    }

    /**
     * Static so YourDragonPresenter_Factory can reuse it; it writes the package-private field
     * directly, with no null check.
     */
    public static void injectLoadUseCase(YourDragonPresenter instance, DragonLoader loadUseCase) {
        instance.loadDragonUseCase = loadUseCase;
    }

    /**
     * Also used by the factory, and the presenter's allocateStatPoints needs this field to be set.
     */
    public static void injectAllocateUseCase(YourDragonPresenter instance, UpdateDragon allocateUseCase) {
        instance.allocatePointsUseCase = allocateUseCase;
    }

}
