/*
 * Fills a TermsAndConditionsSettingsFragment's injected fields. injectMembers delegates to
 * injectFragment, which sets two base-fragment fields through BaseFragment_MembersInjector and
 * then the presenter through the static setPresenter. The ViewCallbacks from preferencesProvider
 * go to the setter named injectPresenter, while the fragment's own presenter comes from
 * presenterProvider.
 */
package com.dranolia.maneno.ui.settings.sections.terms_and_conditions;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsAndConditionsSettingsFragmentMembersInjector implements MembersInjector<TermsAndConditionsSettingsFragment> {
  private Provider<ViewCallbacks> preferencesProvider;

  private Provider<Logger> loggerProvider;

  private Provider<TermsAndConditionsPresenter> presenterProvider;

  public TermsAndConditionsSettingsFragmentMembersInjector(
      Provider<ViewCallbacks> preferencesProvider,
      Provider<Logger> loggerProvider,
      Provider<TermsAndConditionsPresenter> presenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TermsAndConditionsSettingsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(TermsAndConditionsSettingsFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must not be private. A later call replaces the earlier
   * presenter.
   */
  public static void setPresenter(TermsAndConditionsSettingsFragment instance,
      TermsAndConditionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
