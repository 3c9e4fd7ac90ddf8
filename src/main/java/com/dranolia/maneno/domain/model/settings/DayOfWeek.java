/*
 * Models the seven weekdays with the numbering Calendar uses for DAY_OF_WEEK, from Sunday 1 to
 * Saturday 7. It can list and sort the days so that the default locale's first day of the week
 * comes first. list() copies every constant into a list and hands it to sort(). The comparator in
 * sort() shifts each index by Calendar's first day so that day ranks 1. getDisplayName() and
 * valueOf(int) convert between a constant and Calendar's numbering and names.
 */
package com.dranolia.maneno.domain.model.settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public enum DayOfWeek {
    SUNDAY(1),
    MONDAY(2),
    TUESDAY(3),
    WEDNESDAY(4),
    THURSDAY(5),
    FRIDAY(6),
    SATURDAY(7);

    private final int index;

    DayOfWeek (int index){
        this.index = index;
    }

    public static List <DayOfWeek> list(){
        // The constants are copied into a new ArrayList, so the caller gets a list it can resize
        // and reorder without touching values().
        List <DayOfWeek> dayOfWeekList = new ArrayList<>(Arrays.asList(DayOfWeek.values()));

        sort(dayOfWeekList);

        return dayOfWeekList;
    }

    public static void sort(List <DayOfWeek> dayOfWeeks){
        Collections.sort(dayOfWeeks, new Comparator<DayOfWeek>() {
            @Override
            public int compare(DayOfWeek a, DayOfWeek b) {
                // The first day is read from a fresh default-locale Calendar on every comparison,
                // so the order follows the locale at the time of sorting.
                int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();

                // position of the day in the locale's week, starting at 1
                int aIndex = a.getIndex() - firstDayOfWeek + 1;

                // A day before the locale's first day gives zero or less and wraps around. For
                // example, with Monday first (2), Sunday gives 1 - 2 + 1 = 0, which becomes 7, so
                // Sunday sorts last and Monday ranks 1.
                if (aIndex <= 0){
                    aIndex = 7 + aIndex;
                }

                int bIndex = b.getIndex() - firstDayOfWeek + 1;

                if (bIndex <= 0){
                    bIndex = 7 + bIndex;
                }

                return ((aIndex < bIndex) ? -1 : ((aIndex > bIndex) ? 1 : 0));
            }
        });
    }

    /**
     * day is the style argument for Calendar.getDisplayName, such as Calendar.SHORT or
     * Calendar.LONG. The name comes from a Calendar whose DAY_OF_WEEK is set to this constant's
     * index, in the default locale.
     */
    public String getDisplayName(int day){

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK , this.index);

        return calendar.getDisplayName(Calendar.DAY_OF_WEEK,
                day, Locale.getDefault());
    }

    public int getIndex(){
        return index;
    }

    /**
     * Maps Calendar's 1 to 7 back to a constant; any other number falls through to null.
     */
    public static DayOfWeek valueOf(int day){
        switch (day){
            case 1:
                return SUNDAY;
            case 2:
                return MONDAY;
            case 3:
                return TUESDAY;
            case 4:
                return WEDNESDAY;
            case 5:
                return THURSDAY;
            case 6:
                return FRIDAY;
            case 7:
                return SATURDAY;
        }

        return null;
    }
}
