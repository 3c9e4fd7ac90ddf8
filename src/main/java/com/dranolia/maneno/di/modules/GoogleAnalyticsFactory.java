/*
 * Turns a GoogleAnalytics instance into a Tracker: the GoogleAnalytics comes from its provider,
 * which is the type GoogleAnalyticsTrackerFactory produces, and the Tracker comes from the module.
 */
package com.dranolia.maneno.di.modules;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the GoogleAnalytics from its provider to module.provideGoogleAnalytics and returns the resulting Tracker.
 * Nothing is cached, so every get() repeats both calls.
 */
public final class GoogleAnalyticsFactory implements Factory {
    private final AppModule module;
    private final Provider<GoogleAnalytics> provider;

    public GoogleAnalyticsFactory(AppModule module, Provider<GoogleAnalytics> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideGoogleAnalytics();
    }

    /**
     * Despite its name, this method returns a Tracker obtained from
     * module.provideGoogleAnalyticsTracker after the provider has supplied the GoogleAnalytics; a
     * null Tracker is rejected with a NullPointerException carrying the message below.
     */
    public Tracker provideGoogleAnalytics() {
        return Preconditions.checkNotNull(module.provideGoogleAnalyticsTracker(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GoogleAnalyticsFactory create(AppModule module, Provider<GoogleAnalytics> provider) {
        return new GoogleAnalyticsFactory(module, provider);
    }
}
