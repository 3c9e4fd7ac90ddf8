/*
 * Dagger factory exposing FriendsModule.provideFriendsPresenter as a Factory<FriendsView>: get
 * delegates to provide, which asks the module each time and rejects a null result.
 */
package com.dranolia.maneno.ui.friends.di;

import com.dranolia.maneno.ui.friends.FriendsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsModule_ProvideFriendsPresenterFactory implements Factory<FriendsView> {
    private final FriendsModule module;

    public FriendsModule_ProvideFriendsPresenterFactory(FriendsModule module) {
        this.module = module;
    }

    @Override
    public FriendsView get() {
        return provide();
    }

    public FriendsView provide() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(module.provideFriendsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FriendsModule_ProvideFriendsPresenterFactory create(FriendsModule module) {
        return new FriendsModule_ProvideFriendsPresenterFactory(module);
    }
}
