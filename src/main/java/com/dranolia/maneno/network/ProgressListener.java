/*
 * Receives download progress for one URL: bytes read so far, expected total, and an end-of-stream
 * flag.
 */
package com.dranolia.maneno.network;

public interface ProgressListener {

    void onProgress(String url, long bytesRead, long totalBytes, boolean done);
}
