/*
 * Injects the fields of a LibraryPresenter that already exists, instead of creating one.
 * injectMembers casts its argument and hands it to injectBaseMembers. injectBaseMembers makes six
 * BasePresenter_MembersInjector calls, then sets the three filter and shelf use cases through the
 * static setters below. LibraryPresenterFactory also calls these static setters, so changing one
 * affects both ways of building a presenter.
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

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LibraryPresenterMembersInjector implements MembersInjector {
    // Its value goes to injectSession.
    private Provider<Logger> userSessionProvider;
    private Provider<Navigator> navigatorProvider;
    // Its value goes to injectEventTracker.
    private Provider<LogoutUseCase> libraryRepositoryProvider;
    private Provider<ViewCallbacks> analyticsTrackerProvider;
    // Its value goes to injectBookRepository.
    private Provider<ReadingSessionStore> bookNavigatorProvider;
    // Its value goes to injectNotificationUseCase.
    private Provider<EnrichNotification> bookmarkRepositoryProvider;
    private Provider<BookFilterUseCase> filterOptionsUseCaseProvider;
    private Provider<BookShelfUseCase> bookSearchUseCaseProvider;
    private Provider<SaveBookFilterUseCase> filterSelectionUseCaseProvider;

    // Keeps the providers unresolved until injectBaseMembers runs.
    public LibraryPresenterMembersInjector(
            Provider<Logger> userSessionProvider,
            Provider<Navigator> navigatorProvider,
            Provider<LogoutUseCase> libraryRepositoryProvider,
            Provider<ViewCallbacks> analyticsTrackerProvider,
            Provider<ReadingSessionStore> bookNavigatorProvider,
            Provider<EnrichNotification> bookmarkRepositoryProvider,
            Provider<BookFilterUseCase> filterOptionsUseCaseProvider,
            Provider<BookShelfUseCase> bookSearchUseCaseProvider,
            Provider<SaveBookFilterUseCase> filterSelectionUseCaseProvider) {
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

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for anything other than a LibraryPresenter.
        injectBaseMembers((LibraryPresenter) instance);
    }

    // Sets the base presenter fields first and then the three use cases. Each provider's get runs
    // once per call.
    public void injectBaseMembers(LibraryPresenter instance) {
        BasePresenter_MembersInjector.injectSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BasePresenter_MembersInjector.injectEventTracker(instance, libraryRepositoryProvider.get());
        BasePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, bookNavigatorProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, bookmarkRepositoryProvider.get());
        injectFilterOptionsUseCase(instance, filterOptionsUseCaseProvider.get());
        injectBookSearchUseCase(instance, bookSearchUseCaseProvider.get());
        injectFilterSelectionUseCase(instance, filterSelectionUseCaseProvider.get());
    }

    // Takes Object, so a value of the wrong type throws ClassCastException. It writes the
    // package-private field directly, which works only because this class is in the presenter's
    // package.
    public static void injectFilterOptionsUseCase(Object instance, BookFilterUseCase filterOptionsUseCase) {
        ((LibraryPresenter) instance).filterOptionsUseCase = filterOptionsUseCase;
    }

    // Sets the use case behind every shelf load and search.
    public static void injectBookSearchUseCase(Object instance, BookShelfUseCase bookSearchUseCase) {
        ((LibraryPresenter) instance).bookSearchUseCase = bookSearchUseCase;
    }

    // Sets the use case that applyFilters uses to save the selection.
    public static void injectFilterSelectionUseCase(Object instance, SaveBookFilterUseCase filterSelectionUseCase) {
        ((LibraryPresenter) instance).filterSelectionUseCase = filterSelectionUseCase;
    }
}
