/*
 * Declares a single inject entry point that takes the EpubReadingActivity to be filled.
 */
package com.dranolia.maneno.ui.reading.di;

import com.dranolia.maneno.ui.reading.epub.EpubReadingActivity;

public interface EpubReadingMembersInjector {
    void inject(EpubReadingActivity target);
}
