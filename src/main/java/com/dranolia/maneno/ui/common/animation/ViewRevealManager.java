package com.dranolia.maneno.ui.common.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.view.View;

import java.util.HashMap;

public class ViewRevealManager extends io.codetail.a.b_2 {

    /**
     * Maps reveal states that use an oval clip to their clipper.
     */
    private final HashMap<io.codetail.a.b_2.b_3, RevealClipper> clippers = new HashMap<>();

    protected ObjectAnimator createRevealAnimator(RevealClipper clipper) {
        clippers.put(clipper.getRevealState(), clipper);
        return super.a(clipper.getRevealState());
    }

    @Override
    public boolean a(Canvas canvas, View child) {
        // A state without a registered clipper falls back to the base b_2 drawing. A registered
        // clipper's result replaces the base behaviour.
        io.codetail.a.b_2.b_3 values = (io.codetail.a.b_2.b_3) a().get(child);
        if (values != null && clippers.containsKey(values)) {
            RevealClipper clipper = clippers.get(values);
            return clipper != null && clipper.clip(canvas, child);
        } else {
            return super.a(canvas, child);
        }
    }

    /**
     * Switches the layer type of the view from revealValues.b() for the duration of the animation.
     * The original type is read when the listener is built, so build it before the animation
     * starts. Both cancel and end restore it.
     */
    public static class LayerTypeListener extends AnimatorListenerAdapter {

        private final io.codetail.a.b_2.b_3 revealValues;
        private final int revealLayerType;
        private final int originalLayerType;

        public LayerTypeListener(io.codetail.a.b_2.b_3 revealValues, int revealLayerType) {
            this.revealValues = revealValues;
            this.revealLayerType = revealLayerType;
            this.originalLayerType = revealValues.b().getLayerType();
        }

        public LayerTypeListener(RevealClipper clipper, int revealLayerType) {
            this(clipper.getRevealState(), revealLayerType);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            revealValues.b().setLayerType(revealLayerType, null);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            revealValues.b().setLayerType(originalLayerType, null);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            revealValues.b().setLayerType(originalLayerType, null);
        }
    }
}
