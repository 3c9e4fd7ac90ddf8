/*
 * Builds a ReminderScheduler from a Context provider. get and createScheduler create a new
 * scheduler on each call, while newInstance takes the Context directly.
 */
package com.dranolia.maneno.reminders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderScheduler_Factory implements Factory<ReminderScheduler> {

    private Provider<Context> contextProvider;

    public ReminderScheduler_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ReminderScheduler get() {

        return createScheduler();
    }

    public ReminderScheduler createScheduler() {

        return new ReminderScheduler(contextProvider.get());
    }

    public static ReminderScheduler newInstance(Context context) {

        return new ReminderScheduler(context);
    }
}
