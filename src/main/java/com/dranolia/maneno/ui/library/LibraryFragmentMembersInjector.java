/*
 * Fills the injectable fields of a LibraryFragment that already exists, using three providers.
 * injectMembers casts its argument and hands it to injectFragment. injectFragment passes the
 * ViewCallbacks value to BaseFragment_MembersInjector.injectPresenter, the Logger value to
 * injectRepository, and the LibraryPresenter to this class's own static injectPresenter.
 */
package com.dranolia.maneno.ui.library;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LibraryFragmentMembersInjector implements MembersInjector {
    private Provider<Logger> userSession;
    private Provider<ViewCallbacks> analyticsTracker;
    private Provider<LibraryPresenter> presenter;

    public LibraryFragmentMembersInjector(
            Provider<Logger> userSession,
            Provider<ViewCallbacks> analyticsTracker,
            Provider<LibraryPresenter> presenter) {
        this.userSession = userSession;
        this.analyticsTracker = analyticsTracker;
        this.presenter = presenter;
    }


    @Override
    public void injectMembers(Object instance) {
        // Any object that is not a LibraryFragment throws ClassCastException here.
        injectFragment((LibraryFragment) instance);
    }

    // Calls get on each provider once per injection.
    public void injectFragment(LibraryFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, analyticsTracker.get());
        BaseFragment_MembersInjector.injectRepository(instance, userSession.get());
        injectPresenter(instance, presenter.get());
    }

    public static void injectPresenter(LibraryFragment fragment, Object object) {
        fragment.presenter = (LibraryPresenter) object;
    }
}
