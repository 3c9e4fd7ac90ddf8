/*
 * Exposes reading-session state as getter and setter pairs: a map of BookInfo by Integer id with
 * getBook for single lookups, the current ReadingSession and its Integer id, and an active flag
 * beside isRunning.
 */
package com.dranolia.maneno.domain.api;

import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.ReadingSession;

import java.util.Map;

public interface ReadingSessionStore {
    Map<Integer, BookInfo> getBookMap();

    boolean isRunning();

    void setBookMap(Map<Integer, BookInfo> bookMap);

    ReadingSession getSession();

    BookInfo getBook(Integer id);

    void setActive(boolean active);

    Integer getSessionId();

    void setSession(ReadingSession session);

    void setSessionId(Integer sessionId);
}
