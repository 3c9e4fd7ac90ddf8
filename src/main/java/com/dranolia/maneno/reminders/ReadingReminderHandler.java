/*
 * Runs when a reminder alarm broadcast arrives. It reads the reminder id from the intent, loads
 * all reminders, and shows a notification for the first one with that id. Broadcasts without a
 * usable id return before anything is loaded. Tapping the notification opens MainActivity with its
 * parent stack beneath it.
 */
package com.dranolia.maneno.reminders;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.dranolia.maneno.ManenoApplication;
import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.settings.ReadingReminder;
import com.dranolia.maneno.domain.tasks.factory.GetReadingReminders;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.main.MainActivity;

import javax.inject.Inject;

/**
 * on showing the reminder notification, it gets next date to show the notification if its a repetitive
 * notification
 */
public class ReadingReminderHandler extends BroadcastReceiver {

    /**
     * Used both to create the channel and to build the notification; changing it would create a
     * new channel rather than update the existing one.
     */
    static final String CHANNEL_ID = "reading_reminders";

    @Inject
    ReminderScheduler scheduler;
    @Inject
    GetReadingReminders readingRemindersUseCase;
    @Inject
    Logger errorHandler;

    @Override
    public void onReceive(final Context context, Intent intent) {

        injectDependencies(context);

        // Null when the intent has a different action or no Integer extra; see
        // ReminderScheduler.getReminderIdFromIntent.
        final Integer reminderId = scheduler.getReminderIdFromIntent(intent);

        if (reminderId == null) {
            return;
        }
        readingRemindersUseCase.subscribe(new ErrorHandlingSubscriber<GetReadingReminders.ReminderList>(errorHandler) {

            @Override
            public void onNext(GetReadingReminders.ReminderList o) {
                this.showDueReminder((GetReadingReminders.ReminderList) o);
            }

            public void showDueReminder(GetReadingReminders.ReminderList reminderList) {

                if (reminderList == null || !ManenoUtils.isNotEmpty(reminderList.getReminders())) {
                    return;
                }
                // Note: Searching for the reminder which matches the reminderId fired
                for (ReadingReminder reminder : reminderList.getReminders()) {
                    // Only the first match is shown. If no reminder has this id, nothing is shown
                    // and no next alarm is set, so the chain of alarms for that id ends.
                    if (reminder != null && reminderId.equals(reminder.getId())) {
                        showReminderNotification(context, reminder);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Fills the scheduler, use case and logger from the app component; onReceive calls it before
     * reading any of them.
     */
    private void injectDependencies(Context context) {
        ((ManenoApplication) context.getApplicationContext()).getAppComponent().inject(this);
    }

    private void showReminderNotification(Context context, ReadingReminder reminder) {

        // Arms the next occurrence before any notification work, so an exception while building or
        // posting the notification does not stop the reminder from repeating.
        scheduler.schedule(reminder);

        Intent resultIntent = new Intent(context, MainActivity.class);
        // Puts MainActivity's declared parent activities beneath it, so pressing Back from the
        // opened screen walks up that stack.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT means all reminders share one PendingIntent that
        // is updated in place. FLAG_IMMUTABLE exists only from API 23, hence the version check.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));

        // From Android 8 a notification without a channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, context.getString(R.string.reading_reminders), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The vibration pattern holds only a zero start delay with no on-period, while lights and
        // sound use the system defaults. The notification is posted under the reminder id, so a
        // reminder's new notification replaces its previous one.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, CHANNEL_ID).setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                                                       .setSmallIcon(R.drawable.ic_tip)
                                                       .setContentTitle(context.getString(R.string.app_name))
                                                       .setContentText(context.getString(R.string.it_is_time_for_reading))
                                                       .setDefaults(NotificationCompat.DEFAULT_LIGHTS | NotificationCompat.DEFAULT_SOUND)
                                                       .setVibrate(new long[]{0L})
                                                       .setContentIntent(resultPendingIntent)
                                                       .setAutoCancel(true);
        // Gets an instance of the NotificationManager service
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Builds the notification and issues it.
        mNotifyMgr.notify(reminder.getId(), mBuilder.build());
    }
}
