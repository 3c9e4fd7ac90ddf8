/*
 * A Dagger-style factory. It stores the two providers and, on every get, pulls both and constructs
 * a new AndroidViewCallbacks. It caches nothing itself, so any single-instance behavior has to
 * come from the component that uses it.
 */
package com.dranolia.maneno.view;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AndroidViewCallbacks from the Google Analytics tracker and Firebase Analytics.
 */
public final class AndroidViewCallbacksFactory implements Factory<AndroidViewCallbacks> {
    private final Provider<Tracker> trackerProvider;
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public AndroidViewCallbacksFactory(Provider<Tracker> trackerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.trackerProvider = trackerProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    @Override
    public AndroidViewCallbacks get() {
        // The providers are called in constructor argument order, tracker first.
        return new AndroidViewCallbacks(trackerProvider.get(), firebaseAnalyticsProvider.get());
    }

    public static AndroidViewCallbacksFactory create(Provider<Tracker> trackerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        return new AndroidViewCallbacksFactory(trackerProvider, firebaseAnalyticsProvider);
    }
}
