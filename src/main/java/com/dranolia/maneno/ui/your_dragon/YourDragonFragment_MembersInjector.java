/*
 * Fills a YourDragonFragment's injected fields from three providers. Two values go to the
 * inherited fields through BaseFragment_MembersInjector, and then the presenter is set directly.
 * Each call to injectFragment calls get once on every provider.
 */
package com.dranolia.maneno.ui.your_dragon;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YourDragonFragment_MembersInjector implements MembersInjector {

    private Provider<YourDragonPresenter> dependencyProvider;

    private Provider<Logger> loggerProvider;

    private Provider<ViewCallbacks> viewCallbacksProvider;

    public YourDragonFragment_MembersInjector(
            Provider<YourDragonPresenter> dependencyProvider,
            Provider<Logger> loggerProvider,
            Provider<ViewCallbacks> viewCallbacksProvider) {
        this.dependencyProvider = dependencyProvider;
        this.loggerProvider = loggerProvider;
        this.viewCallbacksProvider = viewCallbacksProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectFragment((YourDragonFragment) instance);
    }

    public void injectFragment(YourDragonFragment instance) {
        // injectPresenter here receives the ViewCallbacks and injectDependency the Logger, and the
        // base fields are set before the subclass presenter.
        BaseFragment_MembersInjector.injectPresenter(instance, viewCallbacksProvider.get());
        BaseFragment_MembersInjector.injectDependency(instance, loggerProvider.get());
        injectPresenter(instance, dependencyProvider.get());
    }

    /**
     * Static so it can be called without an injector instance; it writes the package-private
     * presenter field directly.
     */
    public static void injectPresenter(YourDragonFragment instance, YourDragonPresenter presenter) {
        instance.presenter = presenter;
    }

}
