/*
 * Holds one fragment reference from construction. YourDragonModuleFactory calls provideView
 * whenever the view is needed, so every consumer gets that same fragment.
 */
package com.dranolia.maneno.ui.your_dragon.di;

import com.dranolia.maneno.ui.your_dragon.YourDragonFragment;
import com.dranolia.maneno.ui.your_dragon.YourDragonView;

/**
 * Supplies the fragment itself as the dragon view, so the fragment must implement YourDragonView.
 */
public class YourDragonModule {

    /**
     * Final, so the view cannot change for the module's lifetime.
     */
    private final YourDragonFragment fragment;

    public YourDragonModule(YourDragonFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Always returns the same instance given to the constructor.
     */
    YourDragonView provideView() {
        return fragment;
    }
}
