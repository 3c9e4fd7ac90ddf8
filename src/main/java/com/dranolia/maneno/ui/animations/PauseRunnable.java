/*
 * Pauses the given VideoPlayer when run, doing nothing if it is null or not playing.
 */
package com.dranolia.maneno.ui.animations;

public class PauseRunnable implements Runnable {
    private VideoPlayer videoPlayer;

    public PauseRunnable(VideoPlayer videoPlayer)
    {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void run() {
        if(videoPlayer != null && videoPlayer.isPlaying())
            videoPlayer.pause();
    }
}
