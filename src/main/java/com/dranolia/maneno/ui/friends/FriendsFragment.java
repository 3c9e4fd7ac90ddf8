/*
 * Runs the friends screen. When the layout is inflated and bound, it builds four BaseUsersAdapter
 * lists (suggestions carousel, search results, pending invites, friends) and wires their button
 * and row taps to FriendsPresenter. It then attaches itself to the presenter and asks it to load
 * everything. The presenter answers through the FriendsView methods, each of which edits one
 * adapter and then switches that list against its empty-state view.
 */
package com.dranolia.maneno.ui.friends;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.animations.VideoPlayer;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.AndroidUtils;
import com.dranolia.maneno.ui.common.MNNCheckBox;
import com.dranolia.maneno.ui.common.adapter.UserListAdapter;
import com.dranolia.maneno.ui.friends.di.FriendsModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FriendsFragment extends BaseFragment implements FriendsView {

    /**
     * Filled by injectDependencies through the FriendsModule child component; getUnbinder returns
     * this same field.
     */
    @Inject
    FriendsPresenter friendsPresenter;
    @BindView(R.id.friendsRecyclerView)
    RecyclerView friendsRecyclerView;
    @BindView(R.id.noFriendsTextView)
    TextView noFriendsTextView;
    @BindView(R.id.noPendingInvitesTextView)
    TextView noPendingInvitesTextView;
    @BindView(R.id.noUsersFoundTextView)
    TextView noUsersFoundTextView;
    @BindView(R.id.searchFriendsEditText)
    EditText searchFriendsEditText;
    @BindView(R.id.searchBySchoolCheckBox)
    MNNCheckBox searchBySchoolCheckBox;
    @BindView(R.id.searchResultRecyclerView)
    RecyclerView searchResultRecyclerView;
    @BindView(R.id.pendingInvitesRecyclerView)
    RecyclerView pendingInvitesRecyclerView;
    @BindView(R.id.suggestedFriendsRecyclerView)
    RecyclerView suggestedFriendsRecyclerView;
    @BindView(R.id.noFriendsVideoPlayer)
    VideoPlayer noFriendsVideoPlayer;
    @BindView(R.id.emVideoView)
    EMVideoView emVideoView;
    private BaseUsersAdapter suggestedFriendsAdapter;
    private BaseUsersAdapter searchResultsAdapter;
    private BaseUsersAdapter pendingInvitesAdapter;
    private BaseUsersAdapter friendsAdapter;
    private Unbinder unbinder;

    /**
     * Stored because the item is added without an id, so onOptionsItemSelected matches it by
     * reference.
     */
    private MenuItem helpMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked and the help item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friends, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Adapters are created before attachView and loadAll so that presenter callbacks, even
        // immediate ones, find them in place.
        setUpViews();

        friendsPresenter.attachView(this);
        friendsPresenter.loadAll();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The players are released before unbinding, while the bound fields still point at them.
        if (noFriendsVideoPlayer != null) {
            noFriendsVideoPlayer.release();
        }
        if (emVideoView != null) {
            emVideoView.release();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Sets up the video view and the recycler views with their adapters
     **/
    private void setUpViews() {
        emVideoView.setVideoURI(Uri.parse(getString(R.string.friends_video_url)));

        // Suggested Friends
        CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(0, true);
        // The carousel shows one zoomed item at a time, and CenterScrollListener centres the
        // nearest item when scrolling stops.
        carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        carouselLayoutManager.setMaxVisibleItems(1);
        // Every adapter starts with a null list, and listType 1 selects the carousel layouts.
        suggestedFriendsAdapter = new BaseUsersAdapter(getContext(), null, 1);
        // Invitations share the carousel with suggestions, so each tap checks hasInvitation, which
        // showSuggestions sets on every invitation.
        suggestedFriendsAdapter.setPositiveClickListener(user -> {
            // if invitation received, accept the invitation, else send invitation to the user
            if (user.hasInvitation() != null && user.hasInvitation())
                friendsPresenter.acceptRequest(user);
            else
                friendsPresenter.addFriend(user);
        });

        // A suggestion the user dismisses is removed only locally, through removeSuggestion, with
        // no presenter call.
        suggestedFriendsAdapter.setNegativeClickListener(user -> {
            // if invitation received, decline the invitation, else remove user
            if (user.hasInvitation() != null && user.hasInvitation())
                friendsPresenter.declineRequest(user);
            else
                removeSuggestion(user);
        });

        suggestedFriendsRecyclerView.setLayoutManager(carouselLayoutManager);
        suggestedFriendsRecyclerView.setHasFixedSize(true);
        suggestedFriendsRecyclerView.addOnScrollListener(new CenterScrollListener());
        suggestedFriendsRecyclerView.setAdapter(suggestedFriendsAdapter);

        // Search for Friends
        searchResultsAdapter = new BaseUsersAdapter(getContext(), null, 2);
        // In search results the positive button is visible only in the Accept and Invite states. A
        // received invitation goes to acceptRequest and any other user goes to removeFriend.
        searchResultsAdapter.setPositiveClickListener(user -> {
            // if invitation received, accept the invitation
            if (user.hasInvitation() != null && user.hasInvitation())
                friendsPresenter.acceptRequest(user);
            else
                friendsPresenter.removeFriend(user);
        });
        // The negative button reads Remove for friends and Cancel for pending invites. Friends go
        // to declineInvite and everyone else goes to acceptInvite.
        searchResultsAdapter.setNegativeClickListener(user -> {
            if (user.isFriend() != null && user.isFriend())
                friendsPresenter.declineInvite(user);
            else
                friendsPresenter.acceptInvite(user);
        });
        searchResultRecyclerView.setAdapter(searchResultsAdapter);
        // Nested scrolling is turned off so the list does not take part in nested scrolling with a
        // scrolling parent.
        searchResultRecyclerView.setNestedScrollingEnabled(false);

        // Pending Invitations
        pendingInvitesAdapter = new BaseUsersAdapter(getContext(), null, 3);
        // Pending-invite rows show only the negative button, so only this listener is set, and it
        // calls acceptInvite.
        pendingInvitesAdapter.setNegativeClickListener(new BaseUsersAdapter.NegativeClickListener() {
            @Override
            public void onClick(BaseUser user) {
                friendsPresenter.acceptInvite(user);
            }
        });
        pendingInvitesRecyclerView.setAdapter(pendingInvitesAdapter);
        pendingInvitesRecyclerView.setNestedScrollingEnabled(false);

        // Friends
        friendsAdapter = new BaseUsersAdapter(getContext(), null, 4);
        // Friend rows show only Remove, and a tap on it calls declineInvite.
        friendsAdapter.setNegativeClickListener(new BaseUsersAdapter.NegativeClickListener() {
            @Override
            public void onClick(BaseUser user) {
                friendsPresenter.declineInvite(user);
            }
        });
        friendsRecyclerView.setAdapter(friendsAdapter);
        friendsRecyclerView.setNestedScrollingEnabled(false);

        //RecyclerView Pagination Properties
        final LinearLayoutManager layoutManager = (LinearLayoutManager) friendsRecyclerView.getLayoutManager();
        // layoutManager is not assigned here, so the friends list must already have a
        // LinearLayoutManager. Any other type fails the cast.
        friendsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll event passes the item count and the last visible index, for example
                // 20 and 18, and loadMoreIfNeeded decides whether to load more.
                friendsPresenter.loadMoreIfNeeded(layoutManager.getItemCount(), layoutManager.findLastVisibleItemPosition());
            }
        });

        // setUpPagination installs the same profile-opening row listener on all four adapters.
        setUpPagination(suggestedFriendsAdapter, searchResultsAdapter, pendingInvitesAdapter,
                friendsAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        helpMenuItem = menu.add(R.string.help).setIcon(R.drawable.ic_help);
        // SHOW_AS_ACTION_ALWAYS keeps the help icon in the toolbar rather than in the overflow
        // menu.
        helpMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The help item is routed to the presenter's openSearch; any other item falls through to
        // the base class.
        if (item == helpMenuItem) {
            friendsPresenter.openSearch();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void injectDependencies() {
        // plus builds a child component from a FriendsModule holding this fragment, which then
        // injects friendsPresenter.
        getComponent().plus(new FriendsModule(this)).inject(this);
    }

    @Override
    public void showSuggestions(List<BaseUser> friends, List<BaseUser> invitations) {
        // If either list has users, the carousel is rebuilt with invitations first and suggestions
        // after. Otherwise it keeps its current items and the no-friends video is loaded.
        if (ManenoUtils.isNotEmpty(friends) || ManenoUtils.isNotEmpty(invitations)) {
            suggestedFriendsAdapter.clear();
            // mark invitations so that they are shown as received invitations
            for (BaseUser user : invitations)
                user.setHasInvitation(true);
            suggestedFriendsAdapter.addUsers(invitations); // first add invitations
            suggestedFriendsAdapter.addUsers(friends); // then add suggestions
        } else {
            noFriendsVideoPlayer.setResourceId(R.raw.no_friends, true, true);
        }
        // Visibility is recomputed from the adapter count, so the carousel stays visible while it
        // still holds earlier items.
        updateEmptyState(suggestedFriendsRecyclerView, noFriendsVideoPlayer);
    }

    @Override
    public void showPendingInvites(List<BaseUser> users) {
        // A null or empty list leaves the earlier pending invites in place; only a non-empty list
        // replaces them.
        if (ManenoUtils.isNotEmpty(users)) {
            pendingInvitesAdapter.clear();
            pendingInvitesAdapter.addUsers(users);
        }
        updateEmptyState(pendingInvitesRecyclerView, noPendingInvitesTextView);
    }

    /**
     * To convert user model to baseUser model
     **/
    private List<BaseUser> toBaseUsers(List<User> users, boolean isFriend) {
        // Returns null rather than an empty list for null or empty input, and callers check with
        // isNotEmpty.
        if (ManenoUtils.isNotEmpty(users)) {
            List<BaseUser> baseUsers = new ArrayList<>(users.size());
            for (User user : users) {
                BaseUser baseUser = new BaseUser();
                baseUser.setId(user.getId());
                baseUser.setName(user.getName());
                baseUser.setProfileImageUrl(user.getProfileImageUrl());
                baseUser.setBirthDate(user.getBirthDate());
                baseUser.setFriend(isFriend);
                baseUsers.add(baseUser);
            }
            return baseUsers;
        }
        return null;
    }

    @Override
    public void showFriends(List<User> users) {
        List<BaseUser> friends = toBaseUsers(users, true);
        // As with pending invites, an empty result keeps the current friend rows instead of
        // clearing them.
        if (ManenoUtils.isNotEmpty(friends)) {
            friendsAdapter.clear();
            friendsAdapter.addUsers(friends);
        }
        updateEmptyState(friendsRecyclerView, noFriendsTextView);
    }

    @Override
    public void showSchoolName(String schoolName) {
        // Shows the school checkbox labelled with the school's name; updateTitle hides it again.
        searchBySchoolCheckBox.setVisibility(View.VISIBLE);
        searchBySchoolCheckBox.setText(getString(R.string.search_friends_within_school, schoolName));
    }

    @Override
    public void updateTitle() {
        searchBySchoolCheckBox.setVisibility(View.GONE);
    }

    @Override
    public void showSearchResults(List<BaseUser> users) {
        // Search results are cleared first, so an empty result empties the list and shows
        // noUsersFoundTextView.
        searchResultsAdapter.clear();
        if (ManenoUtils.isNotEmpty(users))
            searchResultsAdapter.addUsers(users);
        updateEmptyState(searchResultRecyclerView, noUsersFoundTextView);
    }

    @Override
    public void removeSuggestion(BaseUser user) {
        suggestedFriendsAdapter.removeUser(user);
        updateEmptyState(suggestedFriendsRecyclerView, noFriendsVideoPlayer);

        // Removing the last suggestion loads the same no-friends video as the empty branch of
        // showSuggestions.
        if (suggestedFriendsAdapter.getItemCount() == 0) {
            noFriendsVideoPlayer.setResourceId(R.raw.no_friends, true, true);
        }
    }

    @Override
    public void showNewFriend(BaseUser user) {
        // addUser inserts at the top, so a new friend appears first.
        friendsAdapter.addUser(user);
        updateEmptyState(friendsRecyclerView, noFriendsTextView);
    }

    @Override
    public void showFriendAdded(BaseUser user) {
        // The invited user appears at the top of pending invites.
        pendingInvitesAdapter.addUser(user);
        updateEmptyState(pendingInvitesRecyclerView, noPendingInvitesTextView);
    }

    @Override
    public void showFriendRemoved(BaseUser user) {
        // removeUser changes nothing if the user is not in the list, and the empty state is
        // recomputed either way.
        searchResultsAdapter.removeUser(user);
        updateEmptyState(searchResultRecyclerView, noUsersFoundTextView);
    }

    @Override
    public void showInviteAccepted(BaseUser user) {
        pendingInvitesAdapter.removeUser(user);
        updateEmptyState(pendingInvitesRecyclerView, noPendingInvitesTextView);
    }

    @Override
    public void showInviteDeclined(BaseUser user) {
        friendsAdapter.removeUser(user);
        updateEmptyState(friendsRecyclerView, noFriendsTextView);
    }

    @Override
    public void appendFriends(List<User> users) {
        // Further pages are appended to the end without clearing the list or updating the empty
        // state. The null check covers a call made before setUpViews has run.
        if (friendsAdapter != null && users != null && users.size() > 0) {
            List<BaseUser> friends = toBaseUsers(users, true);
            if (ManenoUtils.isNotEmpty(friends)) {
                friendsAdapter.addUsers(friends);
            }
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.friends);
    }

    @OnClick
    void onSearchButtonClick() {
        // searchUsers receives the raw text, which may be empty, together with whether the school
        // checkbox is ticked.
        AndroidUtils.hideKeyboard(getActivity());
        String query = searchFriendsEditText.getText().toString();
        friendsPresenter.searchUsers(query, searchBySchoolCheckBox.isChecked());
    }

    private void updateEmptyState(RecyclerView recyclerView, View emptyView) {
        // A count of 0 shows the empty view and hides the list; any other count does the reverse.
        // The list must already have an adapter.
        boolean isEmpty = recyclerView.getAdapter().getItemCount() == 0;
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void setUpPagination(UserListAdapter... adapters) {
        for (UserListAdapter adapter : adapters) {
            // Any row tap in any list opens the profile for the tapped user's id.
            adapter.setClickListener((user, userId) -> friendsPresenter.openProfileById(userId));
        }
    }

    @Override
    protected BasePresenter getUnbinder() {
        return friendsPresenter;
    }

    @Override
    public String getScreenName() {
        return "Friends Screen";
    }
}
