// Small working replacement for ExoPlayer 2's SimpleExoPlayer (not served here): hands playback on
// to android.media.MediaPlayer (prepare, play when ready, seek, stop, release).
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.HashMap;
import java.util.Map;

public class SimpleExoPlayer {

    private static final String TAG = "SimpleExoPlayer";

    private final Context context;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;
    private long pendingSeekMs = -1;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void prepare(MediaSource mediaSource) {
        releaseMediaPlayer();
        // Only ExtractorMediaSource is accepted here; ExoPlayer plays any MediaSource.
        if (!(mediaSource instanceof ExtractorMediaSource)) {
            throw new IllegalArgumentException("Unsupported media source: " + mediaSource);
        }
        ExtractorMediaSource source = (ExtractorMediaSource) mediaSource;
        Map<String, String> headers = new HashMap<>();
        if (source.getDataSourceFactory() instanceof DefaultDataSourceFactory) {
            String userAgent = ((DefaultDataSourceFactory) source.getDataSourceFactory()).getUserAgent();
            if (userAgent != null) {
                headers.put("User-Agent", userAgent);
            }
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (pendingSeekMs >= 0) {
                mp.seekTo((int) pendingSeekMs);
                pendingSeekMs = -1;
            }
            if (playWhenReady) {
                mp.start();
            }
        });
        // Playback errors are only logged here, unlike ExoPlayer, which reports them to its
        // listeners.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "playback error " + what + "/" + extra);
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, source.getUri(), headers);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + source.getUri(), e);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (mediaPlayer != null && prepared) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    public void seekTo(long positionMs) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) positionMs);
        } else {
            pendingSeekMs = positionMs;
        }
    }

    public void stop() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
        }
        prepared = false;
    }

    public void release() {
        releaseMediaPlayer();
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
