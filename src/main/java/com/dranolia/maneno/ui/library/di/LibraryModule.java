/*
 * Holds a single fragment reference, so each module instance belongs to one fragment and must be
 * created again for each new one.
 */
package com.dranolia.maneno.ui.library.di;

import com.dranolia.maneno.ui.library.LibraryFragment;
import com.dranolia.maneno.ui.library.LibraryView;

/**
 * Provides the fragment it wraps as this screen's LibraryView.
 */
public class LibraryModule {
    private final LibraryFragment fragment;

    public LibraryModule(final LibraryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the same fragment instance on every call.
     */
    LibraryView provideView() {
        return fragment;
    }
}
