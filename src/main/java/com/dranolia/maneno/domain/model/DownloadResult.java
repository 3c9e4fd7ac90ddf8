/*
 * Pairs a URL with the bytes fetched from it.
 */
package com.dranolia.maneno.domain.model;

/**
 * The bytes downloaded from a URL.
 */
public class DownloadResult {

    private String url;

    private byte[] data;

    /**
     * Keeps the caller's array itself, not a copy, so later changes to that array show through
     * getData.
     */
    public DownloadResult(String url, byte[] data) {
        this.url = url;
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
