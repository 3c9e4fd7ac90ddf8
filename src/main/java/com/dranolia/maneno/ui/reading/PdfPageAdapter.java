/*
 * Feeds PDF page fragments to a view pager from the page data list passed in, which is kept as
 * given, so its size sets getCount. instantiateItem records each fragment the pager uses in a
 * weak-reference cache, and getItem returns that cached fragment while it is alive, otherwise
 * building a new one from the page data.
 */
package com.dranolia.maneno.ui.reading;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.dranolia.maneno.ui.reading.model.PdfPageData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class PdfPageAdapter extends FragmentStatePagerAdapter {
    private List<? extends PdfPageData> pdfPages = new ArrayList<>();
    /**
     * Keyed by pager position; entries are only overwritten, never removed, and a reference
     * cleared by the garbage collector counts as absent.
     */
    private SparseArray<WeakReference<ReadingPdfPageFragment>> fragmentCache = new SparseArray<>();

    PdfPageAdapter(FragmentManager fm, List<? extends PdfPageData> pdfPages) {
        super(fm);
        this.pdfPages = pdfPages;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size-1 yields null rather than an exception.
        if (position >= 0 && position < pdfPages.size()) {
            if (fragmentCache.get(position) == null || fragmentCache.get(position).get() == null) {
                return ReadingPdfPageFragment.newInstance(pdfPages.get(position));
            } else {
                return fragmentCache.get(position).get();
            }
        } else {
            return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ReadingPdfPageFragment fragment = (ReadingPdfPageFragment) super.instantiateItem(container, position);
        // super.instantiateItem either returns the fragment the base adapter already holds for
        // this position or calls getItem; the cast relies on getItem producing
        // ReadingPdfPageFragment.
        fragmentCache.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public int getCount() {
        return pdfPages.size();
    }

    // Page state is neither saved nor restored.
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
