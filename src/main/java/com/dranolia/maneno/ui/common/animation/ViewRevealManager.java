package com.dranolia.maneno.ui.common.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.view.View;

import java.util.HashMap;

public class ViewRevealManager extends io.codetail.animation.ViewRevealManager {

    /**
     * Maps reveal states that use an oval clip to their clipper.
     */
    private final HashMap<io.codetail.animation.ViewRevealManager.RevealValues, RevealClipper> clippers = new HashMap<>();

    protected ObjectAnimator createRevealAnimator(RevealClipper clipper) {
        clippers.put(clipper.getRevealState(), clipper);
        return super.createAnimator(clipper.getRevealState());
    }

    @Override
    public boolean transform(Canvas canvas, View child) {
        // A state without a registered clipper falls back to the base manager's drawing. A registered
        // clipper's result replaces the base behaviour.
        io.codetail.animation.ViewRevealManager.RevealValues values = (io.codetail.animation.ViewRevealManager.RevealValues) targets().get(child);
        if (values != null && clippers.containsKey(values)) {
            RevealClipper clipper = clippers.get(values);
            return clipper != null && clipper.clip(canvas, child);
        } else {
            return super.transform(canvas, child);
        }
    }

    /**
     * Switches the layer type of the view from revealValues.target() for the duration of the animation.
     * The original type is read when the listener is built, so build it before the animation
     * starts. Both cancel and end restore it.
     */
    public static class LayerTypeListener extends AnimatorListenerAdapter {

        private final io.codetail.animation.ViewRevealManager.RevealValues revealValues;
        private final int revealLayerType;
        private final int originalLayerType;

        public LayerTypeListener(io.codetail.animation.ViewRevealManager.RevealValues revealValues, int revealLayerType) {
            this.revealValues = revealValues;
            this.revealLayerType = revealLayerType;
            this.originalLayerType = revealValues.target().getLayerType();
        }

        public LayerTypeListener(RevealClipper clipper, int revealLayerType) {
            this(clipper.getRevealState(), revealLayerType);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            revealValues.target().setLayerType(revealLayerType, null);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            revealValues.target().setLayerType(originalLayerType, null);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            revealValues.target().setLayerType(originalLayerType, null);
        }
    }
}
