/*
 * Supplies the MainView by calling the module's getter and rejecting a null result.
 */
package com.dranolia.maneno.ui.main.di;

import com.dranolia.maneno.ui.main.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideViewFactory implements Factory
{
    private final MainActivityModule module;

    public MainActivityModule_ProvideViewFactory(MainActivityModule module)
    {
        this.module = module;
    }

    @Override
    public MainView get()
    {
        return provideView();
    }

    public MainView provideView()
    {
        // A null activity fails here with a NullPointerException carrying this message, before it
        // can reach the presenter constructor.
        return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MainActivityModule_ProvideViewFactory create(MainActivityModule module)
    {
        return new MainActivityModule_ProvideViewFactory(module);
    }
}
