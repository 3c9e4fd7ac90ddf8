package com.dranolia.maneno.ui.narrations;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.narration.NarrationListUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NarrationsPresenter for the dialog and fills the BasePresenter members and the
 * narration list use case.
 */
public final class NarrationsPresenter_Factory implements Factory<NarrationsPresenter> {
    private final Provider<NarrationsDialog> viewProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<LogoutUseCase> logoutUseCaseProvider;
    private final Provider<ViewCallbacks> viewCallbacksProvider;
    private final Provider<ReadingSessionStore> readingSessionStoreProvider;
    private final Provider<EnrichNotification> enrichNotificationProvider;
    private final Provider<NarrationListUseCase> narrationListUseCaseProvider;

    public NarrationsPresenter_Factory(Provider<NarrationsDialog> viewProvider, Provider<Logger> loggerProvider,
                                       Provider<Navigator> navigatorProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
                                       Provider<ViewCallbacks> viewCallbacksProvider,
                                       Provider<ReadingSessionStore> readingSessionStoreProvider,
                                       Provider<EnrichNotification> enrichNotificationProvider,
                                       Provider<NarrationListUseCase> narrationListUseCaseProvider) {
        this.viewProvider = viewProvider;
        this.loggerProvider = loggerProvider;
        this.navigatorProvider = navigatorProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.viewCallbacksProvider = viewCallbacksProvider;
        this.readingSessionStoreProvider = readingSessionStoreProvider;
        this.enrichNotificationProvider = enrichNotificationProvider;
        this.narrationListUseCaseProvider = narrationListUseCaseProvider;
    }

    @Override
    public NarrationsPresenter get() {
        NarrationsPresenter instance = new NarrationsPresenter(viewProvider.get());
        BasePresenter_MembersInjector.injectSession(instance, loggerProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BasePresenter_MembersInjector.injectEventTracker(instance, logoutUseCaseProvider.get());
        BasePresenter_MembersInjector.injectPreferences(instance, viewCallbacksProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, readingSessionStoreProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, enrichNotificationProvider.get());
        instance.narrationListUseCase = narrationListUseCaseProvider.get();
        return instance;
    }

    public static NarrationsPresenter_Factory create(Provider<NarrationsDialog> viewProvider, Provider<Logger> loggerProvider,
                                                     Provider<Navigator> navigatorProvider,
                                                     Provider<LogoutUseCase> logoutUseCaseProvider,
                                                     Provider<ViewCallbacks> viewCallbacksProvider,
                                                     Provider<ReadingSessionStore> readingSessionStoreProvider,
                                                     Provider<EnrichNotification> enrichNotificationProvider,
                                                     Provider<NarrationListUseCase> narrationListUseCaseProvider) {
        return new NarrationsPresenter_Factory(viewProvider, loggerProvider, navigatorProvider, logoutUseCaseProvider,
                viewCallbacksProvider, readingSessionStoreProvider, enrichNotificationProvider, narrationListUseCaseProvider);
    }
}
