/*
 * Supplies text page fragments to a view pager and pushes font size and theme changes to pages
 * already built. Fragments the pager uses are tracked by position in a weak-reference cache; the
 * stored fontSizeStep and themeMode are passed to each newly created page, so pages built after a
 * change match the live ones.
 */
package com.dranolia.maneno.ui.reading;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.dranolia.maneno.ui.reading.model.EpubPageData;

import java.lang.ref.WeakReference;
import java.util.List;

class ReadingPageAdapter extends FragmentStatePagerAdapter {
    private List<EpubPageData> pages;
    /**
     * Entries are removed when the pager destroys a page; a cleared reference simply counts as absent.
     */
    private SparseArray<WeakReference<ReadingPageFragment>> fragmentCache = new SparseArray<>();
    /**
     * textSize and lineSpacing are fixed at construction; only fontSizeStep and themeMode change
     * later, through the two setters.
     */
    private float textSize;
    private float lineSpacing;
    private int fontSizeStep;
    private int themeMode;

    ReadingPageAdapter(FragmentManager fm, List<EpubPageData> pages,
                       float textSize, float lineSpacing, int fontSizeStep, int themeMode) {
        super(fm);
        this.pages = pages;
        this.textSize = textSize;
        this.lineSpacing = lineSpacing;
        this.fontSizeStep = fontSizeStep;
        this.themeMode = themeMode;
    }

    @Override
    public Fragment getItem(int position) {
        if (position >= 0 && position < pages.size()) {
            if (fragmentCache.get(position) == null || fragmentCache.get(position).get() == null) {
                return ReadingPageFragment.newInstance(pages.get(position), textSize, lineSpacing, fontSizeStep, themeMode);
            } else {
                return fragmentCache.get(position).get();
            }
        } else {
            return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // super.instantiateItem either returns the fragment the base adapter already holds for
        // this position or calls getItem, and either way the result is recorded here.
        ReadingPageFragment fragment = (ReadingPageFragment) super.instantiateItem(container, position);
        fragmentCache.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropping the cache entry before the base class destroys the page means later setFontSize
        // or setTheme calls no longer reach that fragment.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * Example: setFontSize(3) stores 3 for pages built later and calls setTextGravity(3) on each
     * live cached fragment; entries whose reference has been cleared are skipped.
     */
    void setFontSize(int fontSizeStep) {
        this.fontSizeStep = fontSizeStep;
        for (int index = 0; index < fragmentCache.size(); index++) {
            ReadingPageFragment fragment = fragmentCache.valueAt(index).get();
            if (fragment != null) {
                fragment.setTextGravity(fontSizeStep);
            }
        }
    }

    /**
     * Same pattern as setFontSize: the value is kept for new pages and setReadingMode is called on
     * each live cached fragment.
     */
    void setTheme(int themeMode) {
        this.themeMode = themeMode;
        for (int index = 0; index < fragmentCache.size(); index++) {
            ReadingPageFragment fragment = fragmentCache.valueAt(index).get();
            if (fragment != null) {
                fragment.setReadingMode(themeMode);
            }
        }
    }
}
