/*
 * Declares the single injection entry point that fills a StartActivity's dependencies.
 */
package com.dranolia.maneno.ui.start.di;

import com.dranolia.maneno.ui.start.StartActivity;

public interface StartActivityInjector {
    void inject(StartActivity activity);
}
