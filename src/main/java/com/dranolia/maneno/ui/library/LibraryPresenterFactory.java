/*
 * Builds a LibraryPresenter for the dependency graph. Each get call constructs a new presenter
 * with the view from viewProvider. It then sets the base presenter fields through
 * BasePresenter_MembersInjector and the three filter and shelf use cases through
 * LibraryPresenterMembersInjector's static setters. Each provider's get runs once per presenter.
 * Follow the type arguments rather than the field names when wiring.
 */
package com.dranolia.maneno.ui.library;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.bookfilter.BookFilterUseCase;
import com.dranolia.maneno.domain.bookfilter.SaveBookFilterUseCase;
import com.dranolia.maneno.domain.usecase2.BookShelfUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LibraryPresenterFactory implements Factory<LibraryPresenter> {
    // Supplies the view passed to the presenter's constructor. It is the only dependency not set
    // by field injection.
    private final Provider<LibraryView> viewProvider;

    private final Provider<Logger> userSessionProvider;

    private final Provider<Navigator> navigatorProvider;

    // Its value goes to injectEventTracker.
    private final Provider<LogoutUseCase> libraryRepositoryProvider;

    private final Provider<ViewCallbacks> analyticsTrackerProvider;

    // Its value goes to injectBookRepository.
    private final Provider<ReadingSessionStore> bookNavigatorProvider;

    // Its value goes to injectNotificationUseCase.
    private final Provider<EnrichNotification> bookmarkRepositoryProvider;

    // Feeds the presenter's filterOptionsUseCase field, which loadLibrary subscribes to.
    private final Provider<BookFilterUseCase> filterOptionsUseCaseProvider;

    // Feeds bookSearchUseCase, which runs every shelf load and is unsubscribed when the search
    // query changes.
    private final Provider<BookShelfUseCase> bookSearchUseCaseProvider;

    // Feeds filterSelectionUseCase, which saves the selection each time filters are applied.
    private final Provider<SaveBookFilterUseCase> filterSelectionUseCaseProvider;

    // Stores the providers without calling them, so nothing is resolved until get runs.
    public LibraryPresenterFactory(Provider<LibraryView> viewProvider, Provider<Logger> userSessionProvider, Provider<Navigator> navigatorProvider, Provider<LogoutUseCase> libraryRepositoryProvider, Provider<ViewCallbacks> analyticsTrackerProvider, Provider<ReadingSessionStore> bookNavigatorProvider, Provider<EnrichNotification> bookmarkRepositoryProvider, Provider<BookFilterUseCase> filterOptionsUseCaseProvider, Provider<BookShelfUseCase> bookSearchUseCaseProvider, Provider<SaveBookFilterUseCase> filterSelectionUseCaseProvider) {
        this.viewProvider = viewProvider;
        this.userSessionProvider = userSessionProvider;
        this.navigatorProvider = navigatorProvider;
        this.libraryRepositoryProvider = libraryRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.bookNavigatorProvider = bookNavigatorProvider;
        this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
        this.filterOptionsUseCaseProvider = filterOptionsUseCaseProvider;
        this.bookSearchUseCaseProvider = bookSearchUseCaseProvider;
        this.filterSelectionUseCaseProvider = filterSelectionUseCaseProvider;
    }

    // Nothing is cached: each call builds a new presenter and calls every provider again.
    @Override
    public LibraryPresenter get() {
        return createPresenter();
    }

    // Construction comes first because every setter below writes into that instance.
    public LibraryPresenter createPresenter() {
        LibraryPresenter instance = new LibraryPresenter(viewProvider.get());
        // Each provider feeds the injector matching its type, not its field name. The Logger
        // provider sets the logger, the LogoutUseCase provider the logout use case, the
        // ReadingSessionStore provider the reading session store, and the EnrichNotification provider
        // the notification use case.
        BasePresenter_MembersInjector.injectSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BasePresenter_MembersInjector.injectEventTracker(instance, libraryRepositoryProvider.get());
        BasePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, bookNavigatorProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, bookmarkRepositoryProvider.get());
        // These static setters are shared with LibraryPresenterMembersInjector, so both injection
        // paths assign the same fields.
        LibraryPresenterMembersInjector.injectFilterOptionsUseCase(instance, filterOptionsUseCaseProvider.get());
        LibraryPresenterMembersInjector.injectBookSearchUseCase(instance, bookSearchUseCaseProvider.get());
        LibraryPresenterMembersInjector.injectFilterSelectionUseCase(instance, filterSelectionUseCaseProvider.get());

        return instance;
    }

    // Same as calling the constructor, with the providers in the same order.
    public static LibraryPresenterFactory create(Provider<LibraryView> viewProvider, Provider<Logger> userSessionProvider, Provider<Navigator> navigatorProvider, Provider<LogoutUseCase> libraryRepositoryProvider, Provider<ViewCallbacks> analyticsTrackerProvider, Provider<ReadingSessionStore> bookNavigatorProvider, Provider<EnrichNotification> bookmarkRepositoryProvider, Provider<BookFilterUseCase> filterOptionsUseCaseProvider, Provider<BookShelfUseCase> bookSearchUseCaseProvider, Provider<SaveBookFilterUseCase> filterSelectionUseCaseProvider) {
        return new LibraryPresenterFactory(viewProvider, userSessionProvider, navigatorProvider, libraryRepositoryProvider, analyticsTrackerProvider, bookNavigatorProvider, bookmarkRepositoryProvider, filterOptionsUseCaseProvider, bookSearchUseCaseProvider, filterSelectionUseCaseProvider);
    }
}
