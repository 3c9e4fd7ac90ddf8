/*
 * Base class for transition listeners that only need the end event.
 */
package com.dranolia.maneno.ui.common.animation;

import android.support.transition.Transition;

/**
 * Transition listener that only needs the end event. The other events are no-ops.
 */
public abstract class TransitionEndListener implements Transition.TransitionListener {

    /**
     * onTransitionEnd is not implemented here, so every concrete subclass must supply it, while
     * the four callbacks below stay empty.
     */
    @Override
    public void onTransitionStart(Transition transition) { }

    @Override
    public void onTransitionCancel(Transition transition) { }

    @Override
    public void onTransitionPause(Transition transition) { }

    @Override
    public void onTransitionResume(Transition transition) { }
}
