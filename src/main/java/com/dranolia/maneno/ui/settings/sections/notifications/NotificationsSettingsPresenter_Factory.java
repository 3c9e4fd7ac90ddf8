/*
 * Builds a NotificationsSettingsPresenter for the injector. It constructs the presenter with the
 * view, then sets the six base presenter fields through BasePresenter_MembersInjector and the two
 * use cases through NotificationsSettingsPresenter_MembersInjector. Because the fields are
 * assigned after the constructor returns, the constructor can use only the view it is given. Each
 * get call builds a new presenter and asks every provider for a value again.
 */
package com.dranolia.maneno.ui.settings.sections.notifications;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.tasks.factory.GetNotificationTypes;
import com.dranolia.maneno.domain.tasks.factory.SaveNotificationSettings;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsSettingsPresenter_Factory implements Factory<NotificationsSettingsPresenter> {
    private Provider<NotificationsSettingsView> viewProvider;

    private Provider<Logger> sessionManagerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<LogoutUseCase> getSettingsUseCaseProvider;

    private Provider<ViewCallbacks> analyticsProvider;

    private Provider<ReadingSessionStore> preferencesProvider;

    private Provider<EnrichNotification> resourceManagerProvider;

    private Provider<GetNotificationTypes> getNotificationTypesUseCaseProvider;

    private Provider<SaveNotificationSettings> updateNotificationTypesUseCaseProvider;

    /**
     * Nine providers: one for the constructor argument and eight for the fields set after
     * construction.
     */
    public NotificationsSettingsPresenter_Factory(
            Provider<NotificationsSettingsView> viewProvider,
            Provider<Logger> sessionManagerProvider,
            Provider<Navigator> navigatorProvider,
            Provider<LogoutUseCase> getSettingsUseCaseProvider,
            Provider<ViewCallbacks> analyticsProvider,
            Provider<ReadingSessionStore> preferencesProvider,
            Provider<EnrichNotification> resourceManagerProvider,
            Provider<GetNotificationTypes> getNotificationTypesUseCaseProvider,
            Provider<SaveNotificationSettings> updateNotificationTypesUseCaseProvider) {
        this.viewProvider = viewProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.getSettingsUseCaseProvider = getSettingsUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.getNotificationTypesUseCaseProvider = getNotificationTypesUseCaseProvider;
        this.updateNotificationTypesUseCaseProvider = updateNotificationTypesUseCaseProvider;
    }

    @Override
    public NotificationsSettingsPresenter get() {
        // Construction comes first. The view is the only constructor argument, and the presenter
        // passes it to super.
        NotificationsSettingsPresenter instance =  createPresenter(viewProvider.get());
        // Field injection follows the same order as
        // NotificationsSettingsPresenter_MembersInjector.injectFields, so both paths leave the
        // presenter in the same state.
        BasePresenter_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BasePresenter_MembersInjector.injectEventTracker(instance, getSettingsUseCaseProvider.get());
        BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, preferencesProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, resourceManagerProvider.get());
        // The two use cases are set last. initialize and the toggles read them, so they must be in
        // place before the fragment calls initialize.
        NotificationsSettingsPresenter_MembersInjector.injectGetNotificationTypesUseCase(instance, getNotificationTypesUseCaseProvider.get());
        NotificationsSettingsPresenter_MembersInjector.injectUpdateNotificationTypesUseCase(instance, updateNotificationTypesUseCaseProvider.get());
        return instance;
    }

    /**
     * Static, so the construction step can be reused without a factory instance.
     */
    public static NotificationsSettingsPresenter createPresenter(NotificationsSettingsView view) {
        return new NotificationsSettingsPresenter(view);
    }

}
