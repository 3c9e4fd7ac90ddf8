/*
 * Builds SchoolUserSignupPresenter instances for dependency injection. get() constructs each with
 * a view from viewProvider, then fills the six BasePresenter fields and four school-specific ones:
 * the school list, the subscription check, the settings writer used for support requests and the
 * settings used for device details. The school fields are set through
 * SchoolUserSignupPresenterMembersInjector's static setters, so the factory and that injector
 * assign them the same way.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolUserSignupPresenterFactory implements Factory<SchoolUserSignupPresenter> {
  private Provider<SchoolSignupView> viewProvider;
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

  public SchoolUserSignupPresenterFactory(
      Provider<SchoolSignupView> viewProvider,
      Provider<Logger> loggerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> eventTrackerProvider,
      Provider<ViewCallbacks> preferencesProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<EnrichNotification> notificationUseCaseProvider,
      Provider<SchoolsUseCase> schoolListUseCaseProvider,
      Provider<UserCheck> schoolSubscriptionUseCaseProvider,
      Provider<SettingsWriter> supportRequestUseCaseProvider,
      Provider<Settings> deviceInfoProvider) {
    this.viewProvider = viewProvider;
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
   * Each call creates a distinct presenter and calls get() once on each of the eleven providers.
   */
  @Override
  public SchoolUserSignupPresenter get() {  
    // Only the view goes through the constructor; every other field is null until the assignments
    // below run, so all of them must finish before the presenter is used.
    SchoolUserSignupPresenter instance = new SchoolUserSignupPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, notificationUseCaseProvider.get());
    // These four setters write the presenter's package-visible fields directly.
    SchoolUserSignupPresenterMembersInjector.setSchoolListUseCase(instance, schoolListUseCaseProvider.get());
    SchoolUserSignupPresenterMembersInjector.setSchoolSubscriptionUseCase(instance, schoolSubscriptionUseCaseProvider.get());
    SchoolUserSignupPresenterMembersInjector.setSupportRequestUseCase(instance, supportRequestUseCaseProvider.get());
    SchoolUserSignupPresenterMembersInjector.setDeviceInfoProvider(instance, deviceInfoProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with only its view; the base and school fields stay null until something
   * such as SchoolUserSignupPresenterMembersInjector fills them.
   */
  public static SchoolUserSignupPresenter newSchoolUserSignupPresenter(SchoolSignupView view) {  
    return new SchoolUserSignupPresenter(view);
  }
}
