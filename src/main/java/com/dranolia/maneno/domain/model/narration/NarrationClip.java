/*
 * Describes one narration clip that Gson maps to and from JSON: a start value plus either a text
 * range with optional word ids, or a page number with a touch point. Each constructor fills one of
 * those groups and leaves the other at 0 or null, so callers must know which kind of clip they
 * hold.
 */
package com.dranolia.maneno.domain.model.narration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class NarrationClip {
    @Expose
    @SerializedName(value = "clipBegin")
    private float clipBegin;

    @Expose
    @SerializedName(value = "textLocation")
    private int textLocation;

    @Expose
    @SerializedName(value = "textLength")
    private int textLength;

    @Expose
    @SerializedName(value = "page")
    private int page;

    @Expose
    @SerializedName(value = "touchX")
    private float touchX;

    @Expose
    @SerializedName(value = "touchY")
    private float touchY;

    @Expose
    @SerializedName(value = "wordIds")
    private List<String> wordIds;

    private transient boolean oldAlgorithm;

    public NarrationClip() {
    }

    public NarrationClip(float clipBegin, int textLocation, int textLength) {
        // The cast selects the String[] overload explicitly, which leaves wordIds null.
        this(clipBegin, textLocation, textLength, (String[]) null);
    }

    public NarrationClip(float clipBegin, int textLocation, int textLength, String[] wordIds) {
        this.clipBegin = clipBegin;
        this.textLocation = textLocation;
        this.textLength = textLength;
        // Arrays.asList gives a fixed-size list backed by the array, so add or remove throws
        // UnsupportedOperationException and later writes to the array show up in the list.
        this.wordIds = wordIds != null ? Arrays.asList(wordIds) : null;
    }

    /**
     * In this form textLocation and textLength stay 0 and wordIds stays null.
     */
    public NarrationClip(float clipBegin, int page, float touchX, float touchY) {
        this.clipBegin = clipBegin;
        this.page = page;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    public float getClipBegin() {
        return clipBegin;
    }

    public void setClipBegin(float clipBegin) {
        this.clipBegin = clipBegin;
    }

    public int getTextLocation() {
        return textLocation;
    }

    public void setTextLocation(int textLocation) {
        this.textLocation = textLocation;
    }

    public int getTextLength() {
        return textLength;
    }

    public void setTextLength(int textLength) {
        this.textLength = textLength;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public float getTouchX() {
        return touchX;
    }

    public void setTouchX(float touchX) {
        this.touchX = touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    public void setTouchY(float touchY) {
        this.touchY = touchY;
    }

    public List<String> getWordIds() {
        return wordIds;
    }

    public void setWordIds(List<String> wordIds) {
        this.wordIds = wordIds;
    }

    public boolean isOldAlgorithm() {
        return oldAlgorithm;
    }

    public void setOldAlgorithm(boolean oldAlgorithm) {
        this.oldAlgorithm = oldAlgorithm;
    }
}
