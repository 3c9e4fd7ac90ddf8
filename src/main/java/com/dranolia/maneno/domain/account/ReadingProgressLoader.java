/*
 * Loads a user's reading progress and may emit twice: first the locally stored signed-in user at
 * once, then a copy fetched from the remote source. The fetched user gets school and country from
 * the local store and a gap-free daily reading list from fillDailyReadings. When it is the
 * signed-in user, it also takes the local settings through copyUserSettings and is saved. Today's
 * reading minutes are then compared with the session value, which this code only raises, and a
 * TodayReadingProgress event is posted on the default EventBus when it does.
 */
package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.model.DailyReading;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.model.TagScore;
import com.dranolia.maneno.domain.model.TodayReadingProgress;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class ReadingProgressLoader extends UseCase<ReadingProgressLoader.ReadingProgressParams, ReadingProgressLoader.ReadingProgressResult> {


    @Inject
    ReadingProgressLoader() {
    }

    @Override
    protected Observable<ReadingProgressResult> buildObservable(ReadingProgressParams params) {
        return ObservableHelper.fromEmitter(true, ( emitter) -> {
            // With no params or a null id the selected user is loaded; if none is selected either,
            // userId stays null and authUser is false.
            Integer userId = null;
            if (params!= null && params.userId!=null) {
                userId = params.userId;
            } else {
                userId = localDataSource.getSelectedId();
            }

            // authUser gates both the early local emission and the copy-and-save step, so loading
            // another user's id never saves a user locally.
            boolean authUser = userId != null && userId.equals(localDataSource.getSelectedId());

            //if user = authUser then first emit results for a logged in use.
            if (authUser) {
                User user = localDataSource.getCurrentUser();
                if (user != null) {
                    // The early result has null minutes, since today's minutes are known only
                    // after the remote fetch.
                    emitter.onNext(new ReadingProgressResult(user, true, buildTagSummary(user), null));
                }
            }

            //then load user from api
            Integer finalUserId = userId;
            // A null result ends the work, with at most the early local result emitted.
            User user = runSafely(() -> remoteSource.getUser(finalUserId));

            if (user != null) {
                user.setSchool( localDataSource.getSchool(user.getSchoolId()));
                user.setCountry(localDataSource.getCountry(user.getCountryId()));

                //fill out readings
                user.setLevel(fillDailyReadings(user.getLevel()));

                //copy user settings from the locally stored user
                //only do this if logged in user is same as the one we are fetching from api
                if (authUser) {
                    // Credentials and reading preferences are kept only on the local user, so they
                    // are copied onto the fetched one before saveUser replaces it; with no local
                    // user it is saved without them.
                    user = copyUserSettings(user, localDataSource.getCurrentUser());
                    localDataSource.saveUser(user);
                }

                //check if local session requires updating
                Integer todayReadingMinutes = getTodayReadingMinutes(user.getLevel());
                // Stored 12 and today 15 sets 15 and posts the event; stored 20 and today 15
                // changes nothing, and neither do null minutes. This runs for any loaded user,
                // signed in or not.
                Integer prevSessionId = session.getSessionId();
                //if todayReadingMinutes are bigger then store them in the session
                if (todayReadingMinutes != null && (prevSessionId == null || prevSessionId < todayReadingMinutes)) {
                    session.setSessionId(todayReadingMinutes);
                    //notify subscribers about the updated progress
                    EventBus.getDefault().post(new TodayReadingProgress(user, todayReadingMinutes));
                }

                emitter.onNext(new ReadingProgressResult(user, authUser, buildTagSummary(user), todayReadingMinutes));

            }
        });
    }

    /**
     * Joins tag names with ", ", using score-3 tags if any exist, else score-2 tags, else an empty
     * string. Example: scores A=2, B=3, C=2, D=3 give "B, D", and A=2, C=2 give "A, C". Tags the
     * local store lacks, or with a null score, are skipped.
     */
    private String buildTagSummary(User currentUser) {
        if (currentUser != null && currentUser.getTagList() != null) {
            String strongSuits = null, mediumSuits = null;
            for (TagScore tagScore : currentUser.getTagList()) {
                Tag tag = localDataSource.getTag(tagScore.getTagId());
                if (tag != null && tagScore.getScore() != null) {

                    if (3 == tagScore.getScore()) {
                        //strong suit
                        if (strongSuits == null) {
                            strongSuits = tag.getName();
                        } else {
                            strongSuits += ", " + tag.getName();
                        }
                    }
                    if (strongSuits == null && 2 == tagScore.getScore()) {
                        //medium suit
                        if (mediumSuits == null) {
                            mediumSuits = tag.getName();
                        } else {
                            mediumSuits += ", " + tag.getName();
                        }
                    }

                }
            }
            String tagSummary = "";
            if (strongSuits != null) {
                tagSummary = strongSuits;
            } else if (mediumSuits != null) {
                tagSummary = mediumSuits;
            }
            return tagSummary;
        }
        return "";
    }

    /**
     * Copies credentials and reading preferences from the second argument onto the first and
     * returns the first; with either argument null the first comes back unchanged.
     */
    private User copyUserSettings(User from, User to) {
        //copy user settings
        if (from != null && to != null) {
            from.setIsUniloginUser(to.isUniloginUser());
            from.setPasswordHash(to.getPasswordHash());
            from.setRememberMe(to.isRememberMe());
            from.setFontSize(to.getFontSize());
            from.setAdjustment(to.getAdjustment());
            from.setLineSpacing(to.getLineSpacing());
            from.setUppercaseMode(to.isUppercaseMode());
            from.setReadingMode(to.getReadingMode());
            from.setTtsSpeechRate(to.getTtsSpeechRate());
        }
        return from;
    }

    /**
     * Fills in an empty reading for every day without one, from the later of the last upgrade
     * date and twenty days ago up to today.
     */
    private Level fillDailyReadings(Level level) {
        if (level == null) {
            return null;
        }
        Date today = new Date();
        Calendar tDate = Calendar.getInstance();
        tDate.add(Calendar.DATE, -20);
        Date twentyDaysAgo = tDate.getTime();

        Date lastUpgDate = parseDate(level.getLastUpgradeDate());
        //create new reading result if none exist
        if (lastUpgDate == null && (level.getDailyReadings()==null || level.getDailyReadings().size() == 0)) {
            // With no parsable upgrade date and no readings, the list becomes one zero reading for
            // today.
            List<DailyReading> dailyReadingList = new ArrayList<>();
            dailyReadingList.add(new DailyReading(today, 0));
            level.setDailyReadings(dailyReadingList);
        } else {
            //fall back to the date of the first reading in the list
            if (lastUpgDate == null) {
                // A null or empty list with no upgrade date took the branch above, so index 0
                // exists here; if this date does not parse either, the readings are left as they
                // were.
                lastUpgDate = parseDate(level.getDailyReadings().get(0).getDate());
            }

            if (lastUpgDate != null) {
                //start from the later of the last upgrade date and twenty days ago
                List<DailyReading> dailyReadingList = new ArrayList<>();
                Calendar calendarMark = Calendar.getInstance();
                // The start is capped at today because the loop only steps forward until it
                // reaches today. Example: an upgrade three days ago gives four readings, from
                // three days ago through today; one thirty days ago starts twenty days back and
                // gives twenty-one.
                if (lastUpgDate.getTime() > twentyDaysAgo.getTime()) {
                    calendarMark.setTime(lastUpgDate.getTime() > today.getTime() ? today : lastUpgDate);
                } else {
                    calendarMark.setTime(twentyDaysAgo);
                }
                Calendar calendarToday = Calendar.getInstance();
                calendarToday.setTime(today);
                Map<String, DailyReading> existingReadings = new HashMap<>();
                Calendar tmp = Calendar.getInstance();
                // An upgrade date can come with a null list, hence the empty fallback; when
                // readings share a dayYearKey, only the last one seen is kept.
                for (DailyReading dailyReading : level.getDailyReadings() != null ? level.getDailyReadings() : new ArrayList<DailyReading>()) {
                    Date rDate = parseDate(dailyReading.getDate());
                    if (rDate != null) {
                        tmp.setTime(rDate);
                        existingReadings.put(ManenoUtils.dayYearKey(tmp), dailyReading);
                    }
                }

                //do it until today has been reached
                while (!ManenoUtils.isSameDay(calendarMark, calendarToday)) {
                    DailyReading dailyReading = existingReadings.get(ManenoUtils.dayYearKey(calendarMark));
                    if (dailyReading == null) {
                        //if reading is null then add new reading with no measurement
                        dailyReading = new DailyReading(calendarMark.getTime(), 0);
                    }
                    //add to list
                    dailyReadingList.add(dailyReading);
                    //next day
                    calendarMark.add(Calendar.DATE, 1);
                }

                //handle today
                DailyReading dailyReading = existingReadings.get(ManenoUtils.dayYearKey(calendarMark));
                if (dailyReading == null) {
                    //if reading is null then add new reading with no measurement
                    dailyReading = new DailyReading(calendarMark.getTime(), 0);
                }
                //add to list
                dailyReadingList.add(dailyReading);
                // Readings dated outside the window are dropped by this replacement.
                level.setDailyReadings(dailyReadingList);
            }

        }

        return level;
    }


    /**
     * A null userId means the selected user is loaded.
     */
    public static class ReadingProgressParams {
        private Integer userId;

        public ReadingProgressParams(Integer userId) {
            this.userId = userId;
        }
    }


    /**
     * The fourth value, stored as level, is today's reading minutes or null.
     */
    public static class ReadingProgressResult {
        private User user;
        private boolean currentUserFlag;
        private String tagSummary;
        private Integer level;

        public ReadingProgressResult(User user, boolean currentUserFlag, String tagSummary, Integer level) {
            this.user = user;
            this.currentUserFlag = currentUserFlag;
            this.tagSummary = tagSummary;
            this.level = level;
        }

        public User getUser() {
            return user;
        }

        public boolean isCurrentUser() {
            return currentUserFlag;
        }

        public String getTagSummary() {
            return tagSummary;
        }

        public Integer getLevel() {
            return level;
        }
    }
}
