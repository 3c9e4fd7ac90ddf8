/*
 * Fills the injectable fields of an already constructed PersonalInfoSettingsPresenter. inject sets
 * six base class fields through BasePresenter_MembersInjector, then the four task fields through
 * the static setters here. The factory calls the same static setters, so both creation paths set
 * the task fields the same way. Each inject call asks every provider for a value afresh.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info;

import com.dranolia.maneno.domain.account.PasswordChanger;
import com.dranolia.maneno.domain.account.PasswordCheckTask;
import com.dranolia.maneno.domain.account.SessionLoadTask;
import com.dranolia.maneno.domain.account.UpdateUserTask;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoSettingsPresenter_MembersInjector implements MembersInjector<PersonalInfoSettingsPresenter> {
  /**
   * As in the factory, each provider is paired with a setter by its type, not by its field name.
   */
  private Provider<Logger> userRepositoryProvider;

  private Provider<Navigator> appSettingsProvider;

  private Provider<LogoutUseCase> tagRepositoryProvider;

  private Provider<ViewCallbacks> sessionProvider;

  private Provider<ReadingSessionStore> networkProvider;

  private Provider<EnrichNotification> tagLoaderProvider;

  private Provider<SessionLoadTask> loadUserUseCaseProvider;

  private Provider<UpdateUserTask> saveUserUseCaseProvider;

  private Provider<PasswordCheckTask> checkUsernameUseCaseProvider;

  private Provider<PasswordChanger> changePasswordUseCaseProvider;

  /**
   * There is no view provider, because the presenter already exists and its constructor argument
   * is not needed here.
   */
  public PersonalInfoSettingsPresenter_MembersInjector(
      Provider<Logger> userRepositoryProvider,
      Provider<Navigator> appSettingsProvider,
      Provider<LogoutUseCase> tagRepositoryProvider,
      Provider<ViewCallbacks> sessionProvider,
      Provider<ReadingSessionStore> networkProvider,
      Provider<EnrichNotification> tagLoaderProvider,
      Provider<SessionLoadTask> loadUserUseCaseProvider,
      Provider<UpdateUserTask> saveUserUseCaseProvider,
      Provider<PasswordCheckTask> checkUsernameUseCaseProvider,
      Provider<PasswordChanger> changePasswordUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
    this.tagLoaderProvider = tagLoaderProvider;
    this.loadUserUseCaseProvider = loadUserUseCaseProvider;
    this.saveUserUseCaseProvider = saveUserUseCaseProvider;
    this.checkUsernameUseCaseProvider = checkUsernameUseCaseProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
  }



  @Override
  public void injectMembers(PersonalInfoSettingsPresenter instance) {
    // Delegates to inject, so both entry points set the same fields in the same order.
    inject(instance);
  }

  public void inject(PersonalInfoSettingsPresenter instance) {
    // Base class fields are set first, then this class's four tasks.
    BasePresenter_MembersInjector.injectLogger(instance, userRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, appSettingsProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, tagRepositoryProvider.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, sessionProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, networkProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, tagLoaderProvider.get());
    setLoadUserUseCase(instance, loadUserUseCaseProvider.get());
    setSaveUserUseCase(instance, saveUserUseCaseProvider.get());
    setCheckUsernameUseCase(instance, checkUsernameUseCaseProvider.get());
    setChangePasswordUseCase(instance, changePasswordUseCaseProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the presenter's
   * package; loadUserInfo subscribes to this task.
   */
  public static void setLoadUserUseCase(PersonalInfoSettingsPresenter instance, SessionLoadTask loadUserUseCase) {
    instance.loadUserUseCase = loadUserUseCase;
  }

  /**
   * saveUserInfo subscribes to this task once name, country and city pass.
   */
  public static void setSaveUserUseCase(PersonalInfoSettingsPresenter instance, UpdateUserTask saveUserUseCase) {
    instance.saveUserUseCase = saveUserUseCase;
  }

  /**
   * Used both for the single current-password check and for the first step of the full change
   * flow.
   */
  public static void setCheckUsernameUseCase(PersonalInfoSettingsPresenter instance, PasswordCheckTask checkUsernameUseCase) {
    instance.checkUsernameUseCase = checkUsernameUseCase;
  }

  /**
   * Subscribed only after the current password has been confirmed as valid.
   */
  public static void setChangePasswordUseCase(PersonalInfoSettingsPresenter instance, PasswordChanger changePasswordUseCase) {
    instance.changePasswordUseCase = changePasswordUseCase;
  }
}
