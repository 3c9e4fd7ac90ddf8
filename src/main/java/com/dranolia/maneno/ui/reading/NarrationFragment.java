/*
 * Records microphone audio into a temporary AAC file, collecting timestamped text, line and touch
 * clips while it runs, and plays a recorded file back while reporting progress and the clip that
 * matches the playback position. Recording time is the sum of recordedMillis, which holds the
 * finished segments, and the running segment that began at segmentStartMillis, so pauses are left
 * out of clip timestamps. Three handlers repost tickers every 100 ms until their callbacks are
 * removed. startRecording asks for the microphone permission first when it is missing, and it
 * starts again from onRequestPermissionsResult once the permission is granted.
 */
package com.dranolia.maneno.ui.reading;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.dranolia.maneno.domain.model.narration.NarrationClip;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NarrationFragment extends Fragment implements NarrationPlayer, NarrationRecorder {

	public static final String TAG = "com.dranolia.maneno.ui.reading.NarrationFragment";

	private NarrationRecorder.RecorderListener recordingListener;
	private NarrationPlayer.PlayerListener playbackListener;

	// Recording logic
	private static final int REQUEST_RECORD_AUDIO_PERMISSION = 7879;

	/**
	 * Stays set after stopRecording so getOutputFile can return it; discard() deletes the file and
	 * clears this field.
	 */
	private File recordingFile;

	private MediaRecorder recorder;
	/**
	 * Clip times are in recording seconds; the list is cleared at the start of each recording.
	 */
	private final List<NarrationClip> clips = new ArrayList<>();
	private boolean recording;

	private final Handler recordingHandler = new Handler();
	/**
	 * Example: record 3000 ms, pause, resume, and 1500 ms later the elapsed time is 3000 plus
	 * 1500, which is 4500 ms.
	 */
	private int recordedMillis;
	private long segmentStartMillis;

	// Playback logic
	private MediaPlayer player;
	private NarrationFragment.ClipTracker clipTracker;
	private NarrationClip currentClip;

	private final Handler playbackHandler = new Handler();
	private final Handler clipHandler = new Handler();

	/**
	 * Progress is reported in whole seconds, truncated, so a position of 2750 ms reports 2.
	 */
	private final Runnable progressTicker = new Runnable() {
		@Override
		public void run() {
			if (player != null && playbackListener != null) {
				final int currentSecond = player.getCurrentPosition() / 1000;
				final int allSeconds = player.getDuration() / 1000;
				playbackListener.onProgress(currentSecond, allSeconds);
			}
			// Reposts even while player is null, until releasePlayer, pause or completion removes
			// it.
			playbackHandler.postDelayed(this, 100);
		}
	};

	private final Runnable recordingTicker = new Runnable() {
		@Override
		public void run() {
			// Counts only time spent recording: while recording is paused this ticker is removed,
			// and the finished segment is already folded into recordedMillis.
			final int totalMillis = recordedMillis + (int) (System.currentTimeMillis() - segmentStartMillis);
			final int seconds = totalMillis / 1000;
			if (recordingListener != null) {
				recordingListener.onLevel(seconds);
			}
			recordingHandler.postDelayed(this, 100);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps the recorder, the player and the clips alive across
		// configuration changes.
		setRetainInstance(true);
	}

	@Override
	public void onDestroy() {
		// With false, the listener gets no onStart2 here; stopRecording still reports onFinished.
		releasePlayer(false);
		stopRecording();

		// clean up the temporary recording directory
		final File tempDir = getTempDirectory();
		if (tempDir.exists()) {
			// Deletes every file in the temp directory, including the recording that getOutputFile
			// returned.
			for (String fileToDelete : tempDir.list()) {
				new File(tempDir, fileToDelete).delete();
			}
		}

		super.onDestroy();
	}

	// RECORDING LOGIC

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
			// A denial does nothing; only a grant in the first result restarts recording.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				startRecording();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	// PLAYBACK LOGIC

	@Override
	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	@Override
	public boolean isPaused() {
		// Derived from currentClip, not from the player: it is true once ClipTracker has matched a
		// clip, and false again after releasePlayer or completion.
		return currentClip != null;
	}

	@Override
	public void setListener(PlayerListener listener) {
		this.playbackListener = listener;
	}

	@Override
	public void load(File file, List<NarrationClip> clips) {
		// Only one MediaPlayer exists at a time; prepare() is synchronous, so start() can follow
		// at once.
		releasePlayer(false);
		try {
			player = new MediaPlayer();
			player.setDataSource(file.getAbsolutePath());
			player.prepare();

			player.start();

			if (playbackListener != null) {
				// No clip is matched yet at the start of playback, hence null.
				playbackListener.onClipStart(null);
			}

			player.setOnCompletionListener(mp -> {
				playbackHandler.removeCallbacks(progressTicker);
				clipHandler.removeCallbacks(clipTracker);

				currentClip = null;
				// Rounds the duration so the final report fills the bar: 12600 ms gives 13 for
				// both values.
				final int currentSecond = Math.round(mp.getDuration() / 1000.0f);
				if (playbackListener != null) {
					playbackListener.onProgress(currentSecond, currentSecond);
					playbackListener.onStart2();
				}
			});

			playbackHandler.post(progressTicker);

			// start clip tracking algorithm to find out which clip to highlight
			clipTracker = new NarrationFragment.ClipTracker(clips);
			clipHandler.post(clipTracker);
		} catch (Exception ex) {
			// Any setup failure releases the partly built player; the listener is not told.
			ex.printStackTrace();
			releasePlayer(false);
		}
	}

	@Override
	public void pause() {
		// currentClip is left as it is, so seekTo can report it when playback resumes.
		if (player != null && player.isPlaying()) {
			player.pause();

			playbackHandler.removeCallbacks(progressTicker);
			clipHandler.removeCallbacks(clipTracker);
		}
	}

	@Override
	public void seekTo(int second) {
		// Acts only while stopped or paused. A negative second resumes from the current position;
		// seekTo(5) moves to 5000 ms.
		if (player != null && !player.isPlaying()) {
			try {
				if (second >= 0) {
					player.seekTo(second * 1000);
				}
				player.start();
				if (playbackListener != null) {
					playbackListener.onClipStart(currentClip);
				}
				playbackHandler.post(progressTicker);
				clipHandler.post(clipTracker);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void play() {
		// Releases the current player and, through the true flag, calls onStart2; it starts no
		// audio itself.
		releasePlayer(true);
	}

	/**
	 * The flag only decides whether onStart2 is sent; this method deletes no file.
	 */
	private void releasePlayer(boolean removeFile) {
		currentClip = null;
		playbackHandler.removeCallbacks(progressTicker);
		clipHandler.removeCallbacks(clipTracker);

		if (player != null) {
			try {
				// stop() can throw in some player states; the exception is ignored so that
				// release() still runs.
				player.stop();
			} catch (Exception ignored) {}
			player.release();
			player = null;
		}

		if (removeFile && playbackListener != null) {
			playbackListener.onStart2();
		}
	}

	// RECORDING LOGIC

	@Override
	public boolean isRecording() {
		return recording;
	}

	@Override
	public void setListener(RecorderListener listener) {
		this.recordingListener = listener;
	}

	@Override
	public void startRecording() {
		// When the permission is missing, the request's result comes back through
		// onRequestPermissionsResult.
		final int checkPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO);
		if (checkPermission == PackageManager.PERMISSION_GRANTED) {
			// release any previous recorder and its file first
			stopRecording();

			// Each recording starts fresh: the earlier file is deleted and its clips are dropped.
			discard();
			clips.clear();

			recordingFile = fileInTempDir("narration_" + System.currentTimeMillis() + ".aac");
			try {
				recorder = new MediaRecorder();
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
				recorder.setOutputFile(recordingFile.getAbsolutePath());
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				// 128 * 1024 is 131072 bits per second, recorded at 44100 Hz.
				recorder.setAudioEncodingBitRate(128 * 1024);
				recorder.setAudioSamplingRate(44100);
				recorder.prepare();
				recorder.start();
				// The counters are reset only after start() succeeds, so the first segment begins
				// at this moment.
				recordedMillis = 0;
				segmentStartMillis = System.currentTimeMillis();

				recordingHandler.post(recordingTicker);
				recording = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				// On failure, stopRecording releases the half-built recorder and reports
				// onRecordingStopped. recordingFile still holds the unused path.
				stopRecording();
			}
		} else {
			requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO_PERMISSION);
		}
	}

	@Override
	public void pauseRecording() {
		// MediaRecorder.pause and resume exist only from API 24, so on older devices both calls do
		// nothing and recording goes on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (recorder != null) {
				recording = false;
				recordingHandler.removeCallbacks(recordingTicker);
				// Folds the finished segment in before pausing: a segment that began at 10000 and
				// ends at 13000 adds 3000.
				recordedMillis += (int) (System.currentTimeMillis() - segmentStartMillis);
				recorder.pause();
			}
		}
	}

	@Override
	public void resumeRecording() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (recorder != null) {
				recorder.resume();

				segmentStartMillis = System.currentTimeMillis();
				recordingHandler.post(recordingTicker);
				recording = true;
			}
		}
	}

	@Override
	public void stopRecording() {
		// Also works with no recorder, still clearing the flag and the ticker and sending
		// onFinished; recordingFile is kept.
		recording = false;
		recordingHandler.removeCallbacks(recordingTicker);
		if (recorder != null) {
			try {
				// stop() throws when no audio was captured; the exception is ignored so that
				// release() still runs.
				recorder.stop();
			} catch (Exception ignored) {}
			recorder.release();
			recorder = null;
		}
		if (recordingListener != null) {
			recordingListener.onFinished();
		}
	}

	@Override
	public File getOutputFile() {
		return recordingFile;
	}

	@Override
	public void discard() {
		if (recordingFile != null) {
			recordingFile.delete();
			recordingFile = null;
		}
	}

	@Override
	public void addTextClip(long millis, int progress, int max) {
		clips.add(new NarrationClip(toRecordingSeconds(millis), progress, max));
	}

	@Override
	public void trackLine(long millis, int progress, int max, String[] words) {
		clips.add(new NarrationClip(toRecordingSeconds(millis), progress, max, words));
	}

	@Override
	public void addTouchClip(long millis, int max, float power, float amplitude) {
		clips.add(new NarrationClip(toRecordingSeconds(millis), max, power, amplitude));
	}

	/**
	 * Timestamps earlier than the current segment are clamped to its start. With recordedMillis
	 * 3000 and segmentStartMillis 20000, a time of 21500 gives 4.5 and a time of 19000 gives 3.0.
	 */
	private float toRecordingSeconds(long millis) {
		if (millis < segmentStartMillis) millis = segmentStartMillis;
		final int totalMillis = recordedMillis + (int) (millis - segmentStartMillis);
		return totalMillis / 1000.0f;
	}

	@Override
	public List<NarrationClip> getClips() {
		// Returns a copy, so callers cannot change the recorded list.
		return new ArrayList<>(clips);
	}

	// HELPER METHODS

	private File getTempDirectory() {
		// External cache is preferred; when it is unavailable, internal cache is used.
		File cacheDir = getContext().getExternalCacheDir();
		if (cacheDir == null) {
			cacheDir = getContext().getCacheDir();
		}
		final File tempDir = new File(cacheDir, "/temp");
		if (!tempDir.exists()) {
			tempDir.mkdir();
		}
		return tempDir;
	}

	private File fileInTempDir(String fileName) {
		return new File(getTempDirectory(), fileName);
	}

	/**
	 * Selects the last clip whose begin time is at or before the playback position; the scan
	 * relies on clips sorted by ascending begin time.
	 */
	private class ClipTracker implements Runnable {
		private final List<NarrationClip> clips;

		private ClipTracker(List<NarrationClip> clips) {
			this.clips = clips;
		}

		@Override
		public void run() {
			if (clips == null) {
				return;
			}
			// Example: begins 0, 2.5 and 5 at position 3.1. Index 0 continues because 2.5 is not
			// past 3.1, and index 1 is chosen because 5 is. A position before the first begin
			// breaks at once and leaves currentClip unchanged.
			int i = 0;
			for (; i < clips.size(); i++) {
				if (player == null) {
					break;
				}
				final float currentPosition = player.getCurrentPosition() / 1000.0f;
				if (clips.get(i).getClipBegin() > currentPosition) {
					break;
				}
				if (i != clips.size() - 1 && !(clips.get(i + 1).getClipBegin() > currentPosition)) {
					continue;
				}
				// The listener hears only changes, through onClipEnd, and not every 100 ms tick.
				if (currentClip != clips.get(i)) {
					currentClip = clips.get(i);
					if (playbackListener != null) {
						playbackListener.onClipEnd(currentClip);
					}
				}
				break;
			}
			clipHandler.postDelayed(this, 100);
		}
	}
}
