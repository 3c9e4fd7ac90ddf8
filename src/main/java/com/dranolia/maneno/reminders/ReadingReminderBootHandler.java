/*
 * On any received broadcast, injects its fields, loads the saved reading reminders and re-arms an
 * alarm for each one through ReminderScheduler. Errors from loading go to the logger through
 * ErrorHandlingSubscriber.
 */
package com.dranolia.maneno.reminders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dranolia.maneno.ManenoApplication;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.tasks.factory.GetReadingReminders;

import javax.inject.Inject;

public class ReadingReminderBootHandler extends BroadcastReceiver {

    @Inject
    GetReadingReminders readingRemindersUseCase;
    @Inject
    Logger errorHandler;
    @Inject
    ReminderScheduler scheduler;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Must come first, since the use case, logger and scheduler fields stay null until the app
        // component fills them.
        injectDependencies(context);

        readingRemindersUseCase.subscribe(new ErrorHandlingSubscriber<GetReadingReminders.ReminderList>(errorHandler) {

            @Override
            public void onNext(GetReadingReminders.ReminderList o) {

                this.scheduleReminders((GetReadingReminders.ReminderList) o);
            }

            public void scheduleReminders(GetReadingReminders.ReminderList reminderList) {

                // A null result or a null reminder list means there is nothing to schedule; an
                // empty list passes through and schedules nothing.
                if (reminderList == null || reminderList.getReminders() == null) {
                    return;
                }

                scheduler.scheduleAll(reminderList.getReminders());
            }
        });
    }

    private void injectDependencies(Context context) {
        ((ManenoApplication) context.getApplicationContext()).getAppComponent().inject(this);
    }
}
