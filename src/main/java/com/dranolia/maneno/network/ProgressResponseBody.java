package com.dranolia.maneno.network;

import c.c_2;
import c.e;
import c.h;
import c.l;
import c.s;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressListener listener;
    private e bufferedSource;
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
    public e source() {
        // Built once and reused, so every read goes through one counting wrapper and the total is
        // never split or restarted.
        if (bufferedSource == null) {
            bufferedSource = l.a(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private s wrapSource(s source) {

        return new h(source) {

            // Only bytes actually read are added; the -1 end marker is not counted, so the final
            // report holds the full count.
            long totalBytesRead = 0L;

            @Override
            public long read(c_2 sink, long byteCount) throws IOException {

                final long result = super.read(sink, byteCount);

                if (result != -1L) {
                    totalBytesRead += result;
                }

                if (listener != null) {
                    // Fires on every read, the end read included; totalBytes is taken from
                    // contentLength each time.
                    listener.onProgress(url, totalBytesRead, responseBody.contentLength(), result == -1L);
                }
                return result;
            }
        };
    }
}
