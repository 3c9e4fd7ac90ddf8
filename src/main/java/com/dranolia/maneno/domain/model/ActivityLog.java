/*
 * Holds one activity feed entry that Gson maps from JSON, each field bound to the key in its
 * @SerializedName and read or replaced through plain getters and setters. Nothing is derived or
 * checked: any field stays null when its key is missing, and each setter stores whatever it is
 * given.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityLog {

    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Kept as the raw JSON string; unlike the Date fields of BaseBook, nothing here parses it, so
     * callers must parse it themselves.
     */
    @Expose
    @SerializedName("activityDate")
    private String activityDate;

    /**
     * Boxed so that a missing key stays null rather than becoming 0, which lets a reader tell
     * which of the related ids this entry carries.
     */
    @Expose
    @SerializedName("friendUserId")
    private Integer friendUserId;

    @Expose
    @SerializedName("bookId")
    private Integer bookId;

    @Expose
    @SerializedName("achievementId")
    private Integer achievementId;

    /**
     * Typed as a String, while friendUserId, bookId and achievementId are Integers.
     */
    @Expose
    @SerializedName("narrationId")
    private String narrationId;

    @Expose
    @SerializedName("type")
    private Integer type;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public Integer getFriendUserId() {
        return friendUserId;
    }

    public void setFriendUserId(Integer friendUserId) {
        this.friendUserId = friendUserId;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public Integer getAchievementId() {
        return achievementId;
    }

    public void setAchievementId(Integer achievementId) {
        this.achievementId = achievementId;
    }

    public String getNarrationId() {
        return narrationId;
    }

    public void setNarrationId(String narrationId) {
        this.narrationId = narrationId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
