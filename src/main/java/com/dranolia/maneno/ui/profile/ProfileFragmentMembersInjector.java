/*
 * Fills a ProfileFragment's injected fields. The tracker and use-case fields of BaseFragment are
 * set through BaseFragment_MembersInjector, and the fragment's own presenter field is set
 * directly. Each injection asks every provider for a value once.
 */
package com.dranolia.maneno.ui.profile;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  private Provider<Logger> trackerProvider;

  private Provider<ViewCallbacks> useCaseProvider;

  private Provider<ProfilePresenter> presenterProvider;

  public ProfileFragmentMembersInjector(
      Provider<Logger> trackerProvider,
      Provider<ViewCallbacks> useCaseProvider,
      Provider<ProfilePresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.useCaseProvider = useCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ProfileFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectUseCase(instance, useCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and provider-free, so a presenter can be set on a fragment directly; it writes the
   * package-visible field.
   */
  public static void injectPresenter(ProfileFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
