/*
 * Interface of playback and display operations for a view to implement: commands for the source,
 * volume, seeking, track details and flags, a message hook, and lifecycle-style events.
 */
package com.dranolia.maneno.domain.preferences;

public interface ViewCallbacks {
    public void pause();
    public void stop();
    public void setSource(String source);
    public void setVolume(float volume);
    public void seekTo(int timeInMilliseconds);
    /**
     * The index is a boxed Integer, so implementations may receive null.
     */
    public void setTrackIndex(String location, Integer index);
    public void setTrackInfo(String trackName, String location);
    public void setFlagWithLabel(boolean flag, String text);
    public void setFlags(boolean showNext, boolean showPrevious);

    public void showMessage(String message);

    public void onStart();
    public void onStop();
    public void onError();
    public void onComplete();
    public void onRefresh();
}
