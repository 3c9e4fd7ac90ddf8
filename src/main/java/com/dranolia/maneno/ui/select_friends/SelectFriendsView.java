/*
 * The single callback the friend presenter makes beyond the base view's loading calls. It is made
 * once for each fetched page.
 */
package com.dranolia.maneno.ui.select_friends;

import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.ui.base.BaseView;

import java.util.List;

public interface SelectFriendsView extends BaseView {
    /**
     * Adds a page of friends; totalRows is the count on the server.
     */
    void showFriends(List<User> friends, int totalRows);
}
