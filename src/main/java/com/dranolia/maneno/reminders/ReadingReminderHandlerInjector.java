/*
 * Fills the three injected fields of ReadingReminderHandler. injectMembers calls each provider
 * once per injection and passes the result to a static setter. The setters assign the
 * package-private fields directly, so each can also be called alone.
 */
package com.dranolia.maneno.reminders;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.tasks.factory.GetReadingReminders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingReminderHandlerInjector implements MembersInjector<ReadingReminderHandler> {

    private Provider<ReminderScheduler> scheduler;
    private Provider<GetReadingReminders> readingRemindersUseCase;
    private Provider<Logger> errorHandler;

    public ReadingReminderHandlerInjector(
            Provider<ReminderScheduler> scheduler,
            Provider<GetReadingReminders> readingRemindersUseCase,
            Provider<Logger> errorHandler) {
        this.scheduler = scheduler;
        this.readingRemindersUseCase = readingRemindersUseCase;
        this.errorHandler = errorHandler;
    }

    /**
     * The scheduler is set first and the logger last; if a provider throws partway, the remaining
     * fields stay null, and onReceive needs all of them.
     */
    @Override
    public void injectMembers(ReadingReminderHandler instance) {

        injectScheduler(instance, scheduler.get());
        injectReadingRemindersUseCase(instance, readingRemindersUseCase.get());
        injectErrorHandler(instance, errorHandler.get());
    }

    /**
     * Static, so a caller with a ready scheduler can set just this field.
     */
    public static void injectScheduler(ReadingReminderHandler instance, ReminderScheduler scheduler) {

        instance.scheduler = scheduler;
    }

    public static void injectReadingRemindersUseCase(ReadingReminderHandler instance, GetReadingReminders readingRemindersUseCase) {

        instance.readingRemindersUseCase = readingRemindersUseCase;
    }

    public static void injectErrorHandler(ReadingReminderHandler instance, Logger errorHandler) {

        instance.errorHandler = errorHandler;
    }
}
