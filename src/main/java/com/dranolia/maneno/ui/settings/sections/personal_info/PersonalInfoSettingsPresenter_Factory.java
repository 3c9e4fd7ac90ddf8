/*
 * Creates PersonalInfoSettingsPresenter instances for the dependency graph. The view provider
 * supplies the constructor argument. Six base class fields are then filled through
 * BasePresenter_MembersInjector, and the four task fields through
 * PersonalInfoSettingsPresenter_MembersInjector's static setters. Each get builds a new presenter
 * and takes a fresh value from every provider, so any sharing depends on how the providers
 * themselves are scoped. newPersonalInfoSettingsPresenter builds one from a view alone.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoSettingsPresenter_Factory implements Factory<PersonalInfoSettingsPresenter> {
  /**
   * Each provider is used once in provideInstance, and its type, not the field name, tells which
   * setter it feeds: Logger to injectLogger, Navigator to injectNavigator, LogoutUseCase to
   * injectEventTracker, ViewCallbacks to injectViewCallbacks, ReadingSessionStore to
   * injectBookRepository, and EnrichNotification to injectNotificationUseCase.
   */
  private Provider<Logger> userRepositoryProvider;

  private Provider<Navigator> appSettingsProvider;

  private Provider<LogoutUseCase> tagRepositoryProvider;

  private Provider<ViewCallbacks> sessionProvider;

  private Provider<ReadingSessionStore> networkProvider;

  private Provider<EnrichNotification> tagLoaderProvider;

  private Provider<PersonalInfoSettingsView> viewProvider;

  private Provider<SessionLoadTask> loadUserUseCaseProvider;

  private Provider<UpdateUserTask> saveUserUseCaseProvider;

  private Provider<PasswordCheckTask> checkUsernameUseCaseProvider;

  private Provider<PasswordChanger> changePasswordUseCaseProvider;

  /**
   * The parameter order is the order in which callers hand in providers, so reordering it means
   * changing every caller to match.
   */
  public PersonalInfoSettingsPresenter_Factory(
      Provider<Logger> userRepositoryProvider,
      Provider<Navigator> appSettingsProvider,
      Provider<LogoutUseCase> tagRepositoryProvider,
      Provider<ViewCallbacks> sessionProvider,
      Provider<ReadingSessionStore> networkProvider,
      Provider<EnrichNotification> tagLoaderProvider,
      Provider<PersonalInfoSettingsView> viewProvider,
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
    this.viewProvider = viewProvider;
    this.loadUserUseCaseProvider = loadUserUseCaseProvider;
    this.saveUserUseCaseProvider = saveUserUseCaseProvider;
    this.checkUsernameUseCaseProvider = checkUsernameUseCaseProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
  }

  @Override
  public PersonalInfoSettingsPresenter get() {
    // Every call builds a new presenter; this method does no caching.
    return provideInstance();
  }

  public PersonalInfoSettingsPresenter provideInstance() {
    // Field setters run only after construction, so the constructor cannot use the tasks or the
    // base class fields.
    PersonalInfoSettingsPresenter instance = new PersonalInfoSettingsPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, userRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, appSettingsProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, tagRepositoryProvider.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, sessionProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, networkProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, tagLoaderProvider.get());
    // The four task fields are set through the members injector's static setters, which write the
    // package-private fields.
    PersonalInfoSettingsPresenter_MembersInjector.setLoadUserUseCase(instance, loadUserUseCaseProvider.get());
    PersonalInfoSettingsPresenter_MembersInjector.setSaveUserUseCase(instance, saveUserUseCaseProvider.get());
    PersonalInfoSettingsPresenter_MembersInjector.setCheckUsernameUseCase(instance, checkUsernameUseCaseProvider.get());
    PersonalInfoSettingsPresenter_MembersInjector.setChangePasswordUseCase(instance, changePasswordUseCaseProvider.get());
    return instance;
  }

  /**
   * Builds a presenter with only its view; none of the injected fields are set.
   */
  public static PersonalInfoSettingsPresenter newPersonalInfoSettingsPresenter(PersonalInfoSettingsView view) {  
      return new PersonalInfoSettingsPresenter(view);
  }
}
