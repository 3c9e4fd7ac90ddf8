/*
 * Arms and cancels one alarm per reading reminder, each firing an explicit broadcast to
 * ReadingReminderHandler that carries the reminder id. schedule finds the next wall-clock time at
 * the reminder's hour and minute that falls on one of its repetition days. It then uses the
 * strictest alarm call that the Android version and permissions allow. cancel rebuilds the same
 * PendingIntent to remove the alarm, and getReminderIdFromIntent reads the id back when the alarm
 * fires.
 */
package com.dranolia.maneno.reminders;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dranolia.maneno.domain.model.settings.DayOfWeek;
import com.dranolia.maneno.domain.model.settings.ReadingReminder;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class ReminderScheduler {

    private final AlarmManager alarmManager;
    private final Context context;

    @Inject
    ReminderScheduler(Context context) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * A null list throws here; ReadingReminderBootHandler checks for null before calling.
     */
    public void scheduleAll(List<ReadingReminder> reminders) {

        for (ReadingReminder reminder : reminders) {
            schedule(reminder);
        }
    }

    public void schedule(ReadingReminder reminder) {

        PendingIntent pendingIntent = buildPendingIntent(reminder);
        long time = computeNextTriggerMillis(reminder);

        // A reminder with no id or no repetition days is skipped, and any alarm already set for it
        // stays in place.
        if (pendingIntent == null || time < 0) {
            return;
        }
        setAlarm(pendingIntent, time);
    }

    private PendingIntent buildPendingIntent(ReadingReminder reminder) {
        if (reminder.getId() == null) {
            return null;
        }
        Intent intent = new Intent("com.dranolia.maneno.READING_REMINDER");
        // Explicit, as implicit broadcasts no longer reach manifest receivers from Android 8 on.
        intent.setClass(context, ReadingReminderHandler.class);
        intent.putExtra("ARG_KEY_REMINDER_ID", reminder.getId());

        // The reminder id is the request code, so each reminder has its own alarm slot. Scheduling
        // again replaces that reminder's alarm, and cancel's rebuilt intent matches it, because
        // extras are not part of PendingIntent matching.
        return PendingIntent.getBroadcast(context, reminder.getId(), intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

    // Returns -1 when the reminder has no repetition days.
    private long computeNextTriggerMillis(ReadingReminder reminder) {

        if (!ManenoUtils.isNotEmpty(reminder.getRepetitionDays())) {
            return -1;
        }
        Calendar calendar = Calendar.getInstance();

        // Equal minutes count as already passed, so a reminder re-armed within the minute it fired
        // moves to tomorrow at the earliest. For example, at 14:30 with a 09:00 reminder, 870 >=
        // 540, so the search starts tomorrow at 09:00; at 08:15 it would start today.
        if (calendarMinutesOfDay(calendar) >= getReminderMinutesOfDay(reminder)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, reminder.getHour());
        calendar.set(Calendar.MINUTE, reminder.getMinute());
        calendar.set(Calendar.SECOND, 0);

        // Steps forward one day at a time until DAY_OF_WEEK is a repetition day. Starting on a
        // Friday with only Monday set, Saturday and Sunday are passed and Monday 09:00 is
        // returned.
        while (!isScheduledOn(reminder, calendar.get(Calendar.DAY_OF_WEEK))) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    private int calendarMinutesOfDay(Calendar calendar) {
        return toMinutesOfDay(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    private int getReminderMinutesOfDay(ReadingReminder reminder) {
        return toMinutesOfDay(reminder.getHour(), reminder.getMinute());
    }

    private int toMinutesOfDay(int hour, int minute) {
        return (hour * 60) + minute;
    }

    private boolean isScheduledOn(ReadingReminder reminder, int calendarDay) {
        List<DayOfWeek> repetitionDays = reminder.getRepetitionDays();
        return repetitionDays != null && repetitionDays.contains(DayOfWeek.valueOf(calendarDay));
    }

    /**
     * RTC_WAKEUP takes the epoch time that Calendar produced and wakes the device when the alarm
     * is due.
     */
    private void setAlarm(PendingIntent pendingIntent, long nextAlarmInMillis) {
        // setExactAndAllowWhileIdle also fires in Doze. From KitKat on, plain set may be deferred,
        // hence setExact.
        // From Android 12 exact alarms need the user's permission; without it the alarm may come
        // a little late.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmInMillis, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmInMillis, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextAlarmInMillis, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, nextAlarmInMillis, pendingIntent);
        }
    }

    public void cancel(ReadingReminder reminder) {

        PendingIntent pendingIntent = buildPendingIntent(reminder);

        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    Integer getReminderIdFromIntent(Intent intent) {

        // Checks the action as well as the extra, so only intents built by buildPendingIntent
        // yield an id; any other intent gives null.
        if (intent != null && "com.dranolia.maneno.READING_REMINDER".equals(intent.getAction())) {

            Serializable serializable = intent.getSerializableExtra("ARG_KEY_REMINDER_ID");

            if (serializable instanceof Integer) {
                return (Integer) serializable;
            }
        }
        return null;
    }
}
