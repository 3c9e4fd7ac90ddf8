package com.dranolia.maneno.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.dranolia.maneno.di.modules.AppModule;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.settings.Settings;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase_Factory;
import com.dranolia.maneno.domain.login.LogoutUseCase_MembersInjector;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.notifications.EnrichNotificationFactory;
import com.dranolia.maneno.domain.tasks.factory.FeedbackInfo;
import com.dranolia.maneno.domain.tasks.factory.FeedbackInfoFactory;
import com.dranolia.maneno.domain.tasks.factory.FeedbackInfoMembersInjector;
import com.dranolia.maneno.domain.tasks.factory.LocalizedText;
import com.dranolia.maneno.domain.tasks.factory.LocalizedTextFactory;
import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsPresenter;
import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsPresenter_Factory;
import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsPresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsSettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsView;
import com.dranolia.maneno.ui.settings.sections.contact_us.di.ContactUsModule;
import com.dranolia.maneno.ui.settings.sections.contact_us.di.ContactUsModule_ProvideViewFactory;
import com.dranolia.maneno.ui.settings.sections.contact_us.di.ContactUsSettingsSubcomponent;
import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsPresenter;
import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsPresenter_Factory;
import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsView;
import com.dranolia.maneno.ui.settings.sections.how_to.di.HowToSettingsFragmentSubcomponent;
import com.dranolia.maneno.ui.settings.sections.how_to.di.HowToSettingsModule;
import com.dranolia.maneno.ui.settings.sections.how_to.di.HowToSettingsModule_ProvideViewFactory;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicyPresenter;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicyPresenter_Factory;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicyPresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicySettingsFragment;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicySettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicyView;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.di.PrivacyPolicyFragmentSubcomponent;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.di.PrivacyPolicyModule;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.di.PrivacyPolicyModule_ProvideViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/*
 * Dagger component: provider fields, the builder, and the subcomponent implementations
 * for the privacy policy, contact us and how-to settings screens.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The inner subcomponents share these providers and call get() on them each time a member is
   * injected. None of the inner classes keeps the result between injections.
   */
  private Provider<Gson> gsonProvider;
  private Provider<LocalDataStore> bookRepositoryProvider;
  private Provider<ObservableProvider> schedulerProvider;
  private Provider<ReadingSessionStore> progressRepositoryProvider;
  private Provider<Context> contextProvider2;
  private Provider<Executor> executorProvider;
  private Provider<Logger> sessionManager;
  private Provider<FileStorage> bookRepository2;
  private Provider<RemoteApi> bookRepository;
  private Provider<AndroidLogger> apiProvider;

  private Provider<Settings> notificationRepositoryProvider;

  private Provider<ViewCallbacks> analyticsProvider;

  private Provider<Navigator> errorReporterProvider;
  private Provider<SharedPreferences> sharedPreferences;


  /**
   * AppModule is the only module this builder takes, and build() will not fall back to a default.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when appModule(...) was never called, naming the module class
     * in the message.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException, so build() only has to detect the
     * never-set case. A second call replaces the earlier module, and the builder is returned for
     * chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
  /**
   * The view is cached once per instance of this class. Presenters and use cases are rebuilt on
   * every inject call.
   */
  private final class PrivacyPolicySubcomponentImpl
      implements PrivacyPolicyFragmentSubcomponent {
    private Provider<PrivacyPolicyView> presenterProvider;
    private final PrivacyPolicyModule module;
    /**
     * A null module fails at once. initPresenterProvider must run before any inject, because
     * createPrivacyPolicyPresenter reads presenterProvider.
     */
    private PrivacyPolicySubcomponentImpl(
        PrivacyPolicyModule pModule) {
      this.module = Preconditions.checkNotNull(pModule);
      initPresenterProvider();
    }

    private LogoutUseCase getSettingsRepository() {
      return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
    }


    /**
     * Each call builds a new presenter, but the view comes from the memoized provider. Repeated
     * injections through this subcomponent therefore share one view.
     */
    private PrivacyPolicyPresenter createPrivacyPolicyPresenter() {
      return injectPresenter(PrivacyPolicyPresenter_Factory.create(presenterProvider.get()));
    }
    private EnrichNotification getReminderSettings() {
      return injectEnrichNotification(EnrichNotificationFactory.newInstance());
    }
    /**
     * DoubleCheck wraps the module factory so the module's view provider runs at most once for
     * this subcomponent, even under concurrent get() calls.
     */
    private void initPresenterProvider() {
      this.presenterProvider = DoubleCheck.provider(PrivacyPolicyModule_ProvideViewFactory.create(module));

    }

    @Override
    public void inject(PrivacyPolicySettingsFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * The shared use case members go in first, then the LogoutUseCase-specific session store. Both
     * session fields get progressRepositoryProvider.get(), so they are one object only if that
     * provider returns the same instance each time.
     */
    private LogoutUseCase injectLogoutUseCase(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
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

    /**
     * Gets the same base members as every use case here, with no type-specific fields.
     */
    private EnrichNotification injectEnrichNotification(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());

      return instance;
    }

    private LocalizedText injectLocalizedText(LocalizedText instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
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
     * Base presenter members are set before the screen-specific use case. Logout and notification
     * use cases are built inline, so no two presenters share those instances.
     */
    private PrivacyPolicyPresenter injectPresenter(PrivacyPolicyPresenter instance) {
      BasePresenter_MembersInjector.injectLogger(instance, sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogout(instance, injectLogoutUseCase(LogoutUseCase_Factory.newInstance()));
      BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession(instance, progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance,
          injectEnrichNotification(EnrichNotificationFactory.newInstance()));
      // Each presenter gets its own LocalizedText for the privacy policy.
      PrivacyPolicyPresenter_MembersInjector.injectGetPrivacyPolicy(instance,
              getNotificationSettings());
      return instance;
    }

    /**
     * Base fragment fields are set first. Building the presenter last is what first pulls the view
     * from presenterProvider.
     */
    private PrivacyPolicySettingsFragment injectFragment(PrivacyPolicySettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      PrivacyPolicySettingsFragment_MembersInjector.injectPresenter(instance, createPrivacyPolicyPresenter());
      return instance;
    }

    private LocalizedText getNotificationSettings() {
      return injectLocalizedText(LocalizedTextFactory.newInstance());
    }
  }
  /**
   * This has the same layout as the privacy policy subcomponent. The difference is the
   * screen-specific use case: FeedbackInfo, which also needs Settings.
   */
  private final class ContactUsSubcomponentImpl
          implements ContactUsSettingsSubcomponent {
    private Provider<ContactUsView> presenterProvider;
    private final ContactUsModule module;
    private ContactUsSubcomponentImpl(
            ContactUsModule cModule) {
      // A null module fails at once. The view provider must exist before inject runs, because
      // createContactUsPresenter reads it.
      this.module = Preconditions.checkNotNull(cModule);
      initPresenterProvider();
    }

    private LogoutUseCase getSettingsRepository() {
      return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
    }


    /**
     * Each call builds a new presenter around the single cached view of this subcomponent.
     */
    private ContactUsPresenter createContactUsPresenter() {
      return injectPresenter(ContactUsPresenter_Factory.create(presenterProvider.get()));
    }
    private EnrichNotification getReminderSettings() {
      return injectEnrichNotification(EnrichNotificationFactory.newInstance());
    }
    private void initPresenterProvider() {
      // The module's view provider runs at most once per subcomponent instance, even with
      // concurrent get() calls.
      this.presenterProvider = DoubleCheck.provider(ContactUsModule_ProvideViewFactory.create(module));

    }

    @Override
    public void inject(ContactUsSettingsFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Base use case members go in first, then the session store. The session store is filled from
     * the same provider as the base session field.
     */
    private LogoutUseCase injectLogoutUseCase(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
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

    private EnrichNotification injectEnrichNotification(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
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
     * Receives the shared use case members plus Settings from notificationRepositoryProvider. In
     * this subcomponent, only FeedbackInfo gets that provider.
     */
    private FeedbackInfo injectFeedbackInfo(FeedbackInfo instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      FeedbackInfoMembersInjector.injectSettings(instance, notificationRepositoryProvider.get());

      return instance;
    }

    /**
     * The shared presenter members are set before the contact screen's use case. Each presenter
     * gets its own logout and notification use cases.
     */
    private ContactUsPresenter injectPresenter(ContactUsPresenter instance) {
      BasePresenter_MembersInjector.injectLogger(instance, sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogout(instance, injectLogoutUseCase(LogoutUseCase_Factory.newInstance()));
      BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession(instance, progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance,
          injectEnrichNotification(EnrichNotificationFactory.newInstance()));
      // Each presenter gets a fresh FeedbackInfo.
      ContactUsPresenter_MembersInjector.injectUseCase(instance, getContactSettings());

      return instance;
    }

    /**
     * The presenter is created last. That is when the view provider is first read for this
     * fragment.
     */
    private ContactUsSettingsFragment injectFragment(ContactUsSettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      ContactUsSettingsFragment_MembersInjector.injectPresenter(instance, createContactUsPresenter());
      return instance;
    }

    private FeedbackInfo getContactSettings() {
      return injectFeedbackInfo(FeedbackInfoFactory.newInstance());
    }

  }
  /**
   * This has the same layout as the other settings subcomponents, but its presenter gets no
   * screen-specific use case.
   */
  private final class HowToSubcomponentImpl
          implements HowToSettingsFragmentSubcomponent {
    private Provider<HowToSettingsView> presenterProvider;
    private final HowToSettingsModule module;
    private HowToSubcomponentImpl(
            HowToSettingsModule hModule) {
      // A null module fails at once. The view provider is set up here because createHowToPresenter
      // depends on it.
      this.module = Preconditions.checkNotNull(hModule);
      initPresenterProvider();
    }

    private LogoutUseCase getSettingsRepository() {
      return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
    }


    /**
     * Each call creates a new presenter that shares the one cached view of this subcomponent.
     */
    private HowToSettingsPresenter createHowToPresenter() {
      return injectPresenter(HowToSettingsPresenter_Factory.create(presenterProvider.get()));
    }
    private EnrichNotification getReminderSettings() {
      return injectEnrichNotification(EnrichNotificationFactory.newInstance());
    }
    private void initPresenterProvider() {
      // DoubleCheck limits the module's view provider to one call per subcomponent instance.
      this.presenterProvider = DoubleCheck.provider(HowToSettingsModule_ProvideViewFactory.create(module));

    }

    @Override
    public void inject(HowToSettingsFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * The session store is set after the base members and comes from the same provider as the base
     * session field.
     */
    private LogoutUseCase injectLogoutUseCase(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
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

    private EnrichNotification injectEnrichNotification(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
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
     * Only base presenter members are set. Logout and notification use cases are built fresh for
     * each presenter.
     */
    private HowToSettingsPresenter injectPresenter(HowToSettingsPresenter instance) {
      BasePresenter_MembersInjector.injectLogger(instance, sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogout(instance, injectLogoutUseCase(LogoutUseCase_Factory.newInstance()));
      BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession(instance, progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance,
          injectEnrichNotification(EnrichNotificationFactory.newInstance()));

      return instance;
    }

    /**
     * The fragment's base fields are set before its presenter, and building the presenter reads
     * the cached view.
     */
    private HowToSettingsFragment injectFragment(HowToSettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      HowToSettingsFragment_MembersInjector.injectPresenter(instance, createHowToPresenter());
      return instance;
    }

  }
}
