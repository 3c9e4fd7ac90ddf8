/*
 * Drives ReadingRemindersPresenter against a store faked over an in-memory list and a real
 * reminder scheduler. Each test can then check both what was saved and which alarms Robolectric's
 * AlarmManager holds. setUp wires the store's four calls to the list, then gives the presenter its
 * use cases, each injected with the same remote, store and logger fakes. Each test loads the list
 * first, then creates, edits or deletes through the presenter, and finally reads the list, the
 * alarms and the view's recorded calls.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.settings.DayOfWeek;
import com.dranolia.maneno.domain.model.settings.ReadingReminder;
import com.dranolia.maneno.domain.tasks.factory.GetReadingRemindersFactory;
import com.dranolia.maneno.domain.tasks.factory.IdValidatorFactory;
import com.dranolia.maneno.domain.tasks.factory.SaveReadingReminder;
import com.dranolia.maneno.reminders.ReminderScheduler_Factory;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** Reminders set, edited and deleted through the screen's presenter are stored and their alarms follow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadingRemindersPresenterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's AlarmManager; the scheduler sets alarms on that service, and
     * this shadow lists them with their trigger times.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    private final Fakes<ReadingRemindersView> view = Fakes.of(ReadingRemindersView.class);
    private final Fakes<LocalDataStore> store = Fakes.of(LocalDataStore.class);
    /**
     * Backing rows for the fake store; tests seed it directly, and the fake's insert, save and
     * delete change it in place.
     */
    private final List<ReadingReminder> stored = new ArrayList<>();
    private ReadingRemindersPresenter presenter;

    @Before
    public void setUp() {
        view.returns("getContext", context);
        // getReminders hands out a copy, so the presenter never holds the list that the fake later
        // changes.
        store.on("getReminders", a -> new ArrayList<>(stored))
                .on("insertReminder", a -> {
                    ReadingReminder r = (ReadingReminder) a[0];
                    // The new row's id is the list size before the add plus 10, and the return
                    // value is the size after the add plus 9, so the two always agree: on an empty
                    // list the row gets id 10 and 10 is returned.
                    stored.add(new ReadingReminder(stored.size() + 10, r.getHour(), r.getMinute(), r.getTitle(), r.getRepetitionDays()));
                    return stored.size() + 9;
                })
                .on("saveReminder", a -> {
                    ReadingReminder r = (ReadingReminder) a[0];
                    // Replaces every row with the same id; a reminder whose id is not stored
                    // changes nothing.
                    for (int i = 0; i < stored.size(); i++) if (stored.get(i).getId().equals(r.getId())) stored.set(i, r);
                    return null;
                })
                .on("deleteReminder", a -> stored.removeIf(r -> r.getId().equals(a[0])));

        presenter = new ReadingRemindersPresenter(view.instance);
        BasePresenter_MembersInjector.injectSession(presenter, Fakes.of(Logger.class).instance);
        presenter.reminderListUseCase = GetReadingRemindersFactory.newInstance();
        presenter.saveUseCase = new SaveReadingReminder();
        presenter.deleteUseCase = IdValidatorFactory.newInstance();
        RemoteApi remote = Fakes.of(RemoteApi.class).instance;
        Logger logger = Fakes.of(Logger.class).instance;
        Fakes.inject(presenter.reminderListUseCase, remote, store.instance, logger);
        Fakes.inject(presenter.saveUseCase, remote, store.instance, logger);
        Fakes.inject(presenter.deleteUseCase, remote, store.instance, logger);
        // Built on the test context, so its alarms land in the AlarmManager shadowed above.
        presenter.reminderScheduler = ReminderScheduler_Factory.newInstance(context);
    }

    private int alarmHour() {
        // Also requires exactly one alarm, so an edit that added a second alarm instead of moving
        // the first fails here.
        assertEquals(1, alarms.getScheduledAlarms().size());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms.getScheduledAlarms().get(0).getTriggerAtMs());
        // Converts the trigger time in the default time zone, so it compares directly with the
        // wall-clock hour passed to saveReminder, e.g. 7 for 7:15.
        return at.get(Calendar.HOUR_OF_DAY);
    }

    @Test
    public void aNewReminderIsStoredWithTheDefaultTitleAndScheduled() {
        presenter.loadReminders(null);
        assertTrue(view.calls.contains("showEmptyState"));

        presenter.createReminder();
        // An empty title is passed so that the presenter must substitute the default title from
        // resources.
        presenter.saveReminder(7, 15, "", new ArrayList<>(Arrays.asList(DayOfWeek.MONDAY, DayOfWeek.FRIDAY)));

        assertEquals(1, stored.size());
        assertEquals(context.getString(R.string.reading_reminder_default_title), stored.get(0).getTitle());
        assertEquals(7, alarmHour());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms.getScheduledAlarms().get(0).getTriggerAtMs());
        // Accepts either Monday or Friday, since which of the two days the first alarm falls on
        // depends on the day the test runs.
        assertTrue(Arrays.asList(Calendar.MONDAY, Calendar.FRIDAY).contains(at.get(Calendar.DAY_OF_WEEK)));
        assertTrue(view.calls.contains("addReminder"));
    }

    @Test
    public void anEditedReminderIsSavedAndItsAlarmMoves() {
        // Seeded with id 4 before loading, so loadReminders alone must schedule its 8:00 alarm.
        stored.add(new ReadingReminder(4, 8, 0, "Morning", DayOfWeek.list()));
        presenter.loadReminders(null);
        assertEquals(8, alarmHour());

        presenter.editReminder(stored.get(0));
        presenter.saveReminder(19, 45, "Evening", DayOfWeek.list());

        assertEquals(1, stored.size());
        // The edit keeps id 4, so the fake's save replaced the row rather than inserting a new one
        // with id 10.
        assertEquals(Integer.valueOf(4), stored.get(0).getId());
        assertEquals("Evening", stored.get(0).getTitle());
        assertEquals(19, alarmHour());
        assertTrue(view.calls.contains("updateReminder"));
    }

    @Test
    public void aDeletedReminderIsRemovedAndItsAlarmCancelled() {
        stored.add(new ReadingReminder(4, 8, 0, "Morning", DayOfWeek.list()));
        presenter.loadReminders(null);
        assertEquals(1, alarms.getScheduledAlarms().size());

        // The argument 0 is not the stored id 4, yet the fake's delete removed id 4, so the
        // presenter resolves the argument to the listed reminder.
        presenter.deleteReminder(0);

        assertTrue(stored.isEmpty());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertTrue(view.calls.contains("removeReminder"));
        // The empty state must be the very last view call, coming after the removal.
        assertEquals("showEmptyState", view.calls.get(view.calls.size() - 1));
    }
}
