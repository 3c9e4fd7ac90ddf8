/*
 * Records one page view during reading: the page number, the span of word indexes shown, the word
 * count, the start and end times and an offset percent. It is tied to a parent reading statistics
 * record by that record's UUID. Identity and page data are fixed at construction; only the two
 * times can change later, and only from within this package.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.UUID;

public class PageStatistics {
    private final String uuid;
    private final String readingStatisticsUuid;

    @Expose
    @SerializedName("pageNumber")
    private final Integer pageNumber;

    @Expose
    @SerializedName("wordIndexStart")
    private final Integer wordIndexStart;

    @Expose
    @SerializedName("wordIndexEnd")
    private final Integer wordIndexEnd;

    private final Integer numberOfWords;

    @Expose
    @SerializedName("pageStartTime")
    private Date pageStartTime;

    @Expose
    @SerializedName("pageEndTime")
    private Date pageEndTime;

    private final transient Integer offsetPercent;

    /**
     * Starts a new page view: a fresh random UUID is generated, and the end time stays null until
     * setPageEndTime is called.
     */
    public PageStatistics(String readingStatisticsUuid, Integer pageNumber, Integer wordIndexStart, Integer wordIndexEnd,
                          Integer numberOfWords, Date pageStartTime, Integer offsetPercent) {

        this.uuid = UUID.randomUUID().toString();
        this.readingStatisticsUuid = readingStatisticsUuid;

        this.pageNumber = pageNumber;
        this.wordIndexStart = wordIndexStart;
        this.wordIndexEnd = wordIndexEnd;
        this.numberOfWords = numberOfWords;
        this.pageStartTime = pageStartTime;

        this.offsetPercent = offsetPercent;
    }

    /**
     * Rebuilds a page view with a given UUID and both times, so an existing record can be restored
     * without getting a new identity.
     */
    public PageStatistics(String uuid, String readingStatisticsUuid, Integer pageNumber, Integer wordIndexStart, Integer wordIndexEnd,
                          Integer numberOfWords, Date pageStartTime, Date pageEndTime, Integer offsetPercent) {
        this.uuid = uuid;
        this.readingStatisticsUuid = readingStatisticsUuid;

        this.pageNumber = pageNumber;
        this.wordIndexStart = wordIndexStart;
        this.wordIndexEnd = wordIndexEnd;
        this.numberOfWords = numberOfWords;
        this.pageStartTime = pageStartTime;
        this.pageEndTime = pageEndTime;

        this.offsetPercent = offsetPercent;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getReadingStatisticsUuid() {
        return this.readingStatisticsUuid;
    }

    public Integer getPageNumber() {
        return this.pageNumber;
    }

    public Integer getWordIndexStart() {
        return this.wordIndexStart;
    }

    public Integer getWordIndexEnd() {
        return this.wordIndexEnd;
    }

    public Integer getNumberOfWords() {
        return this.numberOfWords;
    }

    public Date getPageStartTime() {
        return this.pageStartTime;
    }

    void setPageStartTime(Date pageStartTime) {
        this.pageStartTime = pageStartTime;
    }

    public Date getPageEndTime() {
        return this.pageEndTime;
    }

    void setPageEndTime(Date pageEndTime) {
        this.pageEndTime = pageEndTime;
    }

    public Integer getOffsetPercent() {
        return this.offsetPercent;
    }

}
