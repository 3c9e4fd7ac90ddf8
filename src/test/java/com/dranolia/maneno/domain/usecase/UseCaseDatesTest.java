/*
 * An anonymous UseCase with an empty buildObservable gives access to parseDate and
 * getTodayReadingMinutes. Those two are checked with dates formatted from the current clock, so
 * the tests hold on whatever day they run. filledReadings runs ReadingProgressLoader against a
 * remote fake that returns a user with a given level. It returns the daily readings list the
 * loader leaves on that level.
 */
package com.dranolia.maneno.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.account.ReadingProgressLoader.ReadingProgressParams;
import com.dranolia.maneno.domain.account.ReadingProgressLoader.ReadingProgressResult;
import com.dranolia.maneno.domain.account.ReadingProgressLoaderFactory;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.DailyReading;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import rx.Observable;

/** Server dates as UseCase reads them, and today's reading minutes taken from them. */
public class UseCaseDatesTest {

    /**
     * buildObservable is never subscribed and only makes the class concrete.
     */
    private final UseCase<Void, Void> useCase = new UseCase<Void, Void>() {
        @Override
        protected Observable<Void> buildObservable(Void params) {
            return Observable.empty();
        }
    };

    private static String format(Date date, String pattern) {
        // Uses the default time zone and locale, like Calendar.getInstance below, so formatted and
        // parsed dates agree.
        return new SimpleDateFormat(pattern).format(date);
    }

    @Test
    public void parsesTimestampsAndPlainDates() {
        Calendar expected = Calendar.getInstance();
        // clear() resets every field, milliseconds included, so the expected Date carries nothing
        // over from the current time.
        expected.clear();
        expected.set(2024, Calendar.MARCH, 5, 14, 30, 15);
        assertEquals(expected.getTime(), useCase.parseDate("2024-03-05T14:30:15"));

        expected.clear();
        expected.set(2024, Calendar.MARCH, 5);
        // A date without a time parses to midnight of that day.
        assertEquals(expected.getTime(), useCase.parseDate("2024-03-05"));
    }

    @Test
    public void unreadableOrEmptyDatesGiveNull() {
        // Unreadable text, an empty string and null all give null rather than an exception.
        assertNull(useCase.parseDate("5 March 2024"));
        assertNull(useCase.parseDate(""));
        assertNull(useCase.parseDate(null));
    }

    @Test
    public void todaysMinutesComeFromTheEntryDatedToday() {
        Date now = new Date();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        DailyReading before = new DailyReading();
        // Yesterday's entry uses the timestamp form, so both accepted formats appear, and its 40
        // minutes must not be counted.
        before.setDate(format(yesterday.getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
        before.setMinutes(40);
        DailyReading today = new DailyReading();
        today.setDate(format(now, "yyyy-MM-dd"));
        today.setMinutes(12);
        Level level = new Level();
        level.setDailyReadings(Arrays.asList(before, today));

        assertEquals(Integer.valueOf(12), useCase.getTodayReadingMinutes(level));
    }

    @Test
    public void anUnreadableDateIsSkipped() {
        DailyReading undated = new DailyReading();
        // The empty date is passed over rather than matched or treated as an error, and the later
        // entry for today still counts.
        undated.setDate("");
        undated.setMinutes(40);
        DailyReading today = new DailyReading();
        today.setDate(format(new Date(), "yyyy-MM-dd"));
        today.setMinutes(12);
        Level level = new Level();
        level.setDailyReadings(Arrays.asList(undated, today));

        assertEquals(Integer.valueOf(12), useCase.getTodayReadingMinutes(level));
    }

    @Test
    public void noEntryForTodayGivesNull() {
        Calendar lastWeek = Calendar.getInstance();
        lastWeek.add(Calendar.DAY_OF_YEAR, -7);
        DailyReading old = new DailyReading();
        old.setDate(format(lastWeek.getTime(), "yyyy-MM-dd"));
        old.setMinutes(30);
        Level level = new Level();
        level.setDailyReadings(Arrays.asList(old));

        assertNull(useCase.getTodayReadingMinutes(level));
        // A level without a readings list, and no level at all, also give null.
        assertNull(useCase.getTodayReadingMinutes(new Level()));
        assertNull(useCase.getTodayReadingMinutes(null));
    }

    /** The daily readings ReadingProgressLoader fills in for a fetched user with this level. */
    private static List<DailyReading> filledReadings(String lastUpgradeDate, List<DailyReading> readings) {
        Level level = new Level();
        level.setLastUpgradeDate(lastUpgradeDate);
        level.setDailyReadings(readings);
        User user = new User();
        user.setLevel(level);
        // The loader is a plain UseCase, so the fakes are injected the same way as in the other
        // use case tests.
        UseCase<ReadingProgressParams, ReadingProgressResult> loader = ReadingProgressLoaderFactory.create();
        Fakes.inject(loader, Fakes.of(RemoteApi.class).returns("getUser", user).instance,
                Fakes.of(LocalDataStore.class).instance, Fakes.of(Logger.class).instance);
        // The session already holds more minutes, so no progress event is posted (EventBus needs a looper).
        UseCaseMembersInjector.injectSession(loader, Fakes.of(ReadingSessionStore.class).returns("getSessionId", Integer.MAX_VALUE).instance);
        // The readings are taken from the level of the user in the loader's result.
        return loader.buildObservable(new ReadingProgressParams(7)).toBlocking().single().getUser().getLevel().getDailyReadings();
    }

    /**
     * The timeout ends the test if the loader never emits.
     */
    @Test(timeout = 10000)
    public void anUpgradeDatedTomorrowGivesOnlyTodaysReading() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // An upgrade dated tomorrow with no readings still yields exactly one entry.
        List<DailyReading> readings = filledReadings(format(tomorrow.getTime(), "yyyy-MM-dd"), new ArrayList<>());

        assertEquals(1, readings.size());
        // The dates are compared as yyyy-MM-dd, so any time part of the filled-in date is ignored.
        assertEquals(format(new Date(), "yyyy-MM-dd"), format(useCase.parseDate(readings.get(0).getDate()), "yyyy-MM-dd"));
        // A null readings list with an upgrade dated today also gives one entry.
        assertEquals(1, filledReadings(format(new Date(), "yyyy-MM-dd"), null).size());
    }
}
