/*
 * Builds a MainPresenter in the order a Dagger factory uses. It first constructs the presenter
 * with the view, then fills the six base-presenter members, then the seven main-presenter members
 * through the static injector methods. Every get() call makes a new presenter and asks each
 * provider again. Whether dependencies are shared between presenters therefore depends only on
 * each provider's scope.
 */
package com.dranolia.maneno.ui.main;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.account.ReadingProgressLoader;
import com.dranolia.maneno.domain.account.SignOutUseCase;
import com.dranolia.maneno.domain.account.TodayProgressUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.CheckAllNotificationsRead;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.notifications.LoadNotifications;
import com.dranolia.maneno.domain.notifications.SplitNotifications;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter>
{
    /**
     * Pair these fields by type as get() does. presenterProvider gives the view, baseProvider the
     * logger, errorHandlerProvider the navigator and preferencesProvider the logout use case.
     */
    private final Provider<MainView> presenterProvider;
    private final Provider<Logger> baseProvider;
    private final Provider<Navigator> errorHandlerProvider;
    private final Provider<LogoutUseCase> preferencesProvider;
    private final Provider<ViewCallbacks> appConfigProvider;
    private final Provider<ReadingSessionStore> analyticsProvider;
    /**
     * Supplies the EnrichNotification for the base class's notification use case, not a count.
     */
    private final Provider<EnrichNotification> unreadCountProvider;
    private final Provider<ReadingProgressLoader> userUseCaseProvider;
    private final Provider<LoadNotifications> notificationsProvider;
    private final Provider<SplitNotifications> dragonsProvider;
    private final Provider<TodayProgressUseCase> settingsProvider;
    private final Provider<CheckAllNotificationsRead> saveProvider;
    private final Provider<SignOutUseCase> levelProvider;

    /**
     * The argument order must match create(). No provider is null-checked, so a null provider
     * fails only when get() calls it.
     */
    public MainPresenter_Factory(Provider<MainView> presenterProvider,
            Provider<Logger> baseProvider, Provider<Navigator> errorHandlerProvider,
            Provider<LogoutUseCase> preferencesProvider, Provider<ViewCallbacks> appConfigProvider, Provider<ReadingSessionStore> analyticsProvider,
            Provider<EnrichNotification> unreadCountProvider, Provider<ReadingProgressLoader> userUseCaseProvider, Provider<LoadNotifications> notificationsProvider,
            Provider<SplitNotifications> dragonsProvider, Provider<TodayProgressUseCase> settingsProvider, Provider<CheckAllNotificationsRead> saveProvider,
            Provider<SignOutUseCase> levelProvider)
    {
        this.presenterProvider = presenterProvider;
        this.baseProvider = baseProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.preferencesProvider = preferencesProvider;
        this.appConfigProvider = appConfigProvider;
        // This provider feeds both the base reading session store and the presenter's analyticsTracker.
        // Whether the two get() calls return one instance depends on the provider's scope.
        this.analyticsProvider = analyticsProvider;
        this.unreadCountProvider = unreadCountProvider;
        this.userUseCaseProvider = userUseCaseProvider;
        this.notificationsProvider = notificationsProvider;
        this.dragonsProvider = dragonsProvider;
        this.settingsProvider = settingsProvider;
        this.saveProvider = saveProvider;
        this.levelProvider = levelProvider;
    }

    @Override
    public MainPresenter get()
    {
        // Construction comes first because member injection needs an instance, and the view is the
        // only constructor argument.
        MainPresenter instance = new MainPresenter(presenterProvider.get());
        // Base members are set before the subclass members, in the same order as
        // MainPresenter_MembersInjector.injectFields.
        BasePresenter_MembersInjector.injectLogger(instance, baseProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, errorHandlerProvider.get());
        // The event tracker slot receives the LogoutUseCase from preferencesProvider.
        BasePresenter_MembersInjector.injectEventTracker(instance, preferencesProvider.get());
        BasePresenter_MembersInjector.injectPreferences(instance, appConfigProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, analyticsProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, unreadCountProvider.get());
        // Each static call only assigns one package-private field and runs no presenter code.
        MainPresenter_MembersInjector.injectRefresh(instance, userUseCaseProvider.get());
        MainPresenter_MembersInjector.injectLoadUnreadCount(instance, notificationsProvider.get());
        MainPresenter_MembersInjector.injectDragonsUseCase(instance, dragonsProvider.get());
        MainPresenter_MembersInjector.injectSettingsUseCase(instance, settingsProvider.get());
        MainPresenter_MembersInjector.injectSaveUseCase(instance, saveProvider.get());
        MainPresenter_MembersInjector.injectLevelUseCase(instance, levelProvider.get());
        MainPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
        return instance;
    }

    /**
     * Only forwards to the constructor, with the same thirteen providers in the same order.
     */
    public static MainPresenter_Factory create(Provider<MainView> presenterProvider,
            Provider<Logger> baseProvider, Provider<Navigator> errorHandlerProvider,
            Provider<LogoutUseCase> preferencesProvider, Provider<ViewCallbacks> appConfigProvider, Provider<ReadingSessionStore> analyticsProvider,
            Provider<EnrichNotification> unreadCountProvider, Provider<ReadingProgressLoader> userUseCaseProvider, Provider<LoadNotifications> notificationsProvider,
            Provider<SplitNotifications> dragonsProvider, Provider<TodayProgressUseCase> settingsProvider, Provider<CheckAllNotificationsRead> saveProvider,
            Provider<SignOutUseCase> levelProvider)
    {
        return new MainPresenter_Factory(presenterProvider, baseProvider, errorHandlerProvider, preferencesProvider, appConfigProvider, analyticsProvider, unreadCountProvider,
                userUseCaseProvider, notificationsProvider, dragonsProvider, settingsProvider, saveProvider, levelProvider);
    }
}
