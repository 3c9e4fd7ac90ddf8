/*
 * Base class so that callers override only the animation events they use.
 */
package com.dranolia.maneno.ui.common.animation;

import android.view.animation.Animation;

/**
 * Animation listener that only needs the end event. Every event is a no-op unless overridden.
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationRepeat(Animation animation) { }

    /**
     * onAnimationEnd is not abstract, so a subclass that forgets to override it still compiles and
     * does nothing at the end.
     */
    @Override
    public void onAnimationEnd(Animation animation) { }
}
