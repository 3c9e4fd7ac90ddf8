/*
 * Runs the reminder receivers under App, whose onCreate does nothing and whose component is a
 * proxy. Any call on that component is treated as an inject request for its first argument. Every
 * request builds a fresh ReminderScheduler and a GetReadingReminders use case that reads a copy of
 * STORED, and hands them to the receiver with a fake logger. Each test clears and fills STORED,
 * calls onReceive on a receiver made with new, and checks notifications and alarms through
 * Robolectric shadows.
 */
package com.dranolia.maneno.reminders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dranolia.maneno.ManenoApplication;
import com.dranolia.maneno.R;
import com.dranolia.maneno.di.component.AppComponent;
import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.settings.DayOfWeek;
import com.dranolia.maneno.domain.model.settings.ReadingReminder;
import com.dranolia.maneno.domain.tasks.factory.GetReadingReminders;
import com.dranolia.maneno.domain.tasks.factory.GetReadingRemindersFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** The alarm posts the reminder notification and re-arms it; a reboot arms every stored reminder again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReadingReminderReceiversTest.App.class)
public class ReadingReminderReceiversTest {

    /**
     * Static so the proxy inside App reads what each test put in. Each test clears it first
     * because the list outlives a single test.
     */
    static final List<ReadingReminder> STORED = new ArrayList<>();

    /** The application with a component that injects the receivers from the stored reminders. */
    public static class App extends ManenoApplication {
        @Override
        public void onCreate() {
        }

        @Override
        public AppComponent getAppComponent() {
            // Every component method lands here and returns null. args[0] is read without a check,
            // so only methods with at least one argument may be called.
            return (AppComponent) Proxy.newProxyInstance(AppComponent.class.getClassLoader(), new Class<?>[]{AppComponent.class}, (proxy, method, args) -> {
                GetReadingReminders reminders = GetReadingRemindersFactory.newInstance();
                Fakes.inject(reminders, Fakes.of(RemoteApi.class).instance,
                        Fakes.of(LocalDataStore.class).on("getReminders", a -> new ArrayList<>(STORED)).instance, Fakes.of(Logger.class).instance);
                ReminderScheduler scheduler = ReminderScheduler_Factory.newInstance(this);
                // An argument of any other type is left as it is.
                if (args[0] instanceof ReadingReminderHandler) {
                    ReadingReminderHandlerInjector.injectScheduler((ReadingReminderHandler) args[0], scheduler);
                    ReadingReminderHandlerInjector.injectReadingRemindersUseCase((ReadingReminderHandler) args[0], reminders);
                    ReadingReminderHandlerInjector.injectErrorHandler((ReadingReminderHandler) args[0], Fakes.of(Logger.class).instance);
                } else if (args[0] instanceof ReadingReminderBootHandler) {
                    ReadingReminderBootHandlerInjector.injectScheduler((ReadingReminderBootHandler) args[0], scheduler);
                    ReadingReminderBootHandlerInjector.injectReadingRemindersUseCase((ReadingReminderBootHandler) args[0], reminders);
                    ReadingReminderBootHandlerInjector.injectErrorHandler((ReadingReminderBootHandler) args[0], Fakes.of(Logger.class).instance);
                }
                return null;
            });
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    @Test
    public void theFiredAlarmPostsTheNotificationAndArmsTheNextOne() {
        STORED.clear();
        STORED.add(new ReadingReminder(7, 18, 30, "Evening", DayOfWeek.list()));
        ReminderScheduler_Factory.newInstance(context).schedule(STORED.get(0));
        // getNextScheduledAlarm removes the alarm from the shadow's list, which is why the count
        // is 0. The saved intent is the one the alarm would deliver.
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(0, alarms.getScheduledAlarms().size());

        // A receiver made with new has no dependencies until the component proxy injects them.
        new ReadingReminderHandler().onReceive(context, fired);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 7 is the first value given to the stored reminder above.
        Notification posted = shadowOf(manager).getNotification(7);
        assertEquals(context.getString(R.string.it_is_time_for_reading), shadowOf(posted).getContentText().toString());
        assertEquals(ReadingReminderHandler.CHANNEL_ID, posted.getChannelId());
        // Handling the alarm arms the next one, so exactly one alarm is scheduled again.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void afterABootEveryStoredReminderIsArmed() {
        STORED.clear();
        // One reminder for Monday only and one for every day. Each is armed once, which gives two
        // alarms.
        STORED.addAll(Arrays.asList(new ReadingReminder(1, 8, 0, "Morning", Collections.singletonList(DayOfWeek.MONDAY)),
                new ReadingReminder(2, 20, 0, "Night", DayOfWeek.list())));

        new ReadingReminderBootHandler().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(2, alarms.getScheduledAlarms().size());
    }
}
