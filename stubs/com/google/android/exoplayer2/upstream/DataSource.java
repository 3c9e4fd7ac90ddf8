// Plain stand-in for ExoPlayer 2's DataSource (not served here): the platform player loads the
// media itself, so only the factory type remains.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
