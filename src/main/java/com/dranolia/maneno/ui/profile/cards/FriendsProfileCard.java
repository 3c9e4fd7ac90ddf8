/*
 * Lists the user's friends in a refreshable RecyclerView card, passes the tapped User to a
 * selection listener, and asks a scroll listener for more friends as the list nears its end. The
 * base constructor inflates the layouts and binds the views through initViews. This card's
 * override then creates the adapter, attaches the scroll handling and installs the adapter.
 * setData replaces the list and addFriends appends to it.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.ui.profile.ProfileFriendsAdapter;

import java.util.List;

public class FriendsProfileCard extends RefreshableProfileCard {

    @BindView(R.id.swipe_target)
    RecyclerView friendsRecyclerView;

    /**
     * Assigned in initViews during the base constructor, so it must keep no field initializer,
     * which would run afterwards and null it.
     */
    private ProfileFriendsAdapter adapter;
    private OnFriendSelectedListener selectedListener;
    private OnFriendListScrolledListener scrolledListener;

    public void setOnFriendSelectedListener(OnFriendSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnListScrolledListener(OnFriendListScrolledListener listener) {
        this.scrolledListener = listener;
    }

    public FriendsProfileCard(Context context) {
        super(context);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.friends);
    }

    @Override
    protected void initViews() {
        super.initViews();

        adapter = new ProfileFriendsAdapter();
        // Taps that arrive before a listener is set are dropped; the tapped User is passed on as
        // the adapter gives it.
        adapter.setOnFriendClickListener(user -> {
            if (selectedListener != null)
                selectedListener.onFriendSelected(user);
        });

        // The content layout must give the list a LinearLayoutManager, or this cast throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) friendsRecyclerView.getLayoutManager();
        friendsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Ask for more friends once the last visible item is within three of the end
                int lastInScreen = layoutManager.findLastVisibleItemPosition();
                // With 10 friends, last visible item 6 gives 10 <= 9, which is false; at item 7 it
                // becomes 10 <= 10 and fires, and it fires again on each later scroll event.
                if ((layoutManager.getItemCount() <= (lastInScreen + 3))) {
                    scrolledListener.onLoadMore();
                }
            }
        });

        friendsRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.profile_card_friends_content;
    }

    public void setData(List<User> friends) {
        adapter.replaceItems(friends);
    }

    /**
     * Adds the friends after those already shown, whereas setData discards the current list.
     */
    public void addFriends(List<User> friends) {
        adapter.addItems(friends);
    }

    public interface OnFriendListScrolledListener {
        void onLoadMore();
    }

    public interface OnFriendSelectedListener {
        void onFriendSelected(User friend);
    }
}
