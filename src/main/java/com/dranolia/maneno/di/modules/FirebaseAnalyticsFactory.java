/*
 * Creates FirebaseAnalytics from the Context supplied by its provider through
 * module.provideFirebaseAnalytics; get() and provideFirebaseAnalytics() are equivalent, and
 * neither stores the result.
 */
package com.dranolia.maneno.di.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAnalyticsFactory implements Factory {
    private final AppModule module;
    private final Provider<Context> context;

    public FirebaseAnalyticsFactory(AppModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public Object get() {
        return provideFirebaseAnalytics();
    }

    public FirebaseAnalytics provideFirebaseAnalytics() {
        // The Context is fetched before the module runs; a null FirebaseAnalytics from the module
        // ends in a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideFirebaseAnalytics(context.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FirebaseAnalyticsFactory create(AppModule module, Provider<Context> context) {
        return new FirebaseAnalyticsFactory(module, context);
    }
}
