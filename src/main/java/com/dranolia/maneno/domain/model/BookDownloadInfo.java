/*
 * Keeps a download's book id, entity tag and file name together as an immutable value, set once in
 * the constructor and only read after that.
 */
package com.dranolia.maneno.domain.model;

/**
 * Wrapper class containing the book download info
 */
public class BookDownloadInfo {
    private final Integer bookId;
    private final String eTag;
    private final String fileName;

    public BookDownloadInfo(Integer bookId, String eTag, String fileName) {
        this.bookId = bookId;
        this.eTag = eTag;
        this.fileName = fileName;
    }

    public Integer getBookId() {
        return bookId;
    }

    public String getETag() {
        return eTag;
    }

    public String getFileName() {
        return fileName;
    }
}
