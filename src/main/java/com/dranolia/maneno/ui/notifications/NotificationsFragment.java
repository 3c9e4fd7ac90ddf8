/*
 * Shows the paged notification list. onCreateView binds the views, sets up the adapter and scroll
 * listener, attaches NotificationsPresenter and asks it for the first page. The presenter answers
 * through showNotifications, which replaces or appends rows, and through updateTitle, which swaps
 * the list for the no-notifications text. Scrolling reports the item count and last visible
 * position to loadMoreIfNeeded, and row clicks go to handleNotification.
 */
package com.dranolia.maneno.ui.notifications;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.notifications.di.NotificationsModule;

import java.util.List;

import javax.inject.Inject;

public class NotificationsFragment extends BaseFragment implements NotificationsView {

    @BindView(R.id.noNotificationsTextView)
    TextView noNotificationsTextView;

    @BindView(R.id.notificationsRecyclerView)
    RecyclerView notificationsRecyclerView;

    @Inject
    NotificationsPresenter presenter;

    /**
     * Kept across view recreations, so rows already shown survive while the view is rebuilt.
     */
    private NotificationsAdapter adapter;

    private Unbinder unbinder;

    @Override
    public String getScreenName() {
        return "Notifications Screen";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding and adapter setup must come before loadNotifications, because a result may reach
        // showNotifications, which uses both.
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        presenter.attachView(this);
        presenter.loadNotifications();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter drops the RecyclerView's hold on it, since the adapter outlives
        // the view.
        if (notificationsRecyclerView != null)
            notificationsRecyclerView.setAdapter(null);
        if (unbinder != null)
            unbinder.unbind();
    }

    private void setupRecyclerView() {
        // The adapter and its click listener are created once per fragment instance.
        if (adapter == null) {
            adapter = new NotificationsAdapter();
            adapter.setOnItemClickListener(notification -> presenter.handleNotification(notification));
        }
        notificationsRecyclerView.setAdapter(adapter);
        notificationsRecyclerView.setHasFixedSize(true);

        // No layout manager is set here, so the layout itself must give the RecyclerView a
        // LinearLayoutManager for this cast to work.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) notificationsRecyclerView
                .getLayoutManager();
        notificationsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Called on every scroll event. The presenter's isLoading flag keeps repeated
                // calls from starting overlapping fetches.
                presenter.loadMoreIfNeeded(layoutManager.getItemCount(),
                        layoutManager.findLastVisibleItemPosition());
            }
        });
    }

    @Override
    protected void injectDependencies() {
        getComponent().plus(new NotificationsModule(this)).inject(this);
    }

    @Override
    public String getTitle() {
        return getString(R.string.notifications);
    }

    @Override
    public void showNotifications(List<Notification> rows, boolean atEnd) {
        this.noNotificationsTextView.setVisibility(View.INVISIBLE);
        this.notificationsRecyclerView.setVisibility(View.VISIBLE);
        // atEnd true appends a later page; false replaces the list, as happens for the first page.
        if (atEnd)
            adapter.addItems(rows);
        else
            adapter.replaceItems(rows);
    }

    @Override
    public void updateTitle() {
        // The presenter calls this when the first fetch returns no rows, to show the empty-state
        // text in place of the list.
        this.notificationsRecyclerView.setVisibility(View.INVISIBLE);
        this.noNotificationsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }
}
