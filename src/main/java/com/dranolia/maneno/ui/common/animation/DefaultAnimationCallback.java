/*
 * Supplies an AnimationCallback that does nothing on either event, so a caller can override only
 * the start or finish event it needs.
 */
package com.dranolia.maneno.ui.common.animation;

public class DefaultAnimationCallback implements FrameAnimator.AnimationCallback {

    @Override
    public void onStarted() { }

    @Override
    public void onFinished() { }
}
