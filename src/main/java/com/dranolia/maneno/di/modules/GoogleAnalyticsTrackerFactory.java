package com.dranolia.maneno.di.modules;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a GoogleAnalytics from the injected Context through the module. GoogleAnalytics is the type
 * GoogleAnalyticsFactory takes as input. Each get() repeats the provider call and the module call.
 */
public final class GoogleAnalyticsTrackerFactory implements Factory {
    private final AppModule module;
    private final Provider<Context> context;

    public GoogleAnalyticsTrackerFactory(AppModule module,
           Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public Object get() {
        return provideGoogleAnalyticsTracker();
    }

    /**
     * A null result from the module throws NullPointerException with the message below.
     */
    public GoogleAnalytics provideGoogleAnalyticsTracker() {
        return Preconditions.checkNotNull(module.provideGoogleAnalyticsHelper(context.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GoogleAnalyticsTrackerFactory create(AppModule module,
            Provider<Context> context) {
        return new GoogleAnalyticsTrackerFactory(module, context);
    }
}
