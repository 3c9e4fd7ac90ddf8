/*
 * Fills a PersonalInfoSettingsFragment's injected fields. Two values go through
 * BaseFragment_MembersInjector's injectSession and injectRepository, then presenter is set
 * directly. Each inject call takes a fresh get() from every provider.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoSettingsFragment_MembersInjector implements MembersInjector<PersonalInfoSettingsFragment> {
  private Provider<ViewCallbacks> sessionProvider;

  private Provider<Logger> userRepositoryProvider;

  private Provider<PersonalInfoSettingsPresenter> presenterProvider;

  public PersonalInfoSettingsFragment_MembersInjector(Provider<ViewCallbacks> sessionProvider,
      Provider<Logger> userRepositoryProvider,
      Provider<PersonalInfoSettingsPresenter> presenterProvider) {
    this.sessionProvider = sessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }



  @Override
  public void injectMembers(PersonalInfoSettingsFragment instance) {
    inject(instance);
  }

  public void inject(PersonalInfoSettingsFragment instance) {
    // Pairing is by type: the ViewCallbacks provider feeds injectSession and the Logger provider
    // feeds injectRepository.
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectRepository(instance, userRepositoryProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(PersonalInfoSettingsFragment instance, PersonalInfoSettingsPresenter presenter) {
    // Writes the package-private field directly, so this class must stay in the fragment's
    // package.
    instance.presenter = presenter;
  }
}
