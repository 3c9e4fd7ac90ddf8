/*
 * Dagger members injector for HelpCenterFragment: it holds three providers and, per injection,
 * fills the base-class fields through BaseFragment_MembersInjector before setting this class's
 * presenter field.
 */
package com.dranolia.maneno.ui.help_center;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

public final class HelpCenterFragment_MembersInjector implements MembersInjector {
    private javax.inject.Provider<com.dranolia.maneno.ui.help_center.HelpCenterPresenter> presenterProvider;

    private javax.inject.Provider<Logger> dataProvider;

    private javax.inject.Provider<ViewCallbacks> domainProvider;

    public HelpCenterFragment_MembersInjector(
            javax.inject.Provider<com.dranolia.maneno.ui.help_center.HelpCenterPresenter> presenterProvider,
            javax.inject.Provider<Logger> dataProvider,
            javax.inject.Provider<ViewCallbacks> domainProvider) {
        this.presenterProvider = presenterProvider;
        this.dataProvider = dataProvider;
        this.domainProvider = domainProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Because of this cast, any object that is not a HelpCenterFragment fails with a
        // ClassCastException.
        injectFragment((HelpCenterFragment) instance);
    }

    public void injectFragment(HelpCenterFragment instance) {
        // ViewCallbacks from domainProvider goes to injectPresenter and Logger from dataProvider
        // goes to injectRepository; each provider is asked once per injected instance.
        BaseFragment_MembersInjector.injectPresenter(instance, domainProvider.get());
        BaseFragment_MembersInjector.injectRepository(instance, dataProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(HelpCenterFragment helpCenterFragment, HelpCenterPresenter presenter) {
        helpCenterFragment.presenter = presenter;
    }
}
