package com.dranolia.maneno.di.component;

import android.content.Context;
import com.google.gson.Gson;
import com.dranolia.maneno.data.db.dao.ProgressDao;
import com.dranolia.maneno.data.db.dao.VideoDao;
import com.dranolia.maneno.data.db.table.EventTable;
import com.dranolia.maneno.database.di.SchoolTable;
import com.dranolia.maneno.di.modules.ContextModule;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.ListenerRegistry;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.epub.EpubParser;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.account.TodayProgressUseCaseFactory;
import com.dranolia.maneno.domain.login.LogoutUseCase_Factory;
import com.dranolia.maneno.domain.usecase2.BookListUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.BookLoadUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.RemoveBookmarksTaskFactory;
import com.dranolia.maneno.domain.usecase2.RepositoryBundleFactory;
import com.dranolia.maneno.domain.usecase2.SetPositionTaskFactory;
import com.dranolia.maneno.domain.usecase2.ShelfFilterFactory;
import com.dranolia.maneno.domain.usecase2.SubmitAnswersTaskFactory;
import com.dranolia.maneno.domain.usecase2.TaskFetcherFactory;
import com.dranolia.maneno.domain.usecase2.UpdateUserSettingsTaskFactory;
import com.dranolia.maneno.domain.usecase2.UserTaskUseCaseFactory;
import com.dranolia.maneno.domain.narration.EpubAudioClipsUseCaseFactory;
import com.dranolia.maneno.domain.narration.NarrationFileLoaderFactory;
import com.dranolia.maneno.domain.narration.NarrationLoaderFactory;
import com.dranolia.maneno.domain.narration.NarrationUserAssignerFactory;
import com.dranolia.maneno.domain.narration.PendingNarrationUploaderFactory;
import com.dranolia.maneno.domain.narration.RecordingUploadCreatorFactory;
import com.dranolia.maneno.domain.notifications.EnrichNotificationFactory;
import com.dranolia.maneno.domain.usecase.reading.AddListenedAudioUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.ClearSessionUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.ReadingDurationUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.ReadingTrackerFactory;
import com.dranolia.maneno.domain.usecase.reading.ResumeSessionUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.SaveReadingProgressUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.StartReadingSessionUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.UpdatePagesUseCaseFactory;
import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.preferences.PreferenceStore;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;
import com.dranolia.maneno.ui.reading.NarrationPlayer;
import com.dranolia.maneno.ui.reading.NarrationRecorder;
import com.dranolia.maneno.ui.reading.audio.AudioReadingActivity;
import com.dranolia.maneno.ui.reading.audio.AudioReadingActivity_MembersInjector;
import com.dranolia.maneno.ui.reading.audio.AudioReadingPresenter;
import com.dranolia.maneno.ui.reading.audio.AudioReadingPresenter_Factory;
import com.dranolia.maneno.ui.reading.audio.AudioReadingView;
import com.dranolia.maneno.ui.reading.di.AudioReadingModule;
import com.dranolia.maneno.ui.reading.di.AudioReadingModule_ProvideViewFactory;
import com.dranolia.maneno.ui.reading.di.AudioReadingSubcomponent;
import com.dranolia.maneno.ui.reading.di.EpubReadingModule;
import com.dranolia.maneno.ui.reading.di.EpubReadingModule_ProvideEpubReaderFactory;
import com.dranolia.maneno.ui.reading.di.EpubReadingModule_ProvideNarrationPlayerFactory;
import com.dranolia.maneno.ui.reading.di.EpubReadingModule_ProvideNarrationRecorderFactory;
import com.dranolia.maneno.ui.reading.di.EpubReadingModule_ProvideReadingListenerFactory;
import com.dranolia.maneno.ui.reading.di.EpubReadingSubcomponent;
import com.dranolia.maneno.ui.reading.epub.EpubReaderView;
import com.dranolia.maneno.ui.reading.epub.EpubReadingActivity;
import com.dranolia.maneno.ui.reading.epub.EpubReadingActivity_MembersInjector;
import com.dranolia.maneno.ui.reading.epub.EpubReadingPresenter;
import com.dranolia.maneno.ui.reading.epub.EpubReadingPresenter_Factory;
import com.dranolia.maneno.ui.reading.epub.ReadingListener;
import com.dranolia.maneno.voice.AndroidVoice;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Root component that owns the app-wide providers the two reading subcomponents read. The inner
 * classes are non-static, so they reach these fields through the enclosing instance. Each field
 * must be assigned before a subcomponent is built, because the subcomponent's initialize() copies
 * the reference that is present at that moment.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<SchoolTable> remoteProvider;

  private Provider<LocalDataStore> bookRepositoryProvider;

  private Provider<EpubParser> epubRepositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<PreferenceStore> reactivePreferencesProvider;

  private Provider<ListenerRegistry> settingsProvider;

  private Provider<RemoteApi> bookRepository;

  private Provider<ReadingSessionStore> progressRepositoryProvider;

  private Provider<VideoDao> bookDaoProvider;

  private Provider<ProgressDao> progressDaoProvider;

  private Provider<EventTable> eventTableProvider;

  private Provider<ViewCallbacks> analyticsProvider;

  private Provider<Executor> executorProvider;

  private Provider<ObservableProvider> schedulerProvider;

  private Provider<FileStorage> bookRepository2;

  private Provider<AndroidVoice> androidVoiceProvider;

  private Provider<Logger> sessionManager;

  private Provider<AndroidLogger> apiProvider;

  /**
   * The only way shown to create this component. It holds the module that build() hands to the
   * component's constructor.
   */
  public static final class Builder {
    private ContextModule contextModule;

    /**
     * A private constructor, so only code inside DaggerAppComponent can create a Builder.
     */
    private Builder() {}

    /**
     * A ContextModule is required. Calling build() without contextModule(...) throws
     * IllegalStateException naming the module class, before any component is created.
     */
    public AppComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null argument fails here in Preconditions.checkNotNull, not later in build(). Calling this
     * again replaces the earlier module.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }

  /**
   * Holds one audio-reading graph. Every value inside it that is wrapped in DoubleCheck lives
   * exactly as long as this instance.
   */
  private final class AudioReadingSubcomponentImpl implements AudioReadingSubcomponent {
    private Provider<AudioReadingView> audioReadingViewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private ClearSessionUseCaseFactory clearSessionUseCaseFactory;

    private RemoveBookmarksTaskFactory removeBookmarksTaskFactory;

    private UserTaskUseCaseFactory userTaskUseCaseFactory;

    private TaskFetcherFactory taskFetcherFactory;

    private SubmitAnswersTaskFactory submitAnswersTaskFactory;

    private SetPositionTaskFactory setPositionTaskFactory;

    private BookListUseCaseFactory bookListUseCaseFactory;

    private RepositoryBundleFactory repositoryBundleFactory;

    private TodayProgressUseCaseFactory todayProgressUseCaseFactory;

    private StartReadingSessionUseCaseFactory startReadingSessionUseCaseFactory;

    private ResumeSessionUseCaseFactory resumeSessionUseCaseFactory;

    private AddListenedAudioUseCaseFactory addListenedAudioUseCaseFactory;

    private SaveReadingProgressUseCaseFactory saveReadingProgressUseCaseFactory;

    private Provider<AudioReadingPresenter> audioReadingPresenterProvider;

    /**
     * Final and set once in the constructor. The module-backed factories in initialize() hold this
     * instance, so the view they produce always comes from this module.
     */
    private final AudioReadingModule audioReadingModule;

    /**
     * The module is checked for null before initialize() runs. Without that, a null module would
     * be captured by the view factory and fail only on the first get().
     */
    private AudioReadingSubcomponentImpl(AudioReadingModule audioReadingModuleParam) {
      this.audioReadingModule = Preconditions.checkNotNull(audioReadingModuleParam);
      initialize();
    }

    /**
     * The order of assignments matters. Each create(...) call stores the provider references it
     * receives right then. The view provider and all use-case factories must be assigned before
     * the presenter factory, or the presenter would capture null fields. The arguments are
     * positional and must follow each factory's parameter order.
     */
    private void initialize() {
      // DoubleCheck caches the first result, so every get() on this subcomponent returns the same
      // view.
      this.audioReadingViewProvider =
          DoubleCheck.provider(AudioReadingModule_ProvideViewFactory.create(audioReadingModule));

      // These use-case factories are not wrapped in DoubleCheck, so nothing here caches what they
      // produce. All of them share the same nine root providers in the same order.
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.enrichNotificationFactory = EnrichNotificationFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.clearSessionUseCaseFactory = ClearSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.removeBookmarksTaskFactory = RemoveBookmarksTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.userTaskUseCaseFactory = UserTaskUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.taskFetcherFactory = TaskFetcherFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.submitAnswersTaskFactory = SubmitAnswersTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.setPositionTaskFactory = SetPositionTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.bookListUseCaseFactory = BookListUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.repositoryBundleFactory = RepositoryBundleFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.todayProgressUseCaseFactory = TodayProgressUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.startReadingSessionUseCaseFactory = StartReadingSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.resumeSessionUseCaseFactory = ResumeSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.addListenedAudioUseCaseFactory = AddListenedAudioUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.saveReadingProgressUseCaseFactory = SaveReadingProgressUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      // The presenter is cached per subcomponent. Injecting a second activity through the same
      // instance would hand it the presenter, and through that the view, of the first activity.
      // Use one subcomponent per activity.
      this.audioReadingPresenterProvider =
          DoubleCheck.provider(AudioReadingPresenter_Factory.create(audioReadingViewProvider, sessionManager, apiProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, clearSessionUseCaseFactory, removeBookmarksTaskFactory, userTaskUseCaseFactory, taskFetcherFactory, submitAnswersTaskFactory, setPositionTaskFactory, bookListUseCaseFactory, repositoryBundleFactory, todayProgressUseCaseFactory, startReadingSessionUseCaseFactory, resumeSessionUseCaseFactory, addListenedAudioUseCaseFactory, saveReadingProgressUseCaseFactory, bookRepositoryProvider));
    }

    /**
     * This is the entry point declared by AudioReadingSubcomponent. It discards the returned
     * activity.
     */
    @Override
    public void injectActivity(AudioReadingActivity activity) {
      injectAudioReadingActivity(activity);
    }

    /**
     * Fills fields directly on the passed activity and returns that same object. The base-class
     * members are set before the presenter, so both are in place once this returns.
     */
    private AudioReadingActivity injectAudioReadingActivity(AudioReadingActivity activity) {
      // This reads the root component's providers. They must already be set, or this call throws
      // NullPointerException.
      BaseActivity_MembersInjector.injectAndroidVoice(activity, androidVoiceProvider.get());
      BaseActivity_MembersInjector.injectLogger(activity, sessionManager.get());
      // The first call here builds the presenter. That in turn resolves the cached view from the
      // module.
      AudioReadingActivity_MembersInjector.injectPresenter(activity, audioReadingPresenterProvider.get());
      return activity;
    }
  }

  /**
   * Holds one EPUB-reading graph. It has its own instances of the use-case factories it shares in
   * name with the audio graph, so none of those factory objects are shared between the two
   * subcomponents.
   */
  private final class EpubReadingSubcomponentImpl implements EpubReadingSubcomponent {
    private Provider<EpubReaderView> epubReaderViewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private ClearSessionUseCaseFactory clearSessionUseCaseFactory;

    private RemoveBookmarksTaskFactory removeBookmarksTaskFactory;

    private UserTaskUseCaseFactory userTaskUseCaseFactory;

    private TaskFetcherFactory taskFetcherFactory;

    private SubmitAnswersTaskFactory submitAnswersTaskFactory;

    private SetPositionTaskFactory setPositionTaskFactory;

    private Provider<NarrationPlayer> narrationPlayerProvider;

    private Provider<NarrationRecorder> narrationRecorderProvider;

    private NarrationFileLoaderFactory narrationFileLoaderFactory;

    private NarrationLoaderFactory narrationLoaderFactory;

    private RecordingUploadCreatorFactory recordingUploadCreatorFactory;

    private PendingNarrationUploaderFactory pendingNarrationUploaderFactory;

    private NarrationUserAssignerFactory narrationUserAssignerFactory;

    private UpdateUserSettingsTaskFactory updateUserSettingsTaskFactory;

    private ShelfFilterFactory shelfFilterFactory;

    private BookLoadUseCaseFactory bookLoadUseCaseFactory;

    private StartReadingSessionUseCaseFactory startReadingSessionUseCaseFactory;

    private ResumeSessionUseCaseFactory resumeSessionUseCaseFactory;

    private UpdatePagesUseCaseFactory updatePagesUseCaseFactory;

    private SaveReadingProgressUseCaseFactory saveReadingProgressUseCaseFactory;

    private TodayProgressUseCaseFactory todayProgressUseCaseFactory;

    private ReadingDurationUseCaseFactory readingDurationUseCaseFactory;

    private ReadingTrackerFactory readingTrackerFactory;

    private EpubAudioClipsUseCaseFactory epubAudioClipsUseCaseFactory;

    private Provider<ReadingListener> readingListenerProvider;

    private Provider<EpubReadingPresenter> epubReadingPresenterProvider;

    /**
     * Final and captured by the four module-backed factories below. The view, player, recorder and
     * listener all come from this single module.
     */
    private final EpubReadingModule epubReadingModule;

    /**
     * The null check runs before initialize(), so a missing module fails at construction, not at
     * the first get().
     */
    private EpubReadingSubcomponentImpl(EpubReadingModule epubReadingModuleParam) {
      this.epubReadingModule = Preconditions.checkNotNull(epubReadingModuleParam);
      initialize();
    }

    /**
     * The order is significant, as in the audio graph. pendingNarrationUploaderFactory must exist
     * before narrationUserAssignerFactory. shelfFilterFactory must exist before
     * bookLoadUseCaseFactory. Every provider must exist before the presenter factory, since each
     * create(...) keeps the references it is given at that time.
     */
    private void initialize() {
      // Cached, so one reader view exists per subcomponent.
      this.epubReaderViewProvider =
          DoubleCheck.provider(
              EpubReadingModule_ProvideEpubReaderFactory.create(epubReadingModule));

      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.enrichNotificationFactory = EnrichNotificationFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.clearSessionUseCaseFactory = ClearSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.removeBookmarksTaskFactory = RemoveBookmarksTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.userTaskUseCaseFactory = UserTaskUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.taskFetcherFactory = TaskFetcherFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.submitAnswersTaskFactory = SubmitAnswersTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.setPositionTaskFactory = SetPositionTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      // The player and recorder are each cached per subcomponent. The presenter receives these
      // providers, so repeated get() calls inside it see one player and one recorder.
      this.narrationPlayerProvider =
          DoubleCheck.provider(
              EpubReadingModule_ProvideNarrationPlayerFactory.create(epubReadingModule));

      this.narrationRecorderProvider =
          DoubleCheck.provider(
              EpubReadingModule_ProvideNarrationRecorderFactory.create(epubReadingModule));

      this.narrationFileLoaderFactory = NarrationFileLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.narrationLoaderFactory = NarrationLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.recordingUploadCreatorFactory = RecordingUploadCreatorFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.pendingNarrationUploaderFactory = PendingNarrationUploaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      // This takes the uploader factory as a tenth argument, so it must come after the line that
      // assigns pendingNarrationUploaderFactory.
      this.narrationUserAssignerFactory = NarrationUserAssignerFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, pendingNarrationUploaderFactory);

      this.updateUserSettingsTaskFactory = UpdateUserSettingsTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      // Unlike the others, this uses only four root providers, in its own order, including
      // settingsProvider. The order must match ShelfFilterFactory's parameter list, not the shared
      // nine-provider order.
      this.shelfFilterFactory = ShelfFilterFactory.create(bookRepositoryProvider, bookRepository2, bookRepository, settingsProvider);

      // This depends on shelfFilterFactory, assigned just above, and also on the root
      // epubRepositoryProvider.
      this.bookLoadUseCaseFactory = BookLoadUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, shelfFilterFactory, epubRepositoryProvider);

      this.startReadingSessionUseCaseFactory = StartReadingSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.resumeSessionUseCaseFactory = ResumeSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.updatePagesUseCaseFactory = UpdatePagesUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.saveReadingProgressUseCaseFactory = SaveReadingProgressUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.todayProgressUseCaseFactory = TodayProgressUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.readingDurationUseCaseFactory = ReadingDurationUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.readingTrackerFactory = ReadingTrackerFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.epubAudioClipsUseCaseFactory = EpubAudioClipsUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      // Cached per subcomponent. It is assigned before the presenter factory, which takes it as
      // its last argument.
      this.readingListenerProvider =
          DoubleCheck.provider(
              EpubReadingModule_ProvideReadingListenerFactory.create(epubReadingModule));

      // The presenter is cached per subcomponent, like the audio one. Its argument list is
      // positional and long, so adding or reordering a dependency means keeping this call in step
      // with EpubReadingPresenter_Factory.create.
      this.epubReadingPresenterProvider =
          DoubleCheck.provider(
              EpubReadingPresenter_Factory.create(epubReaderViewProvider, sessionManager, apiProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, clearSessionUseCaseFactory, removeBookmarksTaskFactory, userTaskUseCaseFactory, taskFetcherFactory, submitAnswersTaskFactory, setPositionTaskFactory, narrationPlayerProvider, narrationRecorderProvider, androidVoiceProvider, narrationFileLoaderFactory, narrationLoaderFactory, recordingUploadCreatorFactory, narrationUserAssignerFactory, updateUserSettingsTaskFactory, bookLoadUseCaseFactory, startReadingSessionUseCaseFactory, resumeSessionUseCaseFactory, updatePagesUseCaseFactory, saveReadingProgressUseCaseFactory, todayProgressUseCaseFactory, readingDurationUseCaseFactory, bookRepositoryProvider, readingTrackerFactory, epubAudioClipsUseCaseFactory, readingListenerProvider));
    }

    /**
     * This is the entry point declared by EpubReadingSubcomponent. It discards the returned
     * activity.
     */
    @Override
    public void injectActivity(EpubReadingActivity activity) {
      injectEpubReadingActivity(activity);
    }

    /**
     * The same injection order as the audio activity: base-class members first, then the
     * presenter. The first presenter get() also triggers creation of the cached reader view,
     * player, recorder and listener.
     */
    private EpubReadingActivity injectEpubReadingActivity(EpubReadingActivity activity) {
      BaseActivity_MembersInjector.injectAndroidVoice(activity, androidVoiceProvider.get());
      BaseActivity_MembersInjector.injectLogger(activity, sessionManager.get());
      EpubReadingActivity_MembersInjector.injectPresenter(activity, epubReadingPresenterProvider.get());
      return activity;
    }
  }
}
