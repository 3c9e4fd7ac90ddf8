/*
 * Animates frames held in memory as encoded image bytes, giving FrameAnimator a decoder for byte
 * arrays; the shorter constructors set the first-frame delay to the regular delay and turn looping
 * on.
 */
package com.dranolia.maneno.ui.common.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.List;

public class ByteArrayFrameAnimator extends FrameAnimator<byte[]> {

    public ByteArrayFrameAnimator(List<byte[]> frames, int frameDelay) {
        this(frames, frameDelay, frameDelay);
    }

    public ByteArrayFrameAnimator(List<byte[]> frames, int frameDelay, int firstFrameDelay) {
        this(frames, frameDelay, firstFrameDelay, true /* loop */);
    }

    public ByteArrayFrameAnimator(List<byte[]> frames, int frameDelay, int firstFrameDelay, boolean loop) {
        super(frames, frameDelay, firstFrameDelay, loop);
    }

    @Override
    protected Bitmap decodeFrame(byte[] frame, BitmapFactory.Options options) throws Exception {
        // Decodes the whole array with the shared options, which after the first frame carry
        // inBitmap so the decoder can reuse that bitmap's memory; data that cannot be decoded
        // yields null.
        return BitmapFactory.decodeByteArray(frame, 0, frame.length, options);
    }
}
