/*
 * Dagger factory that asks LibraryModule.provideView for the view, using the module given to
 * create.
 */
package com.dranolia.maneno.ui.library.di;

import com.dranolia.maneno.ui.library.LibraryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's LibraryView (the view the library presenter is built with), asking the
 * module once per get().
 */
public final class LibraryModule_ProvidePresenterFactory implements Factory<LibraryView> {
    private final LibraryModule module;

    public LibraryModule_ProvidePresenterFactory(LibraryModule module) {
        this.module = module;
    }

    @Override
    public LibraryView get() {
        // Throws a NullPointerException with this message if the module returns null. The module
        // returns the fragment it was built with, so the result is non-null whenever that fragment
        // was.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LibraryModule_ProvidePresenterFactory create(LibraryModule module) {
        return new LibraryModule_ProvidePresenterFactory(module);
    }
}
