/*
 * Holds a user's reading profile as Gson maps it: a set reading level and a calculated one, words
 * per minute, the last and total reading time, the last reading date as a raw string, and counts
 * of books read and narrations made. It only stores these values; nothing here computes or checks
 * them.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {
    @Expose
    @SerializedName("readingLevel")
    private Integer readingLevel;
    /**
     * Stored independently of readingLevel; nothing here compares or reconciles the two.
     */
    @Expose
    @SerializedName("calculatedReadingLevel")
    private Integer calculatedReadingLevel;
    /**
     * The only fractional field, so it can hold rates such as 87.5.
     */
    @Expose
    @SerializedName("wordsPerMin")
    private Double wordsPerMin;
    /**
     * Every numeric field is a wrapper type, so a key missing from JSON leaves the field null
     * rather than 0.
     */
    @Expose
    @SerializedName("lastReadingTime")
    private Integer lastReadingTime;
    /**
     * Kept as the string from JSON; no date parsing or format check happens here.
     */
    @Expose
    @SerializedName("lastReadingDate")
    private String lastReadingDate;
    @Expose
    @SerializedName("allReadingTime")
    private Integer allReadingTime;
    @Expose
    @SerializedName("booksRead")
    private Integer booksRead;
    @Expose
    @SerializedName("narrationsMade")
    private Integer narrationsMade;

    public Integer getReadingLevel() {
        return readingLevel;
    }

    public void setReadingLevel(Integer readingLevel) {
        this.readingLevel = readingLevel;
    }

    public Integer getCalculatedReadingLevel() {
        return calculatedReadingLevel;
    }

    public void setCalculatedReadingLevel(Integer calculatedReadingLevel) {
        this.calculatedReadingLevel = calculatedReadingLevel;
    }

    public Double getWordsPerMin() {
        return wordsPerMin;
    }

    public void setWordsPerMin(Double wordsPerMin) {
        this.wordsPerMin = wordsPerMin;
    }

    public Integer getLastReadingTime() {
        return lastReadingTime;
    }

    public void setLastReadingTime(Integer lastReadingTime) {
        this.lastReadingTime = lastReadingTime;
    }

    public String getLastReadingDate() {
        return lastReadingDate;
    }

    public void setLastReadingDate(String lastReadingDate) {
        this.lastReadingDate = lastReadingDate;
    }

    public Integer getAllReadingTime() {
        return allReadingTime;
    }

    public void setAllReadingTime(Integer allReadingTime) {
        this.allReadingTime = allReadingTime;
    }

    public Integer getBooksRead() {
        return booksRead;
    }

    public void setBooksRead(Integer booksRead) {
        this.booksRead = booksRead;
    }

    public Integer getNarrationsMade() {
        return narrationsMade;
    }

    public void setNarrationsMade(Integer narrationsMade) {
        this.narrationsMade = narrationsMade;
    }

}
