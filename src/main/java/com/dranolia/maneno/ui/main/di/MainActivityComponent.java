/*
 * Declares the injection entry point that fills a MainActivity's members.
 */
package com.dranolia.maneno.ui.main.di;

import com.dranolia.maneno.ui.main.MainActivity;

public interface MainActivityComponent
{
    void inject(MainActivity mainActivity);
}
