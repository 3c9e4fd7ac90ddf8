/*
 * Yields the domain Settings by handing the LocalSettings from its provider to
 * module.bindSettings, with no caching between get() calls.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.domain.settings.Settings;
import com.dranolia.maneno.settings.LocalSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainConfigFactory implements Factory {
    private final AppModule module;
    private final Provider<LocalSettings> provider;

    public DomainConfigFactory(AppModule module, Provider<LocalSettings> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideDomainConfig();
    }

    public Settings provideDomainConfig() {
        // If bindSettings returns null, the call fails with a NullPointerException carrying the
        // message below instead of passing null on to the caller.
        return Preconditions.checkNotNull(module.bindSettings(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DomainConfigFactory create(AppModule module, Provider<LocalSettings> provider) {
        return new DomainConfigFactory(module, provider);
    }
}
