/*
 * Sets every injected field of an existing NotificationsSettingsPresenter: the six base presenter
 * fields through BasePresenter_MembersInjector, then the two use cases this presenter declares.
 * injectMembers forwards to injectFields. The two static setters write the use-case fields
 * directly, and the presenter factory also calls them after it constructs an instance. The
 * providers are asked for a value on each injection, so one injector can serve many presenters.
 */
package com.dranolia.maneno.ui.settings.sections.notifications;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.tasks.factory.GetNotificationTypes;
import com.dranolia.maneno.domain.tasks.factory.SaveNotificationSettings;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsSettingsPresenter_MembersInjector implements MembersInjector<NotificationsSettingsPresenter> {

    private Provider<Logger> sessionManagerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<LogoutUseCase> getSettingsUseCaseProvider;

    private Provider<ViewCallbacks> analyticsProvider;

    private Provider<ReadingSessionStore> preferencesProvider;

    private Provider<EnrichNotification> resourceManagerProvider;

    private Provider<GetNotificationTypes> getNotificationTypesUseCaseProvider;

    private Provider<SaveNotificationSettings> updateNotificationTypesUseCaseProvider;

    /**
     * Eight providers, one for each injected field. No view provider is needed because the view
     * arrives through the constructor, not a field.
     */
    public NotificationsSettingsPresenter_MembersInjector(
            Provider<Logger> sessionManagerProvider,
            Provider<Navigator> navigatorProvider,
            Provider<LogoutUseCase> getSettingsUseCaseProvider,
            Provider<ViewCallbacks> analyticsProvider,
            Provider<ReadingSessionStore> preferencesProvider,
            Provider<EnrichNotification> resourceManagerProvider,
            Provider<GetNotificationTypes> getNotificationTypesUseCaseProvider,
            Provider<SaveNotificationSettings> updateNotificationTypesUseCaseProvider) {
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
    public void injectMembers(NotificationsSettingsPresenter instance) {
        // Forwards to injectFields, so both entry points set the same fields in the same order.
        injectFields(instance);
    }

    /**
     * The base fields are set before the presenter's own, in the same order the factory uses.
     */
    public void injectFields(NotificationsSettingsPresenter instance) {
        BasePresenter_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BasePresenter_MembersInjector.injectEventTracker(instance, getSettingsUseCaseProvider.get());
        BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, preferencesProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, resourceManagerProvider.get());
        injectGetNotificationTypesUseCase(instance, getNotificationTypesUseCaseProvider.get());
        injectUpdateNotificationTypesUseCase(instance, updateNotificationTypesUseCaseProvider.get());
    }

    public static void injectGetNotificationTypesUseCase(
            NotificationsSettingsPresenter instance, GetNotificationTypes getNotificationTypesUseCase) {
        // Writes the package-visible field directly. The presenter uses this use case only in
        // initialize, and only when there is no saved bundle.
        instance.getNotificationTypesUseCase = getNotificationTypesUseCase;
    }

    public static void injectUpdateNotificationTypesUseCase(
            NotificationsSettingsPresenter instance, SaveNotificationSettings updateNotificationTypesUseCase) {
        // toggleNotificationTypes uses this use case for every save, whether it comes from a row
        // tap or the turn-on-all switch.
        instance.updateNotificationTypesUseCase = updateNotificationTypesUseCase;
    }
}
