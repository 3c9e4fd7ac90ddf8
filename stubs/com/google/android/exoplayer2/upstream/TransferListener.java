// Plain stand-in for ExoPlayer 2's TransferListener (not served here): no transfer events are
// reported.
package com.google.android.exoplayer2.upstream;

public interface TransferListener<S> {
}
