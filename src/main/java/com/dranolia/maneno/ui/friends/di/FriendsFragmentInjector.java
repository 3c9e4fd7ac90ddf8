package com.dranolia.maneno.ui.friends.di;

import com.dranolia.maneno.ui.friends.FriendsFragment;

/**
 * A contract of a friends fragment injector
 */
public interface FriendsFragmentInjector {

    /**
     * Inject dependencies into a friends fragment
     *
     * @param fragment The friends fragment instance
     */
    void inject(FriendsFragment fragment);
}
