/*
 * Static construction helper for SelectFriendsPresenter. It takes the dialog as the view and
 * leaves the use case unset until it is injected.
 */
package com.dranolia.maneno.ui.select_friends;

public final class SelectFriendsPresenter_Factory {
    private SelectFriendsPresenter_Factory() {
    }

    /**
     * A new presenter for the dialog; its members are filled by SelectFriendsPresenter_MembersInjector.
     */
    public static SelectFriendsPresenter create(SelectFriendsDialog view) {
        return new SelectFriendsPresenter(view);
    }
}
