/*
 * Wraps an OkHttp response body so that each read from its stream reports progress for the given
 * URL. The content type and length pass through unchanged. source() wraps the inner source once in
 * a counting ForwardingSource, and each read adds its byte count to a running total that is sent
 * to the listener.
 */
package com.dranolia.maneno.network;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressListener listener;
    private BufferedSource bufferedSource;
    private final String url;

    public ProgressResponseBody(ResponseBody responseBody, String url, ProgressListener listener) {
        this.responseBody = responseBody;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built lazily and then cached, so all callers share one buffer and one running count;
        // wrapping the source a second time would restart the total at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {

        return new ForwardingSource(source) {

            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {

                final long result = super.read(sink, byteCount);

                if (result != -1L) {
                    totalBytesRead += result;
                }

                if (listener != null) {
                    // Runs on every read, including the final one that returns -1, which reports
                    // the unchanged total with done set. A 10000-byte body read as 4096, 4096 and
                    // 1808 reports 4096, 8192 and 10000, then 10000 with done true; the total is
                    // -1 when the length is unknown.
                    listener.onProgress(url, totalBytesRead, responseBody.contentLength(), result == -1L);
                }
                return result;
            }
        };
    }
}
