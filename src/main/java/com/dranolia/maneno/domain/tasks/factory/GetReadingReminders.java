/*
 * Reads the stored reading reminders from the local data source and wraps them in a ReminderList,
 * ignoring the Void parameter.
 */
package com.dranolia.maneno.domain.tasks.factory;

import com.dranolia.maneno.domain.model.settings.ReadingReminder;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetReadingReminders extends UseCase<Void, GetReadingReminders.ReminderList> {
    @Inject
    GetReadingReminders() {}

    @Override protected Observable<ReminderList> buildObservable(Void parameter) {
        return ObservableHelper.fromCallable(() -> new ReminderList(localDataSource.getReminders()));
    }

    /**
     * Keeps the list it is given without copying it, so a null from getReminders passes through as
     * a null list and later changes to that list show through getReminders.
     */
    public static class ReminderList {
        List<ReadingReminder> reminders;

        public ReminderList(List<ReadingReminder> reminders) {
            this.reminders = reminders;
        }

        public List<ReadingReminder> getReminders() {
            return reminders;
        }

    }
}
