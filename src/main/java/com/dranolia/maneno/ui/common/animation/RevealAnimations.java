/*
 * Builds reveal animators for views whose parent is a RevealViewGroup managed by this package's
 * ViewRevealManager. The reveal geometry is wrapped in a RevealClipper and registered with that
 * manager, so the parent's draw pass clips the child to an oval. While the animation runs, a
 * listener switches the target to the requested layer type.
 */
package com.dranolia.maneno.ui.common.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import io.codetail.animation.RevealViewGroup;

public class RevealAnimations {

    /**
     * Uses a software layer during the reveal unless the caller picks another type.
     */
    public static Animator createRevealAnimator(View target, int centerX, int centerY,
        float startRadius, float endRadius) {

        return createRevealAnimator(target, centerX, centerY, startRadius, endRadius,
            View.LAYER_TYPE_SOFTWARE);
    }

    /**
     * The target's parent must implement RevealViewGroup and return a ViewRevealManager, otherwise
     * IllegalArgumentException is thrown. The clipper is registered with that manager, which
     * applies it while the parent draws the target.
     */
    public static Animator createRevealAnimator(View target, int centerX, int centerY,
        float startRadius, float endRadius, int layerType) {

        if (!(target.getParent() instanceof RevealViewGroup)) {
            throw new IllegalArgumentException("Parent must be instance of RevealViewGroup");
        }

        RevealViewGroup parent = (RevealViewGroup) target.getParent();
        if (!(parent.getViewRevealManager() instanceof ViewRevealManager)) {
            throw new IllegalArgumentException(
                "Current view reveal manager do not support oval reveal");
        }

        ViewRevealManager manager = (ViewRevealManager) parent.getViewRevealManager();
        RevealClipper clipper = new RevealClipper(target, centerX, centerY, startRadius, endRadius);
        // The clipper is keyed by its reveal state, which transform() looks up when the parent
        // draws this child.
        ObjectAnimator revealAnimator = manager.createRevealAnimator(clipper);
        // The listener is added only when the requested type differs, so a view already using that
        // type is left untouched.
        if (layerType != target.getLayerType()) {
            revealAnimator.addListener(new ViewRevealManager.LayerTypeListener(clipper, layerType));
        }
        return revealAnimator;
    }

}
