/*
 * Writes the dialog's presenter field directly, so that field must stay at least package-visible.
 */
package com.dranolia.maneno.ui.select_friends;

public final class SelectFriendsDialog_MembersInjector {
    private SelectFriendsDialog_MembersInjector() {
    }

    public static void setPresenter(SelectFriendsDialog instance, SelectFriendsPresenter presenter) {
        instance.presenter = presenter;
    }
}
