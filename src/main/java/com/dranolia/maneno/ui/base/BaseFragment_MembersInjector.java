package com.dranolia.maneno.ui.base;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Same pattern as BaseActivity_MembersInjector, for BaseFragment's ViewCallbacks and Logger.
 */
public final class BaseFragment_MembersInjector implements MembersInjector {
  private Provider<ViewCallbacks> presenterProvider;

  private Provider<Logger> repositoryProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((BaseFragment) instance);
  }

  /**
   * Must run before BaseFragment.onCreate reads presenter, which it does right after
   * injectDependencies.
   */
  public void injectFragment(BaseFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectPresenter(BaseFragment instance, ViewCallbacks presenter) {
    instance.presenter = presenter;
  }

  public static void injectRepository(BaseFragment instance, Logger repository) {
    instance.repository = repository;
  }
}
