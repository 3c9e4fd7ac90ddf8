// Small working replacement for ExoMedia's EMVideoView (not served here): hands playback on to
// the platform VideoView, with a MediaController as the default playback controls.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

public class EMVideoView extends VideoView {

    public EMVideoView(Context context) {
        this(context, null);
    }

    public EMVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EMVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MediaController controls = new MediaController(context);
        controls.setAnchorView(this);
        setMediaController(controls);
    }

    /** Stops playback and frees the player; a later setVideoURI/setVideoPath starts afresh. */
    public void release() {
        stopPlayback();
    }
}
