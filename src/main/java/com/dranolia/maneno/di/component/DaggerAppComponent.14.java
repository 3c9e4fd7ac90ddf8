package com.dranolia.maneno.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.dranolia.maneno.di.modules.AppModule;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.account.LoginTypeCheckerFactory;
import com.dranolia.maneno.domain.account.UserListTaskFactory;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.dragon.PreloadDragonImagesFactory;
import com.dranolia.maneno.domain.login.LoginUseCase_Factory;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase_Factory;
import com.dranolia.maneno.domain.login.LogoutUseCase_MembersInjector;
import com.dranolia.maneno.domain.login.SendSignupEmailUseCase;
import com.dranolia.maneno.domain.login.SendSignupEmailUseCaseFactory;
import com.dranolia.maneno.domain.login.SignupTypeUseCase_Factory;
import com.dranolia.maneno.domain.narration.PendingNarrationUploaderFactory;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.notifications.EnrichNotificationFactory;
import com.dranolia.maneno.domain.usecase.reading.ClearStatisticsUseCaseFactory;
import com.dranolia.maneno.domain.sync.SyncTaskFactory;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.login.LoginActivity;
import com.dranolia.maneno.ui.login.LoginActivity_MembersInjector;
import com.dranolia.maneno.ui.login.LoginPresenter;
import com.dranolia.maneno.ui.login.LoginPresenter2;
import com.dranolia.maneno.ui.login.LoginPresenter_Factory;
import com.dranolia.maneno.ui.login.di.LoginActivitySubcomponent;
import com.dranolia.maneno.ui.login.di.LoginModule;
import com.dranolia.maneno.ui.login.di.LoginModuleProvideFactory;
import com.dranolia.maneno.ui.signup.PrivateConsumerSignupActivity;
import com.dranolia.maneno.ui.signup.PrivateConsumerSignupActivityInjector;
import com.dranolia.maneno.ui.signup.PrivateConsumerSignupPresenter;
import com.dranolia.maneno.ui.signup.PrivateConsumerSignupPresenterFactory;
import com.dranolia.maneno.ui.signup.PrivateConsumerSignupPresenter_MembersInjector;
import com.dranolia.maneno.ui.signup.SignupView2;
import com.dranolia.maneno.ui.signup.di.PrivateConsumerSignupActivitySubcomponent;
import com.dranolia.maneno.ui.signup.di.PrivateConsumerSignupModule;
import com.dranolia.maneno.ui.signup.di.PrivateConsumerSignupRouterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

// Generated Dagger application component: signup and login subcomponents and the component builder.
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers feed both subcomponents through DaggerAppComponent.this, so they must be
   * assigned before either subcomponent is created.
   */
  private Provider<com.dranolia.maneno.logging.AndroidLogger> apiProvider;
  private Provider<com.dranolia.maneno.domain.logging.Logger> sessionManager;
  private Provider<SharedPreferences> sharedPreferences;
  private Provider<com.dranolia.maneno.domain.settings.SettingsWriter>
      achievementRepositoryProvider;
  private Provider<com.dranolia.maneno.navigation.Navigator> errorReporterProvider;
  private Provider<com.dranolia.maneno.speech.SpeechSynthesizer> activityNavigatorProvider;
  private Provider<com.dranolia.maneno.domain.api.FileStorage> bookRepository2;
  private Provider<Gson> gsonProvider;
  private Provider<Executor> executorProvider;
  private Provider<ObservableProvider> schedulerProvider;
  private Provider<com.dranolia.maneno.domain.api.RemoteApi> bookRepository;
  private Provider<LocalDataStore> bookRepositoryProvider;
  private Provider<com.dranolia.maneno.domain.api.ReadingSessionStore> progressRepositoryProvider;
  private Provider<Context> contextProvider2;
  private Provider<com.dranolia.maneno.domain.preferences.ViewCallbacks> analyticsProvider;
  private Provider<com.dranolia.maneno.database.di.DragonColorsTable> databaseProvider;

  /**
   * Signup subcomponent. Only the SignupView2 binding is cached here. The presenter and its use
   * cases are rebuilt on every injection.
   */
  private final class SignupSubcomponentImpl implements PrivateConsumerSignupActivitySubcomponent  {
    private Provider<SignupView2> signupPresenterProvider;

    private final PrivateConsumerSignupModule signupModule;

    private SignupSubcomponentImpl(PrivateConsumerSignupModule signupModule) {
      // A null module fails here with a NullPointerException, before initialize() builds the
      // provider that reads it.
      this.signupModule = Preconditions.checkNotNull(signupModule);
      initialize();
    }

    private void initialize() {
      // DoubleCheck memoizes the module's result, so every presenter made by this subcomponent
      // receives the same SignupView2 instance.
      this.signupPresenterProvider = DoubleCheck.provider(PrivateConsumerSignupRouterFactory.create(signupModule));
    }

    /**
     * Each call builds a new presenter with new use cases, unlike the login subcomponent, which
     * hands out one cached presenter.
     */
    @Override
    public void injectPrivateConsumerSignupActivity(PrivateConsumerSignupActivity signupActivity) {
      injectSignupActivity(signupActivity);
    }

    /**
     * The nine shared use-case fields are filled first, then the LogoutUseCase-specific session
     * store. Session and session store both come from progressRepositoryProvider, but through two
     * separate get() calls.
     */
    private LogoutUseCase injectLogoutUseCase(LogoutUseCase checkLoginUseCase) {
      UseCaseMembersInjector.injectExecutor(
          checkLoginUseCase, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(
          checkLoginUseCase, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(
          checkLoginUseCase, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(
          checkLoginUseCase, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(
          checkLoginUseCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(
          checkLoginUseCase, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectAnalytics(
          checkLoginUseCase, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(
          checkLoginUseCase, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(
          checkLoginUseCase, DaggerAppComponent.this.gsonProvider.get());
      // This is the only subclass-specific member of LogoutUseCase. Dropping it leaves the session
      // store unset even though injectSession ran above.
      LogoutUseCase_MembersInjector.injectSessionStore(
          checkLoginUseCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      return checkLoginUseCase;
    }

    /**
     * Only the nine shared use-case fields are set. EnrichNotification gets no members of its own.
     */
    private EnrichNotification injectEnrichNotification(EnrichNotification enrichNotification) {
      UseCaseMembersInjector.injectExecutor(
          enrichNotification, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(
          enrichNotification, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(
          enrichNotification, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(
          enrichNotification, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(
          enrichNotification, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(
          enrichNotification, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectAnalytics(
          enrichNotification, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(
          enrichNotification, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(
          enrichNotification, DaggerAppComponent.this.gsonProvider.get());
      return enrichNotification;
    }

    /**
     * Only the shared use-case fields are set, the same nine as for EnrichNotification.
     */
    private SendSignupEmailUseCase injectSendSignupEmailUseCase(
        SendSignupEmailUseCase sendSignupEmailUseCase) {
      UseCaseMembersInjector.injectExecutor(
          sendSignupEmailUseCase, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(
          sendSignupEmailUseCase, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(
          sendSignupEmailUseCase, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(
          sendSignupEmailUseCase, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(
          sendSignupEmailUseCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(
          sendSignupEmailUseCase, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectAnalytics(
          sendSignupEmailUseCase, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(
          sendSignupEmailUseCase, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(
          sendSignupEmailUseCase, DaggerAppComponent.this.gsonProvider.get());
      return sendSignupEmailUseCase;
    }

    /**
     * Returns a fresh instance on every call, because nothing in this subcomponent caches it.
     */
    private EnrichNotification createFetchProfileUseCase() {
      return injectEnrichNotification(EnrichNotificationFactory.newInstance());
    }

    /**
     * Returns a fresh, fully injected instance per call, so two presenters never share a
     * LogoutUseCase.
     */
    private LogoutUseCase createCheckLoginUseCase() {
      return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
    }

    private SendSignupEmailUseCase createSignupCredentialsUseCase() {
      return injectSendSignupEmailUseCase(SendSignupEmailUseCaseFactory.create());
    }

    /**
     * Base presenter members are injected first, then the signup-specific use case. Each create
     * call here makes a new use case, so nothing is shared between presenters.
     */
    private PrivateConsumerSignupPresenter injectPresenter(
        PrivateConsumerSignupPresenter privateConsumerSignupActivityPresenter) {
      BasePresenter_MembersInjector.injectLogger(
          privateConsumerSignupActivityPresenter, DaggerAppComponent.this.sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(
          privateConsumerSignupActivityPresenter, DaggerAppComponent.this.errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase(
          privateConsumerSignupActivityPresenter, createCheckLoginUseCase());
      BasePresenter_MembersInjector.injectAnalytics(
          privateConsumerSignupActivityPresenter, DaggerAppComponent.this.analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession(
          privateConsumerSignupActivityPresenter, DaggerAppComponent.this.progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(
          privateConsumerSignupActivityPresenter, createFetchProfileUseCase());
      PrivateConsumerSignupPresenter_MembersInjector.injectSendSignupEmailUseCase(
          privateConsumerSignupActivityPresenter, createSignupCredentialsUseCase());
      return privateConsumerSignupActivityPresenter;
    }

    private PrivateConsumerSignupPresenter createSignupPresenter() {
      // The view passed to the factory is the memoized SignupView2, while the presenter wrapping
      // it is new each time.
      return injectPresenter(
          PrivateConsumerSignupPresenterFactory.create(signupPresenterProvider.get()));
    }

    /**
     * The presenter is created during injection, after the base activity fields are set. A second
     * injection therefore replaces it with a different presenter.
     */
    private PrivateConsumerSignupActivity injectSignupActivity(
        PrivateConsumerSignupActivity signupActivity) {
      BaseActivity_MembersInjector.injectSpeechSynthesizer(signupActivity, DaggerAppComponent.this.activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectLogger(
          signupActivity, DaggerAppComponent.this.sessionManager.get());
      PrivateConsumerSignupActivityInjector.injectPresenter(
          signupActivity, createSignupPresenter());
      return signupActivity;
    }
  }

  /**
   * Login subcomponent. Its factories capture the outer Provider references once, in initialize(),
   * and its presenter is cached for the subcomponent's lifetime.
   */
  private final class LoginSubcomponentImpl implements LoginActivitySubcomponent  {
    private com.dranolia.maneno.domain.notifications.EnrichNotificationFactory fetchProfileUseCase;

    private com.dranolia.maneno.domain.login.LogoutUseCase_Factory checkLoginUseCase;

    private com.dranolia.maneno.domain.account.UserListTaskFactory loadStatsUseCase;

    private com.dranolia.maneno.domain.narration.PendingNarrationUploaderFactory loadSettingsUseCase;

    private com.dranolia.maneno.domain.account.LoginTypeCheckerFactory saveProgressUseCase;

    private com.dranolia.maneno.domain.usecase.reading.ClearStatisticsUseCaseFactory loadBooksUseCase;

    private com.dranolia.maneno.domain.sync.SyncTaskFactory loadReadingUseCase;

    private com.dranolia.maneno.domain.dragon.PreloadDragonImagesFactory syncUseCase;

    private com.dranolia.maneno.domain.login.LoginUseCase_Factory registerUseCase;

    private com.dranolia.maneno.domain.login.SignupTypeUseCase_Factory resetPasswordUseCase;

    private Provider<LoginPresenter2> loginPresenterProvider;

    private Provider<LoginPresenter> loginViewProvider;

    private final LoginModule loginModule;

    private LoginSubcomponentImpl(LoginModule loginModule) {
      // A null module is rejected before initialize() hands it to LoginModuleProvideFactory.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      initialize();
    }

    private void initialize() {
      // This must be assigned before loginViewProvider, which receives this field's current value.
      this.loginPresenterProvider = DoubleCheck.provider(LoginModuleProvideFactory.create(loginModule));
      // The outer provider references are copied into the factory at this point. If an outer field
      // is still null or is reassigned later, this subcomponent keeps the value it saw here.
      this.checkLoginUseCase = LogoutUseCase_Factory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      this.fetchProfileUseCase = EnrichNotificationFactory.createFactory(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      // syncUseCase and loadSettingsUseCase must be assigned before registerUseCase, which takes
      // their current values. Moving them below would pass null into LoginUseCase_Factory.
      this.syncUseCase = PreloadDragonImagesFactory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      this.loadSettingsUseCase = PendingNarrationUploaderFactory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      // Besides the nine shared providers, this factory takes the two factories built just above
      // and achievementRepositoryProvider.
      this.registerUseCase = LoginUseCase_Factory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider, this.syncUseCase, this.loadSettingsUseCase, DaggerAppComponent.this.achievementRepositoryProvider);
      this.loadBooksUseCase = ClearStatisticsUseCaseFactory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      this.saveProgressUseCase = LoginTypeCheckerFactory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      this.loadReadingUseCase = SyncTaskFactory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      this.resetPasswordUseCase = SignupTypeUseCase_Factory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      this.loadStatsUseCase = UserListTaskFactory.newInstanceWith(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      // This must stay last because it reads every factory field assigned above. DoubleCheck makes
      // one LoginPresenter per subcomponent instance.
      this.loginViewProvider = DoubleCheck.provider(LoginPresenter_Factory.create(this.loginPresenterProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.errorReporterProvider, this.checkLoginUseCase, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.progressRepositoryProvider, this.fetchProfileUseCase, this.registerUseCase, this.loadBooksUseCase, this.saveProgressUseCase, this.loadReadingUseCase, this.resetPasswordUseCase, this.loadStatsUseCase));
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    private LoginActivity injectLoginActivity(LoginActivity loginActivity) {
      BaseActivity_MembersInjector.injectSpeechSynthesizer(loginActivity, DaggerAppComponent.this.activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectLogger(loginActivity, DaggerAppComponent.this.sessionManager.get());
      // Repeated inject() calls on the same subcomponent hand out the same cached LoginPresenter.
      LoginActivity_MembersInjector.injectPresenter(loginActivity, this.loginViewProvider.get());
      return loginActivity;
    }
  }

  /**
   * Builder for the component. appModule is the only input, and it is mandatory.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null argument fails immediately with a NullPointerException rather than later in
      // build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // This catches a builder whose appModule() was never called. The message names the missing
      // module by its canonical class name.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
