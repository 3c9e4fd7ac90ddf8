/*
 * Picasso request handler that makes a thumbnail for a remote video URI by grabbing a frame with
 * MediaMetadataRetriever. load checks a lazily built in-memory LruCache first, then a file under
 * the app cache directory, and only then reads the remote video. A newly grabbed frame is stored
 * in both caches, and both caches key entries by the hash code of the URI string.
 */
package com.dranolia.maneno.ui.help_center;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.support.v4.util.LruCache;
import android.webkit.MimeTypeMap;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class VideoThumbnailRequestHandler extends RequestHandler {

    /**
     * Created on the first load rather than in the constructor; its capacity and entry sizes are
     * in kilobytes.
     */
    private LruCache<Integer, Bitmap> thumbnailCache;

    private final Context context;

    public VideoThumbnailRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(Request data) {

        // For a URI ending in .mp4 the extension is mp4, which MimeTypeMap maps to video/mp4, so
        // the request is accepted if the scheme is http or https.
        String extension = MimeTypeMap.getFileExtensionFromUrl(data.uri.toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        String scheme = data.uri.getScheme();

        // Accepts only http or https URIs whose file extension maps to a video MIME type.
        return mimeType != null && mimeType.startsWith("video/") && ("http".equals(scheme) || "https".equals(scheme));
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {

        if (thumbnailCache == null) {
            initCache();
        }

        // String.hashCode depends only on the characters, so the same URI yields the same key in
        // memory and as a disk file name across process restarts.
        int uriId = request.uri.toString().hashCode();

        Bitmap bitmap;
        Picasso.LoadedFrom from;

        // Memory cache first, then the disk cache, then a frame grabbed from the remote video
        bitmap = thumbnailCache.get(uriId);
        if (bitmap != null) {
            from = Picasso.LoadedFrom.MEMORY;

        } else {
            bitmap = readCachedThumbnail(uriId);
            if (bitmap != null) {
                from = Picasso.LoadedFrom.DISK;

            } else {
                from = Picasso.LoadedFrom.NETWORK;

                final MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
                // setDataSource with a URL string and an empty header map reads the remote video,
                // and getFrameAtTime with no time lets the retriever choose the frame.
                mRetriever.setDataSource(request.uri.toString(), new HashMap());
                bitmap = mRetriever.getFrameAtTime();

                thumbnailCache.put(uriId, bitmap);
                writeCachedThumbnail(uriId, bitmap);

                mRetriever.release();
            }
        }

        return new Result(bitmap, from);
    }

    private void initCache() {
        // Capacity is an eighth of the maximum heap in kilobytes: a 256 MB heap gives 262144 KB
        // and a 32768 KB cache. sizeOf must use the same kilobyte unit, so a bitmap under 1 KB
        // counts as 0.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int thumbnailCacheSize = maxMemory / 8;

        thumbnailCache = new LruCache<Integer, Bitmap>(thumbnailCacheSize) {

            @Override
            protected int sizeOf(Integer key, Bitmap bitmap) {
                return entrySize(key, bitmap);
            }

            protected int entrySize(Integer key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };

    }
    private Bitmap readCachedThumbnail(int uriId) {
        File cacheFile = new File(cacheDirectory(), String.valueOf(uriId));
        if (cacheFile.exists()) {
            // decodeFile returns null for a file it cannot decode, which sends load on to the
            // network branch.
            return BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
        } else {
            return null;
        }
    }

    private void writeCachedThumbnail(int uriId, Bitmap bitmap) throws IOException {
        File cacheFile = new File(cacheDirectory(), String.valueOf(uriId));

        // An existing file is never overwritten, and if createNewFile fails the bitmap is kept
        // only in memory. PNG is lossless, so the quality argument has no effect, and close
        // flushes the buffered stream.
        if (!cacheFile.exists() && cacheFile.createNewFile()) {
            OutputStream output = new BufferedOutputStream(new FileOutputStream(cacheFile));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.close();
        }
    }

    private File cacheDirectory() {
        // Thumbnails live in a picasso-cache subfolder of the app cache directory, created on
        // demand, with file names such as -12345 taken from the key.
        File cacheDir = new File(context.getCacheDir(), "picasso-cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

        return cacheDir;
    }
}
