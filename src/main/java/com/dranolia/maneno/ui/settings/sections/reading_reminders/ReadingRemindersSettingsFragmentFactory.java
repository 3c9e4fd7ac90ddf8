/*
 * Builds a new ReadingRemindersPresenter on each get call. It constructs the presenter around the
 * view from the view provider. It then fills the base-presenter fields through
 * BasePresenter_MembersInjector and the reminder fields through the static setters of
 * ReadingRemindersSettingsFragmentMembersInjector. Every provider is asked for a value once per
 * build, so whether presenters share dependencies depends on how each provider was bound. The
 * static newReadingRemindersPresenter only runs the constructor and leaves every injected field
 * unset.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingRemindersSettingsFragmentFactory implements Factory<ReadingRemindersPresenter> {
  private Provider<Logger> logger;

  private Provider<Navigator> navigator;

  private Provider<LogoutUseCase> logoutUseCase;

  private Provider<ViewCallbacks> viewCallbacks;

  private Provider<ReadingSessionStore> sessionStore;

  private Provider<EnrichNotification> enrichNotification;

  private Provider<GetReadingReminders> getReadingReminders;

  private Provider<SaveReadingReminder> saveReadingReminder;

  private Provider<IdValidator> idValidator;

  private Provider<ReminderScheduler> reminderScheduler;

  private Provider<ReadingRemindersView> view;

  /**
   * Only stores the providers. No dependency is looked up until provideInstance runs.
   */
  public ReadingRemindersSettingsFragmentFactory(
      Provider<Logger> logger,
      Provider<Navigator> navigator,
      Provider<LogoutUseCase> logoutUseCase,
      Provider<ViewCallbacks> viewCallbacks,
      Provider<ReadingSessionStore> sessionStore,
      Provider<EnrichNotification> enrichNotification,
      Provider<GetReadingReminders> getReadingReminders,
      Provider<SaveReadingReminder> saveReadingReminder,
      Provider<IdValidator> idValidator,
      Provider<ReminderScheduler> reminderScheduler,
      Provider<ReadingRemindersView> view) {
    this.logger = logger;
    this.navigator = navigator;
    this.logoutUseCase = logoutUseCase;
    this.viewCallbacks = viewCallbacks;
    this.sessionStore = sessionStore;
    this.enrichNotification = enrichNotification;
    this.getReadingReminders = getReadingReminders;
    this.saveReadingReminder = saveReadingReminder;
    this.idValidator = idValidator;
    this.reminderScheduler = reminderScheduler;
    this.view = view;
  }

  @Override
  public ReadingRemindersPresenter get() {
    return provideInstance();
  }

  public ReadingRemindersPresenter provideInstance() {
    // The view is a constructor argument, so it has to be resolved before any field setter can run
    // on the presenter.
    ReadingRemindersPresenter instance = new ReadingRemindersPresenter(view.get());
    BasePresenter_MembersInjector.injectLogger(instance, logger.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigator.get());
    // The LogoutUseCase from logoutUseCase goes to the setter named injectEventTracker, and the
    // ViewCallbacks go to injectPreferences, so match providers to setters by type when editing.
    BasePresenter_MembersInjector.injectEventTracker(instance, logoutUseCase.get());
    BasePresenter_MembersInjector.injectPreferences(instance, viewCallbacks.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, sessionStore.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, enrichNotification.get());
    // These four setters write the presenter's fields directly. Without them the presenter would
    // keep null reminder use cases and scheduler.
    ReadingRemindersSettingsFragmentMembersInjector.injectReminderListUseCase(instance, getReadingReminders.get());
    ReadingRemindersSettingsFragmentMembersInjector.injectSaveUseCase(instance, saveReadingReminder.get());
    ReadingRemindersSettingsFragmentMembersInjector.injectDeleteUseCase(instance, idValidator.get());
    ReadingRemindersSettingsFragmentMembersInjector.injectReminderScheduler(instance, reminderScheduler.get());
    return instance;
  }

  /**
   * Returns a presenter with only its view set. The caller must inject the remaining fields
   * itself, for example through ReadingRemindersSettingsFragmentMembersInjector.injectMembers.
   */
  public static ReadingRemindersPresenter newReadingRemindersPresenter(
      ReadingRemindersView view) {
    return new ReadingRemindersPresenter(view);
  }
}
