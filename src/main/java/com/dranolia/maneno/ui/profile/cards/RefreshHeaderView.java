/*
 * Pull-to-refresh header that inflates its own layout into this LinearLayout, binds its text view
 * with ButterKnife and shows when content was last refreshed. RefreshableProfileCard holds it as a
 * bound child and passes timestamps to setLastRefreshingTime.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.dranolia.maneno.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * Header view for the pull-to-refresh card. Only the last-update text is set from outside; every
 * overridden trigger method here has an empty body.
 */
public class RefreshHeaderView extends LinearLayout implements SwipeRefreshTrigger, SwipeTrigger {

    @BindView(R.id.lastUpdateTextView)
    TextView lastUpdateTextView;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors chain here, so inflation and binding happen once whichever
        // constructor the inflater or code uses.
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.refresh_header, this);
        // Binding has to follow inflate, because lastUpdateTextView is looked up among the
        // children that inflate just added.
        ButterKnife.bind(this);
    }

    public void setLastRefreshingTime(long timestamp) {
        Date date = new Date(timestamp);
        // The timestamp is read as milliseconds since the epoch and formatted in the default
        // locale with a medium date and a short time, then put into the last_update_s string.
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        lastUpdateTextView.setText(getContext().getString(R.string.last_update_s, format.format(date)));
    }

    @Override
    public void onMove(int distance, boolean isStart, boolean isComplete) {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onRefresh() {

    }

}
