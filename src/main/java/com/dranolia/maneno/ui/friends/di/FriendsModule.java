/*
 * Hands the FriendsFragment given at construction to the graph as its FriendsView;
 * provideFriendsPresenter returns that same instance on each call.
 */
package com.dranolia.maneno.ui.friends.di;

import com.dranolia.maneno.ui.friends.FriendsFragment;
import com.dranolia.maneno.ui.friends.FriendsView;

/**
 * A module that inject friends dependencies
 */
public class FriendsModule {

    private final FriendsFragment fragment;

    public FriendsModule(FriendsFragment fragment) {
        this.fragment = fragment;
    }

    FriendsView provideFriendsPresenter() {
        return fragment;
    }
}
