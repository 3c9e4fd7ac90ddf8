/*
 * Assembles an EpubReadingPresenter from 32 Provider objects held by one factory instance.
 * createReader takes a value from the view provider to construct the presenter. It then takes one
 * value from each of the other providers and hands it to a static setter on
 * BasePresenter_MembersInjector, ReadingPresenterInjector, ReadingViewInjector or
 * EpubReaderMembersInjector. The factory keeps only the providers themselves, so whether two
 * presenters share a dependency depends on how each provider is scoped. get() and createReader
 * build the same object, and create is a static shortcut for the constructor.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh EpubReadingPresenter on every get() call. The view goes in through the constructor,
 * and the other 31 dependencies are set afterwards through static injector methods. Nothing is
 * cached between calls.
 */
public final class EpubReaderFactory implements Factory {
    /**
     * Each field stores a Provider, not a dependency. createReader calls get() on it for every
     * presenter it builds, so a provider that returns new instances gives each presenter its own
     * copy.
     */
    private final Provider<AddUnknownWordUseCase> addUnknownWordUseCase;
    private final Provider<BookLoadUseCase> bookLoadUseCase;
    /**
     * Supplies the LogoutUseCase that createReader passes to injectEventTracker.
     */
    private final Provider<LogoutUseCase> bookmarks;
    private final Provider<ClearSessionUseCase> clearSessionUseCase;
    private final Provider<EpubAudioClipsUseCase> epubAudioClipsUseCase;
    private final Provider<EnrichNotification> enrichNotification;
    private final Provider<UpdatePagesUseCase> updatePagesUseCase;
    /**
     * Supplies the ViewCallbacks that createReader passes to injectPreferences.
     */
    private final Provider<ViewCallbacks> history;
    /**
     * Supplies the ReadingListener that injectNarrationPlayer2 stores in the presenter's
     * narrationPlayer2 field. It is separate from the NarrationPlayer supplied by narrationPlayer.
     */
    private final Provider<ReadingListener> readingListener;
    private final Provider<LocalDataStore> localDataStore;
    private final Provider<RecordingUploadCreator> recordingUploadCreator;
    private final Provider<NarrationLoader> narrationLoader;
    private final Provider<NarrationPlayer> narrationPlayer;
    private final Provider<NarrationRecorder> narrationRecorder;
    private final Provider<NarrationFileLoader> narrationFileLoader;
    private final Provider<NarrationUserAssigner> narrationUserAssigner;
    /**
     * Supplies the Logger that createReader passes to injectLogger.
     */
    private final Provider<Logger> documentProvider;
    /**
     * Read twice per presenter, once for injectBookRepository and once for injectProgressUpdater.
     * These are two separate get() calls, so the two presenter fields hold the same object only if
     * this provider returns the same instance each time.
     */
    private final Provider<ReadingSessionStore> chapters;
    private final Provider<SpeechSynthesizer> speechSynthesizer;
    private final Provider<SubmitAnswersTask> submitAnswersTask;
    private final Provider<ReadingDurationUseCase> readingDurationUseCase;
    private final Provider<RemoveBookmarksTask> removeBookmarksTask;
    private final Provider<UserTaskUseCase> userTaskUseCase;
    private final Provider<TaskFetcher> taskFetcher;
    private final Provider<TodayProgressUseCase> todayProgressUseCase;
    private final Provider<StartReadingSessionUseCase> startReadingSessionUseCase;
    private final Provider<ResumeSessionUseCase> resumeSessionUseCase;
    private final Provider<SetPositionTask> setPositionTask;
    private final Provider<UpdateUserSettingsTask> updateUserSettingsTask;
    /**
     * The only provider whose value goes into the EpubReadingPresenter constructor rather than
     * through a setter.
     */
    private final Provider<EpubReaderView> view;
    private final Provider<SaveReadingProgressUseCase> saveReadingProgressUseCase;
    /**
     * Supplies the Navigator that createReader passes to injectNavigator.
     */
    private final Provider<Navigator> preferences;


    /**
     * This satisfies the raw Factory contract, so callers get an Object and must cast it.
     * createReader returns the typed EpubReadingPresenter directly.
     */
    @Override // javax.inject.Provider
    public Object get() {
        // Delegates to createReader, so each call to get() yields a new presenter and makes fresh
        // get() calls on every provider.
        return createReader();
    }

    /**
     * All 32 type arguments differ, so the compiler rejects providers passed in the wrong order
     * instead of letting the wrong dependency be wired. The providers are stored as given, with no
     * null check, so a null provider only shows up when createReader calls get() on it.
     */
    public EpubReaderFactory(Provider<EpubReaderView> provider, Provider<Logger> provider2, Provider<Navigator> provider3, Provider<LogoutUseCase> provider4, Provider<ViewCallbacks> provider5, Provider<ReadingSessionStore> provider6, Provider<EnrichNotification> provider7, Provider<ClearSessionUseCase> provider8, Provider<RemoveBookmarksTask> provider9, Provider<UserTaskUseCase> provider10, Provider<TaskFetcher> provider11, Provider<SubmitAnswersTask> provider12, Provider<SetPositionTask> provider13, Provider<NarrationPlayer> provider14, Provider<NarrationRecorder> provider15, Provider<SpeechSynthesizer> provider16, Provider<NarrationFileLoader> provider17, Provider<NarrationLoader> provider18, Provider<RecordingUploadCreator> provider19, Provider<NarrationUserAssigner> provider20, Provider<UpdateUserSettingsTask> provider21, Provider<BookLoadUseCase> provider22, Provider<StartReadingSessionUseCase> provider23, Provider<ResumeSessionUseCase> provider24, Provider<UpdatePagesUseCase> provider25, Provider<SaveReadingProgressUseCase> provider26, Provider<TodayProgressUseCase> provider27, Provider<ReadingDurationUseCase> provider28, Provider<LocalDataStore> provider29, Provider<AddUnknownWordUseCase> provider30, Provider<EpubAudioClipsUseCase> provider31, Provider<ReadingListener> provider32) {
        // The parameter order (view, then logger, navigator and the rest) differs from the field
        // declaration order. create mirrors this parameter order exactly.
        this.view = provider;
        this.documentProvider = provider2;
        this.preferences = provider3;
        this.bookmarks = provider4;
        this.history = provider5;
        this.chapters = provider6;
        this.enrichNotification = provider7;
        this.clearSessionUseCase = provider8;
        this.removeBookmarksTask = provider9;
        this.userTaskUseCase = provider10;
        this.taskFetcher = provider11;
        this.submitAnswersTask = provider12;
        this.setPositionTask = provider13;
        this.narrationPlayer = provider14;
        this.narrationRecorder = provider15;
        this.speechSynthesizer = provider16;
        this.narrationFileLoader = provider17;
        this.narrationLoader = provider18;
        this.recordingUploadCreator = provider19;
        this.narrationUserAssigner = provider20;
        this.updateUserSettingsTask = provider21;
        this.bookLoadUseCase = provider22;
        this.startReadingSessionUseCase = provider23;
        this.resumeSessionUseCase = provider24;
        this.updatePagesUseCase = provider25;
        this.saveReadingProgressUseCase = provider26;
        this.todayProgressUseCase = provider27;
        this.readingDurationUseCase = provider28;
        this.localDataStore = provider29;
        this.addUnknownWordUseCase = provider30;
        this.epubAudioClipsUseCase = provider31;
        // The last parameter, provider32, feeds injectNarrationPlayer2 in createReader.
        this.readingListener = provider32;
    }

    /**
     * Builds one presenter with four groups of setters: base-presenter fields, reading-presenter
     * fields, reading-view fields, then the EPUB-specific fields shared with
     * EpubReaderMembersInjector. Every setter runs after the constructor has returned, so the
     * EpubReadingPresenter constructor can rely only on the view, since none of the injected
     * fields are set while it runs. The calls run in source order, so the providers are invoked
     * one after another on the calling thread.
     */
    public EpubReadingPresenter createReader() {
        // The view is fetched and passed in first because the presenter object must exist before
        // any setter can write into it.
        EpubReadingPresenter reader = new EpubReadingPresenter(this.view.get());
        // These six base-presenter setters take their values from provider2 through provider7 of
        // the constructor.
        BasePresenter_MembersInjector.injectLogger(reader, this.documentProvider.get());
        BasePresenter_MembersInjector.injectNavigator(reader, this.preferences.get());
        BasePresenter_MembersInjector.injectEventTracker(reader, this.bookmarks.get());
        BasePresenter_MembersInjector.injectPreferences(reader, this.history.get());
        // First of the two reads of chapters; this value becomes the book repository.
        BasePresenter_MembersInjector.injectBookRepository(reader, this.chapters.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(reader, this.enrichNotification.get());
        // The six ReadingPresenterInjector setters receive provider8 through provider13, in
        // constructor order.
        ReadingPresenterInjector.injectStatsUseCase(reader, this.clearSessionUseCase.get());
        ReadingPresenterInjector.injectAchievementUseCase(reader, this.removeBookmarksTask.get());
        ReadingPresenterInjector.injectPointsUseCase(reader, this.userTaskUseCase.get());
        ReadingPresenterInjector.injectTaskUseCase(reader, this.taskFetcher.get());
        ReadingPresenterInjector.injectAnswerUseCase(reader, this.submitAnswersTask.get());
        ReadingPresenterInjector.injectRatingUseCase(reader, this.setPositionTask.get());
        // The eight ReadingViewInjector setters receive provider14 through provider21, again in
        // constructor order.
        ReadingViewInjector.injectReadingCallbacks(reader, this.narrationPlayer.get());
        ReadingViewInjector.injectReadingNavigator(reader, this.narrationRecorder.get());
        ReadingViewInjector.injectSpeechSynthesizer(reader, this.speechSynthesizer.get());
        ReadingViewInjector.injectReadingTracker(reader, this.narrationFileLoader.get());
        ReadingViewInjector.injectReadingRepository(reader, this.narrationLoader.get());
        ReadingViewInjector.injectReadingUseCase(reader, this.recordingUploadCreator.get());
        ReadingViewInjector.injectReadingProvider(reader, this.narrationUserAssigner.get());
        ReadingViewInjector.injectReadingSession(reader, this.updateUserSettingsTask.get());
        // From here on the setters are the static methods of EpubReaderMembersInjector. They are
        // called in the same order as in its injectMembers, so both paths assign the same fields
        // from the same provider values.
        EpubReaderMembersInjector.injectBookSettingsLoader(reader, this.bookLoadUseCase.get());
        EpubReaderMembersInjector.injectReadingStateSaver(reader, this.startReadingSessionUseCase.get());
        EpubReaderMembersInjector.injectReadingStateLoader(reader, this.resumeSessionUseCase.get());
        EpubReaderMembersInjector.injectNarrationSync(reader, this.updatePagesUseCase.get());
        EpubReaderMembersInjector.injectReadingPositionSaver(reader, this.saveReadingProgressUseCase.get());
        EpubReaderMembersInjector.injectPageIndexLoader(reader, this.todayProgressUseCase.get());
        EpubReaderMembersInjector.injectTimeTracker(reader, this.readingDurationUseCase.get());
        EpubReaderMembersInjector.injectUserProvider(reader, this.localDataStore.get());
        // Second read of chapters. The progressUpdater field gets a ReadingSessionStore, the same
        // type that injectBookRepository received above.
        EpubReaderMembersInjector.injectProgressUpdater(reader, this.chapters.get());
        EpubReaderMembersInjector.injectWordLookup(reader, this.addUnknownWordUseCase.get());
        EpubReaderMembersInjector.injectAudioClipLoader(reader, this.epubAudioClipsUseCase.get());
        // provider32's value is the last one set. After this line every injectable field named in
        // this method has been written.
        EpubReaderMembersInjector.injectNarrationPlayer2(reader, this.readingListener.get());
        // The factory keeps no reference to the presenter, so each caller owns the returned
        // instance.
        return reader;
    }

    /**
     * Static entry point that takes the providers in exactly the constructor's order.
     */
    public static EpubReaderFactory create(Provider<EpubReaderView> provider, Provider<Logger> provider2, Provider<Navigator> provider3, Provider<LogoutUseCase> provider4, Provider<ViewCallbacks> provider5, Provider<ReadingSessionStore> provider6, Provider<EnrichNotification> provider7, Provider<ClearSessionUseCase> provider8, Provider<RemoveBookmarksTask> provider9, Provider<UserTaskUseCase> provider10, Provider<TaskFetcher> provider11, Provider<SubmitAnswersTask> provider12, Provider<SetPositionTask> provider13, Provider<NarrationPlayer> provider14, Provider<NarrationRecorder> provider15, Provider<SpeechSynthesizer> provider16, Provider<NarrationFileLoader> provider17, Provider<NarrationLoader> provider18, Provider<RecordingUploadCreator> provider19, Provider<NarrationUserAssigner> provider20, Provider<UpdateUserSettingsTask> provider21, Provider<BookLoadUseCase> provider22, Provider<StartReadingSessionUseCase> provider23, Provider<ResumeSessionUseCase> provider24, Provider<UpdatePagesUseCase> provider25, Provider<SaveReadingProgressUseCase> provider26, Provider<TodayProgressUseCase> provider27, Provider<ReadingDurationUseCase> provider28, Provider<LocalDataStore> provider29, Provider<AddUnknownWordUseCase> provider30, Provider<EpubAudioClipsUseCase> provider31, Provider<ReadingListener> provider32) {
        // Passes all 32 providers through unchanged; no validation or wrapping happens here.
        return new EpubReaderFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32);
    }
}
