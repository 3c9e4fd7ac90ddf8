/*
 * Carries one help video entry as Gson maps it: title, URL, a numeric type, a sequence number, a
 * latest flag and a publish date kept as a raw string. It also implements Serializable, so it can
 * pass through Java serialization.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HelpVideo implements Serializable
{
    /**
     * Pins the class version for Java serialization; changing it makes instances serialized before
     * the change fail to load.
     */
    private static final long serialVersionUID = -6834274638443265771L;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("videoType")
    private Integer videoType;
    @Expose
    @SerializedName("sequence")
    private Integer sequence;
    /**
     * The JSON key isLatest maps here, but the accessors are named getLatest and setLatest.
     */
    @Expose
    @SerializedName("isLatest")
    private Boolean isLatest;
    @Expose
    @SerializedName("publishDate")
    private String publishDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getVideoType() {
        return videoType;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Boolean getLatest() {
        return isLatest;
    }

    public void setLatest(Boolean latest) {
        isLatest = latest;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }
}
