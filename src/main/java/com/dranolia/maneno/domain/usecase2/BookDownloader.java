/*
 * Downloads a book's content to a file and reports progress to a callback. It resumes a partial
 * temp file when the stored ETag still matches the server's. download registers a ProgressReporter
 * under a per-book tag and chooses between resuming and a fresh start. It writes the stream to a
 * temp file, imports it, and unregisters the reporter whether or not this succeeds. Stream
 * progress is scaled to 0–95, and 100 is sent only after the import. cachedEntry keeps the current
 * stream so that close2 can close it.
 */
package com.dranolia.maneno.domain.usecase2;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.ListenerRegistry;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.api.StatusListener;
import com.dranolia.maneno.domain.model.BookContent;
import com.dranolia.maneno.domain.model.BookDownloadInfo;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.io.File;
import java.util.AbstractMap;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;

public class BookDownloader {
    @Inject LocalDataStore downloadInfoStore;
    @Inject FileStorage fileStorage;
    @Inject RemoteApi remoteSource;
    @Inject ListenerRegistry progressRegistry;

    private Map.Entry<String, BookContent> cachedEntry;

    @Inject
    BookDownloader() {}

    /**
     * Exceptions from the remote call, the write or the import reach the caller. The finally block
     * still registers null under the tag.
     */
    public File download(Integer bookId, Action1<Integer> progressCallback) throws Exception {
        ProgressReporter reporter = new ProgressReporter(bookId, progressCallback);
        progressRegistry.registerListener(reporter.tag, reporter);
        try {
            BookDownloadInfo info = findValidInfo(bookId);
            cachedEntry = (info != null) ? resumeDownload(info, reporter) : startDownload(bookId, reporter);
            File temp = fileStorage.writeFile(cachedEntry.getKey(), cachedEntry.getValue().getInputStream(), true);
            File imported = fileStorage.importFile(temp, cachedEntry.getKey());
            temp.delete();
            downloadInfoStore.deleteChapters(bookId);
            progressCallback.call(100);
            return imported;
        } finally {
            progressRegistry.registerListener(reporter.tag, null);
        }
    }

    public void close2() throws Exception {
        if (cachedEntry != null && cachedEntry.getValue() != null)
            cachedEntry.getValue().getInputStream().close();
    }

    /**
     * Stored info counts only if its temp file still exists. Otherwise the leftover records are
     * deleted and a fresh download follows.
     */
    private BookDownloadInfo findValidInfo(Integer bookId) {
        BookDownloadInfo info = downloadInfoStore.getDownloadInfo(bookId);
        if (info != null) {
            if (fileStorage.getTempFile(info.getFileName()) != null)
                return info;
            downloadInfoStore.deleteChapters(bookId);
        }
        return null;
    }

    private Map.Entry<String, BookContent> resumeDownload(BookDownloadInfo info, ProgressReporter reporter) throws Exception {
        Integer bookId = info.getBookId();
        File temp = fileStorage.getTempFile(info.getFileName());
        // Request only the bytes that are not on disk yet
        String offset = "bytes=" + temp.length() + "-";
        BookContent result = remoteSource.getBookContent(bookId, offset, reporter.tag);
        String etag = extractEtag(result);

        if (ManenoUtils.isNotEmpty(etag) && etag.equals(info.getETag())) {
            Long contentLength = extractContentLength(result);
            if (contentLength != null) {
                // Example: 400 bytes on disk and a content-length of 600 still to come give a
                // total of 1000 and progress 40. onStatus(0) then reports 40*95/100 = 38 at once.
                long total = contentLength + temp.length();
                reporter.progress = (int) (temp.length() * 100 / total);
                // Resetting lastPercent keeps that first report from being skipped as a repeat.
                reporter.lastPercent = -1;
                reporter.onStatus(0, reporter.tag);
            }
            return new AbstractMap.SimpleEntry<>(info.getFileName(), result);
        } else {
            // Content changed on the server: drop the partial file and start over
            temp.delete();
            downloadInfoStore.deleteChapters(bookId);
            try { result.getInputStream().close(); } catch (Exception e) { ThrowableExtension.printStackTrace(e); }
            return startDownload(bookId, reporter);
        }
    }

    private Map.Entry<String, BookContent> startDownload(Integer bookId, ProgressReporter reporter) throws Exception {
        BookContent result = remoteSource.getBookContent(bookId, null, reporter.tag);
        // The timestamp gives each fresh download of the same book a new name.
        String fileName = bookId + "_" + System.currentTimeMillis();
        String etag = extractEtag(result);
        // Without an ETag no info is saved, so such a download can never be resumed.
        if (ManenoUtils.isNotEmpty(etag)) {
            BookDownloadInfo info = new BookDownloadInfo(bookId, etag, fileName);
            downloadInfoStore.saveDownloadInfo(info);
        }
        return new AbstractMap.SimpleEntry<>(fileName, result);
    }

    /**
     * Looks up the lowercase "etag" key and takes its first value.
     */
    private String extractEtag(BookContent result) {
        if (ManenoUtils.isNotEmpty(result.getHeaders().get("etag")))
            return result.getHeaders().get("etag").get(0);
        return null;
    }

    /**
     * A missing or non-numeric header ends in the catch and returns null, so no starting progress
     * is reported.
     */
    private Long extractContentLength(BookContent result) {
        try {
            return Long.valueOf(result.getHeaders().get("content-length").get(0));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    private static class ProgressReporter implements StatusListener {
        private final Action1<Integer> callback;
        private final String tag;
        private int progress = 0;
        private int lastPercent = -1;

        ProgressReporter(Integer bookId, Action1<Integer> progressCallback) {
            tag = "get_book_content_" + bookId;
            callback = progressCallback;
        }

        @Override
        public void onStatus(int percent, String status) {
            // Statuses under any other tag are ignored.
            if (status != null && status.equals(tag)) {
                // Scale the remaining part of the download onto what is already done
                percent = this.progress + (100 - this.progress) * percent / 100;
                // With progress 40, a raw 50 becomes 40 + 60*50/100 = 70 and is sent as 66. A
                // value equal to the last one is not sent again.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    if (callback != null)
                        callback.call(percent * 95 / 100);
                }
            }
        }
    }
}
