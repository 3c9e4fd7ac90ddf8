/*
 * Base class for the domain use cases: a subclass supplies buildObservable, and UseCase runs that
 * work on the injected executor and delivers results on the scheduler returned by
 * cache.getObservable(). It keeps the latest subscription so unsubscribe can cancel it, and gives
 * subclasses shared helpers for retrying calls, reading reference lists locally with a remote
 * fallback, parsing dates and finding today's reading minutes. The nine injected fields must be
 * set, for example by UseCaseMembersInjector, before executeWith or any helper runs.
 */
package com.dranolia.maneno.domain.usecase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.model.DailyReading;
import com.dranolia.maneno.domain.model.Difficulty;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.LibraryFilter;
import com.dranolia.maneno.domain.model.PageStatistics;
import com.dranolia.maneno.domain.model.ReadingStatistics;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.StorageUrl;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.util.ThrowingSupplier.ThrowingCallable;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.internal.util.RxRingBuffer;
import rx.schedulers.Schedulers;

public abstract class UseCase<Q, R> {

    @Inject
    protected Executor executor;
    @Inject
    protected ObservableProvider cache;

    @Inject
    protected RemoteApi remoteSource;
    @Inject
    protected LocalDataStore localDataSource;

    @Inject
    protected ReadingSessionStore session;

    @Inject
    protected FileStorage fileStorage;
    @Inject
    protected ViewCallbacks viewCallbacks;
    @Inject
    protected Logger logger;
    @Inject
    protected Gson gson;
    /**
     * Only the subscription from the latest subscribe call is kept; an earlier one is overwritten
     * and unsubscribe can no longer reach it.
     */
    private Subscription subscription;


    /**
     * Passes null params and returns a cold Observable: no work starts until it is subscribed, and
     * each subscription runs the work again.
     */
    public Observable<R> execute() {
        return executeWith(null);
    }

    public Observable<R> executeWith(final Q params) {
        // buildObservable itself runs here on the calling thread; subscribeOn moves the
        // subscription, and so the wrapped work, onto executor, and observeOn hands onNext,
        // onError and onCompleted to cache's scheduler with a buffer of getPriority() items.
        return buildObservable(params).subscribeOn(Schedulers.from(executor))
                .observeOn(cache.getObservable(), getPriority());
    }

    // buffer size used when observing the result
    protected int getPriority() {
        // Subclasses override this to change how many results may queue before the observing
        // scheduler drains them.
        return RxRingBuffer.SIZE;
    }

    public void subscribe(Subscriber<R> subscriber) {
        subscribe(subscriber, null);
    }

    public void subscribe(Subscriber<R> subscriber, final Q params) {
        subscription = executeWith(params).subscribe(subscriber);
    }

    /**
     * The same as subscribe, under the names the presenters call it by.
     */
    public void runSafely(Subscriber<R> subscriber) {
        subscribe(subscriber);
    }

    /**
     * No retry happens here; it is a plain subscribe with params, like execute(Subscriber, Q).
     */
    public void runWithRetry(Subscriber<R> subscriber, final Q params) {
        subscribe(subscriber, params);
    }

    /**
     * Unlike execute(), which only returns the Observable, this overload and the ones below
     * subscribe and so start the work.
     */
    public void execute(Subscriber<R> subscriber) {
        subscribe(subscriber);
    }

    public void execute(Subscriber<R> subscriber, final Q params) {
        subscribe(subscriber, params);
    }

    public void run(Subscriber<R> subscriber) {
        subscribe(subscriber);
    }

    public void unsubscribe() {
        // Does nothing before the first subscribe or once the stored subscription has ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    //  Job construction method
    abstract protected Observable<R> buildObservable(Q params);

    /**
     * This overload runs a blocking call through ManenoUtils.retry and returns its value on the
     * current thread; the retry policy lives there.
     */
    protected <T> T runSafely(ThrowingCallable<T> asyncTask) {
        return ManenoUtils.retry(asyncTask);
    }

    protected <T> T runWithRetry(ThrowingCallable<T> asyncTask, int maxTries) {
        return ManenoUtils.retryAttempts(asyncTask, maxTries);
    }

    protected String resolveString(String sign, String key) {
        return ManenoUtils.hashWithKey(sign, key);
    }

    protected Boolean saveImage(Integer userId, byte[] imageBytes) {
        try {
            // Returns false without any call when userId is null or the bytes are null or empty.
            if (userId != null && imageBytes != null && imageBytes.length > 0) {
                final String date = ManenoUtils.formatDate(new Date(), "yyyyMMddHHmmss");
                // The key is the user id, then a timestamp in yyyyMMddHHmmss, then .jpg, so two
                // uploads for one user in the same second get the same key.
                String key = userId + date + ".jpg";
                return remoteSource.uploadFile(imageBytes, userId, key);
            }

        } catch (Exception ex) {
            // A failed upload is logged and reported as false rather than thrown.
            logger.logException(ex);
        }

        return false;
    }


    /**
     * An empty or null local list falls back to the remote list, which is returned as is; this
     * method does not store it locally.
     */
    protected List<Country> getCountries() throws IOException {
        List<Country> countries = localDataSource.getCountries();
        if (countries == null || countries.size() == 0) {
            countries = remoteSource.getCountries();
        }
        return countries;
    }

    protected List<Tag> getCategoryTags(Integer userId) throws Exception {
        List<Tag> tags = localDataSource.getTagsFor(Tag.TYPE_ID_CATEGORY);
        if (tags == null || tags.size() == 0) {
            // On a local miss, a JSON list of every tag is downloaded from the URL that
            // getStorageUrl returns, and only tags of the category type are kept.
            StorageUrl storageUrl = remoteSource.getStorageUrl(userId);
            InputStreamReader reader = new InputStreamReader(remoteSource.downloadCover(storageUrl.getUrl()));
            List<Tag> allTags = gson.fromJson(reader, new TypeToken<List<Tag>>() {
            }.getType());
            // If the JSON parses to null, tags keeps the local value, which is null or empty at
            // this point.
            if (allTags != null) {
                tags = new ArrayList<>();
                for (Tag tag : allTags) {
                    if (Tag.TYPE_ID_CATEGORY.equals(tag.getTagTypeId())) {
                        tags.add(tag);
                    }
                }
            }
        }
        return tags;
    }


    protected List<Language> getLanguages() throws IOException {
        List<Language> languages = localDataSource.getLanguages();
        if (languages == null || languages.size() == 0) {
            languages = remoteSource.getLanguages();
        }
        return languages;
    }


    /**
     * Same local-first pattern as the tags, but the URL comes from getUploadUrl and the whole
     * parsed list is returned, which may be null.
     */
    protected List<School> getSchools() throws Exception {
        List<School> schools = localDataSource.getSchools();
        if (schools == null || schools.size() == 0) {
            StorageUrl storageUrl = remoteSource.getUploadUrl();
            InputStreamReader reader = new InputStreamReader(remoteSource.downloadCover(storageUrl.getUrl()));
            schools = gson.fromJson(reader, new TypeToken<List<School>>() {
            }.getType());
        }
        return schools;
    }

    /**
     * Tries the date-time pattern first and falls back to a bare yyyy-MM-dd; returns null when
     * isNotEmpty rejects the input or neither pattern parses.
     */
    protected Date parseDate(String dateStr) {
        Date date = null;
        if (ManenoUtils.isNotEmpty(dateStr)) {
            try {
                date = ManenoUtils.parseDate(dateStr, "yyyy-MM-dd'T'HH:mm:ss");

            } catch (ParseException e) {
                try {
                    date = ManenoUtils.parseDate(dateStr, "yyyy-MM-dd");
                } catch (ParseException erx) {
                    // neither format matched: no date
                }
            }
        }
        return date;

    }

    /**
     * Compares each reading's dayYearKey with today's in the default time zone; the first match
     * wins and entries with unparseable dates are skipped. Returns null, not zero, when there is
     * no level, no readings or no entry for today.
     */
    protected Integer getTodayReadingMinutes(Level userLevel) {
        Integer todayReadingMinutes = null;
        if (userLevel != null && userLevel.getDailyReadings() != null && userLevel.getDailyReadings().size() > 0) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            final String todayKey = ManenoUtils.dayYearKey(calendar);
            for (DailyReading dailyReading : userLevel.getDailyReadings()) {
                final Date readingDate = parseDate(dailyReading.getDate());
                if (readingDate == null) {
                    continue;
                }
                // todayKey was taken before the loop, so the same calendar can be reused for each
                // reading date.
                calendar.setTime(readingDate);
                if (todayKey.equals(ManenoUtils.dayYearKey(calendar))) {
                    todayReadingMinutes = dailyReading.getMinutes();
                    break;
                }
            }
        }
        return todayReadingMinutes;
    }


    /**
     * A Difficulty adds all of its selected level ids; any other filter adds its own id only when
     * isLibFilter is true. Duplicates are kept, and filters must not be null or the loop throws
     * NullPointerException.
     */
    protected List<Integer> getFilterIds(List<? extends LibraryFilter> filters) {
        List<Integer> filterIds = new ArrayList<>();
        List<Integer> ids;
        for (LibraryFilter filter : filters) {
            if (filter instanceof Difficulty) {
                ids = ((Difficulty) filter).getSelectedLevels();
                if (ManenoUtils.isNotEmpty(ids)) {
                    filterIds.addAll(ids);
                }
            } else {
                if (filter.isLibFilter()) {
                    filterIds.add(filter.getId());
                }
            }
        }
        return filterIds;
    }


    protected void recordReadPages(ReadingStatistics enrollment, List<PageStatistics> pages, Date sessionStart) {
        boolean added = enrollment.addReadPages(pages);
        if (!added) {
            // When addReadPages reports false, the warning's message is the JSON of the session
            // start and the pages that were not added.
            logger.logWarning(new Throwable(gson.toJson(new ErrorReport(sessionStart, pages))));
        }
    }

    /**
     * Serves only as the shape Gson writes: its fields become the JSON keys date and pages.
     */
    private static class ErrorReport {
        private final Date date;
        private final List<PageStatistics> pages;

        private ErrorReport(Date date, List<PageStatistics> pages) {
            this.date = date;
            this.pages = pages;
        }
    }
}
