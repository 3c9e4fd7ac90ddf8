/*
 * Gson fills these fields from the reply and renames its progressInPercent key to serverProgress;
 * the point counts, achievements and level flag arrive in the same reply, and any of them stays
 * null when its key is missing.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer to a saved reading or listening session.
 */
public class ReadingProgress {

    @Expose
    @SerializedName("readingSessionId")
    private Integer readingSessionId;

    /**
     * A whole number, so 42 means 42 percent; it stays null when the reply lacks
     * progressInPercent.
     */
    @Expose
    @SerializedName("progressInPercent")
    private Integer serverProgress;

    @Expose
    @SerializedName("statPoints")
    private Integer statPoints;

    @Expose
    @SerializedName("equipPoints")
    private Integer equipPoints;

    /**
     * Null rather than empty when the reply has no achievements key, so callers that iterate it
     * need a null check.
     */
    @Expose
    @SerializedName("achievements")
    private List<Achievement> achievements;

    /**
     * Boxed Boolean that is true, false or null when absent, so an unboxing test such as if
     * (getLevelCompleted()) throws on a reply without it.
     */
    @Expose
    @SerializedName("levelCompleted")
    private Boolean levelCompleted;

    public Integer getReadingSessionId() {
        return readingSessionId;
    }

    public void setReadingSessionId(Integer readingSessionId) {
        this.readingSessionId = readingSessionId;
    }

    public Integer getServerProgress() {
        return serverProgress;
    }

    public void setServerProgress(Integer serverProgress) {
        this.serverProgress = serverProgress;
    }

    public Integer getStatPoints() {
        return statPoints;
    }

    public void setStatPoints(Integer statPoints) {
        this.statPoints = statPoints;
    }

    public Integer getEquipPoints() {
        return equipPoints;
    }

    public void setEquipPoints(Integer equipPoints) {
        this.equipPoints = equipPoints;
    }

    public List<Achievement> getAchievements() {
        return achievements;
    }

    public void setAchievements(List<Achievement> achievements) {
        this.achievements = achievements;
    }

    public Boolean getLevelCompleted() {
        return levelCompleted;
    }

    public void setLevelCompleted(Boolean levelCompleted) {
        this.levelCompleted = levelCompleted;
    }
}
