/*
 * Declares the screen operations FriendsPresenter calls on its view, from list display to
 * single-user updates after an action.
 */
package com.dranolia.maneno.ui.friends;

import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.ui.base.FragmentView;

import java.util.List;

public interface FriendsView extends FragmentView {

    void updateTitle();

    void showSuggestions(List<BaseUser> list1, List<BaseUser> list2);

    /**
     * showFriends replaces the list with the first page; appendFriends adds each later page after
     * it.
     */
    void showFriends(List<User> friends);

    void appendFriends(List<User> friends);

    void showPendingInvites(List<BaseUser> pendingInvites);

    void showSearchResults(List<BaseUser> searchResults);

    void removeSuggestion(BaseUser user);

    void showNewFriend(BaseUser user);

    void showFriendAdded(BaseUser user);

    void showFriendRemoved(BaseUser user);

    void showInviteAccepted(BaseUser user);

    void showInviteDeclined(BaseUser user);

    void showSchoolName(String name);
}
