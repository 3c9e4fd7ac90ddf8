/*
 * Describes one audio chapter on top of BaseChapter. Gson fills the duration, file id, file name
 * and direct URL from JSON, while the API URL, authorization header and offset in the book are set
 * later through setters. Of the two static helpers, one sums durations over a chapter list and the
 * other finds which chapter covers a playback position. The second only works once each chapter's
 * offsetInBook holds its start time in the book.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.List;

public class AudioChapter extends BaseChapter {
    @Expose
    @SerializedName("durationInSec")
    private int durationInSec;
    @Expose
    @SerializedName("fileId")
    private Integer fileId;
    @Expose
    @SerializedName("fileName")
    private String fileName;
    @Expose
    @SerializedName("directUrl")
    private String directUrl;

    private String apiUrl;
    private String authorizationHeader;

    private int offsetInBook;

    public static int getTotalDurationInSec(List<AudioChapter> audioChapters) {
        int totalDurationInSec = 0;
        if (ManenoUtils.isNotEmpty((Object) audioChapters)) {
            for (AudioChapter chapter : audioChapters) {
                totalDurationInSec += chapter.durationInSec;
            }
        }
        return totalDurationInSec;
    }

    /**
     * Returns the first chapter whose half-open span [offsetInBook, offsetInBook + durationInSec)
     * holds the position, or -1 when no chapter does or the list fails isNotEmpty. Example:
     * durations 60 and 90 with offsets 0 and 60 give index 1 for position 60 and -1 for position
     * 150.
     */
    public static int getChapterIndex(List<AudioChapter> chapters, int readingPositionInSec) {
        int chapterIndex = -1;
        if (ManenoUtils.isNotEmpty((Object) chapters)) {
            for (int i = 0; i < chapters.size(); i++) {
                AudioChapter chapter = chapters.get(i);
                if (chapter.offsetInBook <= readingPositionInSec
                        && readingPositionInSec < chapter.offsetInBook + chapter.durationInSec) {
                    // We're in the current chapter
                    chapterIndex = i;
                    break;
                }
            }
        }
        return chapterIndex;

    }

    public String getDirectUrl() {
        return directUrl;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }

    public int getDurationInSec() {
        return durationInSec;
    }

    public void setDurationInSec(int durationInSec) {
        this.durationInSec = durationInSec;
    }

    public Integer getFileId() {
        return fileId;
    }

    public void setFileId(Integer fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Joins the id and the name as text, so 12 and "a.mp3" give "12a.mp3"; a null fileId becomes
     * the text "null".
     */
    public String getUniqueFileName() {
        return fileId+fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getAuthorizationHeader() {
        return authorizationHeader;
    }

    public void setAuthorizationHeader(String authorizationHeader) {
        this.authorizationHeader = authorizationHeader;
    }

    public int getOffsetInBook() {
        return offsetInBook;
    }

    public void setOffsetInBook(int offsetInBook) {
        this.offsetInBook = offsetInBook;
    }
}
