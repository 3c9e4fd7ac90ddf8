// Plain stand-in for ExoPlayer 2's MediaSource (not served here): what the player plays.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
