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
import com.dranolia.maneno.domain.account.ReadingProgressLoader;
import com.dranolia.maneno.domain.account.ReadingProgressLoaderFactory;
import com.dranolia.maneno.domain.tasks.factory.CodeValidator;
import com.dranolia.maneno.domain.tasks.factory.CodeValidatorFactory;
import com.dranolia.maneno.domain.tasks.factory.GetNotificationTypes;
import com.dranolia.maneno.domain.tasks.factory.GetNotificationTypesFactory;
import com.dranolia.maneno.domain.tasks.factory.SaveNotificationSettings;
import com.dranolia.maneno.domain.tasks.factory.SaveNotificationSettingsFactory;
import com.dranolia.maneno.domain.tasks.factory.UsernameValidator;
import com.dranolia.maneno.domain.tasks.factory.UsernameValidatorFactory;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase_Factory;
import com.dranolia.maneno.domain.login.LogoutUseCase_MembersInjector;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.notifications.EnrichNotificationFactory;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsPresenter;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsPresenter_Factory;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsPresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsView;
import com.dranolia.maneno.ui.settings.sections.memberships.module.MembershipsSettingsComponent;
import com.dranolia.maneno.ui.settings.sections.memberships.module.MembershipsSettingsModule;
import com.dranolia.maneno.ui.settings.sections.memberships.module.MembershipsSettingsModule_ProvideViewFactory;
import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsPresenter;
import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsPresenter_Factory;
import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsPresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsView;
import com.dranolia.maneno.ui.settings.sections.notifications.di.NotificationsInjector;
import com.dranolia.maneno.ui.settings.sections.notifications.di.NotificationsModule;
import com.dranolia.maneno.ui.settings.sections.notifications.di.NotificationsProvidesFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Application-level graph. Both settings subcomponents below are inner classes that read this
 * object's provider fields through DaggerAppComponent.this, so every subcomponent built from one
 * component draws its dependencies from the same provider objects.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Gson> gsonProvider;

  private Provider<Context> contextProvider2;

  private Provider<ReadingSessionStore> progressRepositoryProvider;

  private Provider<Navigator> errorReporterProvider;

  private Provider<ObservableProvider> schedulerProvider;

  private Provider<Executor> executorProvider;

  private Provider<LocalDataStore> bookRepositoryProvider;

  private Provider<RemoteApi> bookRepository;

  private Provider<FileStorage> bookRepository2;

  private Provider<ViewCallbacks> analyticsProvider;

  private Provider<Logger> sessionManager;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<AndroidLogger> apiProvider;

  /**
   * Builds the notifications settings screen. Each instance is tied to one NotificationsModule and
   * one enclosing component, and it can only inject NotificationsSettingsFragment.
   */
  private final class NotificationsSettingsSubcomponentImpl implements NotificationsInjector {
    private final NotificationsModule notificationsModule;

    private Provider<NotificationsSettingsView> notificationsPresenterProvider;

    private NotificationsSettingsSubcomponentImpl(NotificationsModule notificationsModule) {

      // The module field must be assigned before initialize() runs, because initialize() builds
      // the view provider from this field; swapping the two lines would pass null to the factory.
      // A null module fails here with a NullPointerException instead of surfacing later at first
      // injection.
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
      initialize();
    }

    /**
     * Every call creates and fully injects a new LogoutUseCase. Nothing caches it, so each
     * presenter gets its own instance.
     */
    private LogoutUseCase provideProgressCache() {
      return injectProgressTask(LogoutUseCase_Factory.newInstance());
    }

    private EnrichNotification provideLessonCache() {
      return injectLessonTask(EnrichNotificationFactory.newInstance());
    }

    /**
     * A new GetNotificationTypes is created per call, in the same way as the other use cases here.
     */
    private GetNotificationTypes provideSettingsCache() {
      return injectSettingsTask(GetNotificationTypesFactory.newInstance());
    }

    private SaveNotificationSettings provideReminderCache() {
      return injectReminderTask(SaveNotificationSettingsFactory.newInstance());
    }

    /**
     * Presenters are not cached. Each call returns a new presenter, but all presenters from one
     * subcomponent get the same view, because the view provider is wrapped in DoubleCheck.
     */
    private NotificationsSettingsPresenter createPresenter() {
      return injectNotificationsView(NotificationsSettingsPresenter_Factory.create(notificationsPresenterProvider.get()));
    }

    // The view provider is cached so the subcomponent hands out a single view instance
    private void initialize() {
      this.notificationsPresenterProvider = DoubleCheck.provider(NotificationsProvidesFactory.create(notificationsModule));
    }

    @Override
    public void inject(NotificationsSettingsFragment arg0) {
      // Fills the fields of the fragment passed in. Every call builds a new presenter with new use
      // cases, so injecting the same fragment twice replaces its presenter and drops the previous
      // one.
      injectNotificationsFragment(arg0);
    }

    /**
     * Sets the nine base use-case fields that every use case here receives, then the one field
     * that only LogoutUseCase declares.
     */
    private LogoutUseCase injectProgressTask(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      // This value comes from the same provider as the session injected above. Whether the two
      // fields hold one object or two depends on that provider's scope.
      LogoutUseCase_MembersInjector.injectSessionStore(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      return instance;
    }

    /**
     * Gets the same nine base fields as LogoutUseCase but not the session-store field.
     */
    private EnrichNotification injectLessonTask(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    private GetNotificationTypes injectSettingsTask(GetNotificationTypes instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    private SaveNotificationSettings injectReminderTask(SaveNotificationSettings instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    /**
     * Sets the base presenter fields first, then the two notification-specific use cases. Every
     * provide call builds a new use case, so this presenter holds four use-case instances that no
     * other presenter shares. The Navigator comes from errorReporterProvider.
     */
    private NotificationsSettingsPresenter injectNotificationsView(NotificationsSettingsPresenter instance) {
      BasePresenter_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase(instance, provideProgressCache());
      BasePresenter_MembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      BasePresenter_MembersInjector.injectBookRepository(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance, provideLessonCache());
      NotificationsSettingsPresenter_MembersInjector.injectGetNotificationTypesUseCase(instance, provideSettingsCache());
      NotificationsSettingsPresenter_MembersInjector.injectSaveNotificationSettingsUseCase(instance, provideReminderCache());
      return instance;
    }

    /**
     * Sets the two base fragment fields, then a newly created presenter. The previous presenter,
     * if any, is not reused.
     */
    private NotificationsSettingsFragment injectNotificationsFragment(NotificationsSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      NotificationsSettingsFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Builds the memberships settings screen. It is wired the same way as the notifications
   * subcomponent, plus three extra use cases, and it only injects MembershipsSettingsFragment.
   */
  private final class MembershipsSettingsSubcomponentImpl implements MembershipsSettingsComponent {
    private final MembershipsSettingsModule membershipsModule;

    private Provider<MembershipsSettingsView> membershipsPresenterProvider;

    private MembershipsSettingsSubcomponentImpl(MembershipsSettingsModule membershipsModule) {

      // The same ordering rule applies here. The module has to be stored before initialize() reads
      // it to build the cached view provider.
      this.membershipsModule = Preconditions.checkNotNull(membershipsModule);
      initialize();
    }

    private LogoutUseCase provideProgressCache() {
      return injectProgressTask(LogoutUseCase_Factory.newInstance());
    }

    private EnrichNotification provideLessonCache() {
      return injectLessonTask(EnrichNotificationFactory.newInstance());
    }

    private CodeValidator provideStatsCache() {
      return injectStatsTask(CodeValidatorFactory.newInstance());
    }

    private UsernameValidator provideGoalsCache() {
      return injectGoalsTask(UsernameValidatorFactory.newInstance());
    }

    /**
     * Obtained through create() instead of newInstance(), but it goes through the same base-field
     * injection as the other use cases.
     */
    private ReadingProgressLoader provideStreaks() {
      return injectStreakTask(ReadingProgressLoaderFactory.create());
    }

    /**
     * Each call makes a new presenter. All presenters from this subcomponent share the single view
     * held by membershipsPresenterProvider.
     */
    private MembershipsSettingsPresenter createPresenter() {
      return injectMembershipsView(MembershipsSettingsPresenter_Factory.create(membershipsPresenterProvider.get()));
    }

    // The view provider is cached so the subcomponent hands out a single view instance
    private void initialize() {
      this.membershipsPresenterProvider = DoubleCheck.provider(MembershipsSettingsModule_ProvideViewFactory.create(membershipsModule));
    }

    @Override
    public void inject(MembershipsSettingsFragment arg0) {
      injectMembershipsFragment(arg0);
    }

    private LogoutUseCase injectProgressTask(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      LogoutUseCase_MembersInjector.injectSessionStore(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      return instance;
    }

    private EnrichNotification injectLessonTask(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    /**
     * CodeValidator only gets the base use-case fields.
     */
    private CodeValidator injectStatsTask(CodeValidator instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    private UsernameValidator injectGoalsTask(UsernameValidator instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    /**
     * The loader gets the same nine base fields as every other use case, with nothing specific to
     * it.
     */
    private ReadingProgressLoader injectStreakTask(ReadingProgressLoader instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    /**
     * After the shared base fields, the presenter gets three use cases: the membership use case
     * from a CodeValidator, the promo-code use case from a UsernameValidator, and the
     * membership-status use case from a ReadingProgressLoader. All three are new instances on
     * every call.
     */
    private MembershipsSettingsPresenter injectMembershipsView(MembershipsSettingsPresenter instance) {
      BasePresenter_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase(instance, provideProgressCache());
      BasePresenter_MembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      BasePresenter_MembersInjector.injectBookRepository(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance, provideLessonCache());
      MembershipsSettingsPresenter_MembersInjector.injectMembershipUseCase(instance, provideStatsCache());
      MembershipsSettingsPresenter_MembersInjector.injectPromoCodeUseCase(instance, provideGoalsCache());
      MembershipsSettingsPresenter_MembersInjector.injectMembershipStatusUseCase(instance, provideStreaks());
      return instance;
    }

    /**
     * The fragment's presenter, and the five use cases behind it, are rebuilt on each injection.
     */
    private MembershipsSettingsFragment injectMembershipsFragment(MembershipsSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      MembershipsSettingsFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Collects the single required AppModule before the component is built. setModule must be called
   * before build().
   */
  public static final class Builder {
    private AppModule module;

    /**
     * Private, so a Builder can only be created from inside this class.
     */
    private Builder() {
    }

    public Builder setModule(AppModule module) {
      // A null module is rejected immediately with a NullPointerException, so build() can only see
      // either no module or a non-null one. Calling setModule again replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public AppComponent build() {
      // Fails fast when setModule was never called. The message names the missing module class,
      // and no component exists with a null module.
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
