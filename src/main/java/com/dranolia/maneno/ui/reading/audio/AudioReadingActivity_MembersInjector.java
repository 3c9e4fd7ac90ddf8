/*
 * Fills an AudioReadingActivity's injected fields from three Dagger providers: the speech
 * synthesizer and logger go through BaseActivity_MembersInjector, and the presenter is assigned
 * directly. Each injectFields call calls get() on every provider, so the provider's scope decides
 * whether instances are shared.
 */
package com.dranolia.maneno.ui.reading.audio;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioReadingActivity_MembersInjector implements MembersInjector {
    private Provider<SpeechSynthesizer> basePresenterProvider;

    private Provider<Logger> preferencesProvider;

    private Provider<AudioReadingPresenter> presenterProvider;

    public AudioReadingActivity_MembersInjector(Provider<SpeechSynthesizer> basePresenterProvider,
            Provider<Logger> preferencesProvider, Provider<AudioReadingPresenter> presenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
        this.preferencesProvider = preferencesProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for any other type.
        injectFields((AudioReadingActivity) instance);
    }

    public void injectFields(AudioReadingActivity instance) {
        BaseActivity_MembersInjector.injectSpeechSynthesizer(instance, basePresenterProvider.get());
        BaseActivity_MembersInjector.injectLogger(instance, preferencesProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AudioReadingActivity instance, AudioReadingPresenter presenter) {
        // Assigns the field directly, so it must stay visible within this package.
        instance.presenter = presenter;
    }
}
