/*
 * Shows today's reading progress as a clock icon with six stages. It is driven by
 * TodayReadingProgress events from the default EventBus while the view is attached. setTime turns
 * the minutes read and the level's daily goal into a stage from 0 to 5, which picks both the icon
 * and its frame animation. A tap grows the icon, flips in the minutes label and plays that stage's
 * animation, then collapses again when the animation finishes, or after two seconds if there is
 * none. A repeating task dims the view after thirty seconds without a tap, and attach and detach
 * pair up the EventBus registration, the posted tasks and the view binding.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.os.Handler;
import android.support.transition.ChangeBounds;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.TodayReadingProgress;
import com.dranolia.maneno.domain.util.Constants;
import com.dranolia.maneno.ui.common.animation.AnimationEndListener;
import com.dranolia.maneno.ui.common.animation.DefaultAnimationCallback;
import com.dranolia.maneno.ui.common.animation.FrameAnimator;
import com.dranolia.maneno.ui.common.animation.ResourceFrameAnimator;
import com.dranolia.maneno.ui.common.animation.TransitionEndListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClockIndicatorView extends FrameLayout {
    /**
     * Holds one icon per progress stage, indexed by progress 0 to 5.
     */
    private static final int[] INDICATOR_DRAWABLES = new int[]{
            R.drawable.clock_indicator_0_clickable,
            R.drawable.clock_indicator_1_clickable,
            R.drawable.clock_indicator_2_clickable,
            R.drawable.clock_indicator_3_clickable,
            R.drawable.clock_indicator_4_clickable,
            R.drawable.clock_indicator_5_clickable
    };

    /**
     * Holds one frame-array resource per stage, parallel to INDICATOR_DRAWABLES. The 0 at stage 0
     * means that stage has no animation, so it gets a null animator.
     */
    private static final int[] ANIMATION_FRAME_ARRAYS = new int[]{
            0,
            R.array.clock_indicator_1_anim_frames,
            R.array.clock_indicator_2_anim_frames,
            R.array.clock_indicator_3_anim_frames,
            R.array.clock_indicator_4_anim_frames,
            R.array.clock_indicator_5_anim_frames
    };

    @BindView(R.id.clockIndicatorImageView)
    ImageView indicatorImageView;
    @BindView(R.id.clockIndicatorAnimationImageView)
    ImageView animationImageView;
    @BindView(R.id.clockIndicatorTimerTextView)
    TextView timerTextView;

    private Unbinder unbinder;
    private Runnable fadeTask;

    /**
     * Built lazily on the first tap, with one entry per stage.
     */
    private FrameAnimator[] animationDrawables;

    private int progress;
    private int time;

    /**
     * While true, the next tap grows the indicator. While false, the next tap shrinks it.
     */
    private boolean expanded = true;
    private Animation flipInAnimation;
    private Animation flipOutAnimation;
    /**
     * Kept in a field so removeCallbacks can cancel the same Runnable instance that postDelayed
     * queued.
     */
    private Runnable indicatorClickTask = this::onIndicatorClick;
    private long lastInteractionTime;

    public ClockIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ClockIndicatorView(Context context) {
        this(context, null);
    }

    public ClockIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        flipInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.clock_timer_flip_in);
        flipOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.clock_timer_flip_out);

        inflate(getContext(), R.layout.clock_indicator, this);
        unbinder = ButterKnife.bind(this);

        // Shows the initial state, stage 0 and a 0-minute label, before any event arrives.
        setProgress(progress);
        setTime(null, time);

        lastInteractionTime = System.currentTimeMillis();
        // Fades the indicator after 30 seconds without interaction
        // Checks once a second while attached. Alpha goes back to 1 only in onIndicatorClick.
        fadeTask = new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - lastInteractionTime >= 30000) {
                    setAlpha(0.7f);
                }
                postDelayed(this, 1000);
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus eventBus = EventBus.getDefault();
        // The binding is released on detach, so a reattached view binds its child views again.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
        eventBus.register(this);
        // Removing before posting keeps a single fade loop queued.
        removeCallbacks(fadeTask);
        post(fadeTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus eventBus = EventBus.getDefault();
        eventBus.unregister(this);
        removeCallbacks(fadeTask);
        removeCallbacks(indicatorClickTask);
        if (timerTextView != null && timerTextView.getAnimation() != null) {
            timerTextView.clearAnimation();
        }
        if (animationImageView != null && animationImageView.getAnimation() != null) {
            animationImageView.clearAnimation();
        }
        // After unbind, the bound fields are null. This is why the pending listeners check
        // indicatorImageView for null.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public int getProgress() {
        return progress;
    }

    private void setProgress(int progress) {
        this.progress = progress;
        // Only stages 0 to 5 are valid. setTime and updateProgressFromTime pass nothing else.
        this.indicatorImageView.setImageResource(INDICATOR_DRAWABLES[progress]);
    }

    public int getTime() {
        return time;
    }

    public void setTime(Level level, int time) {
        this.time = time;
        timerTextView.setText(getContext().getString(R.string.n_min, this.time));
        // A null level falls back to Constants.defaultLimit as the daily goal.
        final int dailyGoalLimit = level != null ? level.getMinReadingPerDay() : Constants.defaultLimit;
        if (this.time == 0) {
            setProgress(0);
        } else if (this.time >= dailyGoalLimit) {
            setProgress(5);
        } else {
            updateProgressFromTime(dailyGoalLimit, this.time);
        }
    }

    private void updateProgressFromTime(int dailyGoalLimit, int time) {
        // Splits the times below the goal into stages 1 to 4, each bounded by a rounded multiple
        // of bucketSize. With a goal of 21, bucketSize is 5 and the bounds are 5, 10, 15 and 20,
        // so 7 minutes gives stage 2 and 20 gives stage 4.
        final float bucketSize = (dailyGoalLimit - 1f) / 4f;

        for (int counter = 1; counter < 5; counter++) {
            // The last bound, round(4 × bucketSize), equals goal − 1. So any time below the goal
            // matches a stage before the loop ends.
            if (time <= Math.round(counter * bucketSize)) {
                setProgress(counter);
                break;
            }
        }
    }

    @OnClick(R.id.clockIndicatorImageView)
    void onIndicatorClick() {
        // Cancels any pending automatic collapse so it cannot fire after this tap has changed the
        // state.
        removeCallbacks(indicatorClickTask);
        lastInteractionTime = System.currentTimeMillis();
        setAlpha(1);
        // Clicks stay disabled until the size transition ends, so a tap in the middle of the
        // animation cannot start a second toggle.
        indicatorImageView.setClickable(false);
        if (animationDrawables == null) {
            animationDrawables = new FrameAnimator[ANIMATION_FRAME_ARRAYS.length];
            for (int counter = 0; counter < animationDrawables.length; counter++) {
                animationDrawables[counter] =
                        ANIMATION_FRAME_ARRAYS[counter] > 0
                        ? new ResourceFrameAnimator(getContext(), ANIMATION_FRAME_ARRAYS[counter], 50, false)
                        : null;
            }
        }
        if (expanded) {
            expanded = false;
            final Transition transition = new ChangeBounds();
            transition.addListener(new TransitionEndListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    // The view may have been detached and unbound before the transition ended.
                    if (indicatorImageView == null) return;
                    indicatorImageView.setClickable(true);
                    timerTextView.setVisibility(VISIBLE);
                    timerTextView.startAnimation(flipInAnimation);
                    animationImageView.setVisibility(VISIBLE);
                    // Reads the stage as it is when the transition ends, not as it was at the tap.
                    final FrameAnimator frameAnimator = animationDrawables[progress];
                    if (frameAnimator != null) {
                        // Collapses again once the frame animation has played
                        frameAnimator.setCallback(new DefaultAnimationCallback() {
                            @Override
                            public void onFinished() {
                                if (indicatorImageView != null) {
                                    // With expanded now false, this call runs the collapse branch.
                                    onIndicatorClick();
                                }
                                // Clears the callback so a later start of this reused animator
                                // does not trigger another collapse.
                                frameAnimator.setCallback((FrameAnimator.AnimationCallback) null);
                            }
                        });
                        frameAnimator.start(animationImageView);
                    } else {
                        // Stages without an animation, such as stage 0, collapse after two
                        // seconds.
                        postDelayed(indicatorClickTask, 2000);
                    }
                    transition.removeListener(this);
                }
            });
            animateSize(2f, transition);
        } else {
            expanded = true;
            flipOutAnimation.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    timerTextView.setVisibility(GONE);
                    animationImageView.setVisibility(GONE);
                    FrameAnimator frameAnimator = animationDrawables[progress];
                    if (frameAnimator != null) {
                        frameAnimator.stop(false);
                    }
                    animationImageView.setImageBitmap(null);
                    final Transition transition = new ChangeBounds();
                    transition.addListener(new TransitionEndListener() {
                        @Override
                        public void onTransitionEnd(Transition transition) {
                            if (indicatorImageView != null) {
                                indicatorImageView.setClickable(true);
                            }
                            transition.removeListener(this);
                        }
                    });
                    animateSize(.5f, transition);
                    // flipOutAnimation is reused on every collapse, so its listener is cleared
                    // after one run.
                    animation.setAnimationListener(null);
                }
            });
            timerTextView.startAnimation(flipOutAnimation);
        }
    }

    private void animateSize(float factor, final Transition transition) {
        ViewGroup.LayoutParams params = indicatorImageView.getLayoutParams();
        // Both dimensions are scaled in place on the same params object. Growing by 2 and then
        // shrinking by 0.5 restores the int size, for example 75 to 150 and back to 75.
        params.width *= factor;
        params = indicatorImageView.getLayoutParams();
        params.height *= factor;
        // Raises the bottom margin by one _8sdp dimension when growing and lowers it when
        // shrinking. The parent must supply MarginLayoutParams, or the cast throws.
        final float bottomTotalDelta = getResources().getDimension(R.dimen._8sdp) * (factor > 1 ? 1 : -1);
        final ViewGroup.MarginLayoutParams rootParams = (MarginLayoutParams) getLayoutParams();
        rootParams.bottomMargin += bottomTotalDelta;
        requestLayout();
        // The layout pass runs after this call, so the transition records the current bounds and
        // animates to the new size.
        TransitionManager.beginDelayedTransition(this, transition);
    }

    /**
     * Events arrive on the main thread, so the views can be updated directly. Events with no
     * progress or no minutes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressUpdate(final TodayReadingProgress progress) {
        if (progress != null && progress.getMinutes() != null) {
            setTime(progress.getLevel(), progress.getMinutes());
        }
    }
}
