/*
 * Fills the injectable fields of an already constructed ReadingRemindersPresenter from ten
 * providers. injectMembers delegates to injectPresenterMembers. That method first sets the six
 * base-presenter fields through BasePresenter_MembersInjector, then the four reminder fields
 * through this class's static setters. ReadingRemindersSettingsFragmentFactory calls the same
 * static setters, so both paths share one assignment per field. Each injection asks every provider
 * for a value again.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.tasks.factory.GetReadingReminders;
import com.dranolia.maneno.domain.tasks.factory.IdValidator;
import com.dranolia.maneno.domain.tasks.factory.SaveReadingReminder;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.reminders.ReminderScheduler;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingRemindersSettingsFragmentMembersInjector implements MembersInjector<ReadingRemindersPresenter> {
  private Provider<Logger> loggerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<LogoutUseCase> eventTrackerProvider;

  private Provider<ViewCallbacks> preferencesProvider;

  private Provider<ReadingSessionStore> bookRepositoryProvider;

  private Provider<EnrichNotification> notificationUseCaseProvider;

  private Provider<GetReadingReminders> reminderListUseCaseProvider;

  private Provider<SaveReadingReminder> saveUseCaseProvider;

  private Provider<IdValidator> deleteUseCaseProvider;

  private Provider<ReminderScheduler> reminderSchedulerProvider;

  /**
   * Keeps the providers in the same order as the fields and performs no lookups.
   */
  public ReadingRemindersSettingsFragmentMembersInjector(Provider<Logger> loggerProvider,
      Provider<Navigator> navigatorProvider, Provider<LogoutUseCase> eventTrackerProvider,
      Provider<ViewCallbacks> preferencesProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<EnrichNotification> notificationUseCaseProvider,
      Provider<GetReadingReminders> reminderListUseCaseProvider,
      Provider<SaveReadingReminder> saveUseCaseProvider,
      Provider<IdValidator> deleteUseCaseProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.reminderListUseCaseProvider = reminderListUseCaseProvider;
    this.saveUseCaseProvider = saveUseCaseProvider;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  @Override
  public void injectMembers(ReadingRemindersPresenter instance) {
    injectPresenterMembers(instance);
  }

  /**
   * Base fields are set before the reminder fields, and each provider's get runs exactly once per
   * call. A provider that creates new objects on each get therefore gives every injected presenter
   * its own instances.
   */
  public void injectPresenterMembers(ReadingRemindersPresenter instance) {
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The provider named eventTrackerProvider supplies a LogoutUseCase, which is handed to
    // injectEventTracker. The provider field names follow the setter names, not the types.
    BasePresenter_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, notificationUseCaseProvider.get());
    injectReminderListUseCase(instance, reminderListUseCaseProvider.get());
    injectSaveUseCase(instance, saveUseCaseProvider.get());
    // deleteUseCaseProvider supplies an IdValidator, which becomes the presenter's deleteUseCase.
    injectDeleteUseCase(instance, deleteUseCaseProvider.get());
    injectReminderScheduler(instance, reminderSchedulerProvider.get());
  }

  /**
   * Assigns straight to the presenter field, so that field cannot be private. A null argument is
   * stored without any check.
   */
  public static void injectReminderListUseCase(ReadingRemindersPresenter instance,
      GetReadingReminders reminderListUseCase) {
    instance.reminderListUseCase = reminderListUseCase;
  }

  public static void injectSaveUseCase(ReadingRemindersPresenter instance,
      SaveReadingReminder saveUseCase) {
    instance.saveUseCase = saveUseCase;
  }

  public static void injectDeleteUseCase(ReadingRemindersPresenter instance,
      IdValidator deleteUseCase) {
    instance.deleteUseCase = deleteUseCase;
  }

  /**
   * Like the other static setters, this overwrites any earlier value, so injecting twice keeps the
   * second scheduler.
   */
  public static void injectReminderScheduler(ReadingRemindersPresenter instance,
      ReminderScheduler reminderScheduler) {
    instance.reminderScheduler = reminderScheduler;
  }
}
