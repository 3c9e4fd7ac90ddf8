/*
 * Fills a ReadingPresenter from twenty providers in three groups. injectAll first sets the six
 * BasePresenter members, then the six BaseReadingPresenter use cases through
 * ReadingPresenterInjector's static setters, then eight ReadingPresenter fields through the
 * setters here. It calls get() once on each provider, so one injection takes one value from each.
 * Provider and parameter names often do not match the types they supply or the fields they fill;
 * the pairing is set only by position in the constructor and in injectAll. When adding a
 * dependency, a maintainer must keep the constructor order, the field, the injectAll line and the
 * setter in step.
 */
package com.dranolia.maneno.ui.reading.base;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.narration.NarrationFileLoader;
import com.dranolia.maneno.domain.narration.NarrationLoader;
import com.dranolia.maneno.domain.narration.NarrationUserAssigner;
import com.dranolia.maneno.domain.narration.RecordingUploadCreator;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.usecase.reading.ClearSessionUseCase;
import com.dranolia.maneno.domain.usecase2.RemoveBookmarksTask;
import com.dranolia.maneno.domain.usecase2.SetPositionTask;
import com.dranolia.maneno.domain.usecase2.SubmitAnswersTask;
import com.dranolia.maneno.domain.usecase2.TaskFetcher;
import com.dranolia.maneno.domain.usecase2.UpdateUserSettingsTask;
import com.dranolia.maneno.domain.usecase2.UserTaskUseCase;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.reading.NarrationPlayer;
import com.dranolia.maneno.ui.reading.NarrationRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingViewInjector<V extends ReadingViewActions> implements MembersInjector {
  /**
   * Supplies the Logger for injectLogger. The next five fields feed the other BasePresenter
   * setters in order: Navigator, LogoutUseCase, ViewCallbacks, ReadingSessionStore and
   * EnrichNotification.
   */
  private Provider<Logger> injectBase;

  private Provider<Navigator> settingsProvider;

  private Provider<LogoutUseCase> pointsProvider;

  private Provider<ViewCallbacks> statsProvider;

  private Provider<ReadingSessionStore> bookProvider;

  private Provider<EnrichNotification> taskProvider;

  /**
   * These six providers fill the BaseReadingPresenter use cases, in the order ClearSessionUseCase,
   * RemoveBookmarksTask, UserTaskUseCase, TaskFetcher, SubmitAnswersTask and SetPositionTask.
   */
  private Provider<ClearSessionUseCase> userTaskProvider;

  private Provider<RemoveBookmarksTask> answerProvider;

  private Provider<UserTaskUseCase> resultProvider;

  private Provider<TaskFetcher> achievementProvider;

  private Provider<SubmitAnswersTask> pageProvider;

  private Provider<SetPositionTask> ratingProvider;

  /**
   * These eight providers fill ReadingPresenter's own narration, speech and settings fields
   * through the setters below.
   */
  private Provider<NarrationPlayer> readingCallbacksProvider;

  private Provider<NarrationRecorder> readingNavigatorProvider;

  private Provider<SpeechSynthesizer> readingSettingsProvider;

  private Provider<NarrationFileLoader> readingTrackerProvider;

  private Provider<NarrationLoader> readingRepositoryProvider;

  private Provider<RecordingUploadCreator> readingUseCaseProvider;

  private Provider<NarrationUserAssigner> readingProviderProvider;

  private Provider<UpdateUserSettingsTask> readingSessionProvider;

  /**
   * Only stores the providers; none is called until injectMembers. The parameter order sets which
   * value goes to which field.
   */
  public ReadingViewInjector(
      Provider<Logger> injectBase,
      Provider<Navigator> settingsProvider,
      Provider<LogoutUseCase> pointsProvider,
      Provider<ViewCallbacks> statsProvider,
      Provider<ReadingSessionStore> bookProvider,
      Provider<EnrichNotification> taskProvider,
      Provider<ClearSessionUseCase> userTaskProvider,
      Provider<RemoveBookmarksTask> answerProvider,
      Provider<UserTaskUseCase> resultProvider,
      Provider<TaskFetcher> achievementProvider,
      Provider<SubmitAnswersTask> pageProvider,
      Provider<SetPositionTask> ratingProvider,
      Provider<NarrationPlayer> readingCallbacksProvider,
      Provider<NarrationRecorder> readingNavigatorProvider,
      Provider<SpeechSynthesizer> readingSettingsProvider,
      Provider<NarrationFileLoader> readingTrackerProvider,
      Provider<NarrationLoader> readingRepositoryProvider,
      Provider<RecordingUploadCreator> readingUseCaseProvider,
      Provider<NarrationUserAssigner> readingProviderProvider,
      Provider<UpdateUserSettingsTask> readingSessionProvider) {
    this.injectBase = injectBase;
    this.settingsProvider = settingsProvider;
    this.pointsProvider = pointsProvider;
    this.statsProvider = statsProvider;
    this.bookProvider = bookProvider;
    this.taskProvider = taskProvider;
    this.userTaskProvider = userTaskProvider;
    this.answerProvider = answerProvider;
    this.resultProvider = resultProvider;
    this.achievementProvider = achievementProvider;
    this.pageProvider = pageProvider;
    this.ratingProvider = ratingProvider;
    this.readingCallbacksProvider = readingCallbacksProvider;
    this.readingNavigatorProvider = readingNavigatorProvider;
    this.readingSettingsProvider = readingSettingsProvider;
    this.readingTrackerProvider = readingTrackerProvider;
    this.readingRepositoryProvider = readingRepositoryProvider;
    this.readingUseCaseProvider = readingUseCaseProvider;
    this.readingProviderProvider = readingProviderProvider;
    this.readingSessionProvider = readingSessionProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Raw cast to ReadingPresenter; any other instance fails with ClassCastException before any
    // field is set.
    injectAll((ReadingPresenter) instance);
  }

  public void injectAll(ReadingPresenter<V> instance) {
    BasePresenter_MembersInjector.injectLogger(instance, injectBase.get());
    BasePresenter_MembersInjector.injectNavigator(instance, settingsProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, pointsProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, statsProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, bookProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, taskProvider.get());
    // Reuses the BaseReadingPresenter setters, so those fields are named in one place.
    // userTaskProvider fills clearSessionUseCase, answerProvider fills achievementUseCase,
    // resultProvider fills pointsUseCase, achievementProvider fills taskUseCase, pageProvider
    // fills answerUseCase, and ratingProvider fills onPageChanged.
    ReadingPresenterInjector.injectStatsUseCase(instance, userTaskProvider.get());
    ReadingPresenterInjector.injectAchievementUseCase(instance, answerProvider.get());
    ReadingPresenterInjector.injectPointsUseCase(instance, resultProvider.get());
    ReadingPresenterInjector.injectTaskUseCase(instance, achievementProvider.get());
    ReadingPresenterInjector.injectAnswerUseCase(instance, pageProvider.get());
    ReadingPresenterInjector.injectRatingUseCase(instance, ratingProvider.get());
    // ReadingPresenter's own fields are set last, after the base and reading use cases.
    injectReadingCallbacks(instance, readingCallbacksProvider.get());
    injectReadingNavigator(instance, readingNavigatorProvider.get());
    injectSpeechSynthesizer(instance, readingSettingsProvider.get());
    injectReadingTracker(instance, readingTrackerProvider.get());
    injectReadingRepository(instance, readingRepositoryProvider.get());
    injectReadingUseCase(instance, readingUseCaseProvider.get());
    injectReadingProvider(instance, readingProviderProvider.get());
    injectReadingSession(instance, readingSessionProvider.get());
  }

  public static <V extends ReadingViewActions> void injectReadingCallbacks(
      ReadingPresenter<V> instance, NarrationPlayer readingCallbacks) {
    // The NarrationPlayer is stored in narrationPlayer.
    instance.narrationPlayer = readingCallbacks;
  }

  public static <V extends ReadingViewActions> void injectReadingNavigator(
      ReadingPresenter<V> instance, NarrationRecorder readingNavigator) {
    // The NarrationRecorder is stored in the field playbackController, not a field named after the
    // recorder.
    instance.playbackController = readingNavigator;
  }

  public static <V extends ReadingViewActions> void injectSpeechSynthesizer(
      ReadingPresenter<V> instance, SpeechSynthesizer readingSettings) {
    // The SpeechSynthesizer is stored in ttsEngine.
    instance.ttsEngine = readingSettings;
  }

  public static <V extends ReadingViewActions> void injectReadingTracker(
      ReadingPresenter<V> instance, NarrationFileLoader readingTracker) {
    // The NarrationFileLoader is stored in saveNarrationUseCase.
    instance.saveNarrationUseCase = readingTracker;
  }

  public static <V extends ReadingViewActions> void injectReadingRepository(
      ReadingPresenter<V> instance, NarrationLoader readingRepository) {
    // The NarrationLoader is stored in loadNarrationsUseCase.
    instance.loadNarrationsUseCase = readingRepository;
  }

  public static <V extends ReadingViewActions> void injectReadingUseCase(
      ReadingPresenter<V> instance, RecordingUploadCreator readingUseCase) {
    // The RecordingUploadCreator is stored in fetchNarrationUseCase.
    instance.fetchNarrationUseCase = readingUseCase;
  }

  public static <V extends ReadingViewActions> void injectReadingProvider(
      ReadingPresenter<V> instance, NarrationUserAssigner readingProvider) {
    // The NarrationUserAssigner is stored in updateNarrationUseCase.
    instance.updateNarrationUseCase = readingProvider;
  }

  public static <V extends ReadingViewActions> void injectReadingSession(
      ReadingPresenter<V> instance, UpdateUserSettingsTask readingSession) {
    // The UpdateUserSettingsTask is stored in readingSettingsUseCase. Like the other setters here,
    // it assigns directly with no null check.
    instance.readingSettingsUseCase = readingSession;
  }
}
