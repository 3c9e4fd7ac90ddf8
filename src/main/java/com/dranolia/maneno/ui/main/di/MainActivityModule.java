/*
 * Holds the MainActivity and hands it out as the MainView that MainPresenter's constructor takes.
 */
package com.dranolia.maneno.ui.main.di;

import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.main.MainView;

public class MainActivityModule
{
    private final MainActivity activity;

    public MainActivityModule(MainActivity activity)
    {
        this.activity = activity;
    }

    MainView getActivity()
    {
        return activity;
    }
}
