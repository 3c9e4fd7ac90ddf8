/*
 * Supplies a pager with one BookDetailsFragment per entry of the book id list, each built with the
 * same source type. The count follows the list size, and the list is kept by reference, so the
 * adapter must be notified after the list changes.
 */
package com.dranolia.maneno.ui.bookdetails;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BookDetailsPagerAdapter extends FragmentStatePagerAdapter {
    private List<Integer> bookIds;
    private int sourceType;

    public BookDetailsPagerAdapter(FragmentManager fm, List<Integer> bookIds, int sourceType) {
        super(fm);
        this.bookIds = bookIds;
        this.sourceType = sourceType;
    }

    @Override
    public Fragment getItem(int position) {
        if (position >= 0 && position < bookIds.size()) {
            return BookDetailsFragment.newInstance(bookIds.get(position), sourceType);
        }
        // Positions outside 0..size-1 give null instead of throwing.
        return null;
    }

    @Override
    public int getCount() {
        return bookIds.size();
    }
}
