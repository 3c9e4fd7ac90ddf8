/*
 * Plays one video or raw resource inside a TextureView through a MediaPlayer that is rebuilt on
 * each startPlayback call. setVideo or setResourceId records the source and flags; playback starts
 * at once if the surface exists, otherwise when the view reports the surface available. The
 * player's prepared callback scales the view to the video's aspect ratio, applies looping, a
 * pending seek and autoplay, then notifies the listener. Volume and seek position live in fields
 * so they outlast each player being released and recreated.
 */
package com.dranolia.maneno.ui.animations;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Video;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.io.IOException;

public class VideoPlayer extends TextureView implements TextureView.SurfaceTextureListener
{
	private VideoPreparedListener preparedListener;
	private MediaPlayer mediaPlayer;
	private Video video;
	private int resourceId;
	/**
	 * Seek requested before preparation; applied in the prepared callback of each later player if
	 * above zero.
	 */
	private int seekPosition = 0;
	private float volume = 1f;
	private boolean configured, prepared, autoPlay, looping;

    public VideoPlayer(Context context)
	{
		super(context);
	}

	public VideoPlayer(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Skips re-preparing when a source is already configured and prepared under the same video
	 * name; for example, two calls with a video named "intro" prepare only once. A null argument
	 * always goes through.
	 */
	public void setVideo(final Video video, boolean looping, boolean autoplay){
		if(!(configured && prepared &&
				this.video != null &&
				this.video.getName() != null &&
				video != null &&
				this.video.getName().equals(video.getName())))
		{
			this.video = video;
			prepare(looping,autoplay);
		}
	}

	public void setResourceId(int resourceId, boolean looping, boolean autoplay){
		if(!(configured && prepared &&
				this.resourceId == resourceId))
		{
			this.resourceId = resourceId;
			prepare(looping,autoplay);
		}
	}

	/**
	 * The listener is set after the immediate start check, so an available surface starts now and
	 * a later one starts through onSurfaceTextureAvailable.
	 */
	private void prepare(boolean looping, boolean autoplay){
		this.looping = looping;
		this.autoPlay = autoplay;
		configured = true;

		//If surface texture is ready, start playback
		if(isAvailable())
			startPlayback(getSurfaceTexture());
		setSurfaceTextureListener(this);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
			setBackgroundColor(ContextCompat.getColor(getContext(), R.color.whiteBackground));
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1)
	{
		prepared = false;
		startPlayback(surfaceTexture);
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1)
	{
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture)
	{
		// Stops and frees the player when the surface goes away; a new one is built if the surface
		// becomes available again.
		release();
		return false;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture)
	{
	}

	public void startPlayback(SurfaceTexture surface)
	{
		Surface s = new Surface(surface);
		// Releasing also resets prepared to false; configured is kept as it was.
		boolean wasConfigured = configured;
		// Any previous player is torn down before a new one is created, so only one MediaPlayer is
		// held at a time.
		release();
		configured = wasConfigured;
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setVolume(volume, volume);
		mediaPlayer.setSurface(s);

		Uri source = null;
		try
		{
			//Create data source uri
			if(video != null){
				// A video's local file path wins over its URL, and a set video is checked before
				// resourceId, so the resource id is used only when no video is set.
				if(ManenoUtils.isNotEmpty((Object) video.getFileAbsolutePath()))
					source = Uri.parse(video.getFileAbsolutePath());
				else
					source = Uri.parse(video.getUrl());
			}
			else if(resourceId > 0)
				source = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + resourceId);

			//If there's a source, start it
			if(source != null){
				mediaPlayer.setDataSource(getContext(), source);
				mediaPlayer.prepareAsync();
				mediaPlayer.setOnPreparedListener(mp -> {
					prepared = true;
					// Runs once the asynchronous preparation finishes; only then are the video's
					// dimensions known for scaling.
					scaleToAspect((float) mp.getVideoWidth(), (float) mp.getVideoHeight());
					mp.setLooping(looping);

					//Seek to the last position, if not the beginning
					if (seekPosition > 0)
						mp.seekTo(seekPosition);

					//Only play if configured to autoplay
					if(autoPlay)
						mp.start();
					if(preparedListener != null)
						preparedListener.onVideoPrepared(resourceId);
				});
			}
		}
		catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e)
		{
			ThrowableExtension.printStackTrace(e);
		}
	}

	public boolean play(){
		if(mediaPlayer != null && !mediaPlayer.isPlaying())
		{
			mediaPlayer.start();
			return true;
		}
		return false;
	}

	public void release(){
		configured = false;
		prepared = false;
		if(mediaPlayer != null)
		{
			try
			{
				// stop can throw IllegalStateException in states where stopping is not allowed,
				// such as before preparation; it is ignored so reset and release still run.
				mediaPlayer.stop();
			}
			catch (IllegalStateException e)
			{
			}
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void pause(){
		if(mediaPlayer != null)
			mediaPlayer.pause();
	}

	public void setOnVideoPreparedListener(VideoPreparedListener preparedListener){
		this.preparedListener = preparedListener;
	}

	public boolean isPlaying(){
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	/**
	 * Before preparation the position is stored and applied by the prepared callback instead.
	 */
	public void seekTo(final int pos) {
		if(mediaPlayer != null && prepared)
			mediaPlayer.seekTo(pos);
		else
			seekPosition = pos;
	}

	public void setVolume(float volume){
		this.volume = volume;
		if(mediaPlayer != null)
			mediaPlayer.setVolume(volume, volume);
	}

	/**
	 * Scale the textureview to match the video's aspect ratio
	 */
	private void scaleToAspect(final float videoWidth, final float videoHeight) {
		// Fits the video inside the view and centres it: for a 1920x1080 video in a 1000x1000
		// view, ratio is 0.5625, height becomes 562.5, the scale is (1, 0.5625) and the
		// translation (0, 218.75).
		float ratio = videoHeight / videoWidth;
		float width = getWidth(), height = getHeight();

		if (height > width * ratio) {
			height = width * ratio;
		} else {
			width = height / ratio;
		}

		Matrix current = new Matrix();
		getTransform(current);
		current.setScale(width / getWidth(), height / getHeight());
		current.postTranslate((getWidth() - width) / 2, (getHeight() - height) / 2);

		setTransform(current);
	}
}
