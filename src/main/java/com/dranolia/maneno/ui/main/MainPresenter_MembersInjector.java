/*
 * Fills the fields of an already built MainPresenter from twelve providers. The six base-presenter
 * members come first, through BasePresenter_MembersInjector, then the seven own members through
 * the static setters here. MainPresenter_Factory calls these same setters, so both paths write the
 * same fields in the same order. No view provider is held, because the view is a constructor
 * argument, not a field.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter>
{
    /**
     * fieldProviders supplies the Logger; these fields are not final but are assigned only in the
     * constructor.
     */
    private Provider<Logger> fieldProviders;
    private Provider<Navigator> navigatorProvider;
    private Provider<LogoutUseCase> logoutUseCaseProvider;
    private Provider<ViewCallbacks> viewCallbacksProvider;
    private Provider<ReadingSessionStore> readingSessionStoreProvider;
    private Provider<EnrichNotification> enrichNotificationProvider;
    private Provider<ReadingProgressLoader> readingProgressLoaderProvider;
    private Provider<LoadNotifications> loadNotificationsProvider;
    private Provider<SplitNotifications> splitNotificationsProvider;
    private Provider<TodayProgressUseCase> todayProgressProvider;
    private Provider<CheckAllNotificationsRead> checkAllProvider;
    private Provider<SignOutUseCase> signOutProvider;

    /**
     * This order differs from MainPresenter_Factory's constructor, which starts with the view
     * provider, so callers must follow this list.
     */
    public MainPresenter_MembersInjector(
            Provider<Logger> fieldProviders,
            Provider<Navigator> navigatorProvider,
            Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<ViewCallbacks> viewCallbacksProvider,
            Provider<ReadingSessionStore> readingSessionStoreProvider,
            Provider<EnrichNotification> enrichNotificationProvider,
            Provider<ReadingProgressLoader> readingProgressLoaderProvider,
            Provider<LoadNotifications> loadNotificationsProvider,
            Provider<SplitNotifications> splitNotificationsProvider,
            Provider<TodayProgressUseCase> todayProgressProvider,
            Provider<CheckAllNotificationsRead> checkAllProvider,
            Provider<SignOutUseCase> signOutProvider) {
        this.fieldProviders = fieldProviders;
        this.navigatorProvider = navigatorProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.viewCallbacksProvider = viewCallbacksProvider;
        this.readingSessionStoreProvider = readingSessionStoreProvider;
        this.enrichNotificationProvider = enrichNotificationProvider;
        this.readingProgressLoaderProvider = readingProgressLoaderProvider;
        this.loadNotificationsProvider = loadNotificationsProvider;
        this.splitNotificationsProvider = splitNotificationsProvider;
        this.todayProgressProvider = todayProgressProvider;
        this.checkAllProvider = checkAllProvider;
        this.signOutProvider = signOutProvider;
    }

    @Override
    public void injectMembers(MainPresenter instance)
    {
        // Only delegates, so calling injectFields directly has the same effect.
        injectFields(instance);
    }

    public void injectFields(MainPresenter instance)
    {
        // Mirrors MainPresenter_Factory.get(), so a presenter filled either way ends up with
        // values from the same providers.
        BasePresenter_MembersInjector.injectLogger(instance, fieldProviders.get());
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        // The event tracker receives the LogoutUseCase instance.
        BasePresenter_MembersInjector.injectEventTracker(instance, logoutUseCaseProvider.get());
        BasePresenter_MembersInjector.injectPreferences(instance, viewCallbacksProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, readingSessionStoreProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, enrichNotificationProvider.get());
        injectRefresh(instance, readingProgressLoaderProvider.get());
        injectLoadUnreadCount(instance, loadNotificationsProvider.get());
        injectDragonsUseCase(instance, splitNotificationsProvider.get());
        injectSettingsUseCase(instance, todayProgressProvider.get());
        injectSaveUseCase(instance, checkAllProvider.get());
        injectLevelUseCase(instance, signOutProvider.get());
        // The same provider feeds the base reading session store and analyticsTracker, one get() each.
        injectAnalyticsTracker(instance, readingSessionStoreProvider.get());
    }

    /**
     * Each setter writes straight to a package-private field, which is why this class sits in
     * MainPresenter's package. There is no null check, so a null from a provider is stored as it
     * is.
     */
    public static void injectRefresh(MainPresenter instance, ReadingProgressLoader refresh)
    {
        instance.refresh = refresh;
    }

    public static void injectLoadUnreadCount(MainPresenter instance, LoadNotifications loadUnreadCount)
    {
        instance.loadUnreadCount = loadUnreadCount;
    }

    public static void injectDragonsUseCase(MainPresenter instance, SplitNotifications dragonsUseCase)
    {
        instance.dragonsUseCase = dragonsUseCase;
    }

    public static void injectSettingsUseCase(MainPresenter instance, TodayProgressUseCase settingsUseCase)
    {
        instance.settingsUseCase = settingsUseCase;
    }

    public static void injectSaveUseCase(MainPresenter instance, CheckAllNotificationsRead saveUseCase)
    {
        instance.saveUseCase = saveUseCase;
    }

    public static void injectLevelUseCase(MainPresenter instance, SignOutUseCase levelUseCase)
    {
        instance.levelUseCase = levelUseCase;
    }

    /**
     * MainPresenter_Factory also calls this for its second read of the session store provider.
     */
    public static void injectAnalyticsTracker(MainPresenter instance, ReadingSessionStore analyticsTracker)
    {
        instance.analyticsTracker = analyticsTracker;
    }
}
