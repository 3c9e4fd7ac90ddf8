/*
 * Exposes a LocalSettingsWriter as the domain SettingsWriter by passing it from its provider to
 * module.bindSettingsWriter, repeating both calls on each get().
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.domain.settings.SettingsWriter;
import com.dranolia.maneno.settings.LocalSettingsWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseFactory implements Factory {
    private final AppModule module;
    private final Provider<LocalSettingsWriter> provider;

    public UseCaseFactory(AppModule module, Provider<LocalSettingsWriter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public SettingsWriter provideUseCase() {
        // The writer is fetched first; a null from bindSettingsWriter becomes a
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.bindSettingsWriter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UseCaseFactory create(AppModule module, Provider<LocalSettingsWriter> provider) {
        return new UseCaseFactory(module, provider);
    }
}
