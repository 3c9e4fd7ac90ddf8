/*
 * Fills a StorageChestFragment's injected fields from three providers: the ViewCallbacks and the
 * Logger go through the base fragment's injector, and the screen's own presenter is set last.
 */
package com.dranolia.maneno.ui.storage_chest;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StorageChestFragmentMembersInjector implements MembersInjector {
    private Provider<ViewCallbacks> userProvider;

    private Provider<Logger> settingsProvider;

    private Provider<StorageChestPresenter> presenterProvider;

    public StorageChestFragmentMembersInjector(
            Provider<ViewCallbacks> userProvider,
            Provider<Logger> settingsProvider,
            Provider<StorageChestPresenter> presenterProvider) {
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static void setPresenter(StorageChestFragment instance, StorageChestPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for any instance that is not a StorageChestFragment.
        injectFields((StorageChestFragment) instance);
    }

    /**
     * get is called on every provider on each injection, so whether instances are shared between
     * fragments depends on how each provider is scoped.
     */
    public void injectFields(StorageChestFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, this.userProvider.get());
        BaseFragment_MembersInjector.injectLogger(instance, this.settingsProvider.get());
        setPresenter(instance, this.presenterProvider.get());
    }
}
