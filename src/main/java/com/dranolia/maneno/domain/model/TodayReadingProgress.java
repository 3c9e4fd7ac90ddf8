/*
 * Immutable pair of a user level and the minutes read today. If the user is null, the level is
 * null, and the minutes are stored as given, which may be null.
 */
package com.dranolia.maneno.domain.model;

public class TodayReadingProgress {
    private final Level level;
    private final Integer minutes;

    public TodayReadingProgress(User user, Integer minutes) {
        this(user != null ? user.getLevel() : null, minutes);
    }

    public TodayReadingProgress(Level level, Integer minutes) {
        this.level = level;
        this.minutes = minutes;
    }

    public Level getLevel() {
        return level;
    }

    public Integer getMinutes() {
        return minutes;
    }
}
