/*
 * Builds a fully wired ReadingPresenter on each get(). The presenter is constructed with a
 * ReadingView, and the remaining providers are then resolved one by one and written in a fixed
 * order: base-presenter members through BasePresenter_MembersInjector, then
 * ReadingPresenterInjector, then ReadingViewInjector, and last the presenter's own fields through
 * ReadingPresenterMembersInjector's static setters. Nothing is cached here, so every get() asks
 * each provider again and returns a new presenter.
 */
package com.dranolia.maneno.ui.reading;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.account.TodayProgressUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.narration.NarrationFileLoader;
import com.dranolia.maneno.domain.narration.NarrationLoader;
import com.dranolia.maneno.domain.narration.NarrationUserAssigner;
import com.dranolia.maneno.domain.narration.RecordingUploadCreator;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.usecase.reading.AddUnknownWordUseCase;
import com.dranolia.maneno.domain.usecase.reading.ClearSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.ReadingDurationUseCase;
import com.dranolia.maneno.domain.usecase.reading.ResumeSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.SaveReadingProgressUseCase;
import com.dranolia.maneno.domain.usecase.reading.StartReadingSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.UpdatePagesUseCase;
import com.dranolia.maneno.domain.usecase2.BookLoadUseCase;
import com.dranolia.maneno.domain.usecase2.RemoveBookmarksTask;
import com.dranolia.maneno.domain.usecase2.SetPositionTask;
import com.dranolia.maneno.domain.usecase2.SubmitAnswersTask;
import com.dranolia.maneno.domain.usecase2.TaskFetcher;
import com.dranolia.maneno.domain.usecase2.UpdateUserSettingsTask;
import com.dranolia.maneno.domain.usecase2.UserTaskUseCase;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.reading.base.ReadingPresenterInjector;
import com.dranolia.maneno.ui.reading.base.ReadingViewInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingPresenterFactory implements Factory<ReadingPresenter> {
    /**
     * The only provider whose value goes into the constructor; every other provider feeds
     * injection after construction.
     */
    private final Provider<ReadingView> view;

    /**
     * Holds the Logger provider that createPresenter hands to injectLogger; the generic type, not
     * the field name, tells what each provider here supplies.
     */
    private final Provider<Logger> pageSettings;

    private final Provider<Navigator> appPreferences;

    private final Provider<LogoutUseCase> readingProgress;

    private final Provider<ViewCallbacks> dictionary;

    /**
     * Read twice per presenter: once for the base book repository and again, at the end of
     * createPresenter, for readingProgressTracker.
     */
    private final Provider<ReadingSessionStore> wordRepository;

    /**
     * Supplies the EnrichNotification that becomes the base presenter's notification use case.
     */
    private final Provider<EnrichNotification> narrationPlayer;

    /**
     * Supplies the ClearSessionUseCase passed to ReadingPresenterInjector.injectStatsUseCase.
     */
    private final Provider<ClearSessionUseCase> fileProvider;

    private final Provider<RemoveBookmarksTask> removeBookmarksTask;

    private final Provider<UserTaskUseCase> userTaskUseCase;

    private final Provider<TaskFetcher> taskFetcher;

    private final Provider<SubmitAnswersTask> submitAnswersTask;

    private final Provider<SetPositionTask> setPositionTask;

    /**
     * Feeds ReadingViewInjector.injectReadingCallbacks; this provider and the seven declared after
     * it all go through ReadingViewInjector.
     */
    private final Provider<NarrationPlayer> player;

    private final Provider<NarrationRecorder> recorder;

    private final Provider<SpeechSynthesizer> speechSynthesizer;

    private final Provider<NarrationFileLoader> narrationFileLoader;

    private final Provider<NarrationLoader> narrationLoader;

    private final Provider<RecordingUploadCreator> recordingUploadCreator;

    private final Provider<NarrationUserAssigner> narrationUserAssigner;

    private final Provider<UpdateUserSettingsTask> updateUserSettingsTask;

    /**
     * From here to localDataStore, the nine providers are written through
     * ReadingPresenterMembersInjector's static setters; this one lands in openBookUseCase.
     */
    private final Provider<BookLoadUseCase> bookLoadUseCase;

    /**
     * setSettings stores this in pageReadUseCase, and setPageData stores the next provider's
     * ResumeSessionUseCase in syncProgressUseCase.
     */
    private final Provider<StartReadingSessionUseCase> startReadingSessionUseCase;

    private final Provider<ResumeSessionUseCase> resumeSessionUseCase;

    /**
     * setNarrationData writes this UpdatePagesUseCase to recordPageViewUseCase, and setBookmarks
     * writes the next one to saveProgressUseCase.
     */
    private final Provider<UpdatePagesUseCase> updatePagesUseCase;

    private final Provider<SaveReadingProgressUseCase> saveReadingProgressUseCase;

    /**
     * setHighlights writes this AddUnknownWordUseCase to narrationUseCase, and setNotes writes the
     * TodayProgressUseCase below to readingSessionUseCase.
     */
    private final Provider<AddUnknownWordUseCase> addUnknownWordUseCase;

    private final Provider<TodayProgressUseCase> todayProgressUseCase;

    /**
     * setSearch writes this to loadWordsUseCase, and setAudio writes the LocalDataStore below to
     * userProvider.
     */
    private final Provider<ReadingDurationUseCase> readingDurationUseCase;

    private final Provider<LocalDataStore> localDataStore;

    /**
     * Takes thirty providers whose generic types are all different; because Provider is invariant
     * in its type argument, two arguments passed in swapped positions fail to compile instead of
     * binding the wrong dependency.
     */
    public ReadingPresenterFactory(Provider<ReadingView> view,
            Provider<Logger> pageSettings, Provider<Navigator> appPreferences,
            Provider<LogoutUseCase> readingProgress,
            Provider<ViewCallbacks> dictionary,
            Provider<ReadingSessionStore> wordRepository,
            Provider<EnrichNotification> narrationPlayer,
            Provider<ClearSessionUseCase> fileProvider,
            Provider<RemoveBookmarksTask> removeBookmarksTask,
            Provider<UserTaskUseCase> userTaskUseCase,
            Provider<TaskFetcher> taskFetcher,
            Provider<SubmitAnswersTask> submitAnswersTask,
            Provider<SetPositionTask> setPositionTask,
            Provider<NarrationPlayer> player,
            Provider<NarrationRecorder> recorder,
            Provider<SpeechSynthesizer> speechSynthesizer,
            Provider<NarrationFileLoader> narrationFileLoader,
            Provider<NarrationLoader> narrationLoader,
            Provider<RecordingUploadCreator> recordingUploadCreator,
            Provider<NarrationUserAssigner> narrationUserAssigner,
            Provider<UpdateUserSettingsTask> updateUserSettingsTask,
            Provider<BookLoadUseCase> bookLoadUseCase,
            Provider<StartReadingSessionUseCase> startReadingSessionUseCase,
            Provider<ResumeSessionUseCase> resumeSessionUseCase,
            Provider<UpdatePagesUseCase> updatePagesUseCase,
            Provider<SaveReadingProgressUseCase> saveReadingProgressUseCase,
            Provider<AddUnknownWordUseCase> addUnknownWordUseCase,
            Provider<TodayProgressUseCase> todayProgressUseCase,
            Provider<ReadingDurationUseCase> readingDurationUseCase,
            Provider<LocalDataStore> localDataStore) {
        // Only stores the providers and resolves none of them, so nothing is created until get()
        // runs createPresenter.
        this.view = view;
        this.pageSettings = pageSettings;
        this.appPreferences = appPreferences;
        this.readingProgress = readingProgress;
        this.dictionary = dictionary;
        this.wordRepository = wordRepository;
        this.narrationPlayer = narrationPlayer;
        this.fileProvider = fileProvider;
        this.removeBookmarksTask = removeBookmarksTask;
        this.userTaskUseCase = userTaskUseCase;
        this.taskFetcher = taskFetcher;
        this.submitAnswersTask = submitAnswersTask;
        this.setPositionTask = setPositionTask;
        this.player = player;
        this.recorder = recorder;
        this.speechSynthesizer = speechSynthesizer;
        this.narrationFileLoader = narrationFileLoader;
        this.narrationLoader = narrationLoader;
        this.recordingUploadCreator = recordingUploadCreator;
        this.narrationUserAssigner = narrationUserAssigner;
        this.updateUserSettingsTask = updateUserSettingsTask;
        this.bookLoadUseCase = bookLoadUseCase;
        this.startReadingSessionUseCase = startReadingSessionUseCase;
        this.resumeSessionUseCase = resumeSessionUseCase;
        this.updatePagesUseCase = updatePagesUseCase;
        this.saveReadingProgressUseCase = saveReadingProgressUseCase;
        this.addUnknownWordUseCase = addUnknownWordUseCase;
        this.todayProgressUseCase = todayProgressUseCase;
        this.readingDurationUseCase = readingDurationUseCase;
        this.localDataStore = localDataStore;
    }

    /**
     * Delegates to createPresenter; no instance is kept, so two calls return two different
     * presenters.
     */
    @Override
    public ReadingPresenter get() {
        return createPresenter();
    }

    /**
     * Each provider is read once except wordRepository, which is read twice; if any provider
     * throws, the partly built presenter is held only in a local variable and is never returned.
     */
    public ReadingPresenter createPresenter() {
        // The view is resolved first and is the only constructor argument; every other dependency
        // is assigned after construction, so the constructor body cannot use any of them.
        ReadingPresenter instance = new ReadingPresenter(view.get());
        // The six base-presenter members come first: logger, navigator, logout use case, view
        // callbacks, book repository and notification use case.
        BasePresenter_MembersInjector.injectLogger(instance, pageSettings.get());
        BasePresenter_MembersInjector.injectNavigator(instance, appPreferences.get());
        BasePresenter_MembersInjector.injectLogoutUseCase(instance, readingProgress.get());
        BasePresenter_MembersInjector.injectViewCallbacks(instance, dictionary.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, wordRepository.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, narrationPlayer.get());
        // Six use cases and tasks go through ReadingPresenterInjector, matched by parameter type;
        // for example injectStatsUseCase takes the ClearSessionUseCase and injectRatingUseCase the
        // SetPositionTask.
        ReadingPresenterInjector.injectStatsUseCase(instance, fileProvider.get());
        ReadingPresenterInjector.injectAchievementUseCase(instance, removeBookmarksTask.get());
        ReadingPresenterInjector.injectPointsUseCase(instance, userTaskUseCase.get());
        ReadingPresenterInjector.injectTaskUseCase(instance, taskFetcher.get());
        ReadingPresenterInjector.injectAnswerUseCase(instance, submitAnswersTask.get());
        ReadingPresenterInjector.injectRatingUseCase(instance, setPositionTask.get());
        // Eight narration and speech dependencies go through ReadingViewInjector;
        // injectReadingCallbacks takes the NarrationPlayer and injectReadingNavigator the
        // NarrationRecorder.
        ReadingViewInjector.injectReadingCallbacks(instance, player.get());
        ReadingViewInjector.injectReadingNavigator(instance, recorder.get());
        ReadingViewInjector.injectSpeechSynthesizer(instance, speechSynthesizer.get());
        ReadingViewInjector.injectReadingTracker(instance, narrationFileLoader.get());
        ReadingViewInjector.injectReadingRepository(instance, narrationLoader.get());
        ReadingViewInjector.injectReadingUseCase(instance, recordingUploadCreator.get());
        ReadingViewInjector.injectReadingProvider(instance, narrationUserAssigner.get());
        ReadingViewInjector.injectReadingSession(instance, updateUserSettingsTask.get());
        // The presenter's own fields are set through ReadingPresenterMembersInjector's static
        // setters, so this factory and that injector write each field the same way, and a change
        // to a setter affects both paths.
        ReadingPresenterMembersInjector.setDictionary(instance, bookLoadUseCase.get());
        ReadingPresenterMembersInjector.setSettings(instance, startReadingSessionUseCase.get());
        ReadingPresenterMembersInjector.setPageData(instance, resumeSessionUseCase.get());
        ReadingPresenterMembersInjector.setNarrationData(instance, updatePagesUseCase.get());
        ReadingPresenterMembersInjector.setBookmarks(instance, saveReadingProgressUseCase.get());
        ReadingPresenterMembersInjector.setHighlights(instance, addUnknownWordUseCase.get());
        ReadingPresenterMembersInjector.setNotes(instance, todayProgressUseCase.get());
        ReadingPresenterMembersInjector.setSearch(instance, readingDurationUseCase.get());
        // The last provider read only once; the repeated ReadingSessionStore read follows.
        ReadingPresenterMembersInjector.setAudio(instance, localDataStore.get());
        // The wordRepository provider is asked a second time, here for readingProgressTracker.
        // Provider.get() may return a new instance unless the binding is scoped, so this value is
        // the same object as the base reading session store only under such a binding.
        ReadingPresenterMembersInjector.setTracker(instance, wordRepository.get());
        return instance;
    }

    /**
     * Static entry point that forwards its thirty providers to the constructor in the same order,
     * unresolved.
     */
    public static ReadingPresenterFactory create(Provider<ReadingView> view,
            Provider<Logger> pageSettings, Provider<Navigator> appPreferences,
            Provider<LogoutUseCase> readingProgress,
            Provider<ViewCallbacks> dictionary,
            Provider<ReadingSessionStore> wordRepository,
            Provider<EnrichNotification> narrationPlayer,
            Provider<ClearSessionUseCase> fileProvider,
            Provider<RemoveBookmarksTask> removeBookmarksTask,
            Provider<UserTaskUseCase> userTaskUseCase,
            Provider<TaskFetcher> taskFetcher,
            Provider<SubmitAnswersTask> submitAnswersTask,
            Provider<SetPositionTask> setPositionTask,
            Provider<NarrationPlayer> player,
            Provider<NarrationRecorder> recorder,
            Provider<SpeechSynthesizer> speechSynthesizer,
            Provider<NarrationFileLoader> narrationFileLoader,
            Provider<NarrationLoader> narrationLoader,
            Provider<RecordingUploadCreator> recordingUploadCreator,
            Provider<NarrationUserAssigner> narrationUserAssigner,
            Provider<UpdateUserSettingsTask> updateUserSettingsTask,
            Provider<BookLoadUseCase> bookLoadUseCase,
            Provider<StartReadingSessionUseCase> startReadingSessionUseCase,
            Provider<ResumeSessionUseCase> resumeSessionUseCase,
            Provider<UpdatePagesUseCase> updatePagesUseCase,
            Provider<SaveReadingProgressUseCase> saveReadingProgressUseCase,
            Provider<AddUnknownWordUseCase> addUnknownWordUseCase,
            Provider<TodayProgressUseCase> todayProgressUseCase,
            Provider<ReadingDurationUseCase> readingDurationUseCase,
            Provider<LocalDataStore> localDataStore) {
        return new ReadingPresenterFactory(view, pageSettings, appPreferences, readingProgress, dictionary, wordRepository, narrationPlayer, fileProvider, removeBookmarksTask, userTaskUseCase, taskFetcher, submitAnswersTask, setPositionTask, player, recorder, speechSynthesizer, narrationFileLoader, narrationLoader, recordingUploadCreator, narrationUserAssigner, updateUserSettingsTask, bookLoadUseCase, startReadingSessionUseCase, resumeSessionUseCase, updatePagesUseCase, saveReadingProgressUseCase, addUnknownWordUseCase, todayProgressUseCase, readingDurationUseCase, localDataStore);
    }
}
