/*
 * Profile card base that adds pull-to-refresh: it registers itself as the swipe layout's refresh
 * listener and forwards each refresh to an optional PullToRefreshListener. Callers end the spinner
 * with stopRefreshing and label the header with setLastRefreshingTime.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.content.Context;

import butterknife.BindView;

import com.dranolia.maneno.R;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

public abstract class RefreshableProfileCard extends ProfileCard implements OnRefreshListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;

    private PullToRefreshListener listener;

    public void setOnPullToRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    public RefreshableProfileCard(Context context) {
        super(context);
        // The swipe layout must already be bound when the superclass constructor returns, since it
        // is used here right away.
        swipeToLoadLayout.setOnRefreshListener(RefreshableProfileCard.this);
    }

    public void setLastRefreshingTime(long timestamp) {
        refreshHeaderView.setLastRefreshingTime(timestamp);
    }

    public void stopRefreshing() {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // With no listener set, the refresh callback is simply dropped.
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public interface PullToRefreshListener {

        void onRefresh();

    }

}
