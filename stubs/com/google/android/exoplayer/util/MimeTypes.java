// Small working replacement for ExoPlayer 1's MimeTypes (not served here): only isVideo, which
// checks the top-level type of a MIME type.
package com.google.android.exoplayer.util;

public final class MimeTypes {

    private MimeTypes() {
    }

    public static boolean isVideo(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        int slash = mimeType.indexOf('/');
        return slash > 0 && "video".equals(mimeType.substring(0, slash));
    }
}
