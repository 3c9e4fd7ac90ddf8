/*
 * Obtains a SpeechSynthesizer by passing the AndroidLogger from its provider to
 * module.provideSpeechSynthesizer; whatever the class and method names suggest, the result is a
 * speech synthesizer, and it is requested anew on every get().
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.speech.SpeechSynthesizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Factory {
    private final AppModule module;
    private final Provider<AndroidLogger> provider;

    public SettingsRepositoryFactory(AppModule module, Provider<AndroidLogger> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideSettingsRepository();
    }

    public SpeechSynthesizer provideSettingsRepository() {
        // The logger is fetched before the module runs; a null synthesizer is rejected with a
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideSpeechSynthesizer(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SettingsRepositoryFactory create(AppModule module,
            Provider<AndroidLogger> provider) {
        return new SettingsRepositoryFactory(module, provider);
    }
}
