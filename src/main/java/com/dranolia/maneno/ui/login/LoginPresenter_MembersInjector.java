/*
 * Injects twelve providers' values into a LoginPresenter that has already been constructed.
 * injectMembers casts the object and calls injectFields. injectFields sets six BasePresenter
 * fields through BasePresenter_MembersInjector, then seven LoginPresenter use case fields through
 * this class's static setters. LoginPresenter_Factory calls the same setters in its own sequence,
 * so adding or removing a field here means changing that sequence too.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector {
  private Provider<Logger> repositoryInjected;

  private Provider<Navigator> preferences;

  /**
   * Supplies two fields, the base event tracker and the presenter's accountSaveUseCase, with a
   * separate get() call for each.
   */
  private Provider<LogoutUseCase> accountSaveUseCase;

  private Provider<ViewCallbacks> analytics;

  private Provider<ReadingSessionStore> connectivityMonitor;

  private Provider<EnrichNotification> eventBus;

  private Provider<LoginUseCase> loginUseCase;

  private Provider<ClearStatisticsUseCase> sessionUseCase;

  private Provider<LoginTypeChecker> lookupUseCase;

  private Provider<ReferenceDataCacheTask> registrationUseCase;

  private Provider<SignupTypeUseCase> signupTypeUseCase;

  private Provider<UserListTask> userListUseCase;

  public LoginPresenter_MembersInjector(
      Provider<Logger> repositoryInjected,
      Provider<Navigator> preferences,
      Provider<LogoutUseCase> accountSaveUseCase,
      Provider<ViewCallbacks> analytics,
      Provider<ReadingSessionStore> connectivityMonitor,
      Provider<EnrichNotification> eventBus,
      Provider<LoginUseCase> loginUseCase,
      Provider<ClearStatisticsUseCase> sessionUseCase,
      Provider<LoginTypeChecker> lookupUseCase,
      Provider<ReferenceDataCacheTask> registrationUseCase,
      Provider<SignupTypeUseCase> signupTypeUseCase,
      Provider<UserListTask> userListUseCase) {
    this.repositoryInjected = repositoryInjected;
    this.preferences = preferences;
    this.accountSaveUseCase = accountSaveUseCase;
    this.analytics = analytics;
    this.connectivityMonitor = connectivityMonitor;
    this.eventBus = eventBus;
    this.loginUseCase = loginUseCase;
    this.sessionUseCase = sessionUseCase;
    this.lookupUseCase = lookupUseCase;
    this.registrationUseCase = registrationUseCase;
    this.signupTypeUseCase = signupTypeUseCase;
    this.userListUseCase = userListUseCase;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any object other than a LoginPresenter.
    injectFields((LoginPresenter) instance);
  }

  /**
   * Expects a presenter that already has its view: LoginView comes only through the constructor
   * and is not among these providers.
   */
  public void injectFields(LoginPresenter instance) {
      BasePresenter_MembersInjector.injectLogger(instance, repositoryInjected.get());
      BasePresenter_MembersInjector.injectNavigator(instance, preferences.get());
      BasePresenter_MembersInjector.injectEventTracker(instance, accountSaveUseCase.get());
      BasePresenter_MembersInjector.injectAnalytics(instance, analytics.get());
      BasePresenter_MembersInjector.injectBookRepository(instance, connectivityMonitor.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance, eventBus.get());
    setLoginUseCase(instance, loginUseCase.get());
    setSessionUseCase(instance, sessionUseCase.get());
    setLookupUseCase(instance, lookupUseCase.get());
    setRegistrationUseCase(instance, registrationUseCase.get());
    setAccountSaveUseCase(instance, accountSaveUseCase.get());
    setSignupTypeUseCase(instance, signupTypeUseCase.get());
    setUserListUseCase(instance, userListUseCase.get());
  }

  /**
   * Each setter is static and writes one package-visible field with no null check, so the factory
   * can call it without an injector instance.
   */
  public static void setLoginUseCase(LoginPresenter instance, LoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }

  public static void setSessionUseCase(LoginPresenter instance,
      ClearStatisticsUseCase sessionUseCase) {
    instance.sessionUseCase = sessionUseCase;
  }

  public static void setLookupUseCase(LoginPresenter instance, LoginTypeChecker lookupUseCase) {
    instance.lookupUseCase = lookupUseCase;
  }

  public static void setRegistrationUseCase(LoginPresenter instance,
      ReferenceDataCacheTask registrationUseCase) {
    instance.registrationUseCase = registrationUseCase;
  }

  public static void setAccountSaveUseCase(LoginPresenter instance,
      LogoutUseCase accountSaveUseCase) {
    instance.accountSaveUseCase = accountSaveUseCase;
  }

  public static void setSignupTypeUseCase(LoginPresenter instance,
      SignupTypeUseCase signupTypeUseCase) {
    instance.signupTypeUseCase = signupTypeUseCase;
  }

  public static void setUserListUseCase(LoginPresenter instance, UserListTask userListUseCase) {
    instance.userListUseCase = userListUseCase;
  }
}
