/*
 * Checks that DateUtils2.latest returns the later date as the same object, returns the other
 * argument when one is null, and returns null when both are.
 */
package com.dranolia.maneno.domain.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Date;
import org.junit.Test;

public class DateUtils2Test {

    @Test
    public void latestPicksTheLaterDateAndToleratesNulls() {
        Date early = new Date(1000), late = new Date(2000), lateToo = new Date(2000);
        assertSame(late, DateUtils2.latest(early, late));
        assertSame(late, DateUtils2.latest(late, early));
        // When the two times are equal, the second argument is the one returned.
        assertSame(lateToo, DateUtils2.latest(late, lateToo));
        assertSame(early, DateUtils2.latest(early, null));
        assertSame(early, DateUtils2.latest(null, early));
        assertNull(DateUtils2.latest(null, null));
    }
}
