/*
 * Builds YourDragonPresenter instances. The view goes in through the constructor, then six
 * inherited fields are set through BasePresenter_MembersInjector and the two use cases through
 * YourDragonPresenter_MembersInjector. Each get builds a new presenter and calls get once on each
 * provider, so any reuse of values depends on the providers. create is a static shorthand for the
 * constructor.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourDragonPresenter_Factory implements Factory {
    /**
     * Nine providers, one per constructor argument or injected field, declared in the order
     * createPresenter uses them.
     */
    private final Provider<YourDragonView> viewProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<LogoutUseCase> logoutUseCaseProvider;
    private final Provider<ViewCallbacks> viewCallbacksProvider;
    private final Provider<ReadingSessionStore> sessionStoreProvider;
    private final Provider<EnrichNotification> notificationUseCaseProvider;
    private final Provider<DragonLoader> loadDragonUseCaseProvider;
    private final Provider<UpdateDragon> allocatePointsUseCaseProvider;

    public YourDragonPresenter_Factory(Provider<YourDragonView> viewProvider, Provider<Logger> loggerProvider, Provider<Navigator> navigatorProvider,
                                       Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ViewCallbacks> viewCallbacksProvider,
                                       Provider<ReadingSessionStore> sessionStoreProvider, Provider<EnrichNotification> notificationUseCaseProvider,
                                       Provider<DragonLoader> loadDragonUseCaseProvider, Provider<UpdateDragon> allocatePointsUseCaseProvider) {
        this.viewProvider = viewProvider;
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
    public Object get() {
        // Returns Object because Factory is implemented without a type argument; typed callers use
        // createPresenter.
        return createPresenter();
    }

    public YourDragonPresenter createPresenter() {
        // The constructor receives only the view, so it must not touch any field injected below,
        // because those are still null at that point.
        YourDragonPresenter instance = new YourDragonPresenter(viewProvider.get());
        BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        // injectEventTracker receives the LogoutUseCase, injectPreferences the ViewCallbacks and
        // injectBookRepository the ReadingSessionStore.
        BasePresenter_MembersInjector.injectEventTracker(instance, logoutUseCaseProvider.get());
        BasePresenter_MembersInjector.injectPreferences(instance, viewCallbacksProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, sessionStoreProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, notificationUseCaseProvider.get());
        // The use cases are set last, and they must be in place before loadData or
        // allocateStatPoints runs.
        YourDragonPresenter_MembersInjector.injectLoadUseCase(instance, loadDragonUseCaseProvider.get());
        YourDragonPresenter_MembersInjector.injectAllocateUseCase(instance, allocatePointsUseCaseProvider.get());
        return instance;
    }

    /**
     * Takes the providers in constructor order. All nine have distinct types, so passing them in
     * the wrong order fails to compile.
     */
    public static YourDragonPresenter_Factory create(Provider<YourDragonView> viewProvider, Provider<Logger> loggerProvider, Provider<Navigator> navigatorProvider,
                                                     Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ViewCallbacks> viewCallbacksProvider,
                                                     Provider<ReadingSessionStore> sessionStoreProvider, Provider<EnrichNotification> notificationUseCaseProvider,
                                                     Provider<DragonLoader> loadDragonUseCaseProvider, Provider<UpdateDragon> allocatePointsUseCaseProvider) {
        return new YourDragonPresenter_Factory(viewProvider, loggerProvider, navigatorProvider, logoutUseCaseProvider, viewCallbacksProvider,
                sessionStoreProvider, notificationUseCaseProvider, loadDragonUseCaseProvider, allocatePointsUseCaseProvider);
    }
}
