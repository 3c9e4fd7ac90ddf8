/*
 * Fills a FriendsFragment's injected fields from three providers: injectMembers delegates to
 * injectFields, which hands the first two provider values to BaseFragment_MembersInjector and then
 * sets friendsPresenter through setPresenter, each provider's get() being called once per
 * injection.
 */
package com.dranolia.maneno.ui.friends;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsFragment_MembersInjector implements MembersInjector<FriendsFragment> {
  private Provider<ViewCallbacks> countsUseCase;

  private Provider<Logger> friendsUseCase;

  private Provider<FriendsPresenter> presenterProvider;

  public FriendsFragment_MembersInjector(
      Provider<ViewCallbacks> countsUseCase,
      Provider<Logger> friendsUseCase,
      Provider<FriendsPresenter> presenterProvider) {
    this.countsUseCase = countsUseCase;
    this.friendsUseCase = friendsUseCase;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FriendsFragment instance) {
    injectFields(instance);
  }

  public void injectFields(FriendsFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, countsUseCase.get());
    BaseFragment_MembersInjector.injectLogger(instance, friendsUseCase.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts, so a value that is not a FriendsPresenter fails with
   * ClassCastException before the field is written.
   */
  public static void setPresenter(FriendsFragment instance, Object presenter) {
    instance.friendsPresenter = (com.dranolia.maneno.ui.friends.FriendsPresenter) presenter;
  }
}
