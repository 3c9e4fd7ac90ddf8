/*
 * Holds the statistics for one reading session of a book, which are built up while the user reads
 * and then turned into a Gson payload. Pages still being read sit in currentPages. addReadPages
 * spreads the time from the first page's start to now evenly over the pages, moves them into
 * readPages and raises completionPercentage. Listened audio is collected in listenedAudios.
 * process() must run before the values are sent: it moves the current pages over and then derives
 * endReadingDate, charOffset, numberOfWords and timeInterval from the collected pages. If there
 * are no pages, timeInterval comes from the audio instead.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ReadingStatistics {
    @Expose
    @SerializedName("ReadingStatisticsId")
    private final String uuid;

    private final String sessionUuid;

    @Expose
    @SerializedName("ReadingSessionId")
    private Integer sessionRemoteId;

    private final Integer bookId;

    @Expose
    @SerializedName("EndReadingDate")
    private Date endReadingDate;

    @Expose
    @SerializedName("TimeInterval")
    private Integer timeInterval;

    @Expose
    @SerializedName("CharOffset")
    private Integer charOffset;

    @Expose
    @SerializedName("NumberOfWords")
    private Integer numberOfWords;

    @Expose
    @SerializedName("UnknownWords")
    private List<String> unknownWords;

    @Expose
    @SerializedName("isNewOffsetMethodology")
    private Boolean isNewOffsetMethodology;

    /**
     * Pages that are open but not yet timed or counted; process() moves them into readPages and
     * sets this field back to null.
     */
    private List<PageStatistics> currentPages;

    @Expose
    @SerializedName("ReadingPagesStatistics")
    private List<PageStatistics> readPages;

    @Expose
    @SerializedName("completionPercentage")
    private Integer completionPercentage;

    @Expose
    @SerializedName("AudioFileStatisticsParams")
    private List<AudioStatistics> listenedAudios;

    /**
     * Starts a new record with a fresh random id and the new offset methodology turned on; the
     * page and audio lists stay null until the first add.
     */
    ReadingStatistics(String sessionUuid, Integer readingSessionId, Integer bookId) {
        this.uuid = UUID.randomUUID().toString();
        this.sessionUuid = sessionUuid;
        this.sessionRemoteId = readingSessionId;
        this.bookId = bookId;
        this.isNewOffsetMethodology = true;
    }

    /**
     * Rebuilds a record from the values it is given; the page and audio lists are not part of
     * these arguments and start as null.
     */
    public ReadingStatistics(String uuid, String sessionUuid, Integer sessionRemoteId, Integer bookId,
                             Date endReadingDate, Integer timeInterval, Integer charOffset,
                             Integer numberOfWords, List<String> unknownWords,
                             Boolean newOffsetMethodology, Integer completionPercentage) {
        this.uuid = uuid;
        this.sessionUuid = sessionUuid;
        this.sessionRemoteId = sessionRemoteId;
        this.bookId = bookId;
        this.endReadingDate = endReadingDate;
        this.timeInterval = timeInterval;
        this.charOffset = charOffset;
        this.numberOfWords = numberOfWords;
        this.unknownWords = unknownWords;
        this.isNewOffsetMethodology = newOffsetMethodology;
        this.completionPercentage = completionPercentage;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public Integer getSessionRemoteId() {
        return sessionRemoteId;
    }

    void setSessionRemoteId(Integer sessionRemoteId) {
        this.sessionRemoteId = sessionRemoteId;
    }

    public Integer getBookId() {
        return bookId;
    }

    public Date getEndReadingDate() {
        return endReadingDate;
    }

    public Integer getTimeInterval() {
        return timeInterval;
    }

    public Integer getCharOffset() {
        return charOffset;
    }

    public Integer getNumberOfWords() {
        return numberOfWords;
    }

    public List<String> getUnknownWords() {
        return unknownWords;
    }

    public void addUnknownWord(String word) {
        if (unknownWords == null) {
            unknownWords = new ArrayList<>();
        }
        unknownWords.add(word);
    }

    public Boolean getNewOffsetMethodology() {
        return isNewOffsetMethodology;
    }

    public Integer getCompletionPercentage() {
        return completionPercentage;
    }

    public List<PageStatistics> getCurrentPages() {
        return currentPages;
    }

    public void setCurrentPages(List<PageStatistics> currentPages) {
        this.currentPages = currentPages;
    }

    public List<PageStatistics> getReadPages() {
        return readPages;
    }

    public void setReadPages(List<PageStatistics> readPages) {
        this.readPages = readPages;
    }

    /**
     * Expects a non-empty list, because the first page's start time is the anchor for all of them.
     * For example, 1000 ms since that start over 3 pages gives 333.33 ms per page, so the pages
     * get the slices 0–333, 333–667 and 667–1000 ms after the start. If the start lies in the
     * future, the method returns false before any page or field is changed.
     */
    public boolean addReadPages(List<PageStatistics> readPages) {
        long start = readPages.get(0).getPageStartTime().getTime();
        long duration = System.currentTimeMillis() - start;
        if (duration < 0) {
            // Calculated time is not valid
            return false;
        }

        // Distribute time from start to now among the pages
        int pages = readPages.size();
        double timePerPage = (double) duration / pages;
        for (int i = 0; i < pages; i++) {
            long startTime = start + Math.round(i * timePerPage);
            long endTime = start + Math.round((i + 1) * timePerPage);
            if (endTime < startTime) {
                // Calculated time is not valid
                return false;
            }

            PageStatistics intermedPage = readPages.get(i);
            intermedPage.setPageStartTime(new Date(startTime));
            intermedPage.setPageEndTime(new Date(endTime));

            Integer currentOffsetPercent = intermedPage.getOffsetPercent();
            // Raises completionPercentage to the highest offset percent seen so far and never
            // lowers it.
            if (isLess(completionPercentage, currentOffsetPercent)) {
                // Need to update the completion percentage
                completionPercentage = currentOffsetPercent;
            }
        }

        if (this.readPages == null) {
            this.readPages = new ArrayList<>();
        }
        // The pages are appended only after every one of them has been timed. A false return from
        // inside the loop can still leave the earlier pages retimed and completionPercentage
        // raised.
        this.readPages.addAll(readPages);

        return true;
    }

    /**
     * A null value2 is never greater than anything. A null value1 counts as lower than any
     * non-null value2, so an unset completionPercentage takes the first page percent that is
     * present.
     */
    private boolean isLess(Integer value1, Integer value2) {
        if (value2 == null) {
            return false;
        }
        if (value1 == null) {
            return true;
        }
        return value1 < value2;
    }

    public List<AudioStatistics> getListenedAudios() {
        return listenedAudios;
    }

    public void setListenedAudios(List<AudioStatistics> listenedAudios) {
        this.listenedAudios = listenedAudios;
    }

    public void addListenedAudio(AudioStatistics audioStatistics) {
        if (listenedAudios == null) {
            listenedAudios = new ArrayList<>();
        }
        this.listenedAudios.add(audioStatistics);
    }

    /**
     * Order matters here: current pages must become read pages first so that the last page and the
     * word count include them. currentPages is cleared before the time interval is computed, so
     * only the read pages are timed.
     */
    public void process() {
        if (ManenoUtils.isNotEmpty(currentPages)) {
            // Convert current pages to read pages
            addReadPages(currentPages);
            currentPages = null;
        }

        if (ManenoUtils.isNotEmpty(readPages)) {
            PageStatistics lastReadPage = readPages.get(readPages.size() - 1);
            this.endReadingDate = lastReadPage.getPageEndTime();
            // The char offset is taken from the word start index of the last read page.
            this.charOffset = lastReadPage.getWordIndexStart();

            numberOfWords = calculateNumberOfWords(readPages);
        } else {
            this.endReadingDate = new Date(System.currentTimeMillis());
            this.charOffset = 0;
        }

        this.timeInterval = calculateCurrentTimeInterval();
    }

    /**
     * Sums whole seconds per page, with each page truncated on its own. An open current page
     * counts from its start until now. Audio seconds are used only when there are no pages at all.
     * For example, a total of 125 s is returned as 120.
     */
    public int calculateCurrentTimeInterval() {
        int time = 0;

        if (ManenoUtils.isNotEmpty(readPages) || ManenoUtils.isNotEmpty(currentPages)) {
            // Calculate time interval for reading
            if (ManenoUtils.isNotEmpty(readPages)) {
                for (PageStatistics readPage : readPages) {
                    long startTime = readPage.getPageStartTime().getTime();
                    long endTime = readPage.getPageEndTime().getTime();
                    time += (endTime - startTime) / 1000;
                }
            }

            if (ManenoUtils.isNotEmpty(currentPages)) {
                PageStatistics currentPageStatistics = currentPages.get(0);
                long startTime = currentPageStatistics.getPageStartTime().getTime();
                long endTime = System.currentTimeMillis();
                time += (endTime - startTime) / 1000;
            }
        } else if (ManenoUtils.isNotEmpty(listenedAudios)) {
            // Calculate time interval for listening audios
            for (AudioStatistics listenedAudio : listenedAudios) {
                time += listenedAudio.getTotalListenedInSec().intValue();
            }
        }

        time = 60 * (time / 60); // Truncate to whole minutes

        return time;
    }

    /**
     * Counts each page number once, and a later entry for the same page replaces an earlier one;
     * for example pages 1, 2, 1 with 100, 80, 90 words give 90 + 80 = 170. Pages with a null
     * number or a null word count are skipped.
     */
    private int calculateNumberOfWords(List<PageStatistics> readPages) {
        Map<Integer, Integer> pages = new HashMap<>();
        if (ManenoUtils.isNotEmpty(readPages)) {
            for (PageStatistics readPage : readPages) {
                Integer pageNumber = readPage.getPageNumber();
                Integer numberOfWords = readPage.getNumberOfWords();
                if (pageNumber != null && numberOfWords != null) {
                    pages.put(pageNumber, numberOfWords);
                }
            }
        }

        int result = 0;
        for (int numberOfWords : pages.values()) {
            result += numberOfWords;
        }

        return result;
    }
}
