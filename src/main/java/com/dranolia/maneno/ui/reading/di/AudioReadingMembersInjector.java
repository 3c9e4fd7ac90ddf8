/*
 * Declares injectActivity, which AudioReadingActivity calls on its component to fill its injected
 * fields.
 */
package com.dranolia.maneno.ui.reading.di;

import com.dranolia.maneno.ui.reading.audio.AudioReadingActivity;

public interface AudioReadingMembersInjector {
    void injectActivity(AudioReadingActivity target);
}
