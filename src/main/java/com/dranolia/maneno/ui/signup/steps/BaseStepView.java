/*
 * Base view for one signup step: it inflates the subclass layout into itself, binds its views and
 * manages two videos. startPlayback reloads the bundled raw clip, when present, on every call but
 * streams the URL through an ExoPlayer only on the first call. stopPlayback, also run on detach,
 * releases both players. The next button routes to the subclass's submit.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.content.Context;
import android.net.Uri;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.animations.VideoPlayer;

public abstract class BaseStepView extends RelativeLayout {
    /**
     * Null when the subclass layout has no videoPlayer view; each use here checks for that.
     */
    @BindView(R.id.videoPlayer)
    VideoPlayer videoPlayer;

    // the video from the URL is started automatically only the first time
    boolean shown = true;

    /**
     * Streaming player, or null before the first stream and after release; only playVideoUrl and
     * releasePlayer assign it.
     */
    private SimpleExoPlayer player;
    private String videoUrl;

    public BaseStepView(Context context, String videoUrl) {
        super(context);
        this.videoUrl = videoUrl;

        // Inflating must come before binding, and subclass constructors rely on their fields being
        // bound once super returns.
        inflate(context, getLayoutRes(), this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs before the superclass call so both players are freed as soon as the step leaves the
        // window.
        stopPlayback();

        super.onDetachedFromWindow();
    }

    public void startPlayback() {
        // A raw resource of 0 means the step has no bundled clip, so the player is left untouched.
        if (videoPlayer != null && getVideoRawRes() != 0) {
            videoPlayer.setResourceId(getVideoRawRes(), false, true);
        }

        if (shown) {
            if (videoUrl != null) {
                playVideoUrl(videoUrl);
            }
            // Cleared even when videoUrl is null, so later calls only reload the raw clip and
            // never start streaming.
            shown = false;
        }
    }

    public String getTitle() {
        return getContext().getString(getTitleRes());
    }

    public void stopPlayback() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }

        if (player != null) {
            releasePlayer();
        }
    }

    @OnClick
    @Optional
    void onFindOutMoreButtonClick() {
        // With a live player the video is rewound and resumed rather than rebuilt; otherwise a
        // fresh player is created if a URL exists.
        if (player != null) {
            try {
                player.seekTo(0L);
                player.setPlayWhenReady(true);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        } else if (videoUrl != null) {
            playVideoUrl(videoUrl);
        }
    }

    void playVideoUrl(String url) {
        // Any earlier player is released first so at most one streaming instance belongs to this
        // view.
        if (player != null) {
            releasePlayer();
        }
        try {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                    Util.getUserAgent(getContext(), "com.dranolia.maneno"),
                    null);
            // Produces Extractor instances for parsing the media data.
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // This is the MediaSource representing the media to be played.
            com.google.android.exoplayer2.source.ExtractorMediaSource videoSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(Uri.parse(url),
                    dataSourceFactory, extractorsFactory, null, null);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            com.google.android.exoplayer2.DefaultLoadControl loadControl = new com.google.android.exoplayer2.DefaultLoadControl();
            player = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector, loadControl);
            // Prepare the player with the source.
            player.prepare(videoSource);
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    private void releasePlayer() {
        try {
            player.stop();
            player.release();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Nulled outside the try so even a failed stop or release lets the next call create a
        // fresh player.
        player = null;
    }

    @OnClick
    public void onNextButtonClicked() {
        submit();
    }

    public abstract void submit();
    public abstract String getCode();
    protected abstract int getLayoutRes();
    protected abstract int getTitleRes();
    protected abstract int getVideoRawRes();
}
