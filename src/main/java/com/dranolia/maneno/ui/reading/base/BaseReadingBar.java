/*
 * A bottom-anchored panel that can slide down until only a strip of peekHeight pixels stays
 * visible. Its collapsed flag lives in a serializable state object that is kept through view state
 * saving. Subclasses supply the state type through createState, build their children in initViews
 * before ButterKnife binds them, and add listeners afterwards. Restoring saved state replaces the
 * state object and calls onStateChanged so the subclass can update its views. Collapsing uses a
 * negative bottom margin, animated with a ChangeBounds transition on the parent, and dispatchDraw
 * applies that margin when the bar is first drawn in the collapsed state.
 */
package com.dranolia.maneno.ui.reading.base;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.transition.ChangeBounds;
import android.support.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dranolia.maneno.R;

import java.io.Serializable;

public abstract class BaseReadingBar<S extends BaseReadingBar.ReadingBarState> extends FrameLayout {

    /**
     * Starts collapsed, because ReadingBarState.collapsed defaults to true.
     */
    protected S state;
    /**
     * Height in pixels that stays visible while collapsed, read from the _8sdp dimension.
     */
    private int peekHeight;

    public BaseReadingBar(Context context) {
        this(context, null);
    }

    public BaseReadingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseReadingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // createState runs inside this constructor, before the subclass's field initializers.
        // Implementations must not rely on their own instance fields.
        state = createState();
        initViews();
        // Binding comes after initViews so the subclass's children exist when they are looked up,
        // and setupListeners comes last so it can use the bound fields.
        ButterKnife.bind(this);
        peekHeight = (int) getResources().getDimension(R.dimen._8sdp);
        setClickable(true);

        setupListeners();
    }

    protected abstract void initViews();

    protected abstract void setupListeners();

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Wraps the parent's saved state together with the current state object, which is
        // serialized when the wrapper is written to a parcel.
        State ss = new State(superState);
        ss.state = state;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State not produced by onSaveInstanceState here is passed straight to FrameLayout.
        if (!(state instanceof State)) {
            super.onRestoreInstanceState(state);
            return;
        }

        State ss = (State) state;
        super.onRestoreInstanceState(ss.getSuperState());
        applyState(ss.state);
    }

    @SuppressWarnings("unchecked")
    private void applyState(ReadingBarState state) {
        // Because of erasure the cast to S does not check the type at runtime. In practice the try
        // guards onStateChanged, whose exceptions are printed rather than rethrown, and by then
        // the new state has already been assigned.
        try {
            this.state = (S) state;
            onStateChanged();
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    protected abstract void onStateChanged();

    protected abstract S createState();

    @Override
    protected void dispatchDraw(Canvas canvas) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        // A collapsed bar gets its negative margin once its height is known; drawing waits for the relayout.
        if (state.collapsed && layoutParams.bottomMargin == 0) {
            // For example, a bar 120 px high with a peekHeight of 16 px gets a margin of -104,
            // which pushes all but 16 px below the parent's bottom edge.
            layoutParams.bottomMargin = peekHeight - getHeight();
            requestLayout();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    public void collapse() {
        state.collapsed = true;
        setBottomMargin(peekHeight - getHeight());
    }

    public void expand() {
        state.collapsed = false;
        setBottomMargin(0);
    }

    public boolean isCollapsed() {
        return state.collapsed;
    }

    private void setBottomMargin(int margin) {
        // The parent must be a ViewGroup, and this view's layout params must be
        // MarginLayoutParams; otherwise the casts here throw.
        TransitionManager.beginDelayedTransition((ViewGroup) getParent(), new ChangeBounds());
        ((MarginLayoutParams) getLayoutParams()).bottomMargin = margin;
        requestLayout();
    }

    /**
     * Splits both values into minutes and leftover seconds. For example, 125 and 3600 become 2, 5,
     * 60 and 0, the four arguments of player_progress_n.
     */
    protected String formatProgress(int currentPositionSeconds, int totalSeconds) {
        int currentPositionMinutes = currentPositionSeconds / 60;
        int totalMinutes = totalSeconds / 60;

        return getContext().getString(
                R.string.player_progress_n,
                currentPositionMinutes,
                currentPositionSeconds - currentPositionMinutes * 60,
                totalMinutes,
                totalSeconds - totalMinutes * 60
        );
    }

    public static class ReadingBarState implements Serializable {

        /**
         * Package-private, so subclasses outside this package read the flag through isCollapsed.
         */
        boolean collapsed = true;

    }

    protected static class State extends BaseSavedState {

        private ReadingBarState state;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Uses Java serialization, so subclass state types may hold only serializable fields.
            out.writeSerializable(state);
        }

        private State(Parcelable superState) {
            super(superState);
        }

        private State(Parcel in) {
            super(in);
            state = (ReadingBarState) in.readSerializable();
        }

        /**
         * Parcelable requires this creator so the framework can rebuild a State through the
         * private Parcel constructor.
         */
        public static final Parcelable.Creator<State> CREATOR
                = new Parcelable.Creator<State>() {

            @Override
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };

    }

}
