/*
 * Checks ReminderScheduler under Robolectric: each test schedules ReadingReminders, then reads
 * back the alarms held by the shadow AlarmManager and compares their trigger times with times that
 * expectedSeconds builds from the same local clock. setUp moves the default time zone so that
 * local time is near noon, and tearDown puts back the zone saved in a field, so every test runs
 * between those two calls. Times are compared in whole seconds, so the millisecond part of a
 * trigger time never decides a result. The last two tests read reminder ids back through the
 * scheduler's own intent decoder.
 */
package com.dranolia.maneno.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dranolia.maneno.domain.model.settings.DayOfWeek;
import com.dranolia.maneno.domain.model.settings.ReadingReminder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** The next-alarm-time rule of ReminderScheduler and the alarm it arms, moves and cancels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderSchedulerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    private final ReminderScheduler scheduler = ReminderScheduler_Factory.newInstance(context);
    /**
     * Captured when the instance is built, before setUp changes the default, so tearDown restores
     * the zone the run started with.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** The rule works on the local day: a zone where it is now about noon keeps each case away from midnight. */
    @Before
    public void setUp() {
        // Offset is 12 minus the current UTC hour. At 03:xx UTC this gives GMT+9, so local time is
        // 12:xx; at 23:xx UTC it gives GMT-11, again 12:xx. The %+d format always prints the sign.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static ReadingReminder reminder(int id, int hour, int minute, List<DayOfWeek> days) {
        return new ReadingReminder(id, hour, minute, "Read", days);
    }

    /** Today, or the given number of days later, at hour:minute:00, in seconds. */
    private static long expectedSeconds(int daysLater, int hour, int minute) {
        // Starts from the current instant, so the date is today in the zone setUp chose; leftover
        // milliseconds are dropped by the division by 1000.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysLater);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * Fails unless exactly one alarm is set, so a test that armed none or several stops here
     * rather than at the time check.
     */
    private long onlyAlarmSeconds() {
        assertEquals(1, alarms.getScheduledAlarms().size());
        return alarms.getScheduledAlarms().get(0).getTriggerAtMs() / 1000;
    }

    @Test
    public void laterTodayOnAScheduledDayFiresToday() {
        Calendar now = Calendar.getInstance();
        // Near noon this is about 13, still a valid hour on the same day.
        int hour = now.get(Calendar.HOUR_OF_DAY) + 1;
        scheduler.schedule(reminder(1, hour, 0, Collections.singletonList(DayOfWeek.valueOf(now.get(Calendar.DAY_OF_WEEK)))));

        assertEquals(expectedSeconds(0, hour, 0), onlyAlarmSeconds());
    }

    @Test
    public void theCurrentMinuteCountsAsPassedSoTheAlarmGoesToNextWeek() {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY), minute = now.get(Calendar.MINUTE);
        scheduler.schedule(reminder(2, hour, minute, Collections.singletonList(DayOfWeek.valueOf(now.get(Calendar.DAY_OF_WEEK)))));

        // Seven days on at the same hour and minute: today's slot counts as gone even though
        // seconds of that minute may remain.
        assertEquals(expectedSeconds(7, hour, minute), onlyAlarmSeconds());
    }

    @Test
    public void daysThatAreNotScheduledAreSkipped() {
        Calendar now = Calendar.getInstance();
        List<DayOfWeek> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        // Three days ahead, so the only scheduled weekday is not today; 07:30 on that day is later
        // than now.
        day.add(Calendar.DAY_OF_MONTH, 3);
        days.add(DayOfWeek.valueOf(day.get(Calendar.DAY_OF_WEEK)));
        scheduler.schedule(reminder(3, 7, 30, days));

        assertEquals(expectedSeconds(3, 7, 30), onlyAlarmSeconds());
        // Shows the expected time is in the future, so the first assertion is not comparing two
        // past times.
        assertTrue(onlyAlarmSeconds() * 1000 > now.getTimeInMillis());
    }

    @Test
    public void aReminderWithoutDaysOrIdArmsNothing() {
        // One reminder has an empty day list and the other a null id; neither may leave an alarm
        // behind.
        scheduler.schedule(reminder(4, 8, 0, new ArrayList<>()));
        scheduler.schedule(new ReadingReminder(null, 8, 0, "Read", DayOfWeek.list()));

        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void rescheduledReminderMovesItsAlarmAndCancelRemovesIt() {
        ReadingReminder reminder = reminder(5, 6, 0, DayOfWeek.list());
        scheduler.schedule(reminder);
        // Same object and id rescheduled at 20:00; the count of two below shows the 06:00 alarm
        // was replaced rather than joined.
        reminder.setHour(20);
        scheduler.schedule(reminder);
        scheduler.schedule(reminder(6, 9, 0, DayOfWeek.list()));

        assertEquals(2, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm moved = null;
        // Picks the alarm whose saved intent maps back to id 5 through the scheduler's decoder.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (Integer.valueOf(5).equals(scheduler.getReminderIdFromIntent(intent))) moved = alarm;
        }
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(moved.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(ReadingReminderHandler.class.getName(), shadowOf(moved.operation).getSavedIntent().getComponent().getClassName());

        // Cancelling id 5 must leave the alarm of id 6 in place.
        scheduler.cancel(reminder);

        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(Integer.valueOf(6), scheduler.getReminderIdFromIntent(shadowOf(alarms.getScheduledAlarms().get(0).operation).getSavedIntent()));
    }

    @Test
    public void onlyTheReminderActionCarriesAnId() {
        // The id extra alone is not enough: another action gives null, and the reminder action
        // without the extra also gives null.
        Intent other = new Intent("other").putExtra("ARG_KEY_REMINDER_ID", 3);
        assertEquals(null, scheduler.getReminderIdFromIntent(other));
        assertEquals(null, scheduler.getReminderIdFromIntent(new Intent("com.dranolia.maneno.READING_REMINDER")));
    }
}
