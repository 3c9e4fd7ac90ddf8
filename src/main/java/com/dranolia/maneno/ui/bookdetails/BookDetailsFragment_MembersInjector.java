/*
 * Fills the dependency fields of a BookDetailsFragment that already exists. injectMembers takes
 * one value from each of its three providers. It stores the view callbacks and logger through the
 * BaseFragment injector first, then sets the presenter directly, so base-class fields are in place
 * before the fragment's own.
 */
package com.dranolia.maneno.ui.bookdetails;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailsFragment_MembersInjector implements MembersInjector<BookDetailsFragment> {
  private Provider<ViewCallbacks> viewCallbacksProvider;

  private Provider<Logger> loggerProvider;

  private Provider<BookDetailsPresenter> presenterProvider;

  public BookDetailsFragment_MembersInjector(Provider<ViewCallbacks> viewCallbacksProvider,
      Provider<Logger> loggerProvider, Provider<BookDetailsPresenter> presenterProvider) {
    this.viewCallbacksProvider = viewCallbacksProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BookDetailsFragment instance) {
    BaseFragment_MembersInjector.injectViewCallbacks(instance, viewCallbacksProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(BookDetailsFragment instance, BookDetailsPresenter presenter) {
    // Writes straight into the fragment's presenter3 field, so that field must stay visible to
    // this package.
    instance.presenter3 = presenter;
  }
}
