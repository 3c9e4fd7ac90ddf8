/*
 * Declares the one entry point that injects dependencies into a BookDetailsFragment.
 */
package com.dranolia.maneno.ui.bookdetails.di;

import com.dranolia.maneno.ui.bookdetails.BookDetailsFragment;

public interface BookDetailsFragmentInjector {
    void inject(BookDetailsFragment bookDetailsFragment);
}
