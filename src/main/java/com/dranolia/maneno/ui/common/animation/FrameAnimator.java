/*
 * Plays a list of frames into an ImageView by decoding one frame per Handler tick, with subclasses
 * supplying only the decoding step. start() stops any run already going, holds the view weakly,
 * decodes frame 0 once to get a mutable bitmap that later decodes can reuse through the shared
 * options, then posts the frame runnable. Each tick advances the index, shows the decoded frame
 * and posts itself again. The run ends when the view is gone or a non-looping list runs out;
 * stopAndNotify() then resets the state and calls onFinished(). The Handler is created with the
 * constructing thread's Looper, so every tick runs on that thread.
 */
package com.dranolia.maneno.ui.common.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.dranolia.maneno.logging.AndroidLogger;

public abstract class FrameAnimator<T> {

    private final List<T> frames;
    private final int frameDelay;
    private final int firstFrameDelay;
    private final boolean loop;

    /**
     * Weak so a running animation does not keep the view alive; once the view is collected, the
     * next tick ends the run.
     */
    private WeakReference<ImageView> targetViewRef;
    /**
     * Shared by every decode between start and stop; after prepareFirstFrame() it carries
     * inBitmap. stop() sets it to null.
     */
    private BitmapFactory.Options frameOptions;
    /**
     * -1 means not started; nextFrame() increments before reading, so the first tick shows index
     * 0.
     */
    private int frameIndex = -1;
    /**
     * The bitmap decoded for frame 0 by prepareFirstFrame(), returned by getBitmap() and null
     * after stop().
     */
    private Bitmap currentBitmap;
    private AnimationCallback callback;
    private AndroidLogger errorLogger = new AndroidLogger();

    private Handler handler = new Handler();
    private Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            // A collected or detached view stops the loop and reports completion instead of
            // posting again.
            if (targetViewRef == null || targetViewRef.get() == null) {
                stopAndNotify();
                return;
            }
            T nextFrame = nextFrame();
            if (nextFrame == null) {
                stopAndNotify();
                return;
            }
            try {
                // A failed decode is only logged; the view keeps its previous image and the
                // schedule carries on.
                targetViewRef.get().setImageBitmap(decodeFrame(nextFrame, frameOptions));
            } catch (Exception e) {
                errorLogger.logWarning(e);
            }
            // frameIndex is the frame just shown, so firstFrameDelay is how long frame 0 stays up,
            // and on a looping run this applies again at every wrap. Example: with frameDelay 100,
            // firstFrameDelay 500 and three frames, frame 0 shows for 500 ms and frames 1 and 2
            // for 100 ms each.
            if (frameIndex == 0) {
                handler.postDelayed(this, firstFrameDelay);
            } else {
                handler.postDelayed(this, frameDelay);
            }
        }
    };

    public FrameAnimator(List<T> frames, int frameDelay, int firstFrameDelay, boolean loop) {
        // Copied, so later changes to the caller's list do not affect playback.
        this.frames = new ArrayList<>(frames);
        this.frameDelay = frameDelay;
        this.firstFrameDelay = firstFrameDelay;
        this.loop = loop;
    }

    /**
     * Decodes one frame with the given options; any exception is caught and logged by the caller,
     * and a null result is passed on to the view.
     */
    protected abstract Bitmap decodeFrame(T frame, BitmapFactory.Options options) throws Exception;

    public void setCallback(AnimationCallback callback) {
        this.callback = callback;
    }

    public Bitmap getBitmap() {
        return currentBitmap;
    }

    /**
     * A second start, even on another view, first stops the current run without calling
     * onFinished(), so a restart reports only onStarted(). The first tick is posted rather than
     * run, so the first frame appears on a later pass of the Looper.
     */
    public synchronized void start(ImageView targetView) {
        stop(false);
        if (targetViewRef != null) {
            targetViewRef.clear();
        }
        targetViewRef = new WeakReference<>(targetView);
        // With an empty list, frames.get(0) fails inside prepareFirstFrame and is only logged; the
        // first tick then finds no frame and finishes the run.
        prepareFirstFrame();
        handler.post(frameRunnable);
        if (callback != null) {
            callback.onStarted();
        }
    }

    /**
     * The runnable ends playback through this method, so the callback hears onFinished().
     */
    public synchronized void stopAndNotify() {
        stop(true /* notifyCallback */);
    }

    /**
     * Removes pending ticks and resets the index, options and bitmap, so the next start() begins
     * at index 0 with new options.
     */
    public synchronized void stop(boolean notifyCallback) {
        handler.removeCallbacks(frameRunnable);
        frameOptions = null;
        currentBitmap = null;
        if (targetViewRef != null) {
            targetViewRef.clear();
            targetViewRef = null;
        }
        frameIndex = -1;
        if (notifyCallback && callback != null) {
            callback.onFinished();
        }
    }

    /**
     * Returns null after the last frame of a non-looping animation, or when there are no frames.
     * Looping wraps back to index 0.
     */
    private T nextFrame() {
        frameIndex++;
        if (frameIndex >= frames.size()) {
            // The isEmpty check keeps a looping empty list from wrapping to index 0 and failing on
            // get(0).
            if (loop && !frames.isEmpty())
                frameIndex = 0;
            else {
                return null;
            }
        }
        return frames.get(frameIndex);
    }

    /**
     * Decoding frame 0 with inMutable set gives a bitmap that can be handed back as inBitmap, so
     * later decodes can write into its memory instead of allocating; inSampleSize 1 keeps full
     * resolution.
     */
    private void prepareFirstFrame() {
        frameOptions = new BitmapFactory.Options();
        frameOptions.inMutable = true;
        frameOptions.inSampleSize = 1;
        try {
            currentBitmap = decodeFrame(frames.get(0), frameOptions);
            // Set only when decoding succeeds; after a failure the options carry no inBitmap and
            // each later decode gets a new bitmap.
            frameOptions.inBitmap = currentBitmap;
        } catch (Exception e) {
            errorLogger.logWarning(e);
        }
    }

    /**
     * Does nothing on either event, the same as DefaultAnimationCallback.
     */
    public static class EmptyAnimationCallback implements AnimationCallback {
        @Override
        public void onStarted() { }
        @Override
        public void onFinished() { }
    }

    /**
     * onStarted() is called by start() after the first tick is posted. onFinished() is called only
     * when a stop asks for notification.
     */
    public interface AnimationCallback {
        void onStarted();
        void onFinished();
    }
}
