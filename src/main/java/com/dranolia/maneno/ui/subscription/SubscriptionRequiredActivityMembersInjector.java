/*
 * Fills a SubscriptionRequiredActivity's injected members from three providers. Two go to
 * BaseActivity's fields and one goes to the activity's presenter. Each call reads every provider
 * again.
 */
package com.dranolia.maneno.ui.subscription;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionRequiredActivityMembersInjector
        implements MembersInjector<SubscriptionRequiredActivity> {
    private Provider<SpeechSynthesizer> navigator;

    private Provider<Logger> userRepository;

    private Provider<SubscriptionPresenter> presenter;

    public SubscriptionRequiredActivityMembersInjector(
            Provider<SpeechSynthesizer> navigator,
            Provider<Logger> userRepository,
            Provider<SubscriptionPresenter> presenter) {
        this.navigator = navigator;
        this.userRepository = userRepository;
        this.presenter = presenter;
    }

    @Override
    public void injectMembers(SubscriptionRequiredActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(SubscriptionRequiredActivity instance) {
        // BaseActivity_MembersInjector sets the inherited fields; the activity's own presenter
        // field is set afterwards through the static setter below.
        BaseActivity_MembersInjector.injectPresenter(instance, navigator.get());
        BaseActivity_MembersInjector.injectRepository(instance, userRepository.get());
        injectPresenter(instance, presenter.get());
    }

    /**
     * Static, so other injection code can set the presenter field without building this injector.
     */
    public static void injectPresenter(
            SubscriptionRequiredActivity instance, SubscriptionPresenter presenter) {
        instance.presenter = presenter;
    }
}
