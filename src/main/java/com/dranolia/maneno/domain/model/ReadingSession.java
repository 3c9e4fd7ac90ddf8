/*
 * Tracks one user's reading of one book as ReadingStatistics segments: one current, still running
 * segment and a list of processed ones. start, resume and reset open a current segment, and
 * markCurrentReadingStatisticsAsProcessed moves it to the processed list. The totals for minutes,
 * pages, words and unknown words are computed on demand from the processed segments and then the
 * current one.
 */
package com.dranolia.maneno.domain.model;

import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ReadingSession {
    /**
     * User, book and local UUID are fixed at construction; each new segment receives the UUID and
     * the book id.
     */
    private final String uuid;
    private final Integer userId;
    private final Integer bookId;

    private Integer remoteId;

    private ReadingStatistics currentReadingStatistics;
    /**
     * Null until the first segment is marked processed, and null again after reset; the readers
     * below treat null and empty alike.
     */
    private List<ReadingStatistics> processedReadingStatistics;

    private Date lastRunningDate;

    /**
     * No segment exists yet, so the totals are zero, empty or null until start or resume is
     * called.
     */
    public ReadingSession(Integer userId, Integer bookId) {
        this.uuid = UUID.randomUUID().toString();

        this.userId = userId;
        this.bookId = bookId;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getBookId() {
        return bookId;
    }

    /**
     * Only the current segment is updated; processed segments keep the remote id they were created
     * with. Segments opened later receive this id until reset clears it.
     */
    public void setRemoteId(Integer remoteId) {
        this.remoteId = remoteId;
        if (currentReadingStatistics != null) {
            currentReadingStatistics.setSessionRemoteId(remoteId);
        }
    }

    public Date getLastRunningDate() {
        return lastRunningDate;
    }

    public ReadingStatistics getCurrentReadingStatistics() {
        return currentReadingStatistics;
    }

    /**
     * Each segment's interval is divided by 60 and the sum is truncated to whole minutes as it is
     * added, so two segments of 90 give 1 + 1 = 2 rather than 3. Processed segments with a null
     * interval are skipped.
     */
    public int getDurationInMinutes() {
        int duration = 0;

        if (ManenoUtils.isNotEmpty((Object) this.processedReadingStatistics)) {
            for (ReadingStatistics statistics : this.processedReadingStatistics) {
                if (statistics.getTimeInterval() != null) {
                    duration += statistics.getTimeInterval() / (60);
                }
            }
        }

        if (currentReadingStatistics != null) {
            duration += currentReadingStatistics.calculateCurrentTimeInterval() / (60);
        }

        return duration;
    }

    /**
     * Collects page numbers from the processed segments, then from the current segment's read and
     * current pages. The set drops repeats, so a page read twice counts once, and null page
     * numbers are left out.
     */
    public Set<Integer> getReadPages() {
        Set<Integer> result = new HashSet<>();

        if (ManenoUtils.isNotEmpty((Object) this.processedReadingStatistics)) {
            for (ReadingStatistics statistics : this.processedReadingStatistics) {
                if (ManenoUtils.isNotEmpty((Object) statistics.getReadPages())) {
                    for (PageStatistics pageStatistics : statistics.getReadPages()) {
                        if (pageStatistics.getPageNumber() != null) {
                            result.add(pageStatistics.getPageNumber());
                        }
                    }
                }
            }
        }

        if (currentReadingStatistics != null) {
            if (ManenoUtils.isNotEmpty((Object) currentReadingStatistics.getReadPages())) {
                for (PageStatistics pageStatistics : currentReadingStatistics.getReadPages()) {
                    if (pageStatistics.getPageNumber() != null) {
                        result.add(pageStatistics.getPageNumber());
                    }
                }
            }

            if (ManenoUtils.isNotEmpty((Object) currentReadingStatistics.getCurrentPages())) {
                for (PageStatistics pageStatistics : currentReadingStatistics.getCurrentPages()) {
                    if (pageStatistics.getPageNumber() != null) {
                        result.add(pageStatistics.getPageNumber());
                    }
                }
            }
        }

        return result;
    }

    /**
     * Later entries overwrite earlier ones for the same page, so the current segment's counts win
     * over processed ones. For example, page 3 seen with 120 words in a processed segment and 118
     * in the current pages adds 118, not 238.
     */
    public int getNumberOfWords() {
        // Keyed by page number so that a page read more than once is counted once
        Map<Integer, Integer> uniqueWordsMap = new HashMap<>();

        if (ManenoUtils.isNotEmpty((Object) this.processedReadingStatistics)) {
            for (ReadingStatistics statistics : this.processedReadingStatistics) {
                if (ManenoUtils.isNotEmpty((Object) statistics.getReadPages())) {
                    for (PageStatistics pageStatistics : statistics.getReadPages()) {
                        if (pageStatistics.getPageNumber() != null &&
                                pageStatistics.getNumberOfWords() != null) {

                            uniqueWordsMap.put(pageStatistics.getPageNumber(),
                                    pageStatistics.getNumberOfWords());
                        }
                    }
                }
            }
        }

        if (currentReadingStatistics != null) {
            if (ManenoUtils.isNotEmpty((Object) currentReadingStatistics.getReadPages())) {
                for (PageStatistics pageStatistics : currentReadingStatistics.getReadPages()) {
                    if (pageStatistics.getPageNumber() != null &&
                            pageStatistics.getNumberOfWords() != null) {

                        uniqueWordsMap.put(pageStatistics.getPageNumber(),
                                pageStatistics.getNumberOfWords());
                    }
                }
            }

            if (ManenoUtils.isNotEmpty((Object) currentReadingStatistics.getCurrentPages())) {
                for (PageStatistics pageStatistics : currentReadingStatistics.getCurrentPages()) {
                    if (pageStatistics.getPageNumber() != null &&
                            pageStatistics.getNumberOfWords() != null) {

                        uniqueWordsMap.put(pageStatistics.getPageNumber(),
                                pageStatistics.getNumberOfWords());
                    }
                }
            }
        }

        int numberOfWords = 0;

        for (Integer wordsOnPage : uniqueWordsMap.values()) {
            numberOfWords += wordsOnPage;
        }

        return numberOfWords;
    }

    /**
     * Returns null, not an empty list, when no segment has unknown words. Otherwise it joins all
     * the lists in order, processed segments first, keeping duplicates.
     */
    public List<String> getUnknownWords() {
        List<String> result = null;

        List<ReadingStatistics> allReadingStatistics = new ArrayList<>();
        if (ManenoUtils.isNotEmpty((Object) this.processedReadingStatistics)) {
            allReadingStatistics.addAll(this.processedReadingStatistics);
        }
        if (currentReadingStatistics != null) {
            allReadingStatistics.add(currentReadingStatistics);
        }

        for (ReadingStatistics singleStatistics : allReadingStatistics) {
            if (ManenoUtils.isNotEmpty((Object) singleStatistics.getUnknownWords())) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.addAll(singleStatistics.getUnknownWords());
            }
        }

        return result;
    }

    /**
     * Does nothing when there is no current segment; afterwards the current segment is null until
     * start or resume opens a new one.
     */
    public void markCurrentReadingStatisticsAsProcessed() {
        if (currentReadingStatistics != null) {
            if (this.processedReadingStatistics == null) {
                this.processedReadingStatistics = new ArrayList<>();
            }

            this.processedReadingStatistics.add(currentReadingStatistics);
            currentReadingStatistics = null;
        }
    }

    /**
     * Replaces any current segment with a new one without moving the old one to the processed
     * list, so the old segment's data no longer counts in the totals.
     */
    public void start() {
        lastRunningDate = new Date();
        currentReadingStatistics = new ReadingStatistics(uuid, remoteId, bookId);
    }

    /**
     * Keeps an existing current segment and opens a new one only when none exists, for example
     * right after markCurrentReadingStatisticsAsProcessed.
     */
    public void resume() {
        lastRunningDate = new Date();
        if (currentReadingStatistics == null) {
            currentReadingStatistics = new ReadingStatistics(uuid, remoteId, bookId);
        }
    }

    /**
     * Clearing remoteId first means the new segment is created with a null remote id; all
     * processed segments are dropped.
     */
    public void reset() {
        remoteId = null;
        lastRunningDate = new Date();
        currentReadingStatistics = new ReadingStatistics(uuid, remoteId, bookId);
        processedReadingStatistics = null;
    }
}
