/*
 * Connects a BaseStepView to its views: the constructor looks up the optional video player and
 * find-out-more button and the required next button, attaching debounced click listeners that call
 * the target. unbind clears them once.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.animations.VideoPlayer;

public class BaseStepView_ViewBinding implements Unbinder {
    private BaseStepView target;
    private View findOutMoreButtonView;
    private View nextStepButtonView;

    public BaseStepView_ViewBinding(BaseStepView target, View source) {
        this.target = target;

        // Leaves the field null when the layout lacks videoPlayer, which BaseStepView checks
        // before each use.
        target.videoPlayer = Utils.findOptionalViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", VideoPlayer.class);
        View findOutMoreButton = source.findViewById(R.id.findOutMoreButton);
        if (findOutMoreButton != null) {
            findOutMoreButtonView = findOutMoreButton;
            findOutMoreButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onFindOutMoreButtonClick();
                }
            });
        }
        // Fails with an exception when nextStepButton is absent, so every step layout must contain
        // it.
        nextStepButtonView = Utils.findRequiredView(source, R.id.nextStepButton, "method 'onNextButtonClicked'");
        nextStepButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BaseStepView target = this.target;
        // A second unbind throws because the first cleared target; subclass bindings make the same
        // check before calling here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoPlayer = null;

        if (findOutMoreButtonView != null) {
            findOutMoreButtonView.setOnClickListener(null);
            findOutMoreButtonView = null;
        }
        nextStepButtonView.setOnClickListener(null);
        nextStepButtonView = null;
    }
}
