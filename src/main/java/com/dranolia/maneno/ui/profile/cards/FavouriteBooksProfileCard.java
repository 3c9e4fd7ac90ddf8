package com.dranolia.maneno.ui.profile.cards;

import android.content.Context;

import com.dranolia.maneno.R;

/**
 * Card listing the books the reader likes.
 */
public class FavouriteBooksProfileCard extends BooksProfileCard {

    public FavouriteBooksProfileCard(Context context) {
        super(context);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.favourite_books);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.profile_card_books_content;
    }
}
