/*
 * Holds reading state in memory for the life of the object: a book map keyed by integer id, the
 * current session's book id, a running flag and the current ReadingSession. Each setter swaps in
 * the given reference and each getter hands it back unchanged, so callers share whatever map or
 * session they passed. Nothing is saved, and a new instance starts with nulls and false.
 */
package com.dranolia.maneno.data;

import android.annotation.SuppressLint;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.ReadingProgress;
import com.dranolia.maneno.domain.model.ReadingSession;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InMemoryReadingState implements ReadingSessionStore {

   private Map<Integer, BookInfo> bookInfos;
    private Integer currentBookId;
    private boolean active;
    private ReadingSession readingSession;
    @SuppressLint("UseSparseArrays")
    private Map<Long, ReadingProgress> progressByBookId = new HashMap<>();

    @Inject
    InMemoryReadingState() {
    }

    @Override
    public void setBookMap(Map<Integer, BookInfo> bookInfos) {
        // Keeps the caller's map itself, so later changes the caller makes to it show through
        // getBook and getBookMap.
        this.bookInfos = bookInfos;
    }

    @Override
    public Map<Integer, BookInfo> getBookMap() {
        return bookInfos;
    }

    @Override
    public BookInfo getBook(Integer identifier) {
        // Null before setBookMap is called, and null for an id the map does not contain.
        return bookInfos != null ? bookInfos.get(identifier) : null;
    }

    @Override
    public void setSessionId(Integer bookId) {
        // Null until set; getSessionId returns exactly what was stored.
        currentBookId = bookId;
    }

    @Override
    public Integer getSessionId() {
        return currentBookId;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isRunning() {
        return active;
    }

    @Override
    public void setSession(ReadingSession bookRecord) {
        readingSession = bookRecord;
    }

    @Override
    public ReadingSession getSession() {
        return readingSession;
    }
}
