/*
 * Dagger factory that hands out LocalSettings built around the Context supplied by its provider.
 */
package com.dranolia.maneno.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LocalSettings around the application Context.
 */
public final class LocalSettingsFactory implements Factory<LocalSettings> {
    private final Provider<Context> contextProvider;

    public LocalSettingsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalSettings get() {
        // Reads the provider and builds a new instance on every call. The factory does no caching,
        // so any single-instance scope has to come from its user.
        return new LocalSettings(contextProvider.get());
    }

    public static LocalSettingsFactory create(Provider<Context> contextProvider) {
        return new LocalSettingsFactory(contextProvider);
    }
}
