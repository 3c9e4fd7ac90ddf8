/*
 * Fills a BaseReadingPresenter from twelve providers. injectMembers casts the instance and hands
 * it to injectAll, which calls get() once on each provider, in order. The first six values go
 * through BasePresenter_MembersInjector; the last six go through the static setters here, which
 * write the presenter's package-visible fields directly. Provider field names do not match the
 * types they supply, so the pairing is set by position in the constructor and in injectAll, not by
 * name.
 */
package com.dranolia.maneno.ui.reading.base;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.usecase.reading.ClearSessionUseCase;
import com.dranolia.maneno.domain.usecase2.RemoveBookmarksTask;
import com.dranolia.maneno.domain.usecase2.SetPositionTask;
import com.dranolia.maneno.domain.usecase2.SubmitAnswersTask;
import com.dranolia.maneno.domain.usecase2.TaskFetcher;
import com.dranolia.maneno.domain.usecase2.UserTaskUseCase;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BasePresenter members and then the six use-case fields of BaseReadingPresenter.
 * ReadingViewInjector also calls these static setters for ReadingPresenter.
 */
public final class ReadingPresenterInjector<V extends ReadingView> implements MembersInjector {
  /**
   * These six fields feed the BasePresenter setters, in order: injectPresenter supplies the
   * Logger, then Navigator, LogoutUseCase, ViewCallbacks, ReadingSessionStore and
   * EnrichNotification.
   */
  private Provider<Logger> injectPresenter;

  private Provider<Navigator> navigatorProvider;

  private Provider<LogoutUseCase> eventTrackerProvider;

  private Provider<ViewCallbacks> preferencesProvider;

  private Provider<ReadingSessionStore> bookRepositoryProvider;

  private Provider<EnrichNotification> notificationUseCaseProvider;

  /**
   * These six fields feed this class's setters in the same order as the presenter's field
   * declarations, from clearSessionUseCase to onPageChanged.
   */
  private Provider<ClearSessionUseCase> statsProvider;

  private Provider<RemoveBookmarksTask> achievementProvider;

  private Provider<UserTaskUseCase> pointsProvider;

  private Provider<TaskFetcher> taskProvider;

  private Provider<SubmitAnswersTask> answerProvider;

  private Provider<SetPositionTask> ratingProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until injectMembers
   * runs; callers must pass arguments in exactly this order.
   */
  public ReadingPresenterInjector(
      Provider<Logger> injectPresenter,
      Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> eventTrackerProvider,
      Provider<ViewCallbacks> preferencesProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<EnrichNotification> notificationUseCaseProvider,
      Provider<ClearSessionUseCase> statsProvider,
      Provider<RemoveBookmarksTask> achievementProvider,
      Provider<UserTaskUseCase> pointsProvider,
      Provider<TaskFetcher> taskProvider,
      Provider<SubmitAnswersTask> answerProvider,
      Provider<SetPositionTask> ratingProvider) {
    this.injectPresenter = injectPresenter;
    this.navigatorProvider = navigatorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.statsProvider = statsProvider;
    this.achievementProvider = achievementProvider;
    this.pointsProvider = pointsProvider;
    this.taskProvider = taskProvider;
    this.answerProvider = answerProvider;
    this.ratingProvider = ratingProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Uses a raw cast, so an instance that is not a BaseReadingPresenter fails with
    // ClassCastException before any field is set.
    injectAll((BaseReadingPresenter) instance);
  }

  /**
   * Base members are set before the reading use cases. Each call to injectAll gets a fresh value
   * from each provider, and whether it is a new object depends on that provider.
   */
  public void injectAll(BaseReadingPresenter<V> instance) {
    BasePresenter_MembersInjector.injectLogger(instance, injectPresenter.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, notificationUseCaseProvider.get());
    injectStatsUseCase(instance, statsProvider.get());
    injectAchievementUseCase(instance, achievementProvider.get());
    injectPointsUseCase(instance, pointsProvider.get());
    injectTaskUseCase(instance, taskProvider.get());
    injectAnswerUseCase(instance, answerProvider.get());
    injectRatingUseCase(instance, ratingProvider.get());
  }

  /**
   * Static and package-level, so ReadingViewInjector can reuse these setters for ReadingPresenter;
   * each one assigns a field directly with no null check.
   */
  public static <V extends ReadingView> void injectStatsUseCase(BaseReadingPresenter<V> instance,
      ClearSessionUseCase statsUseCase) {
    instance.clearSessionUseCase = statsUseCase;
  }

  public static <V extends ReadingView> void injectAchievementUseCase(
      BaseReadingPresenter<V> instance, RemoveBookmarksTask achievementUseCase) {
    instance.achievementUseCase = achievementUseCase;
  }

  public static <V extends ReadingView> void injectPointsUseCase(BaseReadingPresenter<V> instance,
      UserTaskUseCase pointsUseCase) {
    instance.pointsUseCase = pointsUseCase;
  }

  public static <V extends ReadingView> void injectTaskUseCase(BaseReadingPresenter<V> instance,
      TaskFetcher taskUseCase) {
    instance.taskUseCase = taskUseCase;
  }

  public static <V extends ReadingView> void injectAnswerUseCase(BaseReadingPresenter<V> instance,
      SubmitAnswersTask answerUseCase) {
    instance.answerUseCase = answerUseCase;
  }

  /**
   * The SetPositionTask goes into onPageChanged, the field submitRating uses to send a rating with
   * bookId.
   */
  public static <V extends ReadingView> void injectRatingUseCase(BaseReadingPresenter<V> instance,
      SetPositionTask ratingUseCase) {
    instance.onPageChanged = ratingUseCase;
  }
}
