package com.dranolia.maneno.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.dranolia.maneno.di.modules.AppModule;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.account.ReadingProgressLoaderFactory;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.bookfilter.BookFilterUseCaseFactory;
import com.dranolia.maneno.domain.bookfilter.SaveBookFilterUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.BookShelfUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.ShelfSummaryUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.SyncTaskFactory;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase_Factory;
import com.dranolia.maneno.domain.login.LogoutUseCase_MembersInjector;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.notifications.EnrichNotificationFactory;
import com.dranolia.maneno.domain.tasks.factory.LocalizedText;
import com.dranolia.maneno.domain.tasks.factory.LocalizedTextFactory;
import com.dranolia.maneno.domain.user.FetchFollowingUseCaseFactory;
import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.friends.FriendsFragment;
import com.dranolia.maneno.ui.friends.FriendsFragment_MembersInjector;
import com.dranolia.maneno.ui.friends.FriendsPresenter_MembersInjector;
import com.dranolia.maneno.ui.friends.FriendsView;
import com.dranolia.maneno.ui.friends.di.FriendsFragmentInjector;
import com.dranolia.maneno.ui.friends.di.FriendsModule;
import com.dranolia.maneno.ui.introduction.IntroductionFragment;
import com.dranolia.maneno.ui.introduction.IntroductionFragment_MembersInjector;
import com.dranolia.maneno.ui.introduction.IntroductionPresenter_Factory;
import com.dranolia.maneno.ui.introduction.IntroductionView;
import com.dranolia.maneno.ui.introduction.injection.IntroductionInjector;
import com.dranolia.maneno.ui.introduction.injection.IntroductionModule;
import com.dranolia.maneno.ui.introduction.injection.IntroductionModule_ProvidePresenterFactory;
import com.dranolia.maneno.ui.library.LibraryFragment;
import com.dranolia.maneno.ui.library.LibraryFragmentMembersInjector;
import com.dranolia.maneno.ui.library.LibraryPresenterFactory;
import com.dranolia.maneno.ui.library.LibraryView;
import com.dranolia.maneno.ui.library.injection.LibraryFragmentInjector;
import com.dranolia.maneno.ui.library.injection.LibraryModule;
import com.dranolia.maneno.ui.library.injection.LibraryModule_ProvidePresenterFactory;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsPresenter;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsPresenterFactory;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsPresenterMembersInjector;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsSettingsFragmentMembersInjector;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsView;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.di.TermsAndConditionsFragmentInjector;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.di.TermsAndConditionsModule;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.di.TermsAndConditionsProvideFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Root graph holding the app-wide providers. Each subcomponent below is an inner class, so it
 * reads these same providers through DaggerAppComponent.this and shares their instances instead of
 * building its own.
 */
public final class DaggerAppComponent implements com.dranolia.maneno.di.component.AppComponent {
  private Provider<Context> contextProvider2;

  private Provider<Executor> executorProvider;

  private Provider<ObservableProvider> schedulerProvider;

  private Provider<RemoteApi> bookRepository;

  private Provider<LocalDataStore> bookRepositoryProvider;

  private Provider<ReadingSessionStore> progressRepositoryProvider;

  private Provider<FileStorage> bookRepository2;

  private Provider<Gson> gsonProvider;

  private Provider<ViewCallbacks> analyticsProvider;

  /**
   * Supplies the Navigator passed to presenters.
   */
  private Provider<Navigator> errorReporterProvider;

  private Provider<SharedPreferences> sharedPreferences;

  /**
   * Supplies the Logger that every fragment, presenter and use case below receives.
   */
  private Provider<Logger> sessionManager;

  private Provider<AndroidLogger> apiProvider;

  /**
   * The only way to get a component. AppModule is mandatory and nothing else can be set.
   */
  public static final class Builder {
    private AppModule appModule;

    /**
     * Private, so Builders can only be created from inside this class.
     */
    private Builder() {}

    public com.dranolia.maneno.di.component.AppComponent build() {
      // build fails with IllegalStateException while appModule is unset, rather than returning a
      // component with a missing module.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null as soon as it is passed, so build's null check only ever means the setter was
      // never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  private final class FriendsSubcomponent implements FriendsFragmentInjector {
    private Provider<FriendsView> viewProvider;

    private final FriendsModule module;

    // The presenter type is not visible here, so it is handled as Object.
    private Object injectFriendsPresenter(Object instance) {
      // A non-BasePresenter fails here with ClassCastException before any field is set, so a wrong
      // type never leaves a half-injected presenter.
      BasePresenter presenter = (BasePresenter) instance;
      BasePresenter_MembersInjector.injectLogger(presenter, (Logger) DaggerAppComponent.this.sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(presenter,
          (Navigator) DaggerAppComponent.this.errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase(presenter, createSyncUseCase());
      BasePresenter_MembersInjector.injectEventTracker(presenter,
          (ViewCallbacks) DaggerAppComponent.this.analyticsProvider.get());
      BasePresenter_MembersInjector.injectBookRepository(presenter,
          (ReadingSessionStore) DaggerAppComponent.this.progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(presenter, createReminderUseCase());
      // Presenter-specific fields are set only after every BasePresenter field, so the base state
      // is complete before the subclass fields.
      FriendsPresenter_MembersInjector.injectFetchUserListsUseCase(instance, createNotificationUseCase());
      FriendsPresenter_MembersInjector.injectFetchBlockedUsersUseCase(instance, createMessageUseCase());
      FriendsPresenter_MembersInjector.injectFetchUsersUseCase(instance, createTaskUseCase());
      FriendsPresenter_MembersInjector.injectBlockUserUseCase(instance, createAccountUseCase());
      FriendsPresenter_MembersInjector.injectFollowUserUseCase(instance, createProfileUseCase());
      FriendsPresenter_MembersInjector.injectMuteUserUseCase(instance, createFriendUseCase());
      FriendsPresenter_MembersInjector.injectUnfollowUserUseCase(instance, createStatsUseCase());
      FriendsPresenter_MembersInjector.injectSchoolLoader(instance, createAchievementUseCase());
      FriendsPresenter_MembersInjector.injectUserSearch(instance, createShopUseCase());
      return instance;
    }

    private FriendsFragment injectFriendsFragment(FriendsFragment fragment) {
      // Base fragment fields (analytics, logger) go in before the presenter, as in every other
      // fragment injector here.
      BaseFragment_MembersInjector.injectAnalytics(fragment, DaggerAppComponent.this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(fragment, (Logger) DaggerAppComponent.this.sessionManager.get());
      FriendsFragment_MembersInjector.injectPresenter(fragment, createFriendsPresenter());
      return fragment;
    }
  }

  /**
   * Per-screen graph for the library. The view and the presenter are memoized per instance of this
   * subcomponent, while the use-case factories are not.
   */
  private final class LibrarySubcomponent implements LibraryFragmentInjector {
    private final LibraryModule module;

    private Provider<LibraryView> viewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private BookFilterUseCaseFactory bookFilterUseCaseFactory;

    private BookShelfUseCaseFactory bookShelfUseCaseFactory;

    private SaveBookFilterUseCaseFactory saveBookFilterUseCaseFactory;

    private Provider libraryPresenterProvider;

    private LibrarySubcomponent(LibraryModule module) {
      // Checked before initialize, because initialize reads this.module right away.
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {
      // Must be assigned before libraryPresenterProvider. The field's current value is passed into
      // LibraryPresenterFactory.create, so moving this line down would hand the factory null.
      this.viewProvider =
          DoubleCheck.provider(LibraryModule_ProvidePresenterFactory.create(this.module));
      // The use-case factories are not wrapped in DoubleCheck, so nothing here caches what they
      // produce. Each gets the same nine app providers, in the same order as the member injections
      // in TermsAndConditionsSubcomponent: executor, scheduler, remote, local, session, file
      // storage, account, logger, gson.
      this.logoutUseCaseFactory =
          LogoutUseCase_Factory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.enrichNotificationFactory =
          EnrichNotificationFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.bookFilterUseCaseFactory =
          BookFilterUseCaseFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.bookShelfUseCaseFactory =
          BookShelfUseCaseFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.saveBookFilterUseCaseFactory =
          SaveBookFilterUseCaseFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      // Memoized, so every LibraryFragment injected through this subcomponent receives the same
      // presenter. Construction is deferred until the first get(), but all factories above are
      // captured now and must already be assigned.
      this.libraryPresenterProvider =
          DoubleCheck.provider(
              LibraryPresenterFactory.create(
                  viewProvider,
                  DaggerAppComponent.this.sessionManager,
                  DaggerAppComponent.this.errorReporterProvider,
                  logoutUseCaseFactory,
                  DaggerAppComponent.this.analyticsProvider,
                  DaggerAppComponent.this.progressRepositoryProvider,
                  enrichNotificationFactory,
                  bookFilterUseCaseFactory,
                  bookShelfUseCaseFactory,
                  saveBookFilterUseCaseFactory));
    }

    @Override
    public void inject(LibraryFragment fragment) {
      injectLibraryFragment(fragment);
    }

    private LibraryFragment injectLibraryFragment(LibraryFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, (Logger) DaggerAppComponent.this.sessionManager.get());
      // The first call here is what actually builds the presenter and the use cases it pulls in.
      LibraryFragmentMembersInjector.injectPresenter(instance, libraryPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same shape as LibrarySubcomponent, but with its own set of use-case factories and a single
   * memoized presenter per instance.
   */
  private final class IntroductionSubcomponent implements IntroductionInjector {
    private final IntroductionModule module;

    private Provider<IntroductionView> viewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private ReadingProgressLoaderFactory readingProgressLoaderFactory;

    private SyncTaskFactory syncTaskFactory;

    private ShelfSummaryUseCaseFactory shelfSummaryUseCaseFactory;

    private FetchFollowingUseCaseFactory fetchFollowingUseCaseFactory;

    private Provider presenterProvider;

    private IntroductionSubcomponent(IntroductionModule module) {
      // Checked before initialize, which reads this.module.
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {
      // Assigned first because IntroductionPresenter_Factory.create below receives the field's
      // value at that moment.
      this.viewProvider =
          DoubleCheck.provider(IntroductionModule_ProvidePresenterFactory.create(this.module));
      this.logoutUseCaseFactory =
          LogoutUseCase_Factory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.enrichNotificationFactory =
          EnrichNotificationFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.readingProgressLoaderFactory =
          ReadingProgressLoaderFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.syncTaskFactory =
          SyncTaskFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.shelfSummaryUseCaseFactory =
          ShelfSummaryUseCaseFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.fetchFollowingUseCaseFactory =
          FetchFollowingUseCaseFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      // All six dependencies listed before it must be assigned by this point. DoubleCheck keeps
      // one presenter for the life of this subcomponent.
      this.presenterProvider =
          DoubleCheck.provider(
              IntroductionPresenter_Factory.create(
                  viewProvider,
                  DaggerAppComponent.this.sessionManager,
                  DaggerAppComponent.this.errorReporterProvider,
                  logoutUseCaseFactory,
                  DaggerAppComponent.this.analyticsProvider,
                  DaggerAppComponent.this.progressRepositoryProvider,
                  enrichNotificationFactory,
                  readingProgressLoaderFactory,
                  syncTaskFactory,
                  shelfSummaryUseCaseFactory,
                  fetchFollowingUseCaseFactory));
    }

    @Override
    public void inject(IntroductionFragment fragment) {
      injectIntroductionFragment(fragment);
    }

    private IntroductionFragment injectIntroductionFragment(IntroductionFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, (Logger) DaggerAppComponent.this.sessionManager.get());
      IntroductionFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Unlike the other screens, this one keeps no presenter provider. Every injection builds a new
   * presenter and new use cases by hand. Only the view is memoized.
   */
  private final class TermsAndConditionsSubcomponent implements TermsAndConditionsFragmentInjector {
    private final TermsAndConditionsModule module;

    private Provider<TermsAndConditionsView> viewProvider;

    private TermsAndConditionsSubcomponent(TermsAndConditionsModule module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    /**
     * A fresh LogoutUseCase on each call, filled with the app-wide dependencies.
     */
    private LogoutUseCase provideTermsInteractor() {
      return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
    }

    private EnrichNotification provideReadingInteractor() {
      return injectEnrichNotification(EnrichNotificationFactory.newInstance());
    }

    private LocalizedText provideSettingsInteractor() {
      return injectLocalizedText(LocalizedTextFactory.newInstance());
    }

    private TermsAndConditionsPresenter provideTermsPresenter() {
      // The presenter is new each time, but viewProvider is memoized, so every presenter from this
      // subcomponent shares one view.
      return injectTermsPresenter(TermsAndConditionsPresenterFactory.create(viewProvider.get()));
    }

    /**
     * Only the view needs setting up here. Everything else is created on demand in the provide
     * methods.
     */
    private void initialize() {
      this.viewProvider =
          DoubleCheck.provider(TermsAndConditionsProvideFactory.create(this.module));
    }

    @Override
    public void injectMembers(TermsAndConditionsSettingsFragment fragment) {
      injectTermsFragment(fragment);
    }

    /**
     * Shared use-case fields are set first, then LogoutUseCase's own. Every value comes from the
     * root providers, so these use cases share whatever instances those providers return.
     */
    private LogoutUseCase injectLogoutUseCase(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance,
          (ReadingSessionStore) DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, (FileStorage) DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, (ViewCallbacks) DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, (Logger) DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, (Gson) DaggerAppComponent.this.gsonProvider.get());
      // The session store is injected a second time, into LogoutUseCase's own field, from the same
      // provider used by injectSession above.
      LogoutUseCase_MembersInjector.injectSessionStore(instance,
          (ReadingSessionStore) DaggerAppComponent.this.progressRepositoryProvider.get());
      return instance;
    }

    /**
     * Same shared fields as injectLogoutUseCase, without the extra session-store field.
     */
    private EnrichNotification injectEnrichNotification(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance,
          (ReadingSessionStore) DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, (FileStorage) DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, (ViewCallbacks) DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, (Logger) DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, (Gson) DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    private LocalizedText injectLocalizedText(LocalizedText instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance,
          (ReadingSessionStore) DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, (FileStorage) DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, (ViewCallbacks) DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, (Logger) DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, (Gson) DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    /**
     * Base presenter fields first, then the terms use case. Each call builds its own LogoutUseCase
     * and EnrichNotification, so two presenters never share them.
     */
    private TermsAndConditionsPresenter injectTermsPresenter(TermsAndConditionsPresenter instance) {
      BasePresenter_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase(instance, provideTermsInteractor());
      BasePresenter_MembersInjector.injectEventTracker(instance, DaggerAppComponent.this.analyticsProvider.get());
      BasePresenter_MembersInjector.injectBookRepository(instance,
          (ReadingSessionStore) DaggerAppComponent.this.progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance, provideReadingInteractor());
      TermsAndConditionsPresenterMembersInjector.setTermsUseCase(instance,
          provideSettingsInteractor());
      return instance;
    }

    private TermsAndConditionsSettingsFragment injectTermsFragment(
        TermsAndConditionsSettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, (Logger) DaggerAppComponent.this.sessionManager.get());
      // Runs after the base fragment fields. Every injection replaces the presenter with a newly
      // built one.
      TermsAndConditionsSettingsFragmentMembersInjector.setPresenter(instance,
          provideTermsPresenter());
      return instance;
    }
  }
}
