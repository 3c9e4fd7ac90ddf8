/*
 * Dagger members injector for the privacy policy fragment. injectMembers delegates to
 * injectBaseMembers, which sets the two base fragment members through BaseFragment_MembersInjector
 * and then the fragment's own presenter. Each provider is read once per injection.
 */
package com.dranolia.maneno.ui.settings.sections.privacy_policy;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicySettingsFragment_MembersInjector implements MembersInjector<PrivacyPolicySettingsFragment> {
  private Provider<Logger> settingsRepository;

  private Provider<ViewCallbacks> analytics;

  private Provider<PrivacyPolicyPresenter> presenter;

  public PrivacyPolicySettingsFragment_MembersInjector(Provider<Logger> settingsRepository,
      Provider<ViewCallbacks> analytics, Provider<PrivacyPolicyPresenter> presenter) {
    this.settingsRepository = settingsRepository;
    this.analytics = analytics;
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(PrivacyPolicySettingsFragment instance) {
    injectBaseMembers(instance);
  }

  public void injectBaseMembers(PrivacyPolicySettingsFragment instance) {
    BaseFragment_MembersInjector.injectLogger(instance, settingsRepository.get());
    // The base injector's injectPresenter setter receives the ViewCallbacks provider's value here;
    // the fragment's own presenter is set separately on the next line.
    BaseFragment_MembersInjector.injectPresenter(instance, analytics.get());
    injectPresenter(instance, presenter.get());
  }

  /**
   * Assigns the package-visible presenter field directly, so it is reached without reflection.
   */
  public static void injectPresenter(PrivacyPolicySettingsFragment instance,
      PrivacyPolicyPresenter presenter) {
    instance.presenter = presenter;
  }
}
