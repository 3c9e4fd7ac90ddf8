/*
 * Turns interface callbacks into analytics. setTrackInfo records a screen view on the tracker, and
 * each other reporting callback becomes one event sent to both services through sendEvent. The
 * playback-related callbacks are empty no-ops. Several methods carry meanings that differ from
 * their names, so the role of each argument is fixed by the mapping below and by the callers.
 */
package com.dranolia.maneno.view;

import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;

import javax.inject.Singleton;

/**
 * The app's ViewCallbacks: reports screens, opened books, login and signup results to Google
 * Analytics and Firebase Analytics. The playback callbacks of the interface have no use here.
 */
@Singleton
public class AndroidViewCallbacks implements ViewCallbacks {

    private final Tracker tracker;
    private final FirebaseAnalytics firebaseAnalytics;

    public AndroidViewCallbacks(Tracker tracker, FirebaseAnalytics firebaseAnalytics) {
        this.tracker = tracker;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override public void pause() {}
    @Override public void stop() {}
    @Override public void setSource(String source) {}
    @Override public void setVolume(float volume) {}
    @Override public void seekTo(int timeInMilliseconds) {}
    @Override public void showMessage(String message) {}
    @Override public void onStart() {}
    @Override public void onStop() {}
    @Override public void onError() {}
    @Override public void onComplete() {}

    // A book was opened.
    @Override
    public void setTrackIndex(String location, Integer index) {
        // Label example: location "shelf" and index 3 give "shelf (3)". A null index prints as
        // "null".
        sendEvent("Book", "Open", location + " (" + index + ")");
    }

    // A screen was shown.
    @Override
    public void setTrackInfo(String trackName, String location) {
        tracker.setScreenName(trackName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    // Result of a signup.
    @Override
    public void setFlagWithLabel(boolean flag, String text) {
        // The flag selects the action and the text becomes the label, so (true, "x") sends Signup
        // / Success / "x".
        sendEvent("Signup", flag ? "Success" : "Failure", text);
    }

    // Result of a login, with or without UNI-Login.
    @Override
    public void setFlags(boolean showNext, boolean showPrevious) {
        // showNext selects the action and showPrevious selects the label, so (true, false) sends
        // Login / Success / Credentials.
        sendEvent("Login", showNext ? "Success" : "Failure", showPrevious ? "UNI-Login" : "Credentials");
    }

    // The server changed the user's books.
    @Override
    public void onRefresh() {
        // The label is null here, so the tracker gets no label and the Firebase bundle carries a
        // null item name.
        sendEvent("Notification", "Refresh", null);
    }

    private void sendEvent(String category, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, label);
        // Firebase gets category and action joined by an underscore, for example "Login_Failure",
        // while Google Analytics keeps them as separate fields.
        firebaseAnalytics.logEvent(category + "_" + action, bundle);
    }
}
