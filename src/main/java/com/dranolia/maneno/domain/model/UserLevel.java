/*
 * Pairs a user id with that user's Level; it has no Gson annotations, and the empty constructor
 * lets rows be filled through the setters.
 */
package com.dranolia.maneno.domain.model;

/**
 * A user's level as the user_level table stores it.
 */
public class UserLevel {

    private Integer userId;

    private Level level;

    public UserLevel() {
    }

    public UserLevel(Integer userId, Level level) {
        this.userId = userId;
        this.level = level;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }
}
