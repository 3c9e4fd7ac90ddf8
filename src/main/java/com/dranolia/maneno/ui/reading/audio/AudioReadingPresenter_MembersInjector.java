/*
 * Fills the injected fields of an AudioReadingPresenter from twenty providers. injectFields calls
 * get on each provider and sets the fields in three layers: base-presenter fields through
 * BasePresenter_MembersInjector, reading-presenter fields through ReadingPresenterInjector, then
 * the audio presenter's own fields through the static methods at the end.
 * readingSessionStoreProvider is read twice, once for the base repository field and once for
 * courseRepository. The static methods write the presenter's package-private fields directly, so
 * this class has to stay in the presenter's package.
 */
package com.dranolia.maneno.ui.reading.audio;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.account.TodayProgressUseCase;
import com.dranolia.maneno.domain.usecase2.AudioChaptersTask;
import com.dranolia.maneno.domain.usecase2.BookInfoUseCase;
import com.dranolia.maneno.domain.usecase2.RemoveBookmarksTask;
import com.dranolia.maneno.domain.usecase2.SetPositionTask;
import com.dranolia.maneno.domain.usecase2.SubmitAnswersTask;
import com.dranolia.maneno.domain.usecase2.TaskFetcher;
import com.dranolia.maneno.domain.usecase2.UserTaskUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.usecase.reading.AddListenedAudioUseCase;
import com.dranolia.maneno.domain.usecase.reading.ClearSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.ResumeSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.SaveReadingProgressUseCase;
import com.dranolia.maneno.domain.usecase.reading.StartReadingSessionUseCase;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.reading.base.ReadingPresenterInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioReadingPresenter_MembersInjector implements MembersInjector<AudioReadingPresenter> {
  /**
   * Providers are stored without checks; a null one only fails when injectFields calls get on it.
   */
  private Provider<Logger> loggerProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Feeds BasePresenter_MembersInjector.injectEventTracker.
   */
  private Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Feeds injectPreferences, so the presenter's preferences field receives a ViewCallbacks.
   */
  private Provider<ViewCallbacks> preferencesProvider;

  /**
   * Feeds both the base injectBookRepository and injectCourseRepository in this class.
   */
  private Provider<ReadingSessionStore> readingSessionStoreProvider;

  private Provider<EnrichNotification> enrichNotificationProvider;

  /**
   * Goes to ReadingPresenterInjector.injectStatsUseCase.
   */
  private Provider<ClearSessionUseCase> clearSessionUseCaseProvider;

  /**
   * Goes to ReadingPresenterInjector.injectAchievementUseCase.
   */
  private Provider<RemoveBookmarksTask> removeBookmarksTaskProvider;

  /**
   * Goes to ReadingPresenterInjector.injectPointsUseCase.
   */
  private Provider<UserTaskUseCase> userTaskUseCaseProvider;

  private Provider<TaskFetcher> taskFetcherProvider;

  private Provider<SubmitAnswersTask> submitAnswersTaskProvider;

  /**
   * Goes to ReadingPresenterInjector.injectRatingUseCase.
   */
  private Provider<SetPositionTask> setPositionTaskProvider;

  private Provider<BookInfoUseCase> bookInfoUseCaseProvider;

  private Provider<AudioChaptersTask> audioChaptersTaskProvider;

  /**
   * Sets the presenter's progressUseCase.
   */
  private Provider<TodayProgressUseCase> todayProgressUseCaseProvider;

  /**
   * Sets the presenter's narrationUseCase.
   */
  private Provider<StartReadingSessionUseCase> startReadingSessionUseCaseProvider;

  /**
   * Sets the presenter's audioUrlUseCase.
   */
  private Provider<ResumeSessionUseCase> resumeSessionUseCaseProvider;

  /**
   * Sets the presenter's updateProgressUseCase.
   */
  private Provider<AddListenedAudioUseCase> addListenedAudioUseCaseProvider;

  /**
   * Sets the presenter's recordListeningUseCase.
   */
  private Provider<SaveReadingProgressUseCase> saveReadingProgressUseCaseProvider;

  /**
   * Sets localDataStore; the base-level book repository comes from readingSessionStoreProvider
   * instead.
   */
  private Provider<LocalDataStore> bookRepositoryProvider;

  /**
   * Every parameter has a distinct Provider type, so passing two of them in swapped order does not
   * compile.
   */
  public AudioReadingPresenter_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ViewCallbacks> preferencesProvider,
      Provider<ReadingSessionStore> readingSessionStoreProvider,
      Provider<EnrichNotification> enrichNotificationProvider,
      Provider<ClearSessionUseCase> clearSessionUseCaseProvider,
      Provider<RemoveBookmarksTask> removeBookmarksTaskProvider,
      Provider<UserTaskUseCase> userTaskUseCaseProvider,
      Provider<TaskFetcher> taskFetcherProvider,
      Provider<SubmitAnswersTask> submitAnswersTaskProvider,
      Provider<SetPositionTask> setPositionTaskProvider,
      Provider<BookInfoUseCase> bookInfoUseCaseProvider,
      Provider<AudioChaptersTask> audioChaptersTaskProvider,
      Provider<TodayProgressUseCase> todayProgressUseCaseProvider,
      Provider<StartReadingSessionUseCase> startReadingSessionUseCaseProvider,
      Provider<ResumeSessionUseCase> resumeSessionUseCaseProvider,
      Provider<AddListenedAudioUseCase> addListenedAudioUseCaseProvider,
      Provider<SaveReadingProgressUseCase> saveReadingProgressUseCaseProvider,
      Provider<LocalDataStore> bookRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.readingSessionStoreProvider = readingSessionStoreProvider;
    this.enrichNotificationProvider = enrichNotificationProvider;
    this.clearSessionUseCaseProvider = clearSessionUseCaseProvider;
    this.removeBookmarksTaskProvider = removeBookmarksTaskProvider;
    this.userTaskUseCaseProvider = userTaskUseCaseProvider;
    this.taskFetcherProvider = taskFetcherProvider;
    this.submitAnswersTaskProvider = submitAnswersTaskProvider;
    this.setPositionTaskProvider = setPositionTaskProvider;
    this.bookInfoUseCaseProvider = bookInfoUseCaseProvider;
    this.audioChaptersTaskProvider = audioChaptersTaskProvider;
    this.todayProgressUseCaseProvider = todayProgressUseCaseProvider;
    this.startReadingSessionUseCaseProvider = startReadingSessionUseCaseProvider;
    this.resumeSessionUseCaseProvider = resumeSessionUseCaseProvider;
    this.addListenedAudioUseCaseProvider = addListenedAudioUseCaseProvider;
    this.saveReadingProgressUseCaseProvider = saveReadingProgressUseCaseProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public void injectMembers(AudioReadingPresenter instance) {
    // Delegates to injectFields, so callers holding only the MembersInjector interface get the
    // same result.
    injectFields(instance);
  }

  public void injectFields(AudioReadingPresenter instance) {
    // Base fields are set first, then reading-level ones, then this presenter's own. Each get runs
    // at this moment, so a provider that builds new objects yields fresh ones on every injection.
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, logoutUseCaseProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, readingSessionStoreProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, enrichNotificationProvider.get());
    ReadingPresenterInjector.injectStatsUseCase(instance, clearSessionUseCaseProvider.get());
    ReadingPresenterInjector.injectAchievementUseCase(instance, removeBookmarksTaskProvider.get());
    ReadingPresenterInjector.injectPointsUseCase(instance, userTaskUseCaseProvider.get());
    ReadingPresenterInjector.injectTaskUseCase(instance, taskFetcherProvider.get());
    ReadingPresenterInjector.injectAnswerUseCase(instance, submitAnswersTaskProvider.get());
    ReadingPresenterInjector.injectRatingUseCase(instance, setPositionTaskProvider.get());
    // These static setters can also be called on their own to set a single field.
    injectBookInfoUseCase(instance, bookInfoUseCaseProvider.get());
    injectChaptersUseCase(instance, audioChaptersTaskProvider.get());
    injectProgressUseCase(instance, todayProgressUseCaseProvider.get());
    injectNarrationUseCase(instance, startReadingSessionUseCaseProvider.get());
    injectAudioUrlUseCase(instance, resumeSessionUseCaseProvider.get());
    injectUpdateProgressUseCase(instance, addListenedAudioUseCaseProvider.get());
    injectRecordListeningUseCase(instance, saveReadingProgressUseCaseProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    // A second get on the same provider; whether it returns the same object as the base-level call
    // depends on how that provider is scoped.
    injectCourseRepository(instance, readingSessionStoreProvider.get());
  }

  public static void injectBookInfoUseCase(
      AudioReadingPresenter instance, BookInfoUseCase bookInfoUseCase) {
    instance.bookInfoUseCase = bookInfoUseCase;
  }

  public static void injectChaptersUseCase(
      AudioReadingPresenter instance, AudioChaptersTask chaptersUseCase) {
    instance.chaptersUseCase = chaptersUseCase;
  }

  public static void injectProgressUseCase(
      AudioReadingPresenter instance, TodayProgressUseCase progressUseCase) {
    instance.progressUseCase = progressUseCase;
  }

  public static void injectNarrationUseCase(
      AudioReadingPresenter instance, StartReadingSessionUseCase narrationUseCase) {
    instance.narrationUseCase = narrationUseCase;
  }

  public static void injectAudioUrlUseCase(
      AudioReadingPresenter instance, ResumeSessionUseCase audioUrlUseCase) {
    instance.audioUrlUseCase = audioUrlUseCase;
  }

  public static void injectUpdateProgressUseCase(
      AudioReadingPresenter instance, AddListenedAudioUseCase updateProgressUseCase) {
    instance.updateProgressUseCase = updateProgressUseCase;
  }

  public static void injectRecordListeningUseCase(
      AudioReadingPresenter instance, SaveReadingProgressUseCase recordListeningUseCase) {
    instance.recordListeningUseCase = recordListeningUseCase;
  }

  public static void injectBookRepository(AudioReadingPresenter instance,
      LocalDataStore bookRepository3) {
    // Same name as the base injector's injectBookRepository but a different target: this one
    // writes localDataStore.
    instance.localDataStore = bookRepository3;
  }

  public static void injectCourseRepository(AudioReadingPresenter instance,
      ReadingSessionStore courseRepository) {
    // courseRepository receives a ReadingSessionStore, the same type that the base bookRepository
    // gets.
    instance.courseRepository = courseRepository;
  }
}
