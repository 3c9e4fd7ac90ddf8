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
import com.dranolia.maneno.domain.settings.Settings;
import com.dranolia.maneno.domain.settings.SettingsWriter;
import com.dranolia.maneno.domain.usecases.account.SchoolListUseCase;
import com.dranolia.maneno.domain.usecases.account.SchoolListUseCase_Factory;
import com.dranolia.maneno.domain.usecases.account.SetPolicyAcceptedUseCase;
import com.dranolia.maneno.domain.usecases.account.SetPolicyAcceptedUseCase_Factory;
import com.dranolia.maneno.domain.usecases.account.SetSignupCompleteUseCase;
import com.dranolia.maneno.domain.usecases.account.SetSignupCompleteUseCase_Factory;
import com.dranolia.maneno.domain.usecases.account.SignupUseCase;
import com.dranolia.maneno.domain.usecases.account.SignupUseCase_Factory;
import com.dranolia.maneno.domain.usecases.account.SignupUseCase_MembersInjector;
import com.dranolia.maneno.domain.usecases.base.BaseUseCase_MembersInjector;
import com.dranolia.maneno.domain.usecases.login.LoginUseCase;
import com.dranolia.maneno.domain.usecases.login.LoginUseCase_Factory;
import com.dranolia.maneno.domain.usecases.profile.CheckPoliciesAcceptedUseCase;
import com.dranolia.maneno.domain.usecases.profile.CheckPoliciesAcceptedUseCase_Factory;
import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.signup.BaseSignupPresenter;
import com.dranolia.maneno.ui.signup.BaseSignupPresenter_MembersInjector;
import com.dranolia.maneno.ui.signup.NotaMemberSignupActivity;
import com.dranolia.maneno.ui.signup.NotaMemberSignupActivity_MembersInjector;
import com.dranolia.maneno.ui.signup.NotaMemberSignupPresenter_Factory;
import com.dranolia.maneno.ui.signup.NotaMemberSignupPresenter_MembersInjector;
import com.dranolia.maneno.ui.signup.NotaMemberSignupView;
import com.dranolia.maneno.ui.signup.SchoolUserSignupActivity;
import com.dranolia.maneno.ui.signup.SchoolUserSignupActivity_MembersInjector;
import com.dranolia.maneno.ui.signup.SchoolUserSignupPresenter;
import com.dranolia.maneno.ui.signup.SchoolUserSignupPresenter_Factory;
import com.dranolia.maneno.ui.signup.SchoolUserSignupPresenter_MembersInjector;
import com.dranolia.maneno.ui.signup.SchoolUserSignupView;
import com.dranolia.maneno.ui.signup.di.NotaMemberSignupComponent;
import com.dranolia.maneno.ui.signup.di.NotaMemberSignupModule;
import com.dranolia.maneno.ui.signup.di.NotaMemberSignupModule_ProvideViewFactory;
import com.dranolia.maneno.ui.signup.di.SchoolUserSignupComponent;
import com.dranolia.maneno.ui.signup.di.SchoolUserSignupModule;
import com.dranolia.maneno.ui.signup.di.SchoolUserSignupModule_ProvideViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Application components
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Fields hold providers for app-wide dependencies that both subcomponents read. The field names
   * do not match their types, so look up each provider by its type.
   */
  private Provider<LocalDataStore> bookRepositoryProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Context> contextProvider2;
  private Provider<RemoteApi> bookRepository;
  private Provider<ReadingSessionStore> progressRepositoryProvider;
  private Provider<ViewCallbacks> analyticsProvider;
  private Provider<Executor> executorProvider;
  private Provider<ObservableProvider> schedulerProvider;
  private Provider<FileStorage> bookRepository2;
  private Provider<SpeechSynthesizer> activityNavigatorProvider;
  private Provider<Navigator> errorReporterProvider;
  private Provider<SettingsWriter> achievementRepositoryProvider;
  private Provider<Settings> notificationRepositoryProvider;
  private Provider<SharedPreferences> sharedPreferences;
  private Provider<AndroidLogger> apiProvider;
  private Provider<Logger> sessionManager;

  /**
   * Builder for the component. build() refuses to run without an AppModule.
   */
  public static final class Builder {
    private AppModule module;

    private Builder() {
    }

    /** Returns a new instance of AppComponent, using the configured parameters. */
    public AppComponent build() {
      // build() fails fast with IllegalStateException when setModule was never called, naming the
      // missing module class.
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setModule(AppModule module) {
      // Null is rejected here with the Dagger Preconditions check, so build() only sees null when
      // setModule was skipped.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Subcomponent for the NotaMemberSignupActivity screen. As an inner class it reads the outer
   * component's providers through DaggerAppComponent.this, so its use cases and presenter share
   * whatever instances those providers hand out.
   */
  private final class NotaMemberSignupSubcomponent implements NotaMemberSignupComponent {
    private Provider<NotaMemberSignupView> presenterProvider;
    private final NotaMemberSignupModule module;

    private NotaMemberSignupSubcomponent(NotaMemberSignupModule module) {
      // A null module is rejected before initialize reads it.
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    /**
     * Use cases are not scoped: each call creates a new instance through the factory and injects
     * it.
     */
    private SignupUseCase getSignupUseCase() {
      return injectSignupUseCase(SignupUseCase_Factory.newInstance());
    }

    private LoginUseCase getLoginUseCase() {
      return injectLoginUseCase(LoginUseCase_Factory.newInstance());
    }

    private SetSignupCompleteUseCase getSetSignupCompleteUseCase() {
      return injectSetSignupCompleteUseCase(SetSignupCompleteUseCase_Factory.newInstance());
    }

    private CheckPoliciesAcceptedUseCase getCheckPoliciesAcceptedUseCase() {
      return injectCheckPoliciesAcceptedUseCase(CheckPoliciesAcceptedUseCase_Factory.newInstance());
    }

    /**
     * Returns Object, so the checks on what the factory built happen only through the casts in
     * injectSignupPresenter.
     */
    private Object getNotaMemberSignupPresenter() {
      return injectSignupPresenter(
          NotaMemberSignupPresenter_Factory.newInstance(presenterProvider.get()));
    }

    /**
     * Runs from the constructor. It must come before any inject call, because
     * getNotaMemberSignupPresenter reads presenterProvider and would throw NullPointerException on
     * a null field.
     */
    private void initialize() {
      // DoubleCheck memoises the module's view, so every presenter built by this subcomponent gets
      // the same NotaMemberSignupView. A new subcomponent gets a new one.
      this.presenterProvider =
          DoubleCheck.provider(NotaMemberSignupModule_ProvideViewFactory.create(module));
    }

    /**
     * Only entry point of this subcomponent; everything else is private.
     */
    @Override
    public void inject(NotaMemberSignupActivity activity) {
      injectSignupActivity(activity);
    }

    /**
     * Fills the BaseUseCase members first, then the SignupUseCase one. Base members are the same
     * nine for every use case in this file.
     */
    private SignupUseCase injectSignupUseCase(SignupUseCase useCase) {
      BaseUseCase_MembersInjector.injectExecutor(useCase, DaggerAppComponent.this.executorProvider.get());
      BaseUseCase_MembersInjector.injectScheduler(useCase, DaggerAppComponent.this.schedulerProvider.get());
      BaseUseCase_MembersInjector.injectRemoteSource(useCase, DaggerAppComponent.this.bookRepository.get());
      BaseUseCase_MembersInjector.injectLocalDataSource(useCase, DaggerAppComponent.this.bookRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectSession(useCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectFileStorage(useCase, DaggerAppComponent.this.bookRepository2.get());
      BaseUseCase_MembersInjector.injectAccount(useCase, DaggerAppComponent.this.analyticsProvider.get());
      BaseUseCase_MembersInjector.injectLogger(useCase, DaggerAppComponent.this.sessionManager.get());
      BaseUseCase_MembersInjector.injectGson(useCase, DaggerAppComponent.this.gsonProvider.get());
      // SignupUseCase takes a session of its own besides the base one. Both come from
      // progressRepositoryProvider, with one get() call for each.
      SignupUseCase_MembersInjector.injectSession(useCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      return useCase;
    }

    private LoginUseCase injectLoginUseCase(LoginUseCase useCase) {
      BaseUseCase_MembersInjector.injectExecutor(useCase, DaggerAppComponent.this.executorProvider.get());
      BaseUseCase_MembersInjector.injectScheduler(useCase, DaggerAppComponent.this.schedulerProvider.get());
      BaseUseCase_MembersInjector.injectRemoteSource(useCase, DaggerAppComponent.this.bookRepository.get());
      BaseUseCase_MembersInjector.injectLocalDataSource(useCase, DaggerAppComponent.this.bookRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectSession(useCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectFileStorage(useCase, DaggerAppComponent.this.bookRepository2.get());
      BaseUseCase_MembersInjector.injectAccount(useCase, DaggerAppComponent.this.analyticsProvider.get());
      BaseUseCase_MembersInjector.injectLogger(useCase, DaggerAppComponent.this.sessionManager.get());
      BaseUseCase_MembersInjector.injectGson(useCase, DaggerAppComponent.this.gsonProvider.get());
      return useCase;
    }

    private SetSignupCompleteUseCase injectSetSignupCompleteUseCase(SetSignupCompleteUseCase useCase) {
      BaseUseCase_MembersInjector.injectExecutor(useCase, DaggerAppComponent.this.executorProvider.get());
      BaseUseCase_MembersInjector.injectScheduler(useCase, DaggerAppComponent.this.schedulerProvider.get());
      BaseUseCase_MembersInjector.injectRemoteSource(useCase, DaggerAppComponent.this.bookRepository.get());
      BaseUseCase_MembersInjector.injectLocalDataSource(useCase, DaggerAppComponent.this.bookRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectSession(useCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectFileStorage(useCase, DaggerAppComponent.this.bookRepository2.get());
      BaseUseCase_MembersInjector.injectAccount(useCase, DaggerAppComponent.this.analyticsProvider.get());
      BaseUseCase_MembersInjector.injectLogger(useCase, DaggerAppComponent.this.sessionManager.get());
      BaseUseCase_MembersInjector.injectGson(useCase, DaggerAppComponent.this.gsonProvider.get());
      return useCase;
    }

    private CheckPoliciesAcceptedUseCase injectCheckPoliciesAcceptedUseCase(
        CheckPoliciesAcceptedUseCase useCase) {
      BaseUseCase_MembersInjector.injectExecutor(useCase, DaggerAppComponent.this.executorProvider.get());
      BaseUseCase_MembersInjector.injectScheduler(useCase, DaggerAppComponent.this.schedulerProvider.get());
      BaseUseCase_MembersInjector.injectRemoteSource(useCase, DaggerAppComponent.this.bookRepository.get());
      BaseUseCase_MembersInjector.injectLocalDataSource(useCase, DaggerAppComponent.this.bookRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectSession(useCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectFileStorage(useCase, DaggerAppComponent.this.bookRepository2.get());
      BaseUseCase_MembersInjector.injectAccount(useCase, DaggerAppComponent.this.analyticsProvider.get());
      BaseUseCase_MembersInjector.injectLogger(useCase, DaggerAppComponent.this.sessionManager.get());
      BaseUseCase_MembersInjector.injectGson(useCase, DaggerAppComponent.this.gsonProvider.get());
      return useCase;
    }

    /**
     * The instance must be both a BasePresenter and a BaseSignupPresenter, or the casts throw
     * ClassCastException before any field is set. Base class members are set first, then
     * BaseSignupPresenter, then NotaMemberSignupPresenter.
     */
    private Object injectSignupPresenter(Object instance) {
      BasePresenter presenter = (BasePresenter) instance;
      BasePresenter_MembersInjector.injectLogger(presenter, DaggerAppComponent.this.sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(presenter, DaggerAppComponent.this.errorReporterProvider.get());
      // getSignupUseCase and getLoginUseCase build a new use case on each call, so every presenter
      // gets its own instances rather than shared ones.
      BasePresenter_MembersInjector.injectSignupUseCase(presenter, getSignupUseCase());
      // analyticsProvider also feeds injectAccount on every use case, so presenter and use cases
      // get their ViewCallbacks from the same provider.
      BasePresenter_MembersInjector.injectViewCallbacks(presenter, DaggerAppComponent.this.analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession(presenter, DaggerAppComponent.this.progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectLoginUseCase(presenter, getLoginUseCase());
      BaseSignupPresenter_MembersInjector.injectSetSignupCompleteUseCase(
          (BaseSignupPresenter) instance, getSetSignupCompleteUseCase());
      NotaMemberSignupPresenter_MembersInjector.injectCheckPoliciesAcceptedUseCase(
          instance, getCheckPoliciesAcceptedUseCase());
      return instance;
    }

    /**
     * Base activity members are set before the presenter is built, so building the presenter
     * cannot see a half-injected activity through these fields.
     */
    private NotaMemberSignupActivity injectSignupActivity(NotaMemberSignupActivity activity) {
      BaseActivity_MembersInjector.injectSpeechSynthesizer(
          activity, DaggerAppComponent.this.activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectLogger(activity, DaggerAppComponent.this.sessionManager.get());
      // Each inject call builds a new presenter and a new set of use cases. Injecting the same
      // activity twice replaces its presenter.
      NotaMemberSignupActivity_MembersInjector.injectPresenter(activity, getNotaMemberSignupPresenter());
      return activity;
    }
  }

  /**
   * Subcomponent for the SchoolUserSignupActivity screen. Same layout as the
   * NotaMemberSignupActivity one, with school-list, policy and settings dependencies in place of
   * the signup-complete and policy-check use cases.
   */
  private final class SchoolUserSignupSubcomponent implements SchoolUserSignupComponent {
    private Provider<SchoolUserSignupView> presenterProvider;
    private final SchoolUserSignupModule module;

    private SchoolUserSignupSubcomponent(SchoolUserSignupModule module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private SignupUseCase getSignupUseCase() {
      return injectSignupUseCase(SignupUseCase_Factory.newInstance());
    }

    private LoginUseCase getLoginUseCase() {
      return injectLoginUseCase(LoginUseCase_Factory.newInstance());
    }

    private SchoolListUseCase getSchoolListUseCase() {
      return injectSchoolListUseCase(SchoolListUseCase_Factory.newInstance());
    }

    private SetPolicyAcceptedUseCase getSetPolicyAcceptedUseCase() {
      return injectSetPolicyAcceptedUseCase(SetPolicyAcceptedUseCase_Factory.newInstance());
    }

    private SchoolUserSignupPresenter getSchoolUserSignupPresenter() {
      return injectSchoolUserPresenter(
          SchoolUserSignupPresenter_Factory.newInstance(presenterProvider.get()));
    }

    /**
     * Must run in the constructor before inject, as getSchoolUserSignupPresenter reads
     * presenterProvider.
     */
    private void initialize() {
      // One SchoolUserSignupView per subcomponent, memoised by DoubleCheck.
      this.presenterProvider =
          DoubleCheck.provider(SchoolUserSignupModule_ProvideViewFactory.create(module));
    }

    @Override
    public void inject(SchoolUserSignupActivity activity) {
      injectSchoolUserActivity(activity);
    }

    private SignupUseCase injectSignupUseCase(SignupUseCase useCase) {
      BaseUseCase_MembersInjector.injectExecutor(useCase, DaggerAppComponent.this.executorProvider.get());
      BaseUseCase_MembersInjector.injectScheduler(useCase, DaggerAppComponent.this.schedulerProvider.get());
      BaseUseCase_MembersInjector.injectRemoteSource(useCase, DaggerAppComponent.this.bookRepository.get());
      BaseUseCase_MembersInjector.injectLocalDataSource(useCase, DaggerAppComponent.this.bookRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectSession(useCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectFileStorage(useCase, DaggerAppComponent.this.bookRepository2.get());
      BaseUseCase_MembersInjector.injectAccount(useCase, DaggerAppComponent.this.analyticsProvider.get());
      BaseUseCase_MembersInjector.injectLogger(useCase, DaggerAppComponent.this.sessionManager.get());
      BaseUseCase_MembersInjector.injectGson(useCase, DaggerAppComponent.this.gsonProvider.get());
      SignupUseCase_MembersInjector.injectSession(useCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      return useCase;
    }

    private LoginUseCase injectLoginUseCase(LoginUseCase useCase) {
      BaseUseCase_MembersInjector.injectExecutor(useCase, DaggerAppComponent.this.executorProvider.get());
      BaseUseCase_MembersInjector.injectScheduler(useCase, DaggerAppComponent.this.schedulerProvider.get());
      BaseUseCase_MembersInjector.injectRemoteSource(useCase, DaggerAppComponent.this.bookRepository.get());
      BaseUseCase_MembersInjector.injectLocalDataSource(useCase, DaggerAppComponent.this.bookRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectSession(useCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectFileStorage(useCase, DaggerAppComponent.this.bookRepository2.get());
      BaseUseCase_MembersInjector.injectAccount(useCase, DaggerAppComponent.this.analyticsProvider.get());
      BaseUseCase_MembersInjector.injectLogger(useCase, DaggerAppComponent.this.sessionManager.get());
      BaseUseCase_MembersInjector.injectGson(useCase, DaggerAppComponent.this.gsonProvider.get());
      return useCase;
    }

    private SchoolListUseCase injectSchoolListUseCase(SchoolListUseCase useCase) {
      BaseUseCase_MembersInjector.injectExecutor(useCase, DaggerAppComponent.this.executorProvider.get());
      BaseUseCase_MembersInjector.injectScheduler(useCase, DaggerAppComponent.this.schedulerProvider.get());
      BaseUseCase_MembersInjector.injectRemoteSource(useCase, DaggerAppComponent.this.bookRepository.get());
      BaseUseCase_MembersInjector.injectLocalDataSource(useCase, DaggerAppComponent.this.bookRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectSession(useCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectFileStorage(useCase, DaggerAppComponent.this.bookRepository2.get());
      BaseUseCase_MembersInjector.injectAccount(useCase, DaggerAppComponent.this.analyticsProvider.get());
      BaseUseCase_MembersInjector.injectLogger(useCase, DaggerAppComponent.this.sessionManager.get());
      BaseUseCase_MembersInjector.injectGson(useCase, DaggerAppComponent.this.gsonProvider.get());
      return useCase;
    }

    private SetPolicyAcceptedUseCase injectSetPolicyAcceptedUseCase(SetPolicyAcceptedUseCase useCase) {
      BaseUseCase_MembersInjector.injectExecutor(useCase, DaggerAppComponent.this.executorProvider.get());
      BaseUseCase_MembersInjector.injectScheduler(useCase, DaggerAppComponent.this.schedulerProvider.get());
      BaseUseCase_MembersInjector.injectRemoteSource(useCase, DaggerAppComponent.this.bookRepository.get());
      BaseUseCase_MembersInjector.injectLocalDataSource(useCase, DaggerAppComponent.this.bookRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectSession(useCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      BaseUseCase_MembersInjector.injectFileStorage(useCase, DaggerAppComponent.this.bookRepository2.get());
      BaseUseCase_MembersInjector.injectAccount(useCase, DaggerAppComponent.this.analyticsProvider.get());
      BaseUseCase_MembersInjector.injectLogger(useCase, DaggerAppComponent.this.sessionManager.get());
      BaseUseCase_MembersInjector.injectGson(useCase, DaggerAppComponent.this.gsonProvider.get());
      return useCase;
    }

    /**
     * Typed directly as SchoolUserSignupPresenter, so no casts are needed. BasePresenter members
     * are set before the subclass ones.
     */
    private SchoolUserSignupPresenter injectSchoolUserPresenter(SchoolUserSignupPresenter instance) {
      BasePresenter_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.errorReporterProvider.get());
      BasePresenter_MembersInjector.injectSignupUseCase(instance, getSignupUseCase());
      BasePresenter_MembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectLoginUseCase(instance, getLoginUseCase());
      // This subclass member uses a setter-named injector, unlike the inject-prefixed ones around
      // it.
      SchoolUserSignupPresenter_MembersInjector.setSchoolListUseCase(instance, getSchoolListUseCase());
      SchoolUserSignupPresenter_MembersInjector.injectSetPolicyAcceptedUseCase(
          instance, getSetPolicyAcceptedUseCase());
      // Settings writer and settings come from two separate providers,
      // achievementRepositoryProvider and notificationRepositoryProvider.
      SchoolUserSignupPresenter_MembersInjector.injectSettingsWriter(
          instance, DaggerAppComponent.this.achievementRepositoryProvider.get());
      SchoolUserSignupPresenter_MembersInjector.injectSettings(
          instance, DaggerAppComponent.this.notificationRepositoryProvider.get());
      return instance;
    }

    private SchoolUserSignupActivity injectSchoolUserActivity(SchoolUserSignupActivity activity) {
      BaseActivity_MembersInjector.injectSpeechSynthesizer(
          activity, DaggerAppComponent.this.activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectLogger(activity, DaggerAppComponent.this.sessionManager.get());
      // Base activity members are set first, then a newly built presenter. Each inject call
      // creates a new one.
      SchoolUserSignupActivity_MembersInjector.injectPresenter(activity, getSchoolUserSignupPresenter());
      return activity;
    }
  }
}
