/*
 * Carries the common book fields that Gson reads from a book JSON object, through plain getters
 * and setters with no derived values or checks. Every field has a boxed or object type, so any key
 * missing from the JSON leaves its field null.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BaseBook {
    /**
     * Gson reads the id from either "id" or "bookId", whichever the JSON has, and writes it under
     * "id".
     */
    @Expose
    @SerializedName(value = "id", alternate = "bookId")
    private Integer id;

    /**
     * Gson parses the Date fields with the date format set on its builder, so the JSON text must
     * match that format.
     */
    @Expose
    @SerializedName("bookLastUpdate")
    private Date bookLastUpdate;

    @Expose
    @SerializedName("expiryDate")
    private Date expiryDate;

    @Expose
    @SerializedName("previewOnly")
    private Boolean previewOnly;

    @Expose
    @SerializedName("recommendationScore")
    private Float recommendationScore;

    /**
     * Bound to the JSON key lastReadDate, so renaming the field does not change the wire format;
     * serverProgress and progressInPercent work the same way.
     */
    @Expose
    @SerializedName("lastReadDate")
    private Date serverLastReadDate;

    @Expose
    @SerializedName("progressInPercent")
    private Integer serverProgress;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getBookLastUpdate() {
        return bookLastUpdate;
    }

    public void setBookLastUpdate(Date bookLastUpdate) {
        this.bookLastUpdate = bookLastUpdate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Boolean getPreviewOnly() {
        return previewOnly;
    }

    public void setPreviewOnly(Boolean previewOnly) {
        this.previewOnly = previewOnly;
    }

    public Float getRecommendationScore() {
        return recommendationScore;
    }

    public void setRecommendationScore(Float recommendationScore) {
        this.recommendationScore = recommendationScore;
    }

    public Date getServerLastReadDate() {
        return serverLastReadDate;
    }

    public void setServerLastReadDate(Date serverLastReadDate) {
        this.serverLastReadDate = serverLastReadDate;
    }

    public Integer getServerProgress() {
        return serverProgress;
    }

    public void setServerProgress(Integer serverProgress) {
        this.serverProgress = serverProgress;
    }
}
