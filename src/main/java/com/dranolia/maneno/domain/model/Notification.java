/*
 * Models one notification, built either by Gson from JSON or from a flat map of string keys and
 * values. The map constructor copies text values as they are and parses numeric ones through
 * getDataInteger, which turns absent or unparsable values into null instead of throwing. The video
 * and the initiator profile image URL are read from neither source and change only through their
 * setters. The time stamp and the custom and read flags can come only from JSON.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Notification {
    /**
     * Keys expected in the map given to the map constructor. Each matches a JSON key below except
     * KEY_NOTIFICATION_ID, which reads "id" while JSON uses "notificationId".
     */
    private static final String KEY_BOOK_ID = "bookId";
    private static final String KEY_BOOK_NAME = "bookName";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_NOTIFICATION_ID = "id";
    private static final String KEY_ACTION_ID = "actionId";
    private static final String KEY_TYPE = "type";
    private static final String KEY_ICON_URL = "iconUrl";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_VIDEO_NAME = "videoName";
    private static final String KEY_BUTTON_TEXT = "buttonText";
    private static final String KEY_DRAGON_NAME = "dragonName";
    private static final String KEY_DAYS_NEXT_LEVEL = "daysNextLevel";
    private static final String KEY_DAYS_CURRENT_LEVEL = "daysCurrentLevel";
    private static final String KEY_NEW_LEVEL = "newLevel";
    private static final String KEY_INITIATOR_USER_ID = "initiatorUserId";
    private static final String KEY_INITIATOR_USER_NAME = "initiatorUserName";
    private static final String KEY_RECIPIENT_ID = "recipientId";

    /**
     * The map constructor never sets the time stamp or the isCustom and isReaded flags, so on that
     * path they stay null.
     */
    @Expose
    @SerializedName("timeStamp")
    private String timeStamp;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("isCustom")
    private Boolean isCustom;
    @Expose
    @SerializedName("isReaded")
    private Boolean isReaded;
    @Expose
    @SerializedName("recipientId")
    private Integer recipientId;
    @Expose
    @SerializedName("notificationId")
    private Integer notificationId;
    @Expose
    @SerializedName("actionId")
    private Integer actionId;
    @Expose
    @SerializedName("type")
    private Integer type;
    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("videoName")
    private String videoName;
    @Expose
    @SerializedName("buttonText")
    private String buttonText;
    @Expose
    @SerializedName("dragonName")
    private String dragonName;
    @Expose
    @SerializedName("daysNextLevel")
    private Integer daysNextLevel;
    @Expose
    @SerializedName("daysCurrentLevel")
    private Integer daysCurrentLevel;
    @Expose
    @SerializedName("newLevel")
    private Integer newLevel;
    @Expose
    @SerializedName("initiatorUserId")
    private Integer initiatorUserId;
    @Expose
    @SerializedName("bookId")
    private Integer bookId;
    @Expose
    @SerializedName("initiatorUserName")
    private String initiatorUserName;
    @Expose
    @SerializedName("bookName")
    private String bookName;

    private Video video;
    private String initiatorProfileImageUrl;

    /**
     * Leaves every field null; Gson can use a no-argument constructor like this one when it builds
     * an instance from JSON.
     */
    public Notification() {
    }

    /**
     * Copies each known key from the map. A missing key leaves its field null, and extra keys are
     * ignored.
     */
    public Notification(Map<String, String> data) {
        // A null or empty map yields the same all-null object as the no-argument constructor.
        if (data == null || data.size() <= 0) {
            return;
        }

        // Text values are copied as given, with no trimming or checks.
        message = data.get(KEY_MESSAGE);
        title = data.get(KEY_TITLE);

        // Numeric values arrive as strings and go through getDataInteger, so one bad value nulls
        // only its own field and never aborts the constructor.
        recipientId = getDataInteger(data, KEY_RECIPIENT_ID);
        notificationId = getDataInteger(data, KEY_NOTIFICATION_ID);
        actionId = getDataInteger(data, KEY_ACTION_ID);
        type = getDataInteger(data, KEY_TYPE);
        iconUrl = data.get(KEY_ICON_URL);
        imageUrl = data.get(KEY_IMAGE_URL);
        videoName = data.get(KEY_VIDEO_NAME);
        buttonText = data.get(KEY_BUTTON_TEXT);

        dragonName = data.get(KEY_DRAGON_NAME);
        daysNextLevel = getDataInteger(data, KEY_DAYS_NEXT_LEVEL);
        daysCurrentLevel = getDataInteger(data, KEY_DAYS_CURRENT_LEVEL);
        newLevel = getDataInteger(data, KEY_NEW_LEVEL);

        initiatorUserId = getDataInteger(data, KEY_INITIATOR_USER_ID);
        bookId = getDataInteger(data, KEY_BOOK_ID);
        initiatorUserName = data.get(KEY_INITIATOR_USER_NAME);
        bookName = data.get(KEY_BOOK_NAME);
    }

    /**
     * Returns the parsed integer for the key, or null when the key is absent or its value is not a
     * plain decimal integer. For example, "42" gives 42, while "4.2", " 42" and a present but null
     * value all raise NumberFormatException and give null.
     */
    private Integer getDataInteger(Map<String, String> data, String key) {
        // Checking containsKey first skips parsing for absent keys; a key mapped to null still
        // passes this check and is caught below.
        if (data.containsKey(key)) {
            try {
                return Integer.parseInt(data.get(key));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Neither constructor sets the video; it holds whatever was last passed to setVideo.
     */
    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public String getInitiatorProfileImageUrl() {
        return initiatorProfileImageUrl;
    }

    public void setInitiatorProfileImageUrl(String initiatorProfileImageUrl) {
        this.initiatorProfileImageUrl = initiatorProfileImageUrl;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The accessors for isCustom and isReaded drop the "is" prefix; both return null when the
     * value was never supplied.
     */
    public Boolean getCustom() {
        return isCustom;
    }

    public void setCustom(Boolean custom) {
        isCustom = custom;
    }

    public Boolean getReaded() {
        return isReaded;
    }

    public void setReaded(Boolean readed) {
        isReaded = readed;
    }

    public Integer getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(Integer recipientId) {
        this.recipientId = recipientId;
    }

    /**
     * Holds the JSON notificationId, or the map's "id" entry when the object was built from a map.
     */
    public Integer getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }

    public Integer getActionId() {
        return actionId;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    /**
     * Parsed from the map's "type" entry; a non-numeric value there leaves it null.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getDragonName() {
        return dragonName;
    }

    public void setDragonName(String dragonName) {
        this.dragonName = dragonName;
    }

    public Integer getDaysNextLevel() {
        return daysNextLevel;
    }

    public void setDaysNextLevel(Integer daysNextLevel) {
        this.daysNextLevel = daysNextLevel;
    }

    public Integer getDaysCurrentLevel() {
        return daysCurrentLevel;
    }

    public void setDaysCurrentLevel(Integer daysCurrentLevel) {
        this.daysCurrentLevel = daysCurrentLevel;
    }

    public Integer getNewLevel() {
        return newLevel;
    }

    public void setNewLevel(Integer newLevel) {
        this.newLevel = newLevel;
    }

    public Integer getInitiatorUserId() {
        return initiatorUserId;
    }

    public void setInitiatorUserId(Integer initiatorUserId) {
        this.initiatorUserId = initiatorUserId;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getInitiatorUserName() {
        return initiatorUserName;
    }

    public void setInitiatorUserName(String initiatorUserName) {
        this.initiatorUserName = initiatorUserName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

}
