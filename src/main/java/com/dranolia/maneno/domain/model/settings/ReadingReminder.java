/*
 * Plain reminder record with a time of day, a title and the days it repeats; it has no Gson
 * annotations, and the empty constructor leaves hour and minute at 0 and the rest null.
 */
package com.dranolia.maneno.domain.model.settings;

import java.util.List;

public class ReadingReminder {

    private Integer id;

    /**
     * The setters take any int; nothing here keeps hour within 0 to 23 or minute within 0 to 59.
     */
    private int hour;

    private int minute;

    private String title;

    /**
     * DayOfWeek is not imported, so it is this package's own type and not java.time.DayOfWeek.
     */
    private List<DayOfWeek> repetitionDays;

    public ReadingReminder() {
    }

    public ReadingReminder(Integer id, int hour, int minute, String title, List<DayOfWeek> repetitionDays) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.title = title;
        this.repetitionDays = repetitionDays;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DayOfWeek> getRepetitionDays() {
        return repetitionDays;
    }

    public void setRepetitionDays(List<DayOfWeek> repetitionDays) {
        this.repetitionDays = repetitionDays;
    }
}
