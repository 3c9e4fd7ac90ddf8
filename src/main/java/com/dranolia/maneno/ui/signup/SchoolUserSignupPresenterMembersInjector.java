/*
 * Injects the fields of an already constructed SchoolUserSignupPresenter: the six BasePresenter
 * fields through BasePresenter_MembersInjector, then its four school fields through the static
 * setters declared here. SchoolUserSignupPresenterFactory calls the same setters, so both assign
 * the school fields identically. The view is not injected here, since it only enters through the
 * constructor.
 */
package com.dranolia.maneno.ui.signup;

import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.login.SchoolsUseCase;
import com.dranolia.maneno.domain.login.UserCheck;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.settings.Settings;
import com.dranolia.maneno.domain.settings.SettingsWriter;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolUserSignupPresenterMembersInjector implements MembersInjector<SchoolUserSignupPresenter> {
  private Provider<Logger> loggerProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<LogoutUseCase> eventTrackerProvider;
  private Provider<ViewCallbacks> preferencesProvider;
  private Provider<ReadingSessionStore> bookRepositoryProvider;
  private Provider<EnrichNotification> notificationUseCaseProvider;
  private Provider<SchoolsUseCase> schoolListUseCaseProvider;
  private Provider<UserCheck> schoolSubscriptionUseCaseProvider;
  private Provider<SettingsWriter> supportRequestUseCaseProvider;
  private Provider<Settings> deviceInfoProvider;

  public SchoolUserSignupPresenterMembersInjector(Provider<Logger> loggerProvider,
      Provider<Navigator> navigatorProvider, Provider<LogoutUseCase> eventTrackerProvider,
      Provider<ViewCallbacks> preferencesProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<EnrichNotification> notificationUseCaseProvider,
      Provider<SchoolsUseCase> schoolListUseCaseProvider,
      Provider<UserCheck> schoolSubscriptionUseCaseProvider,
      Provider<SettingsWriter> supportRequestUseCaseProvider,
      Provider<Settings> deviceInfoProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.schoolListUseCaseProvider = schoolListUseCaseProvider;
    this.schoolSubscriptionUseCaseProvider = schoolSubscriptionUseCaseProvider;
    this.supportRequestUseCaseProvider = supportRequestUseCaseProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Asks each of the ten providers for one value per call and overwrites any fields already set,
   * so reinjecting a presenter replaces its dependencies.
   */
  @Override
  public void injectMembers(SchoolUserSignupPresenter instance) {
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, notificationUseCaseProvider.get());
    // After this block loadSchools, checkSchoolSubscription and sendSupportRequest have every use
    // case they call.
    setSchoolListUseCase(instance, schoolListUseCaseProvider.get());
    setSchoolSubscriptionUseCase(instance, schoolSubscriptionUseCaseProvider.get());
    setSupportRequestUseCase(instance, supportRequestUseCaseProvider.get());
    setDeviceInfoProvider(instance, deviceInfoProvider.get());
  }

  /**
   * Assigns the package-visible field directly; being static and public lets the factory call it
   * without an injector instance.
   */
  public static void setSchoolListUseCase(SchoolUserSignupPresenter instance, SchoolsUseCase schoolListUseCase) {
    instance.schoolListUseCase = schoolListUseCase;
  }

  /**
   * Supplies the check that checkSchoolSubscription runs with a school id and that answers with a
   * Boolean.
   */
  public static void setSchoolSubscriptionUseCase(SchoolUserSignupPresenter instance, UserCheck schoolSubscriptionUseCase) {
    instance.schoolSubscriptionUseCase = schoolSubscriptionUseCase;
  }

  /**
   * Supplies the writer that receives the requester's name and email in sendSupportRequest.
   */
  public static void setSupportRequestUseCase(SchoolUserSignupPresenter instance, SettingsWriter supportRequestUseCase) {
    instance.supportRequestUseCase = supportRequestUseCase;
  }

  /**
   * Supplies the settings whose key, value and group become the version and device lines of a
   * support request.
   */
  public static void setDeviceInfoProvider(SchoolUserSignupPresenter instance, Settings deviceInfoProvider) {
    instance.deviceInfoProvider = deviceInfoProvider;
  }
}
