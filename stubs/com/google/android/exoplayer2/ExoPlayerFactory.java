// Small working replacement for ExoPlayer 2's ExoPlayerFactory (not served here): makes a
// SimpleExoPlayer that plays through android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector,
            LoadControl loadControl) {
        // Ignores trackSelector and loadControl, which ExoPlayer's factory uses.
        return new SimpleExoPlayer(context);
    }
}
