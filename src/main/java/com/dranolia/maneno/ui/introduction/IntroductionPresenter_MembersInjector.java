/*
 * Sets the injected members of an IntroductionPresenter that already exists, using ten providers.
 * injectPresenter first fills six base-presenter members through BasePresenter_MembersInjector,
 * then the presenter's four use-case fields through this class's static setters. The factory
 * reuses those static setters after it constructs a presenter itself. This class supplies no view,
 * because the presenter takes its view only in its constructor.
 */
package com.dranolia.maneno.ui.introduction;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.account.ReadingProgressLoader;
import com.dranolia.maneno.domain.usecase2.AllBooksUseCase;
import com.dranolia.maneno.domain.usecase2.ShelfSummaryUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.user.FetchFollowingUseCase;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroductionPresenter_MembersInjector
    implements MembersInjector {
  /**
   * The first six providers feed BasePresenter_MembersInjector in injectPresenter; this one
   * supplies the Logger for injectLogger.
   */
  private Provider<Logger> booksRequestProvider;

  private Provider<Navigator> analyticsProvider;

  private Provider<LogoutUseCase> colorCodeProvider;

  private Provider<ViewCallbacks> userRepositoryProvider;

  private Provider<ReadingSessionStore> preferencesProvider;

  private Provider<EnrichNotification> dailyReadingsProvider;

  /**
   * This and the next three providers give the values for the presenter's own fields getUser,
   * recommendedBooks, readingBooks and suggestedFriends.
   */
  private Provider<ReadingProgressLoader> getUserProvider;

  private Provider<AllBooksUseCase> recommendedBooksProvider;

  private Provider<ShelfSummaryUseCase> readingBooksProvider;

  private Provider<FetchFollowingUseCase> suggestedFriendsProvider;

  public IntroductionPresenter_MembersInjector(
      Provider<Logger> booksRequestProvider,
      Provider<Navigator> analyticsProvider,
      Provider<LogoutUseCase> colorCodeProvider,
      Provider<ViewCallbacks> userRepositoryProvider,
      Provider<ReadingSessionStore> preferencesProvider,
      Provider<EnrichNotification> dailyReadingsProvider,
      Provider<ReadingProgressLoader> getUserProvider,
      Provider<AllBooksUseCase> recommendedBooksProvider,
      Provider<ShelfSummaryUseCase> readingBooksProvider,
      Provider<FetchFollowingUseCase> suggestedFriendsProvider) {
    this.booksRequestProvider = booksRequestProvider;
    this.analyticsProvider = analyticsProvider;
    this.colorCodeProvider = colorCodeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.dailyReadingsProvider = dailyReadingsProvider;
    this.getUserProvider = getUserProvider;
    this.recommendedBooksProvider = recommendedBooksProvider;
    this.readingBooksProvider = readingBooksProvider;
    this.suggestedFriendsProvider = suggestedFriendsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casting first means a wrong instance type throws ClassCastException before any provider is
    // asked for a value.
    injectPresenter((IntroductionPresenter) instance);
  }

  /**
   * Every provider is asked once per call, so injecting the same presenter twice replaces each
   * member with whatever the providers return the second time.
   */
  public void injectPresenter(IntroductionPresenter instance) {
    BasePresenter_MembersInjector.injectLogger(instance, this.booksRequestProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, this.analyticsProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, this.colorCodeProvider.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, this.userRepositoryProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, this.preferencesProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, this.dailyReadingsProvider.get());
    injectGetUser(instance, this.getUserProvider.get());
    injectRecommendedBooks(instance, this.recommendedBooksProvider.get());
    injectReadingBooks(instance, this.readingBooksProvider.get());
    injectSuggestedFriends(instance, this.suggestedFriendsProvider.get());
  }

  /**
   * The static setters take Object and cast it, and they write the presenter's package-private
   * fields directly, which works because this class is in the same package.
   */
  public static void injectGetUser(
      Object instance, ReadingProgressLoader getUser) {
    ((IntroductionPresenter) instance).getUser = getUser;
  }

  public static void injectRecommendedBooks(
      Object instance, AllBooksUseCase recommendedBooks) {
    ((IntroductionPresenter) instance).recommendedBooks = recommendedBooks;
  }

  public static void injectReadingBooks(
      Object instance, ShelfSummaryUseCase readingBooks) {
    ((IntroductionPresenter) instance).readingBooks = readingBooks;
  }

  /**
   * Sets the use case that selectTab runs for tab 2.
   */
  public static void injectSuggestedFriends(
      Object instance, FetchFollowingUseCase suggestedFriends) {
    ((IntroductionPresenter) instance).suggestedFriends = suggestedFriends;
  }
}
