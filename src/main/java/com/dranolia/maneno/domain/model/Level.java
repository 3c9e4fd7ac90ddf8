/*
 * Gson model of the dragon's level state as the server sends it. It holds progress counters for
 * the current level, ability and stat flags, mood, the dragon's name, colour id and level, the
 * streak, and a list of daily readings. Every field is boxed, so any key missing from the response
 * reads as null. The Boolean flags have setters that take a primitive boolean, so once a flag is
 * read as null it can only be replaced by true or false.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The dragon's level and the reading progress in it. dragonColor is a DragonColor id.
 */
public class Level {

    /**
     * Kept as the string the server sent; nothing here parses it.
     */
    @Expose
    @SerializedName("lastUpgradeDate")
    private String lastUpgradeDate;

    @Expose
    @SerializedName("daySinceUpgrade")
    private Integer daySinceUpgrade;

    @Expose
    @SerializedName("freeStatPoints")
    private Integer freeStatPoints;

    @Expose
    @SerializedName("freeEquipPoints")
    private Integer freeEquipPoints;

    @Expose
    @SerializedName("daysActiveInLevel")
    private Integer daysActiveInLevel;

    @Expose
    @SerializedName("daysInLevel")
    private Integer daysInLevel;

    /**
     * Taken as sent; nothing here derives it from the minute or day counts.
     */
    @Expose
    @SerializedName("levelCompletePercent")
    private Integer levelCompletePercent;

    /**
     * minutesRemaining and minutesRemainingToday are separate server values. Neither one is
     * computed here from dailyReadings.
     */
    @Expose
    @SerializedName("minutesRemaining")
    private Integer minutesRemaining;

    @Expose
    @SerializedName("minutesRemainingToday")
    private Integer minutesRemainingToday;

    @Expose
    @SerializedName("daysRemaining")
    private Integer daysRemaining;

    /**
     * A Boolean flag that is null when its key is missing. Unboxing it in an if or a boolean
     * variable then throws NullPointerException, so check for null first.
     */
    @Expose
    @SerializedName("canAddNewAbility")
    private Boolean canAddNewAbility;

    @Expose
    @SerializedName("canImproveAbility")
    private Boolean canImproveAbility;

    @Expose
    @SerializedName("statPointsLimitReached")
    private Boolean statPointsLimitReached;

    @Expose
    @SerializedName("progressWasReseted")
    private Boolean progressWasReseted;

    @Expose
    @SerializedName("mood")
    private Integer mood;

    @Expose
    @SerializedName("moodScore")
    private Integer moodScore;

    @Expose
    @SerializedName("dragonName")
    private String dragonName;

    /**
     * Compare this with DragonColor.getId() using equals, not ==, because both values are Integer
     * objects.
     */
    @Expose
    @SerializedName("dragonColor")
    private Integer dragonColor;

    @Expose
    @SerializedName("dragonLevel")
    private Integer dragonLevel;

    @Expose
    @SerializedName("weekStreak")
    private Integer weekStreak;

    @Expose
    @SerializedName("minReadingPerDay")
    private Integer minReadingPerDay;

    /**
     * Parsed into DailyReading objects whose dates stay as strings. The list is null when the key
     * is absent.
     */
    @Expose
    @SerializedName("dailyReadings")
    private List<DailyReading> dailyReadings;

    public String getLastUpgradeDate() {
        return lastUpgradeDate;
    }

    public void setLastUpgradeDate(String lastUpgradeDate) {
        this.lastUpgradeDate = lastUpgradeDate;
    }

    public Integer getDaySinceUpgrade() {
        return daySinceUpgrade;
    }

    public void setDaySinceUpgrade(Integer daySinceUpgrade) {
        this.daySinceUpgrade = daySinceUpgrade;
    }

    public Integer getFreeStatPoints() {
        return freeStatPoints;
    }

    public void setFreeStatPoints(Integer freeStatPoints) {
        this.freeStatPoints = freeStatPoints;
    }

    public Integer getFreeEquipPoints() {
        return freeEquipPoints;
    }

    public void setFreeEquipPoints(Integer freeEquipPoints) {
        this.freeEquipPoints = freeEquipPoints;
    }

    public Integer getDaysActiveInLevel() {
        return daysActiveInLevel;
    }

    public void setDaysActiveInLevel(Integer daysActiveInLevel) {
        this.daysActiveInLevel = daysActiveInLevel;
    }

    public Integer getDaysInLevel() {
        return daysInLevel;
    }

    public void setDaysInLevel(Integer daysInLevel) {
        this.daysInLevel = daysInLevel;
    }

    public Integer getLevelCompletePercent() {
        return levelCompletePercent;
    }

    public void setLevelCompletePercent(Integer levelCompletePercent) {
        this.levelCompletePercent = levelCompletePercent;
    }

    public Integer getMinutesRemaining() {
        return minutesRemaining;
    }

    public void setMinutesRemaining(Integer minutesRemaining) {
        this.minutesRemaining = minutesRemaining;
    }

    public Integer getMinutesRemainingToday() {
        return minutesRemainingToday;
    }

    public void setMinutesRemainingToday(Integer minutesRemainingToday) {
        this.minutesRemainingToday = minutesRemainingToday;
    }

    public Integer getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(Integer daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public Boolean getCanAddNewAbility() {
        return canAddNewAbility;
    }

    /**
     * Takes a primitive boolean, which is autoboxed when stored. Passing in a null Boolean taken
     * from another Level's getter unboxes it and throws.
     */
    public void setCanAddNewAbility(boolean canAddNewAbility) {
        this.canAddNewAbility = canAddNewAbility;
    }

    public Boolean getCanImproveAbility() {
        return canImproveAbility;
    }

    public void setCanImproveAbility(boolean canImproveAbility) {
        this.canImproveAbility = canImproveAbility;
    }

    public Boolean getStatPointsLimitReached() {
        return statPointsLimitReached;
    }

    public void setStatPointsLimitReached(boolean statPointsLimitReached) {
        this.statPointsLimitReached = statPointsLimitReached;
    }

    public Boolean getProgressWasReseted() {
        return progressWasReseted;
    }

    public void setProgressWasReseted(boolean progressWasReseted) {
        this.progressWasReseted = progressWasReseted;
    }

    public Integer getMood() {
        return mood;
    }

    public void setMood(Integer mood) {
        this.mood = mood;
    }

    public Integer getMoodScore() {
        return moodScore;
    }

    public void setMoodScore(Integer moodScore) {
        this.moodScore = moodScore;
    }

    public String getDragonName() {
        return dragonName;
    }

    public void setDragonName(String dragonName) {
        this.dragonName = dragonName;
    }

    public Integer getDragonColor() {
        return dragonColor;
    }

    public void setDragonColor(Integer dragonColor) {
        this.dragonColor = dragonColor;
    }

    public Integer getDragonLevel() {
        return dragonLevel;
    }

    public void setDragonLevel(Integer dragonLevel) {
        this.dragonLevel = dragonLevel;
    }

    public Integer getWeekStreak() {
        return weekStreak;
    }

    public void setWeekStreak(Integer weekStreak) {
        this.weekStreak = weekStreak;
    }

    public Integer getMinReadingPerDay() {
        return minReadingPerDay;
    }

    public void setMinReadingPerDay(Integer minReadingPerDay) {
        this.minReadingPerDay = minReadingPerDay;
    }

    /**
     * Returns the held list itself, so changes made through it alter this Level.
     */
    public List<DailyReading> getDailyReadings() {
        return dailyReadings;
    }

    /**
     * Stores the caller's list by reference, not as a copy.
     */
    public void setDailyReadings(List<DailyReading> dailyReadings) {
        this.dailyReadings = dailyReadings;
    }
}
