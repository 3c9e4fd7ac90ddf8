/*
 * Builds a new IntroductionPresenter on each get() from eleven providers. newPresenter constructs
 * it with the IntroductionView, then sets six members through the base presenter's static
 * injectors. It then sets four members of its own through IntroductionPresenter_MembersInjector,
 * which is the same sequence IntroductionPresenter_MembersInjector.injectPresenter runs on an
 * existing instance. create is a static shorthand for the constructor.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroductionPresenter_Factory implements Factory {
  /**
   * Supplies the view passed to the presenter constructor; the other providers feed field
   * injection after construction.
   */
  private final Provider<IntroductionView> viewProvider;

  /**
   * Supplies the Logger passed to injectLogger.
   */
  private final Provider<Logger> booksRequestProvider;

  /**
   * Supplies the Navigator set by injectNavigator, which the presenter uses to open the book
   * details list.
   */
  private final Provider<Navigator> analyticsProvider;

  /**
   * Supplies the LogoutUseCase handed to injectEventTracker.
   */
  private final Provider<LogoutUseCase> colorCodeProvider;

  /**
   * Supplies the ViewCallbacks for injectViewCallbacks.
   */
  private final Provider<ViewCallbacks> userRepositoryProvider;

  /**
   * Supplies the ReadingSessionStore for injectBookRepository.
   */
  private final Provider<ReadingSessionStore> preferencesProvider;

  /**
   * Supplies the EnrichNotification for injectNotificationUseCase.
   */
  private final Provider<EnrichNotification> dailyReadingsProvider;

  private final Provider<ReadingProgressLoader> getUserProvider;

  private final Provider<AllBooksUseCase> recommendedBooksProvider;

  private final Provider<ShelfSummaryUseCase> readingBooksProvider;

  private final Provider<FetchFollowingUseCase> suggestedFriendsProvider;

  public IntroductionPresenter_Factory(
      Provider<IntroductionView> viewProvider,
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
    this.viewProvider = viewProvider;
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
  public Object get() {
    return newPresenter();
  }

  public IntroductionPresenter newPresenter() {
    // Construction comes first because the view is a constructor argument, and every other
    // provider is then asked exactly once, in the order listed.
    IntroductionPresenter instance = new IntroductionPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, booksRequestProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, analyticsProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, colorCodeProvider.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, userRepositoryProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, dailyReadingsProvider.get());
    // Presenter-specific fields are set after the base ones. Both steps must finish before start()
    // or selectTab is called, because those methods use the use cases without null checks.
    IntroductionPresenter_MembersInjector.injectGetUser(instance, getUserProvider.get());
    IntroductionPresenter_MembersInjector.injectRecommendedBooks(instance, recommendedBooksProvider.get());
    IntroductionPresenter_MembersInjector.injectReadingBooks(instance, readingBooksProvider.get());
    IntroductionPresenter_MembersInjector.injectSuggestedFriends(instance, suggestedFriendsProvider.get());
    return instance;
  }

  public static IntroductionPresenter_Factory create(
      Provider<IntroductionView> viewProvider,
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
    return new IntroductionPresenter_Factory(viewProvider, booksRequestProvider, analyticsProvider, colorCodeProvider, userRepositoryProvider, preferencesProvider, dailyReadingsProvider, getUserProvider, recommendedBooksProvider, readingBooksProvider, suggestedFriendsProvider);
  }
}
