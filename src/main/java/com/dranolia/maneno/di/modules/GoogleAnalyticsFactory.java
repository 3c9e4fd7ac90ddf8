package com.dranolia.maneno.di.modules;

import com.google.android.gms.analytics.c_2;
import com.google.android.gms.analytics.g;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the c_2 from its provider to module.provideGoogleAnalytics and returns the resulting g.
 * Nothing is cached, so every get() repeats both calls.
 */
public final class GoogleAnalyticsFactory implements Factory {
    private final AppModule module;
    private final Provider<c_2> provider;

    public GoogleAnalyticsFactory(AppModule module, Provider<c_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideGoogleAnalytics();
    }

    /**
     * Null from the module becomes a NullPointerException with the message below.
     */
    public g provideGoogleAnalytics() {
        return Preconditions.checkNotNull(module.provideGoogleAnalytics(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GoogleAnalyticsFactory create(AppModule module, Provider<c_2> provider) {
        return new GoogleAnalyticsFactory(module, provider);
    }
}
