/*
 * Drives the friends screen: it loads suggestions, pending invites, a paged friends list and the
 * user's school, runs user searches, and sends per-user actions through four action use cases,
 * pushing each outcome to the FriendsView. Every operation that subscribes a use case does so with
 * an anonymous callback whose view calls are guarded by isViewAttached, so a result that arrives
 * with no attached view updates only the presenter's own fields. offset, totalRows and loading are
 * shared by loadFriendsPage and loadMoreIfNeeded, and school, filled by loadSchool, decides
 * whether searchUsers can filter by school.
 */
package com.dranolia.maneno.ui.friends;

import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.UsersList;
import com.dranolia.maneno.domain.account.SchoolLoader;
import com.dranolia.maneno.domain.account.UserSearch;
import com.dranolia.maneno.domain.user.BlockUserUseCase;
import com.dranolia.maneno.domain.user.FetchBlockedUsersUseCase;
import com.dranolia.maneno.domain.user.FetchUserListsUseCase;
import com.dranolia.maneno.domain.user.FetchUsersUseCase;
import com.dranolia.maneno.domain.user.FollowUserUseCase;
import com.dranolia.maneno.domain.user.MuteUserUseCase;
import com.dranolia.maneno.domain.user.UnfollowUserUseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.common.callback.ActionCallback;

import java.util.List;

import javax.inject.Inject;

public class FriendsPresenter extends BasePresenter<FriendsView> {
    @Inject
    FetchUserListsUseCase countsUseCase;
    @Inject
    FetchBlockedUsersUseCase pendingInvitesUseCase;
    @Inject
    FetchUsersUseCase friendsUseCase;
    @Inject
    BlockUserUseCase friendshipUseCase;
    @Inject
    FollowUserUseCase inviteUseCase;
    @Inject
    MuteUserUseCase searchUseCase;
    @Inject
    UnfollowUserUseCase inviteActionUseCase;
    @Inject
    SchoolLoader schoolUseCase;
    @Inject
    UserSearch searchResultUseCase;

    /**
     * Number of friend rows received so far; it is both the start offset of the next page and,
     * when above zero, the signal that a page should be appended rather than shown fresh.
     */
    private int offset = 0;
    /**
     * True while a friends page request is outstanding; loadMoreIfNeeded starts no other until
     * onFriendsPageLoaded or onError resets it.
     */
    private boolean loading = false;
    /**
     * Total row count last reported by the server; it starts at 0, so no extra page is requested
     * until the first non-empty page arrives.
     */
    private int totalRows = 0;


    @Inject
    FriendsPresenter(FriendsView view) { super(view); }

    /**
     * Starts four independent requests in turn; nothing here waits for one before the next or
     * orders their results.
     */
    void loadAll() {
        loadCounts();
        loadPendingInvites();
        loadFriendsPage();
        loadSchool();
    }

    private School school;

    void openProfileById(Integer userId) { navigator.openProfile(getContext(), userId); }

    void searchUsers(String query, boolean bySchool) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        UserSearch.UserSearchParams params;
        // Filtering needs both the checkbox and a loaded school; if the school has not arrived
        // yet, the search runs unfiltered without telling the user.
        if (bySchool && school != null) {
            final Integer schoolId = school.getSchoolId();
            params = new UserSearch.UserSearchParams(query, false, schoolId, null);
        } else {
            params = new UserSearch.UserSearchParams(query, false, null, null);
        }
        searchResultUseCase.subscribe(new BaseSubscriber(this) {
            @Override
            public void onNext(Object models) {
                // The cast to List<BaseUser> is unchecked: a non-List result throws
                // ClassCastException here, while a List of other types only fails where elements
                // are read.
                onUsersLoaded((List<BaseUser>)models);
            }

            public void onUsersLoaded(List<BaseUser> users) {
                super.onNext(users);
                if (isViewAttached()) {
                    getView().getSession();
                    getView().showSearchResults(users);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().getSession();
                }
            }
        }, params);
    }

    /**
     * Subscribes inviteUseCase with the user's id; on success the user is removed from the
     * suggestions and passed to showNewFriend, on failure only getSession runs.
     */
    void acceptRequest(final BaseUser user) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        inviteUseCase.subscribe(new ActionCallback(this) {
            @Override
            public void onTrue() {
                if (isViewAttached()) {
                    getView().getSession();
                    getView().removeSuggestion(user);
                    getView().showNewFriend(user);
                }
            }

            @Override
            public void onFalse() {
                if (isViewAttached()) {
                    getView().getSession();
                }
            }
        }, user.getId());
    }

    /**
     * Same flow as acceptRequest but through searchUseCase, and success only removes the user from
     * the suggestions.
     */
    void declineRequest(final BaseUser user) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        searchUseCase.subscribe(new ActionCallback(this) {
            @Override
            public void onTrue() {
                if (isViewAttached()) {
                    getView().getSession();
                    getView().removeSuggestion(user);
                }
            }

            @Override
            public void onFalse() {
                if (isViewAttached()) {
                    getView().getSession();
                }
            }
        }, user.getId());
    }

    void addFriend(BaseUser user) { updateFriendship(user, true); }

    void removeFriend(BaseUser user) { updateFriendship(user, false); }

    void acceptInvite(BaseUser user) { updateInvite(user, true); }

    void declineInvite(BaseUser user) { updateInvite(user, false); }

    void openSearch() { navigator.openHelpCenter(getContext()); }

    /**
     * Shared by addFriend and removeFriend; accepted selects which view update follows a
     * successful friendshipUseCase call.
     */
    private void updateFriendship(final BaseUser user, final boolean accepted) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        friendshipUseCase.subscribe(new ActionCallback(this) {
            @Override
            public void onTrue() {
                if (isViewAttached()) {
                    getView().getSession();
                    if (accepted) {
                        getView().removeSuggestion(user);
                    } else {
                        getView().showFriendRemoved(user);
                    }
                    getView().showFriendAdded(user);
                }
            }

            @Override
            public void onFalse() {
                if (isViewAttached()) {
                    getView().getSession();
                }
            }
        }, user.getId());
    }

    /**
     * Shared by acceptInvite and declineInvite; both send the same inviteActionUseCase request
     * with the user's id and differ only in which view method reports success.
     */
    private void updateInvite(final BaseUser user, final boolean accepted) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        inviteActionUseCase.subscribe(new ActionCallback(this) {
            @Override
            public void onTrue() {
                if (isViewAttached()) {
                    getView().getSession();
                    if (accepted) {
                        getView().showInviteAccepted(user);
                    } else {
                        getView().showInviteDeclined(user);
                    }
                }
            }

            @Override
            public void onFalse() {
                if (isViewAttached()) {
                    getView().getSession();
                }
            }
        }, user.getId());
    }

    /**
     * The pair's first list becomes showSuggestions' first argument and its second list the
     * second; a null pair is ignored.
     */
    private void loadCounts() {
        countsUseCase.subscribe(new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onCountsLoaded((FetchUserListsUseCase.UserListsPair) o);
            }

            public void onCountsLoaded(FetchUserListsUseCase.UserListsPair pair) {
                super.onNext(pair);
                if (pair != null && isViewAttached()) {
                    getView().showSuggestions(pair.getFirstList(), pair.getSecondList());
                }
            }
        });
    }

    private void loadPendingInvites() {
        pendingInvitesUseCase.subscribe(new BaseSubscriber(this) {
            @Override
            public void onNext(Object models) {
                onPendingInvitesLoaded((List<BaseUser>)models);
            }

            public void onPendingInvitesLoaded(List<BaseUser> invites) {
                super.onNext(invites);
                if (invites != null && isViewAttached()) {
                    getView().showPendingInvites(invites);
                }
            }
        });
    }


    private void loadFriendsPage() {
        loading = true;
        // The FetchUsersParams argument reads offset when the request is built, so each page
        // starts where the last received page ended.
        friendsUseCase.subscribe(new BaseSubscriber(this) {
            @Override
            public void onNext(Object result) {
                onFriendsPageLoaded((UsersList) result);
            }

            public void onFriendsPageLoaded(UsersList result) {
                super.onNext(result);
                // Cleared before the emptiness check so that an empty or null page does not leave
                // paging stuck in the loading state.
                loading = false;
                // Pages after the first one are appended to the rows already shown.
                boolean append = offset > 0;
                // Worked case: with offset 0, a first page of 20 rows out of 45 goes to
                // showFriends and offset becomes 20; the next page of 20 goes to appendFriends and
                // offset becomes 40. An empty or null page changes neither offset nor totalRows.
                if (result != null && ManenoUtils.isNotEmpty(result.getRows())) {
                    totalRows = result.getTotalRows();
                    offset += result.getRows().size();
                    if (isViewAttached()) {
                        if (append) {
                            getView().appendFriends(result.getRows());
                        } else {
                            getView().showFriends(result.getRows());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing loading here lets a later scroll retry the same page, since offset has
                // not moved.
                loading = false;
            }
        }, new FetchUsersUseCase.FetchUsersParams(offset));
    }

    private void loadSchool() {
        schoolUseCase.subscribe(new BaseSubscriber(this) {
            @Override
            public void onNext(Object model) {
                onSchoolLoaded((School) model);
            }

            public void onSchoolLoaded(School brand) {
                super.onNext(brand);
                if (isViewAttached()) {
                    if (brand != null) {
                        getView().showSchoolName(brand.getName());
                    } else {
                        getView().updateTitle();
                    }
                }
                // Assigned after the view update and even when null, so a later load with no
                // school turns school filtering in searchUsers back off.
                school = brand;
            }
        });
    }

    // Requests the next page while no load is running and more rows remain on the server.
    void loadMoreIfNeeded(int firstVisibleItem, int visibleItemCount) {
        // With offset 40 and totalRows 40 the last condition is false, so no request is sent once
        // every reported row has been received.
        if (!loading && firstVisibleItem <= visibleItemCount + 3 && offset < totalRows) {
            loadFriendsPage();
        }
    }
}
