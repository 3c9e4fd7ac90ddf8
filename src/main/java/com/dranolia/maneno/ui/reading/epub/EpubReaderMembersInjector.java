/*
 * Writes dependencies into an EpubReadingPresenter that has already been constructed elsewhere.
 * Unlike EpubReaderFactory, it holds no view provider and never creates the presenter. A caller
 * builds one instance with 31 providers and can then call injectMembers for each presenter. Every
 * call pulls a fresh value from each provider and passes it to static setters on
 * BasePresenter_MembersInjector, ReadingPresenterInjector, ReadingViewInjector and this class. The
 * static setters for the EPUB-specific fields are plain field assignments with no logic of their
 * own.
 */
package com.dranolia.maneno.ui.reading.epub;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.usecase2.BookLoadUseCase;
import com.dranolia.maneno.domain.usecase2.RemoveBookmarksTask;
import com.dranolia.maneno.domain.usecase2.SetPositionTask;
import com.dranolia.maneno.domain.usecase2.SubmitAnswersTask;
import com.dranolia.maneno.domain.usecase2.TaskFetcher;
import com.dranolia.maneno.domain.usecase2.UpdateUserSettingsTask;
import com.dranolia.maneno.domain.usecase2.UserTaskUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.narration.EpubAudioClipsUseCase;
import com.dranolia.maneno.domain.narration.NarrationFileLoader;
import com.dranolia.maneno.domain.narration.NarrationLoader;
import com.dranolia.maneno.domain.narration.NarrationUserAssigner;
import com.dranolia.maneno.domain.narration.RecordingUploadCreator;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.usecase.reading.AddUnknownWordUseCase;
import com.dranolia.maneno.domain.usecase.reading.ClearSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.ReadingDurationUseCase;
import com.dranolia.maneno.domain.usecase.reading.ResumeSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.SaveReadingProgressUseCase;
import com.dranolia.maneno.domain.usecase.reading.StartReadingSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.UpdatePagesUseCase;
import com.dranolia.maneno.domain.account.TodayProgressUseCase;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.reading.NarrationPlayer;
import com.dranolia.maneno.ui.reading.NarrationRecorder;
import com.dranolia.maneno.ui.reading.base.ReadingPresenterInjector;
import com.dranolia.maneno.ui.reading.base.ReadingViewInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an already built EpubReadingPresenter. EpubReaderFactory also calls
 * its static setters, so a change to one setter affects both construction paths.
 */
public final class EpubReaderMembersInjector implements MembersInjector {
    /**
     * The fields are not final, but the shown code assigns them only in the constructor. The
     * providers, not their values, are kept, so each injectMembers call gets values at the time it
     * runs.
     */
    private Provider<BookLoadUseCase> bookLoadUseCase;
    private Provider<StartReadingSessionUseCase> startReadingSessionUseCase;
    private Provider<ResumeSessionUseCase> resumeSessionUseCase;
    private Provider<UpdatePagesUseCase> updatePagesUseCase;
    private Provider<SaveReadingProgressUseCase> saveReadingProgressUseCase;
    private Provider<TodayProgressUseCase> todayProgressUseCase;
    private Provider<ReadingDurationUseCase> readingDurationUseCase;
    private Provider<LocalDataStore> localDataStore;
    private Provider<AddUnknownWordUseCase> addUnknownWordUseCase;
    private Provider<ClearSessionUseCase> clearSessionUseCase;
    private Provider<SetPositionTask> setPositionTask;
    private Provider<NarrationPlayer> narrationPlayer;
    private Provider<NarrationLoader> narrationLoader;
    private Provider<SpeechSynthesizer> speechSynthesizer;
    /**
     * Supplies the Logger passed to injectLogger.
     */
    private Provider<Logger> documentProvider;
    private Provider<EnrichNotification> enrichNotification;
    private Provider<Navigator> navigator;
    /**
     * Supplies the value passed to injectEventTracker.
     */
    private Provider<LogoutUseCase> logoutUseCase;
    /**
     * Supplies the value passed to injectPreferences.
     */
    private Provider<ViewCallbacks> viewCallbacks;
    /**
     * Read twice per injectMembers call, for the book repository and for progressUpdater. Both
     * fields share one object only if this provider returns the same instance on each get().
     */
    private Provider<ReadingSessionStore> readingSessionStore;
    private Provider<RemoveBookmarksTask> removeBookmarksTask;
    private Provider<UserTaskUseCase> userTaskUseCase;
    private Provider<TaskFetcher> taskFetcher;
    private Provider<SubmitAnswersTask> submitAnswersTask;
    private Provider<NarrationRecorder> narrationRecorder;
    private Provider<NarrationFileLoader> narrationFileLoader;
    private Provider<RecordingUploadCreator> recordingUploadCreator;
    private Provider<NarrationUserAssigner> narrationUserAssigner;
    private Provider<UpdateUserSettingsTask> updateUserSettingsTask;
    private Provider<EpubAudioClipsUseCase> epubAudioClipsUseCase;
    /**
     * There is no provider for the view here, because the presenter already received its view when
     * it was constructed.
     */
    private Provider<ReadingListener> readingListener;

    /**
     * This parameter order puts the EPUB-specific providers first and the base ones later, which
     * differs from EpubReaderFactory's order. Each parameter has its own type argument, so the
     * compiler rejects a misordered call. No argument is checked for null, so a null provider
     * fails only when injectMembers reaches it.
     */
    public EpubReaderMembersInjector(
            Provider<BookLoadUseCase> bookLoadUseCase,
            Provider<StartReadingSessionUseCase> startReadingSessionUseCase,
            Provider<ResumeSessionUseCase> resumeSessionUseCase,
            Provider<UpdatePagesUseCase> updatePagesUseCase,
            Provider<SaveReadingProgressUseCase> saveReadingProgressUseCase,
            Provider<TodayProgressUseCase> todayProgressUseCase,
            Provider<ReadingDurationUseCase> readingDurationUseCase,
            Provider<LocalDataStore> localDataStore,
            Provider<AddUnknownWordUseCase> addUnknownWordUseCase,
            Provider<ClearSessionUseCase> clearSessionUseCase,
            Provider<SetPositionTask> setPositionTask,
            Provider<NarrationPlayer> narrationPlayer,
            Provider<NarrationLoader> narrationLoader,
            Provider<SpeechSynthesizer> speechSynthesizer,
            Provider<Logger> documentProvider,
            Provider<EnrichNotification> enrichNotification,
            Provider<Navigator> navigator,
            Provider<LogoutUseCase> logoutUseCase,
            Provider<ViewCallbacks> viewCallbacks,
            Provider<ReadingSessionStore> readingSessionStore,
            Provider<RemoveBookmarksTask> removeBookmarksTask,
            Provider<UserTaskUseCase> userTaskUseCase,
            Provider<TaskFetcher> taskFetcher,
            Provider<SubmitAnswersTask> submitAnswersTask,
            Provider<NarrationRecorder> narrationRecorder,
            Provider<NarrationFileLoader> narrationFileLoader,
            Provider<RecordingUploadCreator> recordingUploadCreator,
            Provider<NarrationUserAssigner> narrationUserAssigner,
            Provider<UpdateUserSettingsTask> updateUserSettingsTask,
            Provider<EpubAudioClipsUseCase> epubAudioClipsUseCase,
            Provider<ReadingListener> readingListener) {
        // Each assignment stores its argument as is. The order of these assignments has no effect
        // because none of them reads another field.
        this.bookLoadUseCase = bookLoadUseCase;
        this.startReadingSessionUseCase = startReadingSessionUseCase;
        this.resumeSessionUseCase = resumeSessionUseCase;
        this.updatePagesUseCase = updatePagesUseCase;
        this.saveReadingProgressUseCase = saveReadingProgressUseCase;
        this.todayProgressUseCase = todayProgressUseCase;
        this.readingDurationUseCase = readingDurationUseCase;
        this.localDataStore = localDataStore;
        this.addUnknownWordUseCase = addUnknownWordUseCase;
        this.clearSessionUseCase = clearSessionUseCase;
        this.setPositionTask = setPositionTask;
        this.narrationPlayer = narrationPlayer;
        this.narrationLoader = narrationLoader;
        this.speechSynthesizer = speechSynthesizer;
        this.documentProvider = documentProvider;
        this.enrichNotification = enrichNotification;
        this.navigator = navigator;
        this.logoutUseCase = logoutUseCase;
        this.viewCallbacks = viewCallbacks;
        this.readingSessionStore = readingSessionStore;
        this.removeBookmarksTask = removeBookmarksTask;
        this.userTaskUseCase = userTaskUseCase;
        this.taskFetcher = taskFetcher;
        this.submitAnswersTask = submitAnswersTask;
        this.narrationRecorder = narrationRecorder;
        this.narrationFileLoader = narrationFileLoader;
        this.recordingUploadCreator = recordingUploadCreator;
        this.narrationUserAssigner = narrationUserAssigner;
        this.updateUserSettingsTask = updateUserSettingsTask;
        this.epubAudioClipsUseCase = epubAudioClipsUseCase;
        this.readingListener = readingListener;
    }

    /**
     * Satisfies the raw MembersInjector interface. The cast throws ClassCastException for any
     * object that is not an EpubReadingPresenter, while null passes the cast and is forwarded to
     * the typed overload.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(Object obj) {
        // The cast selects the typed overload below; without it this call would resolve to this
        // same method and recurse.
        injectMembers((EpubReadingPresenter) obj);
    }

    /**
     * Applies the same four groups of setters, in the same order, as
     * EpubReaderFactory.createReader, so a presenter filled here matches one built there from the
     * same provider values. Calling this twice on one presenter repeats every get() and reassigns
     * the EPUB-specific fields that this class sets.
     */
    public void injectMembers(EpubReadingPresenter presenter) {
        // Base-presenter fields come first, drawn from the logger, navigator, logoutUseCase,
        // viewCallbacks, readingSessionStore and enrichNotification providers.
        BasePresenter_MembersInjector.injectLogger(presenter, this.documentProvider.get());
        BasePresenter_MembersInjector.injectNavigator(presenter, this.navigator.get());
        BasePresenter_MembersInjector.injectEventTracker(presenter, this.logoutUseCase.get());
        BasePresenter_MembersInjector.injectPreferences(presenter, this.viewCallbacks.get());
        // First of the two readingSessionStore reads; the second feeds injectProgressUpdater near
        // the end.
        BasePresenter_MembersInjector.injectBookRepository(presenter, this.readingSessionStore.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(presenter, this.enrichNotification.get());
        // The six ReadingPresenterInjector setters, fed by the same provider types as the
        // factory's provider8 through provider13, in the same sequence.
        ReadingPresenterInjector.injectStatsUseCase(presenter, this.clearSessionUseCase.get());
        ReadingPresenterInjector.injectAchievementUseCase(presenter, this.removeBookmarksTask.get());
        ReadingPresenterInjector.injectPointsUseCase(presenter, this.userTaskUseCase.get());
        ReadingPresenterInjector.injectTaskUseCase(presenter, this.taskFetcher.get());
        ReadingPresenterInjector.injectAnswerUseCase(presenter, this.submitAnswersTask.get());
        ReadingPresenterInjector.injectRatingUseCase(presenter, this.setPositionTask.get());
        // The eight ReadingViewInjector setters. The narrationPlayer value goes to
        // injectReadingCallbacks, not to this class's narrationPlayer2 field.
        ReadingViewInjector.injectReadingCallbacks(presenter, this.narrationPlayer.get());
        ReadingViewInjector.injectReadingNavigator(presenter, this.narrationRecorder.get());
        ReadingViewInjector.injectSpeechSynthesizer(presenter, this.speechSynthesizer.get());
        ReadingViewInjector.injectReadingTracker(presenter, this.narrationFileLoader.get());
        ReadingViewInjector.injectReadingRepository(presenter, this.narrationLoader.get());
        ReadingViewInjector.injectReadingUseCase(presenter, this.recordingUploadCreator.get());
        ReadingViewInjector.injectReadingProvider(presenter, this.narrationUserAssigner.get());
        ReadingViewInjector.injectReadingSession(presenter, this.updateUserSettingsTask.get());
        // The remaining twelve calls use this class's own static setters, so these fields are
        // assigned last.
        injectBookSettingsLoader(presenter, this.bookLoadUseCase.get());
        injectReadingStateSaver(presenter, this.startReadingSessionUseCase.get());
        injectReadingStateLoader(presenter, this.resumeSessionUseCase.get());
        injectNarrationSync(presenter, this.updatePagesUseCase.get());
        injectReadingPositionSaver(presenter, this.saveReadingProgressUseCase.get());
        injectPageIndexLoader(presenter, this.todayProgressUseCase.get());
        injectTimeTracker(presenter, this.readingDurationUseCase.get());
        injectUserProvider(presenter, this.localDataStore.get());
        // Second readingSessionStore read, stored as progressUpdater.
        injectProgressUpdater(presenter, this.readingSessionStore.get());
        injectWordLookup(presenter, this.addUnknownWordUseCase.get());
        injectAudioClipLoader(presenter, this.epubAudioClipsUseCase.get());
        // After this line every provider field has been read at least once, and
        // readingSessionStore has been read twice.
        injectNarrationPlayer2(presenter, this.readingListener.get());
    }

    /**
     * Every static setter here writes one presenter field directly, with no null check, replacing
     * any earlier value. A null argument is stored as null. Because these setters assign the
     * fields from outside the presenter class, those fields cannot be private; this class shares
     * their package.
     */
    public static void injectBookSettingsLoader(EpubReadingPresenter presenter, BookLoadUseCase bookLoadUseCase) {
        presenter.bookSettingsLoader = bookLoadUseCase;
    }

    /**
     * Stores a StartReadingSessionUseCase in the field named readingStateSaver.
     */
    public static void injectReadingStateSaver(EpubReadingPresenter presenter, StartReadingSessionUseCase startReadingSessionUseCase) {
        presenter.readingStateSaver = startReadingSessionUseCase;
    }

    /**
     * Stores a ResumeSessionUseCase in the field named readingStateLoader.
     */
    public static void injectReadingStateLoader(EpubReadingPresenter presenter, ResumeSessionUseCase resumeSessionUseCase) {
        presenter.readingStateLoader = resumeSessionUseCase;
    }

    /**
     * Stores an UpdatePagesUseCase in the field named narrationSync.
     */
    public static void injectNarrationSync(EpubReadingPresenter presenter, UpdatePagesUseCase updatePagesUseCase) {
        presenter.narrationSync = updatePagesUseCase;
    }

    public static void injectReadingPositionSaver(EpubReadingPresenter presenter, SaveReadingProgressUseCase saveReadingProgressUseCase) {
        presenter.readingPositionSaver = saveReadingProgressUseCase;
    }

    /**
     * Stores a TodayProgressUseCase in the field named pageIndexLoader.
     */
    public static void injectPageIndexLoader(EpubReadingPresenter presenter, TodayProgressUseCase todayProgressUseCase) {
        presenter.pageIndexLoader = todayProgressUseCase;
    }

    public static void injectTimeTracker(EpubReadingPresenter presenter, ReadingDurationUseCase readingDurationUseCase) {
        presenter.timeTracker = readingDurationUseCase;
    }

    public static void injectUserProvider(EpubReadingPresenter presenter, LocalDataStore localDataStore) {
        presenter.userProvider = localDataStore;
    }

    /**
     * progressUpdater receives a ReadingSessionStore. Both construction paths fill it from the
     * same provider that fills the book repository.
     */
    public static void injectProgressUpdater(EpubReadingPresenter presenter, ReadingSessionStore readingSessionStore) {
        presenter.progressUpdater = readingSessionStore;
    }

    public static void injectWordLookup(EpubReadingPresenter presenter, AddUnknownWordUseCase addUnknownWordUseCase) {
        presenter.wordLookup = addUnknownWordUseCase;
    }

    public static void injectAudioClipLoader(EpubReadingPresenter presenter, EpubAudioClipsUseCase epubAudioClipsUseCase) {
        presenter.audioClipLoader = epubAudioClipsUseCase;
    }

    /**
     * narrationPlayer2 holds a ReadingListener, a different type from the NarrationPlayer that
     * ReadingViewInjector receives.
     */
    public static void injectNarrationPlayer2(EpubReadingPresenter presenter, ReadingListener readingListener) {
        presenter.narrationPlayer2 = readingListener;
    }
}
