/*
 * Builds an AudioReadingPresenter for Dagger from twenty-one providers. Each get() constructs a
 * new presenter with the view alone, then injects members in three groups: BasePresenter fields,
 * reading-presenter fields through ReadingPresenterInjector, and the presenter's own fields
 * through AudioReadingPresenter_MembersInjector. Every injection calls get() on its provider, so
 * the provider's scope decides sharing.
 */
package com.dranolia.maneno.ui.reading.audio;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.account.TodayProgressUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.usecase2.AudioChaptersTask;
import com.dranolia.maneno.domain.usecase2.BookInfoUseCase;
import com.dranolia.maneno.domain.usecase2.RemoveBookmarksTask;
import com.dranolia.maneno.domain.usecase2.SetPositionTask;
import com.dranolia.maneno.domain.usecase2.SubmitAnswersTask;
import com.dranolia.maneno.domain.usecase2.TaskFetcher;
import com.dranolia.maneno.domain.usecase2.UserTaskUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.usecase.reading.AddListenedAudioUseCase;
import com.dranolia.maneno.domain.usecase.reading.ClearSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.ResumeSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.SaveReadingProgressUseCase;
import com.dranolia.maneno.domain.usecase.reading.StartReadingSessionUseCase;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.reading.base.ReadingPresenterInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioReadingPresenter_Factory implements Factory {
    /**
     * Supplies the AudioReadingView, the only constructor argument.
     */
    private final Provider<AudioReadingView> bookPresenterProvider;

    /**
     * Its logger is what the presenter hands to ErrorCallbackSubscriber when it saves progress on
     * a chapter change.
     */
    private final Provider<Logger> loggerProvider;

    private final Provider<Navigator> navigatorProvider;

    /**
     * Its LogoutUseCase is the value passed to injectEventTracker.
     */
    private final Provider<LogoutUseCase> logoutUseCaseProvider;

    /**
     * Its ViewCallbacks is the value passed to injectPreferences.
     */
    private final Provider<ViewCallbacks> viewCallbacksProvider;

    /**
     * Read twice per presenter, for BasePresenter's book repository and for the presenter's
     * courseRepository, which loadUserTask uses to look up the book; whether both get the same
     * instance depends on the provider's scope.
     */
    private final Provider<ReadingSessionStore> readingSessionStoreProvider;

    private final Provider<EnrichNotification> enrichNotificationProvider;

    /**
     * Passed to ReadingPresenterInjector.injectStatsUseCase.
     */
    private final Provider<ClearSessionUseCase> clearSessionUseCaseProvider;

    /**
     * Passed to ReadingPresenterInjector.injectAchievementUseCase.
     */
    private final Provider<RemoveBookmarksTask> removeBookmarksTaskProvider;

    /**
     * Passed to ReadingPresenterInjector.injectPointsUseCase.
     */
    private final Provider<UserTaskUseCase> userTaskUseCaseProvider;

    private final Provider<TaskFetcher> taskFetcherProvider;

    private final Provider<SubmitAnswersTask> submitAnswersTaskProvider;

    /**
     * Passed to ReadingPresenterInjector.injectRatingUseCase.
     */
    private final Provider<SetPositionTask> setPositionTaskProvider;

    /**
     * Feeds the use case that loads title and cover on a fresh start.
     */
    private final Provider<BookInfoUseCase> bookInfoUseCaseProvider;

    /**
     * Feeds the use case whose result becomes the presenter's chapter list.
     */
    private final Provider<AudioChaptersTask> audioChaptersTaskProvider;

    /**
     * Feeds the use case for today's progress shown through updateClock.
     */
    private final Provider<TodayProgressUseCase> todayProgressUseCaseProvider;

    /**
     * Its StartReadingSessionUseCase matches the presenter's narrationUseCase, which starts a
     * session once chapters are loaded.
     */
    private final Provider<StartReadingSessionUseCase> startReadingSessionUseCaseProvider;

    /**
     * Its ResumeSessionUseCase matches the presenter's audioUrlUseCase, used after a restore or a
     * book reload.
     */
    private final Provider<ResumeSessionUseCase> resumeSessionUseCaseProvider;

    /**
     * Its AddListenedAudioUseCase matches updateProgressUseCase, which records the seconds
     * listened in a chapter.
     */
    private final Provider<AddListenedAudioUseCase> addListenedAudioUseCaseProvider;

    /**
     * Its SaveReadingProgressUseCase matches recordListeningUseCase, which stores the chapter
     * index and the fraction heard.
     */
    private final Provider<SaveReadingProgressUseCase> saveReadingProgressUseCaseProvider;

    /**
     * Its LocalDataStore is passed to AudioReadingPresenter_MembersInjector.injectBookRepository.
     */
    private final Provider<LocalDataStore> localDataStoreProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public AudioReadingPresenter_Factory(Provider<AudioReadingView> bookPresenterProvider,
            Provider<Logger> loggerProvider, Provider<Navigator> navigatorProvider,
            Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<ViewCallbacks> viewCallbacksProvider,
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
            Provider<LocalDataStore> localDataStoreProvider) {
        this.bookPresenterProvider = bookPresenterProvider;
        this.loggerProvider = loggerProvider;
        this.navigatorProvider = navigatorProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.viewCallbacksProvider = viewCallbacksProvider;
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
        this.localDataStoreProvider = localDataStoreProvider;
    }

    public AudioReadingPresenter createPresenter() {
        // Only the view arrives through the constructor; every other dependency is set after
        // construction, so the constructor cannot use injected fields.
        AudioReadingPresenter instance = new AudioReadingPresenter(bookPresenterProvider.get());
        BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        // The LogoutUseCase from logoutUseCaseProvider is what injectEventTracker receives.
        BasePresenter_MembersInjector.injectEventTracker(instance, logoutUseCaseProvider.get());
        BasePresenter_MembersInjector.injectPreferences(instance, viewCallbacksProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, readingSessionStoreProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, enrichNotificationProvider.get());
        // Reading-presenter members follow, each from its matching provider above.
        ReadingPresenterInjector.injectStatsUseCase(instance, clearSessionUseCaseProvider.get());
        ReadingPresenterInjector.injectAchievementUseCase(instance, removeBookmarksTaskProvider.get());
        ReadingPresenterInjector.injectPointsUseCase(instance, userTaskUseCaseProvider.get());
        ReadingPresenterInjector.injectTaskUseCase(instance, taskFetcherProvider.get());
        ReadingPresenterInjector.injectAnswerUseCase(instance, submitAnswersTaskProvider.get());
        ReadingPresenterInjector.injectRatingUseCase(instance, setPositionTaskProvider.get());
        // The presenter's own use cases come last.
        AudioReadingPresenter_MembersInjector.injectBookInfoUseCase(instance, bookInfoUseCaseProvider.get());
        AudioReadingPresenter_MembersInjector.injectChaptersUseCase(instance, audioChaptersTaskProvider.get());
        AudioReadingPresenter_MembersInjector.injectProgressUseCase(instance, todayProgressUseCaseProvider.get());
        AudioReadingPresenter_MembersInjector.injectNarrationUseCase(instance, startReadingSessionUseCaseProvider.get());
        AudioReadingPresenter_MembersInjector.injectAudioUrlUseCase(instance, resumeSessionUseCaseProvider.get());
        AudioReadingPresenter_MembersInjector.injectUpdateProgressUseCase(instance, addListenedAudioUseCaseProvider.get());
        AudioReadingPresenter_MembersInjector.injectRecordListeningUseCase(instance, saveReadingProgressUseCaseProvider.get());
        // The LocalDataStore goes to injectBookRepository, while the next line gives the
        // ReadingSessionStore to injectCourseRepository.
        AudioReadingPresenter_MembersInjector.injectBookRepository(instance, localDataStoreProvider.get());
        AudioReadingPresenter_MembersInjector.injectCourseRepository(instance, readingSessionStoreProvider.get());
        return instance;
    }

    /**
     * Takes the same twenty-one providers in the same order as the constructor and passes them
     * through unchanged, so any change to the list must be made in both.
     */
    public static AudioReadingPresenter_Factory create(
            Provider<AudioReadingView> bookPresenterProvider, Provider<Logger> loggerProvider,
            Provider<Navigator> navigatorProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<ViewCallbacks> viewCallbacksProvider,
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
            Provider<LocalDataStore> localDataStoreProvider) {
        return new AudioReadingPresenter_Factory(bookPresenterProvider, loggerProvider, navigatorProvider, logoutUseCaseProvider, viewCallbacksProvider, readingSessionStoreProvider, enrichNotificationProvider, clearSessionUseCaseProvider, removeBookmarksTaskProvider, userTaskUseCaseProvider, taskFetcherProvider, submitAnswersTaskProvider, setPositionTaskProvider, bookInfoUseCaseProvider, audioChaptersTaskProvider, todayProgressUseCaseProvider, startReadingSessionUseCaseProvider, resumeSessionUseCaseProvider, addListenedAudioUseCaseProvider, saveReadingProgressUseCaseProvider, localDataStoreProvider);
    }
}
