package com.dranolia.maneno.di.component;

import android.content.Context;
import com.google.gson.Gson;
import com.dranolia.maneno.dao.LanguageDao;
import com.dranolia.maneno.database.di.ColorCodesTable;
import com.dranolia.maneno.database.di.SchoolTable;
import com.dranolia.maneno.di.modules.AppModule;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.epub.EpubParser;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.store.SettingsStore;
import com.dranolia.maneno.domain.account.ReadingProgressLoaderFactory;
import com.dranolia.maneno.domain.account.TodayProgressUseCaseFactory;
import com.dranolia.maneno.domain.account.UserSessionFactory;
import com.dranolia.maneno.domain.login.LogoutUseCase_Factory;
import com.dranolia.maneno.domain.usecase2.BookInfoUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.BookLoadUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.BwFactory;
import com.dranolia.maneno.domain.usecase2.RemoveBookmarksTaskFactory;
import com.dranolia.maneno.domain.usecase2.SetPositionTaskFactory;
import com.dranolia.maneno.domain.usecase2.ShelfFilterFactory;
import com.dranolia.maneno.domain.usecase2.SubmitAnswersTaskFactory;
import com.dranolia.maneno.domain.usecase2.TagBooksUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.TaskFetcherFactory;
import com.dranolia.maneno.domain.usecase2.UpdateUserSettingsTaskFactory;
import com.dranolia.maneno.domain.usecase2.UserTaskUseCaseFactory;
import com.dranolia.maneno.domain.narration.NarrationFileLoaderFactory;
import com.dranolia.maneno.domain.narration.NarrationLoaderFactory;
import com.dranolia.maneno.domain.narration.NarrationUserAssignerFactory;
import com.dranolia.maneno.domain.narration.PendingNarrationUploaderFactory;
import com.dranolia.maneno.domain.narration.RecordingUploadCreatorFactory;
import com.dranolia.maneno.domain.notifications.CheckAllNotificationsReadFactory;
import com.dranolia.maneno.domain.notifications.EnrichNotificationFactory;
import com.dranolia.maneno.domain.notifications.LoadNotificationsFactory;
import com.dranolia.maneno.domain.notifications.SplitNotificationsFactory;
import com.dranolia.maneno.domain.usecase.reading.ClearSessionUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.ClearStatisticsUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.ReadingDurationUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.ReadingTrackerFactory;
import com.dranolia.maneno.domain.usecase.reading.ResumeSessionUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.SaveReadingProgressUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.StartReadingSessionUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.UpdatePagesUseCaseFactory;
import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;
import com.dranolia.maneno.ui.bookdetails.BookDetailsFragment;
import com.dranolia.maneno.ui.bookdetails.BookDetailsFragment_MembersInjector;
import com.dranolia.maneno.ui.bookdetails.BookDetailsPresenter;
import com.dranolia.maneno.ui.bookdetails.BookDetailsPresenter_Factory;
import com.dranolia.maneno.ui.bookdetails.BookDetailsView;
import com.dranolia.maneno.ui.bookdetails.di.BookDetailsActivityComponent;
import com.dranolia.maneno.ui.bookdetails.di.BookDetailsModule;
import com.dranolia.maneno.ui.bookdetails.di.BookDetailsModuleProvideFactory;
import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.main.MainActivity_MembersInjector;
import com.dranolia.maneno.ui.main.MainPresenter;
import com.dranolia.maneno.ui.main.MainPresenter_Factory;
import com.dranolia.maneno.ui.main.MainView;
import com.dranolia.maneno.ui.main.di.MainActivityComponent;
import com.dranolia.maneno.ui.main.di.MainActivityModule;
import com.dranolia.maneno.ui.main.di.MainActivityModule_ProvideViewFactory;
import com.dranolia.maneno.ui.reading.NarrationPlayer;
import com.dranolia.maneno.ui.reading.NarrationRecorder;
import com.dranolia.maneno.ui.reading.ReadingActivity;
import com.dranolia.maneno.ui.reading.ReadingActivity_MembersInjector;
import com.dranolia.maneno.ui.reading.ReadingPresenter;
import com.dranolia.maneno.ui.reading.ReadingPresenterFactory;
import com.dranolia.maneno.ui.reading.ReadingView;
import com.dranolia.maneno.ui.reading.di.ReadingActivityComponent;
import com.dranolia.maneno.ui.reading.di.ReadingModule;
import com.dranolia.maneno.ui.reading.di.ReadingModule_ProvideActivityFactory;
import com.dranolia.maneno.ui.reading.di.ReadingModule_ProvidePresenterFactory;
import com.dranolia.maneno.ui.reading.di.ReadingModule_ProvideSettingsFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Root object graph behind AppComponent. The Provider fields below are read by the subcomponents'
 * initialize methods at construction time, so all of them must be assigned before any subcomponent
 * is built; a field still null then is passed on as null and is never looked up again.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ViewCallbacks> analyticsProvider;
  private Provider<FileStorage> bookRepository;
  private Provider<LanguageDao> contextProvider;
  private Provider<LocalDataStore> bookRepositoryProvider;
  private Provider<SettingsStore> settingsProvider;
  private Provider<EpubParser> epubRepositoryProvider;
  private Provider<RemoteApi> bookRepository2;
  private Provider<ReadingSessionStore> progressRepositoryProvider;
  private Provider<Executor> executorProvider;
  private Provider<ObservableProvider> schedulerProvider;
  private Provider<Navigator> errorReporterProvider;
  private Provider<AndroidLogger> apiProvider;
  private Provider<Logger> sessionManager;
  private Provider<ColorCodesTable> remoteProvider;
  private Provider<SchoolTable> localProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Context> contextProvider2;
  private Provider<SpeechSynthesizer> activityNavigatorProvider;

  /**
   * Object graph for one reading screen, built around a single ReadingModule. Each instance
   * creates its own factories, so nothing below is shared with the book-details or main
   * subcomponents, even where the same factory type appears there.
   */
  private final class ReadingSubcomponentImpl implements ReadingActivityComponent {
    private Provider<NarrationPlayer> narrationPlayerProvider;
    private RemoveBookmarksTaskFactory removeBookmarksTaskFactory;
    private ShelfFilterFactory shelfFilterFactory;
    private Provider<ReadingView> readingViewProvider;
    private SetPositionTaskFactory setPositionTaskFactory;
    private PendingNarrationUploaderFactory pendingNarrationUploaderFactory;
    private RecordingUploadCreatorFactory recordingUploadCreatorFactory;
    private Provider<ReadingPresenter> viewModelProvider;
    private NarrationLoaderFactory narrationLoaderFactory;
    private UpdatePagesUseCaseFactory updatePagesUseCaseFactory;
    private StartReadingSessionUseCaseFactory startReadingSessionUseCaseFactory;
    private UpdateUserSettingsTaskFactory updateUserSettingsTaskFactory;
    private SaveReadingProgressUseCaseFactory saveReadingProgressUseCaseFactory;
    private TaskFetcherFactory taskFetcherFactory;
    private ResumeSessionUseCaseFactory resumeSessionUseCaseFactory;
    private Provider<NarrationRecorder> narrationRecorderProvider;
    private UserTaskUseCaseFactory userTaskUseCaseFactory;
    private NarrationUserAssignerFactory narrationUserAssignerFactory;
    private TodayProgressUseCaseFactory todayProgressUseCaseFactory;
    private EnrichNotificationFactory enrichNotificationFactory;
    private ClearSessionUseCaseFactory clearSessionUseCaseFactory;
    private ReadingDurationUseCaseFactory readingDurationUseCaseFactory;
    private ReadingTrackerFactory readingTrackerFactory;
    private LogoutUseCase_Factory logoutUseCaseFactory;
    private SubmitAnswersTaskFactory submitAnswersTaskFactory;
    private NarrationFileLoaderFactory narrationFileLoaderFactory;
    private BookLoadUseCaseFactory bookLoadUseCaseFactory;
    private final ReadingModule readingModule;

    /**
     * The module is stored before initialize runs because the module-backed providers there
     * capture it. A null module fails here with NullPointerException instead of surfacing later on
     * the first get().
     */
    private ReadingSubcomponentImpl(ReadingModule readingModule) {
      this.readingModule = Preconditions.checkNotNull(readingModule);
      initialize();
    }

    /**
     * Order matters: every create call reads the current field values. Each factory must therefore
     * be assigned before it is passed to a later one, and viewModelProvider must come last. Moving
     * a line up would hand a null dependency to the factory that captures it.
     */
    private void initialize() {
      // DoubleCheck memoises the first get(), so the view, and the presenter that receives this
      // provider, see one ReadingView per subcomponent.
      this.readingViewProvider = DoubleCheck.provider(ReadingModule_ProvideActivityFactory.create(readingModule));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.clearSessionUseCaseFactory = ClearSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.removeBookmarksTaskFactory = RemoveBookmarksTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.userTaskUseCaseFactory = UserTaskUseCaseFactory.newInstance(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.taskFetcherFactory = TaskFetcherFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.submitAnswersTaskFactory = SubmitAnswersTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.setPositionTaskFactory = SetPositionTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // NarrationPlayer and NarrationRecorder are also memoised. Repeated get() calls within this
      // subcomponent return the same player and recorder.
      this.narrationPlayerProvider = DoubleCheck.provider(ReadingModule_ProvideSettingsFactory.create(readingModule));
      this.narrationRecorderProvider = DoubleCheck.provider(ReadingModule_ProvidePresenterFactory.create(readingModule));
      this.narrationFileLoaderFactory = NarrationFileLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.narrationLoaderFactory = NarrationLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.recordingUploadCreatorFactory = RecordingUploadCreatorFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.pendingNarrationUploaderFactory = PendingNarrationUploaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Needs pendingNarrationUploaderFactory, which is assigned on the line above. Keep this line
      // after it.
      this.narrationUserAssignerFactory = NarrationUserAssignerFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, pendingNarrationUploaderFactory);
      this.updateUserSettingsTaskFactory = UpdateUserSettingsTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Takes only four providers, in an order different from the other factories, with no
      // executor or scheduler.
      this.shelfFilterFactory = ShelfFilterFactory.create(bookRepositoryProvider, bookRepository2, bookRepository, settingsProvider);
      // Needs shelfFilterFactory from the previous line and the EPUB parser provider from the root
      // graph.
      this.bookLoadUseCaseFactory = BookLoadUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, shelfFilterFactory, epubRepositoryProvider);
      this.startReadingSessionUseCaseFactory = StartReadingSessionUseCaseFactory.newInstance(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.resumeSessionUseCaseFactory = ResumeSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.updatePagesUseCaseFactory = UpdatePagesUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.saveReadingProgressUseCaseFactory = SaveReadingProgressUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.readingTrackerFactory = ReadingTrackerFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.todayProgressUseCaseFactory = TodayProgressUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.readingDurationUseCaseFactory = ReadingDurationUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Built last because it takes nearly every field above. The DoubleCheck wrapper means every
      // injection through this subcomponent gets the same ReadingPresenter.
      this.viewModelProvider = DoubleCheck.provider(ReadingPresenterFactory.create(readingViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, clearSessionUseCaseFactory, removeBookmarksTaskFactory, userTaskUseCaseFactory, taskFetcherFactory, submitAnswersTaskFactory, setPositionTaskFactory, narrationPlayerProvider, narrationRecorderProvider, activityNavigatorProvider, narrationFileLoaderFactory, narrationLoaderFactory, recordingUploadCreatorFactory, narrationUserAssignerFactory, updateUserSettingsTaskFactory, bookLoadUseCaseFactory, startReadingSessionUseCaseFactory, resumeSessionUseCaseFactory, updatePagesUseCaseFactory, saveReadingProgressUseCaseFactory, readingTrackerFactory, todayProgressUseCaseFactory, readingDurationUseCaseFactory, bookRepositoryProvider));
    }

    @Override
    public void injectActivity(ReadingActivity activity) {
      injectReadingActivity(activity);
    }

    /**
     * Base-class members are set first, then the presenter. The first presenter get() builds the
     * presenter and, through it, the memoised view. The instance is returned for chaining;
     * injectActivity ignores it.
     */
    private ReadingActivity injectReadingActivity(ReadingActivity instance) {
      // Reads the root providers at injection time, not at subcomponent construction.
      BaseActivity_MembersInjector.injectSpeechSynthesizer(instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      ReadingActivity_MembersInjector.setPresenter(instance, viewModelProvider.get());
      return instance;
    }
  }

  /**
   * Object graph for one book-details screen. It rebuilds its own logout, notification,
   * shelf-filter, book-load and set-position factories instead of sharing the reading
   * subcomponent's.
   */
  private final class BookDetailsSubcomponentImpl implements BookDetailsActivityComponent {
    private ShelfFilterFactory shelfFilterFactory;
    private BookInfoUseCaseFactory bookInfoUseCaseFactory;
    private TagBooksUseCaseFactory tagBooksUseCaseFactory;
    private EnrichNotificationFactory enrichNotificationFactory;
    private Provider<BookDetailsPresenter> presenterProvider;
    private Provider<BookDetailsView> bookDetailsViewProvider;
    private SetPositionTaskFactory setPositionTaskFactory;
    private BwFactory bwFactory;
    private LogoutUseCase_Factory logoutUseCaseFactory;
    private BookLoadUseCaseFactory bookLoadUseCaseFactory;
    private final BookDetailsModule bookDetailsModule;

    /**
     * Same contract as the reading subcomponent: a non-null module is required, and all wiring
     * happens in the constructor.
     */
    private BookDetailsSubcomponentImpl(BookDetailsModule bookDetailsModule) {
      this.bookDetailsModule = Preconditions.checkNotNull(bookDetailsModule);
      initialize();
    }

    /**
     * bookDetailsViewProvider must be set before presenterProvider, and shelfFilterFactory before
     * bookLoadUseCaseFactory, because each create call captures the field value at that moment.
     */
    private void initialize() {
      this.bookDetailsViewProvider = DoubleCheck.provider(BookDetailsModuleProvideFactory.create(bookDetailsModule));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.bookInfoUseCaseFactory = BookInfoUseCaseFactory.newInstance(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.shelfFilterFactory = ShelfFilterFactory.create(bookRepositoryProvider, bookRepository2, bookRepository, settingsProvider);
      this.bookLoadUseCaseFactory = BookLoadUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, shelfFilterFactory, epubRepositoryProvider);
      this.setPositionTaskFactory = SetPositionTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.bwFactory = BwFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.tagBooksUseCaseFactory = TagBooksUseCaseFactory.newInstance(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Memoised, so one BookDetailsPresenter per subcomponent. It receives both the RemoteApi and
      // LocalDataStore providers directly, in addition to the factories.
      this.presenterProvider = DoubleCheck.provider(BookDetailsPresenter_Factory.create(bookDetailsViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, bookInfoUseCaseFactory, bookLoadUseCaseFactory, setPositionTaskFactory, bwFactory, tagBooksUseCaseFactory, activityNavigatorProvider, bookRepository2, bookRepositoryProvider));
    }

    @Override
    public void inject(BookDetailsFragment fragment) {
      injectBookDetailsFragment(fragment);
    }

    /**
     * Fragments go through BaseFragment_MembersInjector and receive ViewCallbacks from
     * analyticsProvider, where activities receive the speech synthesizer. The presenter is set
     * last.
     */
    private BookDetailsFragment injectBookDetailsFragment(BookDetailsFragment instance) {
      BaseFragment_MembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      BookDetailsFragment_MembersInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Object graph for the main screen. Only the view and presenter providers are memoised; the
   * factory fields are built fresh for this subcomponent.
   */
  private final class MainSubcomponentImpl implements MainActivityComponent {
    private UserSessionFactory userSessionFactory;
    private ReadingProgressLoaderFactory readingProgressLoaderFactory;
    private LoadNotificationsFactory loadNotificationsFactory;
    private Provider<MainView> mainViewProvider;
    private SplitNotificationsFactory splitNotificationsFactory;
    private TodayProgressUseCaseFactory todayProgressUseCaseFactory;
    private ClearStatisticsUseCaseFactory clearStatisticsUseCaseFactory;
    private Provider<MainPresenter> mainPresenterProvider;
    private EnrichNotificationFactory enrichNotificationFactory;
    private CheckAllNotificationsReadFactory checkAllNotificationsReadFactory;
    private LogoutUseCase_Factory logoutUseCaseFactory;
    private final MainActivityModule mainActivityModule;

    /**
     * A null MainActivityModule is rejected here, before any provider captures it.
     */
    private MainSubcomponentImpl(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      initialize();
    }

    /**
     * clearStatisticsUseCaseFactory must be assigned before userSessionFactory, which takes it as
     * its last argument. mainPresenterProvider depends on all the fields above, so it stays last.
     */
    private void initialize() {
      this.mainViewProvider = DoubleCheck.provider(MainActivityModule_ProvideViewFactory.create(mainActivityModule));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.readingProgressLoaderFactory = ReadingProgressLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.loadNotificationsFactory = LoadNotificationsFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.splitNotificationsFactory = SplitNotificationsFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.todayProgressUseCaseFactory = TodayProgressUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.checkAllNotificationsReadFactory = CheckAllNotificationsReadFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.clearStatisticsUseCaseFactory = ClearStatisticsUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.userSessionFactory = UserSessionFactory.newInstance(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, clearStatisticsUseCaseFactory);
      // DoubleCheck keeps one MainPresenter per subcomponent, so repeated injections through the
      // same subcomponent share the same presenter and view.
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(mainViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, readingProgressLoaderFactory, loadNotificationsFactory, splitNotificationsFactory, todayProgressUseCaseFactory, checkAllNotificationsReadFactory, userSessionFactory));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Same order as the reading screen: base members first, then the presenter. Each get() on the
     * root providers happens at injection time.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectSpeechSynthesizer(instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      MainActivity_MembersInjector.injectPresenter(instance, mainPresenterProvider.get());
      return instance;
    }
  }

  /**
   * The only way to obtain a component. The constructor is private, so callers start from the
   * enclosing class's entry point.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }
    /**
     * The app module is mandatory. If it is missing, build throws IllegalStateException with a
     * message such as "com.dranolia.maneno.di.modules.AppModule must be set", not a
     * NullPointerException. Each call returns a new component, so two build calls give two
     * independent graphs.
     */
    public AppComponent build() {
      if(appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null module throws NullPointerException here, at the call site. Calling this again
     * replaces the earlier module, and only the last one set before build is used. It returns this
     * for chaining.
     */
    public Builder setModule(AppModule module) {
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
