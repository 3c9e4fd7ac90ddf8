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
import com.dranolia.maneno.domain.achievements.AchievementsUseCaseFactory;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase_Factory;
import com.dranolia.maneno.domain.login.LogoutUseCase_MembersInjector;
import com.dranolia.maneno.domain.notifications.CheckAllNotificationsRead;
import com.dranolia.maneno.domain.notifications.CheckAllNotificationsReadFactory;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.notifications.EnrichNotificationFactory;
import com.dranolia.maneno.domain.notifications.LoadNotifications;
import com.dranolia.maneno.domain.notifications.LoadNotificationsFactory;
import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.achievements.AchievementsFragment;
import com.dranolia.maneno.ui.achievements.AchievementsFragment_MembersInjector;
import com.dranolia.maneno.ui.achievements.AchievementsPresenter;
import com.dranolia.maneno.ui.achievements.AchievementsPresenter_Factory;
import com.dranolia.maneno.ui.achievements.AchievementsView;
import com.dranolia.maneno.ui.achievements.injection.AchievementsInjector;
import com.dranolia.maneno.ui.achievements.injection.AchievementsModule;
import com.dranolia.maneno.ui.achievements.injection.AchievementsModule_ProvidePresenterFactory;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.notifications.NotificationFragment;
import com.dranolia.maneno.ui.notifications.NotificationFragment_MembersInjector;
import com.dranolia.maneno.ui.notifications.NotificationPresenter_Factory;
import com.dranolia.maneno.ui.notifications.NotificationPresenter_Factory2;
import com.dranolia.maneno.ui.notifications.NotificationPresenter_MembersInjector;
import com.dranolia.maneno.ui.notifications.NotificationView;
import com.dranolia.maneno.ui.notifications.NotificationView2;
import com.dranolia.maneno.ui.notifications.NotificationsFragment;
import com.dranolia.maneno.ui.notifications.NotificationsFragment_MembersInjector;
import com.dranolia.maneno.ui.notifications.di.NotificationsComponent;
import com.dranolia.maneno.ui.notifications.di.NotificationsModule;
import com.dranolia.maneno.ui.notifications.di.NotificationsModule_ProvideNotificationViewFactory;
import com.dranolia.maneno.ui.notifications.di.NotificationsModule_ProvideNotificationsViewFactory;
import com.dranolia.maneno.ui.settings.SettingsFragment;
import com.dranolia.maneno.ui.settings.SettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.SettingsPresenter;
import com.dranolia.maneno.ui.settings.SettingsPresenter_Factory;
import com.dranolia.maneno.ui.settings.SettingsView;
import com.dranolia.maneno.ui.settings.di.SettingsComponent;
import com.dranolia.maneno.ui.settings.di.SettingsModule;
import com.dranolia.maneno.ui.settings.di.SettingsModule_ProvideSettingsViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger component that wires the app's dependency graph.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider2;

  private Provider<ViewCallbacks> analyticsProvider;

  private Provider<RemoteApi> bookRepository;

  private Provider<AndroidLogger> apiProvider;

  private Provider<ObservableProvider> schedulerProvider;

  private Provider<FileStorage> bookRepository2;

  private Provider<Gson> gsonProvider;

  private Provider<ReadingSessionStore> progressRepositoryProvider;

  private Provider<LocalDataStore> bookRepositoryProvider;

  private Provider<Logger> sessionManager;

  private Provider<Navigator> errorReporterProvider;

  private Provider<Executor> executorProvider;

  private Provider<SharedPreferences> sharedPreferences;

  /**
   * Builder for the component. An AppModule must be set before build() is called; nothing else is
   * required.
   */
  public static final class Builder {
    private AppModule module;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when setModule was never called, so a missing module
     * shows up at startup instead of as a null deep inside the graph.
     */
    public AppComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null module is rejected here by Preconditions.checkNotNull, so build() only ever sees
     * either no module or a non-null one.
     */
    public Builder setModule(AppModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Inner, non-static class so it can read the parent's provider fields directly. A
   * SettingsComponentImpl is only usable through a DaggerAppComponent instance.
   */
  private final class SettingsComponentImpl implements SettingsComponent {
    private Provider<SettingsView> settingsPresenterProvider;

    private final SettingsModule module;

    /**
     * The module must be assigned before initialize() runs, because initialize() reads
     * this.module. A null module throws here, before any provider is created.
     */
    private SettingsComponentImpl(SettingsModule module) {

      this.module = Preconditions.checkNotNull(module);

      initialize();

    }

    /**
     * Builds a new LogoutUseCase on every call and fills its members. Each presenter gets its own
     * instance; nothing is shared between presenters.
     */
    private LogoutUseCase createPresenter() {
      return injectPresenter(LogoutUseCase_Factory.newInstance());
    }

    private EnrichNotification createLessonUseCase() {
      return injectLessonUseCase(EnrichNotificationFactory.newInstance());
    }

    /**
     * The view comes from a DoubleCheck provider, so every SettingsPresenter made by this
     * subcomponent instance receives the same SettingsView. The presenter itself is new on each
     * call.
     */
    private SettingsPresenter createSettingsPresenter() {
      return injectSettingsPresenter(SettingsPresenter_Factory.create( settingsPresenterProvider.get()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      // DoubleCheck caches the first value, so the view is created at most once per
      // SettingsComponentImpl, not once per injection.
      this.settingsPresenterProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsViewFactory.create(this.module));
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    /**
     * Parent providers are read at injection time, not when the subcomponent is built, so they
     * must be set on the parent before the first inject() call.
     */
    private LogoutUseCase injectPresenter(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      // Both this call and injectSession above take their value from progressRepositoryProvider,
      // so the two members end up with whatever that provider returns on each get().
      LogoutUseCase_MembersInjector.injectSessionStore(instance, progressRepositoryProvider.get());
      return instance;
    }

    private EnrichNotification injectLessonUseCase(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    /**
     * Base presenter members are set after construction; the presenter is fully injected before it
     * is handed to the fragment in injectSettingsFragment.
     */
    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      BasePresenter_MembersInjector.injectEventTracker(instance, sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase(instance, createPresenter());
      BasePresenter_MembersInjector.injectPreferences(instance, analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession(instance, progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance, createLessonUseCase());
      return instance;
    }

    /**
     * Base fragment members are injected first, then the presenter. Each call to inject() builds a
     * new presenter and new use cases for the fragment.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      SettingsFragment_MembersInjector.injectPresenter(instance, createSettingsPresenter());
      return instance;
    }
  }

  /**
   * Serves two fragments from one subcomponent. Both views are cached per
   * NotificationsComponentImpl instance, while presenters and use cases are rebuilt on every
   * inject() call.
   */
  private final class NotificationsComponentImpl implements NotificationsComponent {
    private Provider<NotificationView2> notificationsPresenterProvider;

    private Provider<NotificationView> notificationsAdapterProvider;

    private final NotificationsModule module;

    private NotificationsComponentImpl(NotificationsModule module) {

      this.module = Preconditions.checkNotNull(module);

      initialize();

    }

    private LogoutUseCase createPresenter() {
      return injectPresenter(LogoutUseCase_Factory.newInstance());
    }

    private EnrichNotification createLessonUseCase() {
      return injectLessonUseCase(EnrichNotificationFactory.newInstance());
    }

    private LoadNotifications createCalculator() {
      return injectCalculator(LoadNotificationsFactory.newInstance());
    }

    private CheckAllNotificationsRead createProgressTracker() {
      return injectProgressTracker(CheckAllNotificationsReadFactory.newInstance());
    }

    /**
     * Typed as Object; the value is cast to BasePresenter in injectNotificationsView, so the
     * factory must return a BasePresenter or the first cast throws ClassCastException.
     */
    private Object createNotificationsHelper() {
      return injectNotificationsView(NotificationPresenter_Factory2.create( notificationsPresenterProvider.get()));
    }

    /**
     * Same contract as createNotificationsHelper: the result is cast to BasePresenter in
     * injectBaseFragmentView and must be one.
     */
    private Object createNotificationPresenter() {
      return injectBaseFragmentView(NotificationPresenter_Factory.create( notificationsAdapterProvider.get()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      // Each view provider is wrapped in DoubleCheck, so repeated injections through this
      // subcomponent reuse the same view objects.
      this.notificationsPresenterProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationsViewFactory.create(this.module));
      this.notificationsAdapterProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationViewFactory.create(this.module));
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    @Override
    public void inject(NotificationFragment fragment) {
      injectNotificationFragment(fragment);
    }

    private LogoutUseCase injectPresenter(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      LogoutUseCase_MembersInjector.injectSessionStore(instance, progressRepositoryProvider.get());
      return instance;
    }

    private EnrichNotification injectLessonUseCase(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private LoadNotifications injectCalculator(LoadNotifications instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private CheckAllNotificationsRead injectProgressTracker(CheckAllNotificationsRead instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    /**
     * Gets the same base presenter members as injectBaseFragmentView, plus the two notification
     * use cases, each freshly created per call.
     */
    private Object injectNotificationsView(Object instance) {
      BasePresenter_MembersInjector.injectEventTracker((BasePresenter)instance, sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator((BasePresenter)instance, errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase((BasePresenter)instance, createPresenter());
      BasePresenter_MembersInjector.injectPreferences((BasePresenter)instance, analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession((BasePresenter)instance, progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase((BasePresenter)instance, createLessonUseCase());
      NotificationPresenter_MembersInjector.injectGetNotificationsUseCase(instance, createCalculator());
      NotificationPresenter_MembersInjector.injectRefreshUseCase(instance, createProgressTracker());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      NotificationsFragment_MembersInjector.injectPresenter(instance, createNotificationsHelper());
      return instance;
    }

    private Object injectBaseFragmentView(Object instance) {
      BasePresenter_MembersInjector.injectEventTracker((BasePresenter)instance, sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator((BasePresenter)instance, errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase((BasePresenter)instance, createPresenter());
      BasePresenter_MembersInjector.injectPreferences((BasePresenter)instance, analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession((BasePresenter)instance, progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase((BasePresenter)instance, createLessonUseCase());
      return instance;
    }

    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      NotificationFragment_MembersInjector.injectPresenter(instance, createNotificationPresenter());
      return instance;
    }
  }

  /**
   * Unlike the other subcomponents, the presenter here is cached. Every AchievementsFragment
   * injected through one AchievementsComponentImpl receives the same AchievementsPresenter.
   */
  private final class AchievementsComponentImpl implements AchievementsInjector {
    private Provider<AchievementsView> achievementsPresenterProvider;

    private LogoutUseCase_Factory statsFactory;

    private EnrichNotificationFactory calculatorFactory;

    private AchievementsUseCaseFactory streakFactory;

    private Provider<AchievementsPresenter> achievementsAdapterProvider;

    private final AchievementsModule module;

    private AchievementsComponentImpl(AchievementsModule module) {

      this.module = Preconditions.checkNotNull(module);

      initialize();

    }

    /**
     * Order matters: the view provider and the three use case factories must be assigned before
     * they are passed to AchievementsPresenter_Factory.create, or null would be passed in their
     * place.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      this.achievementsPresenterProvider = DoubleCheck.provider(AchievementsModule_ProvidePresenterFactory.create(this.module));
      // The parent's provider fields are read here, once, when the subcomponent is built. They
      // must already be set, since a later reassignment on the parent would not reach these
      // factories.
      this.statsFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.calculatorFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.streakFactory = AchievementsUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Receives the providers and factories themselves rather than values. DoubleCheck then
      // caches the resulting presenter for the lifetime of this subcomponent instance.
      this.achievementsAdapterProvider = DoubleCheck.provider(AchievementsPresenter_Factory.create( achievementsPresenterProvider, sessionManager, errorReporterProvider, statsFactory, analyticsProvider, progressRepositoryProvider, calculatorFactory, streakFactory));
    }

    @Override
    public void inject(AchievementsFragment achievementsFragment) {
      injectAchievementsFragment(achievementsFragment);
    }

    private AchievementsFragment injectAchievementsFragment(AchievementsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      // Returns the cached presenter, so a second fragment, or the same fragment injected again,
      // gets the instance created on the first get().
      AchievementsFragment_MembersInjector.injectPresenter(instance, achievementsAdapterProvider.get());
      return instance;
    }
  }
}
