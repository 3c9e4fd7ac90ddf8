/*
 * Gson model of the minutes read on one day. It is built either by Gson from JSON or from a Date
 * and a minute count.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Minutes read on one day. The date is formatted as yyyy-MM-dd'T'HH:mm:ss.
 */
public class DailyReading {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("minutes")
    private Integer minutes;

    public DailyReading() {
    }

    public DailyReading(Date date, int minutes) {
        // Creates a new SimpleDateFormat on each call, because that class is not safe to share
        // between threads. Locale.US keeps the digits ASCII. The device's default time zone
        // applies and no offset is written, so 7:05:09 pm local time becomes ...T19:05:09.
        this.date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date);
        this.minutes = minutes;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }
}
