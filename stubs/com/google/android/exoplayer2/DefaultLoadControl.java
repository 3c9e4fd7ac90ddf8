// Plain stand-in for ExoPlayer 2's DefaultLoadControl (not served here): the platform player
// buffers on its own.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {

    public DefaultLoadControl() {
    }
}
