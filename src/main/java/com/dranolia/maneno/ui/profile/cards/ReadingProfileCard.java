package com.dranolia.maneno.ui.profile.cards;

import android.content.Context;

import com.dranolia.maneno.R;

/**
 * Card listing the books the reader has been reading.
 */
public class ReadingProfileCard extends BooksProfileCard {

    public ReadingProfileCard(Context context) {
        super(context);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.reading);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.profile_card_books_content;
    }
}
