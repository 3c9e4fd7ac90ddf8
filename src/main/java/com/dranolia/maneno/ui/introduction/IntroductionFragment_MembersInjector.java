/*
 * Fills an IntroductionFragment's injected members from three providers. The ViewCallbacks and
 * Logger values go through the base fragment's static injectors first, then an
 * IntroductionPresenter is stored in the fragment's presenter field. injectMembers is the untyped
 * entry point: it casts and delegates to injectFragment.
 */
package com.dranolia.maneno.ui.introduction;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroductionFragment_MembersInjector
    implements MembersInjector {
  private Provider<ViewCallbacks> userProvider;

  private Provider<Logger> readingRepositoryProvider;

  private Provider<IntroductionPresenter> presenterProvider;

  public IntroductionFragment_MembersInjector(
      Provider<ViewCallbacks> userProvider,
      Provider<Logger> readingRepositoryProvider,
      Provider<IntroductionPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.readingRepositoryProvider = readingRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // An argument that is not an IntroductionFragment fails with ClassCastException here, before
    // any provider is asked for a value.
    injectFragment((IntroductionFragment) instance);
  }

  public void injectFragment(IntroductionFragment instance) {
    // Each provider's get() is called once per injection, and base-class members are set before
    // the fragment's own presenter field.
    BaseFragment_MembersInjector.injectPresenter(instance, this.userProvider.get());
    BaseFragment_MembersInjector.injectRepository(instance, this.readingRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IntroductionFragment instance, Object presenter) {
    instance.presenter = ((IntroductionPresenter) presenter);
  }
}
