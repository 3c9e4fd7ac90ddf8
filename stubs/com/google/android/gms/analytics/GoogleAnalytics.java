// Plain stand-in for Google Analytics (not served here): hands out Tracker stand-ins that only
// write to the Android log.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** configResId names the tracker configuration XML; the stand-in does not read it. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
