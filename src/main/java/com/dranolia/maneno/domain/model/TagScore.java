/*
 * Pairs a tag id with a score, which Gson reads and writes under tagId and score.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's score for one tag: 3 is a strong suit, 2 a medium one.
 */
public class TagScore {

    @Expose
    @SerializedName("tagId")
    private Integer tagId;

    @Expose
    @SerializedName("score")
    private Integer score;

    /**
     * Empty constructor for code that builds the object field by field; both values stay null
     * until set.
     */
    public TagScore() {
    }

    public TagScore(Integer tagId, Integer score) {
        this.tagId = tagId;
        this.score = score;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
