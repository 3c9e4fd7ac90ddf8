/*
 * Animates frames stored as drawable resources. The frames come from a list of resource ids or
 * from an array resource that lists them. Every constructor leads to the last one, which sets
 * firstFrameDelay to frameDelay and loop to true when they are not given. The Context is held
 * weakly and looked up again at each decode.
 */
package com.dranolia.maneno.ui.common.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.ArrayRes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ResourceFrameAnimator extends FrameAnimator<Integer> {

    /**
     * Weak, so the animator does not keep the context alive; once it is collected, decodeFrame
     * returns null.
     */
    private WeakReference<Context> contextRef;

    public ResourceFrameAnimator(Context context, @ArrayRes int animationResId, int frameDelay) {
        // The array resource is read into ids once, with the strong context, before the weak
        // reference is created.
        this(context, loadResourceIds(context, animationResId), frameDelay);
    }

    public ResourceFrameAnimator(Context context, @ArrayRes int animationResId, int frameDelay,
        boolean loop) {
        this(context, loadResourceIds(context, animationResId), frameDelay, loop);
    }

    public ResourceFrameAnimator(Context context, List<Integer> frameResIds, int frameDelay) {
        this(context, frameResIds, frameDelay, frameDelay);
    }

    public ResourceFrameAnimator(Context context, List<Integer> frameResIds, int frameDelay,
        boolean loop) {
        this(context, frameResIds, frameDelay, frameDelay, loop);
    }

    public ResourceFrameAnimator(Context context, List<Integer> frameResIds, int frameDelay,
        int firstFrameDelay) {
        this(context, frameResIds, frameDelay, firstFrameDelay, true /* loop */);
    }

    public ResourceFrameAnimator(Context context, List<Integer> frameResIds, int frameDelay,
        int firstFrameDelay, boolean loop) {
        super(frameResIds, frameDelay, firstFrameDelay, loop);
        contextRef = new WeakReference<>(context);
    }

    @Override
    protected Bitmap decodeFrame(Integer frameResId, BitmapFactory.Options options)
        throws Exception {
        Context context = contextRef.get();
        // A collected context gives a null bitmap, which the runnable passes to setImageBitmap;
        // this clears the view for that tick but does not end the animation.
        if (context == null) {
            return null;
        }
        // Uses the resources of the context still alive at this tick; the options may carry
        // inBitmap from the first frame.
        return BitmapFactory.decodeResource(context.getResources(), frameResId, options);
    }

    private static List<Integer> loadResourceIds(Context context, @ArrayRes int animationResId) {
        TypedArray array = context.getResources().obtainTypedArray(animationResId);
        List<Integer> arrayList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // An entry that holds no resource reference is stored as id 0.
            arrayList.add(array.getResourceId(i, 0));
        }
        // Returns the TypedArray for reuse; its ids have already been copied into the list.
        array.recycle();
        return arrayList;
    }
}
