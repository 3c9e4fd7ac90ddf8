/*
 * Dagger injector for the library fragment; its one method fills the fragment's @Inject fields.
 */
package com.dranolia.maneno.ui.library.di;

import com.dranolia.maneno.ui.library.LibraryFragment;

public interface LibraryInjector {
    /**
     * Fills the given fragment's injected fields; call it before any of them are read.
     */
    void inject(LibraryFragment libraryFragment);
}
