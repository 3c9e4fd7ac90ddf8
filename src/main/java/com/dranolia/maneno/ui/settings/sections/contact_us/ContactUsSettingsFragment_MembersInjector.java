/*
 * Injects a ContactUsSettingsFragment's fields: the base-fragment ViewCallbacks and Navigator
 * first, then the presenter. Each injectMembers call asks presenterProvider again, so whether the
 * fragment gets a new presenter depends on that provider.
 */
package com.dranolia.maneno.ui.settings.sections.contact_us;

import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsSettingsFragment_MembersInjector
    implements MembersInjector<ContactUsSettingsFragment> {
  private Provider<ViewCallbacks> viewCallbacksProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ContactUsPresenter> presenterProvider;

  public ContactUsSettingsFragment_MembersInjector(
      Provider<ViewCallbacks> viewCallbacksProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ContactUsPresenter> presenterProvider) {
    this.viewCallbacksProvider = viewCallbacksProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ContactUsSettingsFragment instance) {
    BaseFragment_MembersInjector.injectViewCallbacks(instance, viewCallbacksProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so other generated code can set the package-private field without an injector
   * instance; it overwrites any presenter already there.
   */
  public static void injectPresenter(
      ContactUsSettingsFragment instance, ContactUsPresenter presenter) {
    instance.presenter = presenter;
  }
}
