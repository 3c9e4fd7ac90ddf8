/*
 * Holds one chapter's paths, images and pagination data. Offsets, lengths and per-page arrays are
 * kept as plain fields, each numeric one with an Old twin stored beside it. Nothing here keeps the
 * arrays consistent with pageCount or with each other, so callers must set them together. Images
 * live in a string map that putImage creates on first use.
 */
package com.dranolia.maneno.domain.model;

import java.util.HashMap;
import java.util.Map;

public class Chapter extends BaseChapter {

    private String contentPath;

    private String mediaOverlayPath;

    /**
     * May be null until setImages or putImage runs; getImage treats null as no images.
     */
    private Map<String, String> images;

    private Integer offsetInBook;

    private Integer offsetInBookOld;

    private Integer textLength;

    private Integer textLengthOld;

    private Integer firstPageIndex;

    /**
     * Primitive, so it reads 0 until set, while firstPageIndex stays null.
     */
    private int pageCount;

    /**
     * The arrays are stored and returned as given, without copying or length checks.
     */
    private int[] textLengthPerPage;

    private int[] textLengthPerPageOld;

    private int[] pagesTextOffsets;

    private int[] pagesTextOffsetsOld;

    private int[] wordCountPerPage;

    private String[] perPageIds;


    public String getContentPath() {
        return contentPath;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public String getMediaOverlayPath() {
        return mediaOverlayPath;
    }

    public void setMediaOverlayPath(String mediaOverlayPath) {
        this.mediaOverlayPath = mediaOverlayPath;
    }

    public Map<String, String> getImages() {
        return images;
    }

    public void setImages(Map<String, String> images) {
        this.images = images;
    }

    /**
     * Any map that is not a HashMap, including null, is replaced by a new empty HashMap before the
     * put. A non-HashMap map passed to setImages therefore loses its earlier entries here.
     */
    public void putImage(String key, String value) {

        if (!(this.images instanceof HashMap)) {
            this.images = new HashMap<>();
        }

        this.images.put(key, value);
    }

    /**
     * Returns null both when the map is missing and when the key is absent.
     */
    public String getImage(String key) {

        if (this.images != null) {
            return this.images.get(key);
        }

        return null;
    }

    public Integer getOffsetInBook() {
        return offsetInBook;
    }

    public void setOffsetInBook(Integer offsetInBook) {
        this.offsetInBook = offsetInBook;
    }

    public Integer getOffsetInBookOld() {
        return offsetInBookOld;
    }

    public void setOffsetInBookOld(Integer offsetInBookOld) {
        this.offsetInBookOld = offsetInBookOld;
    }

    public Integer getTextLength() {
        return textLength;
    }

    public void setTextLength(Integer textLength) {
        this.textLength = textLength;
    }

    public Integer getTextLengthOld() {
        return textLengthOld;
    }

    public void setTextLengthOld(Integer textLengthOld) {
        this.textLengthOld = textLengthOld;
    }

    public Integer getFirstPageIndex() {
        return firstPageIndex;
    }

    public void setFirstPageIndex(Integer firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int[] getTextLengthPerPage() {
        return textLengthPerPage;
    }

    public void setTextLengthPerPage(int[] textLengthPerPage) {
        this.textLengthPerPage = textLengthPerPage;
    }

    public int[] getTextLengthPerPageOld() {
        return textLengthPerPageOld;
    }

    public void setTextLengthPerPageOld(int[] textLengthPerPageOld) {
        this.textLengthPerPageOld = textLengthPerPageOld;
    }

    public int[] getPagesTextOffsets() {
        return pagesTextOffsets;
    }

    public void setPagesTextOffsets(int[] pagesTextOffsets) {
        this.pagesTextOffsets = pagesTextOffsets;
    }

    public int[] getPagesTextOffsetsOld() {
        return pagesTextOffsetsOld;
    }

    public void setPagesTextOffsetsOld(int[] pagesTextOffsetsOld) {
        this.pagesTextOffsetsOld = pagesTextOffsetsOld;
    }

    public int[] getWordCountPerPage() {
        return wordCountPerPage;
    }

    public void setWordCountPerPage(int[] wordCountPerPage) {
        this.wordCountPerPage = wordCountPerPage;
    }

    public String[] getPerPageIds() {
        return perPageIds;
    }

    public void setPerPageIds(String[] perPageIds) {
        this.perPageIds = perPageIds;
    }
}
