/*
 * Fills the fields of a ReadingPresenter built elsewhere, using the same 29 dependencies as
 * ReadingPresenterFactory minus the view, in the same write order. injectFields resolves every
 * provider anew on each call, so injecting one presenter twice replaces its fields with whatever
 * the providers return the second time. The static setters at the end are where the presenter's
 * own fields are written, and the factory calls them as well.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingPresenterMembersInjector implements MembersInjector<ReadingPresenter> {
    /**
     * Supplies the Logger for BasePresenter_MembersInjector.injectLogger.
     */
    private Provider<Logger> dictionaryField;

    /**
     * Supplies the Navigator; appPreferencesField below supplies the LogoutUseCase and
     * readingProgressField the ViewCallbacks, all for base-presenter members.
     */
    private Provider<Navigator> settingsField;

    private Provider<LogoutUseCase> appPreferencesField;

    private Provider<ViewCallbacks> readingProgressField;

    /**
     * Read twice per injection: first for the base book repository and last, through setTracker,
     * for readingProgressTracker.
     */
    private Provider<ReadingSessionStore> wordRepositoryField;

    /**
     * Becomes the base presenter's notification use case, the last of the six base members.
     */
    private Provider<EnrichNotification> enrichNotification;

    /**
     * Opens the ReadingPresenterInjector group: this goes to injectStatsUseCase and the five
     * providers after it to the other injectors of that class.
     */
    private Provider<ClearSessionUseCase> clearSessionUseCase;

    private Provider<RemoveBookmarksTask> removeBookmarksTask;

    private Provider<UserTaskUseCase> userTaskUseCase;

    private Provider<TaskFetcher> taskFetcher;

    private Provider<SubmitAnswersTask> submitAnswersTask;

    private Provider<SetPositionTask> setPositionTask;

    /**
     * Goes to ReadingViewInjector.injectReadingCallbacks; this provider and the seven after it all
     * go through ReadingViewInjector.
     */
    private Provider<NarrationPlayer> narrationPlayer;

    private Provider<NarrationRecorder> narrationRecorder;

    private Provider<SpeechSynthesizer> speechSynthesizer;

    private Provider<NarrationFileLoader> narrationFileLoader;

    private Provider<NarrationLoader> narrationLoader;

    private Provider<RecordingUploadCreator> recordingUploadCreator;

    private Provider<NarrationUserAssigner> narrationUserAssigner;

    private Provider<UpdateUserSettingsTask> updateUserSettingsTask;

    /**
     * This and the eight providers after it are written by this class's own static setters; this
     * one lands in openBookUseCase.
     */
    private Provider<BookLoadUseCase> bookLoadUseCase;

    private Provider<StartReadingSessionUseCase> startReadingSessionUseCase;

    private Provider<ResumeSessionUseCase> resumeSessionUseCase;

    private Provider<UpdatePagesUseCase> updatePagesUseCase;

    private Provider<SaveReadingProgressUseCase> saveReadingProgressUseCase;

    private Provider<AddUnknownWordUseCase> addUnknownWordUseCase;

    private Provider<TodayProgressUseCase> todayProgressUseCase;

    private Provider<ReadingDurationUseCase> readingDurationUseCase;

    private Provider<LocalDataStore> localDataStore;

    /**
     * Takes 29 providers whose generic types are all different, so arguments in swapped positions
     * fail to compile; none is resolved until injectFields runs.
     */
    public ReadingPresenterMembersInjector(
            Provider<Logger> dictionaryField,
            Provider<Navigator> settingsField,
            Provider<LogoutUseCase> appPreferencesField,
            Provider<ViewCallbacks> readingProgressField,
            Provider<ReadingSessionStore> wordRepositoryField,
            Provider<EnrichNotification> enrichNotification,
            Provider<ClearSessionUseCase> clearSessionUseCase,
            Provider<RemoveBookmarksTask> removeBookmarksTask,
            Provider<UserTaskUseCase> userTaskUseCase,
            Provider<TaskFetcher> taskFetcher,
            Provider<SubmitAnswersTask> submitAnswersTask,
            Provider<SetPositionTask> setPositionTask,
            Provider<NarrationPlayer> narrationPlayer,
            Provider<NarrationRecorder> narrationRecorder,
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
        this.dictionaryField = dictionaryField;
        this.settingsField = settingsField;
        this.appPreferencesField = appPreferencesField;
        this.readingProgressField = readingProgressField;
        this.wordRepositoryField = wordRepositoryField;
        this.enrichNotification = enrichNotification;
        this.clearSessionUseCase = clearSessionUseCase;
        this.removeBookmarksTask = removeBookmarksTask;
        this.userTaskUseCase = userTaskUseCase;
        this.taskFetcher = taskFetcher;
        this.submitAnswersTask = submitAnswersTask;
        this.setPositionTask = setPositionTask;
        this.narrationPlayer = narrationPlayer;
        this.narrationRecorder = narrationRecorder;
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
     * Delegates entirely to injectFields, so calling either one has the same effect.
     */
    @Override
    public void injectMembers(ReadingPresenter instance) {
        injectFields(instance);
    }

    /**
     * Thirty writes in all: six base-presenter members, six ReadingPresenterInjector members,
     * eight ReadingViewInjector members, nine own fields, then the tracker from the repeated
     * ReadingSessionStore read.
     */
    public void injectFields(ReadingPresenter instance) {
        BasePresenter_MembersInjector.injectLogger(instance, dictionaryField.get());
        BasePresenter_MembersInjector.injectNavigator(instance, settingsField.get());
        BasePresenter_MembersInjector.injectLogoutUseCase(instance, appPreferencesField.get());
        BasePresenter_MembersInjector.injectViewCallbacks(instance, readingProgressField.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, wordRepositoryField.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, enrichNotification.get());
        ReadingPresenterInjector.injectStatsUseCase(instance, clearSessionUseCase.get());
        ReadingPresenterInjector.injectAchievementUseCase(instance, removeBookmarksTask.get());
        ReadingPresenterInjector.injectPointsUseCase(instance, userTaskUseCase.get());
        ReadingPresenterInjector.injectTaskUseCase(instance, taskFetcher.get());
        ReadingPresenterInjector.injectAnswerUseCase(instance, submitAnswersTask.get());
        ReadingPresenterInjector.injectRatingUseCase(instance, setPositionTask.get());
        ReadingViewInjector.injectReadingCallbacks(instance, narrationPlayer.get());
        ReadingViewInjector.injectReadingNavigator(instance, narrationRecorder.get());
        ReadingViewInjector.injectSpeechSynthesizer(instance, speechSynthesizer.get());
        ReadingViewInjector.injectReadingTracker(instance, narrationFileLoader.get());
        ReadingViewInjector.injectReadingRepository(instance, narrationLoader.get());
        ReadingViewInjector.injectReadingUseCase(instance, recordingUploadCreator.get());
        ReadingViewInjector.injectReadingProvider(instance, narrationUserAssigner.get());
        ReadingViewInjector.injectReadingSession(instance, updateUserSettingsTask.get());
        // From here on the presenter's own fields are set; each setter is a plain assignment with
        // no check, so it stores whatever the provider returns, null included.
        setDictionary(instance, bookLoadUseCase.get());
        setSettings(instance, startReadingSessionUseCase.get());
        setPageData(instance, resumeSessionUseCase.get());
        setNarrationData(instance, updatePagesUseCase.get());
        setBookmarks(instance, saveReadingProgressUseCase.get());
        setHighlights(instance, addUnknownWordUseCase.get());
        setNotes(instance, todayProgressUseCase.get());
        setSearch(instance, readingDurationUseCase.get());
        setAudio(instance, localDataStore.get());
        // This is the same ReadingSessionStore provider used for the base reading session store. The two
        // values are one object only if that binding is scoped.
        setTracker(instance, wordRepositoryField.get());
    }

    /**
     * Static so ReadingPresenterFactory can write the same field without an injector instance;
     * since the assignment is direct, openBookUseCase must not be private in ReadingPresenter.
     */
    public static void setDictionary(ReadingPresenter instance, BookLoadUseCase bookLoadUseCase) {
        instance.openBookUseCase = bookLoadUseCase;
    }

    /**
     * The setter names do not say which field is written; this one fills pageReadUseCase.
     */
    public static void setSettings(ReadingPresenter instance,
            StartReadingSessionUseCase startReadingSessionUseCase) {
        instance.pageReadUseCase = startReadingSessionUseCase;
    }

    /**
     * Fills syncProgressUseCase; called from injectFields and from
     * ReadingPresenterFactory.createPresenter.
     */
    public static void setPageData(ReadingPresenter instance,
            ResumeSessionUseCase resumeSessionUseCase) {
        instance.syncProgressUseCase = resumeSessionUseCase;
    }

    /**
     * Fills recordPageViewUseCase with the UpdatePagesUseCase.
     */
    public static void setNarrationData(ReadingPresenter instance,
            UpdatePagesUseCase updatePagesUseCase) {
        instance.recordPageViewUseCase = updatePagesUseCase;
    }

    /**
     * Fills saveProgressUseCase with the SaveReadingProgressUseCase.
     */
    public static void setBookmarks(ReadingPresenter instance,
            SaveReadingProgressUseCase saveReadingProgressUseCase) {
        instance.saveProgressUseCase = saveReadingProgressUseCase;
    }

    /**
     * Fills narrationUseCase with the AddUnknownWordUseCase.
     */
    public static void setHighlights(ReadingPresenter instance,
            AddUnknownWordUseCase addUnknownWordUseCase) {
        instance.narrationUseCase = addUnknownWordUseCase;
    }

    /**
     * Fills readingSessionUseCase with the TodayProgressUseCase.
     */
    public static void setNotes(ReadingPresenter instance,
            TodayProgressUseCase todayProgressUseCase) {
        instance.readingSessionUseCase = todayProgressUseCase;
    }

    /**
     * Fills loadWordsUseCase with the ReadingDurationUseCase.
     */
    public static void setSearch(ReadingPresenter instance,
            ReadingDurationUseCase readingDurationUseCase) {
        instance.loadWordsUseCase = readingDurationUseCase;
    }

    /**
     * Fills userProvider with the LocalDataStore; the last single-use provider in both injection
     * paths.
     */
    public static void setAudio(ReadingPresenter instance, LocalDataStore localDataStore) {
        instance.userProvider = localDataStore;
    }

    /**
     * Called last in both injection paths, so readingProgressTracker is the final field written on
     * a presenter.
     */
    public static void setTracker(ReadingPresenter instance, ReadingSessionStore wordRepository) {
        instance.readingProgressTracker = wordRepository;
    }
}
