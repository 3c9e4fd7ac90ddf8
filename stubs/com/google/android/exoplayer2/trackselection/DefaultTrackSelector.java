// Plain stand-in for ExoPlayer 2's DefaultTrackSelector (not served here): the platform player
// picks its own tracks.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector() {
    }
}
