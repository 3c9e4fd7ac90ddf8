/*
 * Builds a new, fully injected LoginPresenter on each get() call. It keeps thirteen providers and
 * constructs the presenter with the LoginView. It then sets six BasePresenter fields through
 * BasePresenter_MembersInjector and seven use case fields through LoginPresenter_MembersInjector's
 * static setters. These steps run in the same order as
 * LoginPresenter_MembersInjector.injectFields, so both routes fill the same fields from matching
 * providers.
 */
package com.dranolia.maneno.ui.login;

import com.dranolia.maneno.domain.account.LoginTypeChecker;
import com.dranolia.maneno.domain.account.UserListTask;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.login.LoginUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.login.SignupTypeUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.sync.ReferenceDataCacheTask;
import com.dranolia.maneno.domain.usecase.reading.ClearStatisticsUseCase;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginView> viewProvider;

  private final Provider<Logger> userRepositoryProvider;

  private final Provider<Navigator> preferencesProvider;

  /**
   * Read twice per get(): once for injectEventTracker and once for setAccountSaveUseCase. Each
   * Provider.get() may return a new object, so whether both fields share one LogoutUseCase depends
   * on how the provider is scoped.
   */
  private final Provider<LogoutUseCase> accountSaveUseCaseProvider;

  private final Provider<ViewCallbacks> analyticsProvider;

  private final Provider<ReadingSessionStore> connectivityMonitorProvider;

  private final Provider<EnrichNotification> eventBusProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<ClearStatisticsUseCase> sessionUseCaseProvider;

  private final Provider<LoginTypeChecker> lookupUseCaseProvider;

  private final Provider<ReferenceDataCacheTask> registrationUseCaseProvider;

  private final Provider<SignupTypeUseCase> signupTypeUseCaseProvider;

  private final Provider<UserListTask> userListUseCaseProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() runs.
   */
  public LoginPresenter_Factory(
      Provider<LoginView> viewProvider,
      Provider<Logger> userRepositoryProvider,
      Provider<Navigator> preferencesProvider,
      Provider<LogoutUseCase> accountSaveUseCaseProvider,
      Provider<ViewCallbacks> analyticsProvider,
      Provider<ReadingSessionStore> connectivityMonitorProvider,
      Provider<EnrichNotification> eventBusProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ClearStatisticsUseCase> sessionUseCaseProvider,
      Provider<LoginTypeChecker> lookupUseCaseProvider,
      Provider<ReferenceDataCacheTask> registrationUseCaseProvider,
      Provider<SignupTypeUseCase> signupTypeUseCaseProvider,
      Provider<UserListTask> userListUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountSaveUseCaseProvider = accountSaveUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.eventBusProvider = eventBusProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.lookupUseCaseProvider = lookupUseCaseProvider;
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.signupTypeUseCaseProvider = signupTypeUseCaseProvider;
    this.userListUseCaseProvider = userListUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // The view is the only constructor argument. Every other dependency arrives as a field after
    // construction, so the LoginPresenter constructor cannot use any of them.
    LoginPresenter instance = new LoginPresenter(viewProvider.get());
    // Base-class fields are set before the presenter's own use case fields, in the same order as
    // the members injector.
    BasePresenter_MembersInjector.injectLogger(instance, userRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, accountSaveUseCaseProvider.get());
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, connectivityMonitorProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, eventBusProvider.get());
    // These setters write LoginPresenter's fields directly, which requires those fields to stay
    // non-private.
    LoginPresenter_MembersInjector.setLoginUseCase(instance, loginUseCaseProvider.get());
    LoginPresenter_MembersInjector.setSessionUseCase(instance, sessionUseCaseProvider.get());
    LoginPresenter_MembersInjector.setLookupUseCase(instance, lookupUseCaseProvider.get());
    LoginPresenter_MembersInjector.setRegistrationUseCase(instance, registrationUseCaseProvider.get());
    LoginPresenter_MembersInjector.setAccountSaveUseCase(instance, accountSaveUseCaseProvider.get());
    LoginPresenter_MembersInjector.setSignupTypeUseCase(instance, signupTypeUseCaseProvider.get());
    LoginPresenter_MembersInjector.setUserListUseCase(instance, userListUseCaseProvider.get());
    // No instance is cached; the next get() builds and injects a fresh presenter.
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same thirteen providers; the arguments keep the
   * constructor's order.
   */
  public static LoginPresenter_Factory create(
      Provider<LoginView> viewProvider,
      Provider<Logger> userRepositoryProvider,
      Provider<Navigator> preferencesProvider,
      Provider<LogoutUseCase> accountSaveUseCaseProvider,
      Provider<ViewCallbacks> analyticsProvider,
      Provider<ReadingSessionStore> connectivityMonitorProvider,
      Provider<EnrichNotification> eventBusProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ClearStatisticsUseCase> sessionUseCaseProvider,
      Provider<LoginTypeChecker> lookupUseCaseProvider,
      Provider<ReferenceDataCacheTask> registrationUseCaseProvider,
      Provider<SignupTypeUseCase> signupTypeUseCaseProvider,
      Provider<UserListTask> userListUseCaseProvider) {
    return new LoginPresenter_Factory(viewProvider, userRepositoryProvider, preferencesProvider, accountSaveUseCaseProvider, analyticsProvider, connectivityMonitorProvider, eventBusProvider, loginUseCaseProvider, sessionUseCaseProvider, lookupUseCaseProvider, registrationUseCaseProvider, signupTypeUseCaseProvider, userListUseCaseProvider);
  }
}
