/*
 * Picks the later of two dates, either of which may be null.
 */
package com.dranolia.maneno.domain.util;

import java.util.Date;

public class DateUtils2 {

    public static Date latest(Date date1, Date date2) {
        if (date1 == null && date2 == null) {
            return null;
        } else if (date1 != null && date2 == null) {
            return date1;
        } else if (date1 == null) {
            return date2;
        }
        // With equal instants, after is false, so date2 is returned.
        return date1.after(date2) ? date1 : date2;
    }

}
