/*
 * Pairs a book content stream with its headers, each header name mapping to a list of values.
 */
package com.dranolia.maneno.domain.model;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Wrapper class containing an InputStream and its headers
 */
public class BookContent {
    private final Map<String, List<String>> headers;
    /**
     * This class never reads or closes the stream, so that is left to whoever consumes it.
     */
    private final InputStream inputStream;

    public BookContent(Map<String, List<String>> headers, InputStream inputStream) {
        this.headers = headers;
        this.inputStream = inputStream;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public InputStream getInputStream() {
        return inputStream;
    }
}
