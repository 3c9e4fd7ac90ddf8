/*
 * Fills the three injected fields of ReadingReminderBootHandler. injectMembers takes a fresh value
 * from each provider on every call and passes it to a static setter. Each setter assigns one
 * package-private field, so it can also be used alone to set just that dependency.
 */
package com.dranolia.maneno.reminders;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.tasks.factory.GetReadingReminders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingReminderBootHandlerInjector implements MembersInjector<ReadingReminderBootHandler> {

    private Provider<GetReadingReminders> readingRemindersUseCase;
    private Provider<Logger> errorHandler;
    private Provider<ReminderScheduler> scheduler;

    public ReadingReminderBootHandlerInjector(
            Provider<GetReadingReminders> readingRemindersUseCase,
            Provider<Logger> errorHandler,
            Provider<ReminderScheduler> scheduler) {
        this.readingRemindersUseCase = readingRemindersUseCase;
        this.errorHandler = errorHandler;
        this.scheduler = scheduler;
    }

    /**
     * Fields are set in this order, so a provider that throws leaves the later fields null;
     * onReceive uses all three, so this must complete first.
     */
    @Override
    public void injectMembers(ReadingReminderBootHandler instance) {

        injectReadingRemindersUseCase(instance, readingRemindersUseCase.get());
        injectErrorHandler(instance, errorHandler.get());
        injectScheduler(instance, scheduler.get());
    }

    /**
     * Static, so a caller holding a ready use case can set this single field without providers.
     */
    public static void injectReadingRemindersUseCase(ReadingReminderBootHandler instance, GetReadingReminders readingRemindersUseCase) {

        instance.readingRemindersUseCase = readingRemindersUseCase;
    }

    public static void injectErrorHandler(ReadingReminderBootHandler instance, Logger errorHandler) {

        instance.errorHandler = errorHandler;
    }

    public static void injectScheduler(ReadingReminderBootHandler instance, ReminderScheduler scheduler) {

        instance.scheduler = scheduler;
    }
}
