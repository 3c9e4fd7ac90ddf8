/*
 * Declares a single inject entry point that takes the ReadingActivity to be filled.
 */
package com.dranolia.maneno.ui.reading.di;

import com.dranolia.maneno.ui.reading.ReadingActivity;

public interface ReadingMembersInjector {

    void inject(ReadingActivity target);
}
