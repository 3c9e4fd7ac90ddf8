/*
 * Assigns the friends use case to the presenter's field. loadPage and stop both use that field, so
 * this must run before either is called.
 */
package com.dranolia.maneno.ui.select_friends;

import com.dranolia.maneno.domain.user.FetchUsersUseCase;

public final class SelectFriendsPresenter_MembersInjector {
    private SelectFriendsPresenter_MembersInjector() {
    }

    public static void injectFriendsUseCase(SelectFriendsPresenter instance, FetchUsersUseCase friendsUseCase) {
        instance.friendsUseCase = friendsUseCase;
    }
}
