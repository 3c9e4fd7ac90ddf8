/*
 * Wraps one BookDetailsFragment and hands it back as the BookDetailsView, so any code that asks
 * for the view interface gets that same fragment instance.
 */
package com.dranolia.maneno.ui.bookdetails.di;

import com.dranolia.maneno.ui.bookdetails.BookDetailsFragment;
import com.dranolia.maneno.ui.bookdetails.BookDetailsView;

public class BookDetailsModule {
    private final BookDetailsFragment fragment;

    public BookDetailsModule(final BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    BookDetailsView provideBookDetails() {
        return fragment;
    }
}
