/*
 * Holds the view given at construction and returns it from getView, which
 * AudioReadingModule_ProvideViewFactory calls.
 */
package com.dranolia.maneno.ui.reading.di;

import com.dranolia.maneno.ui.reading.audio.AudioReadingView;

public class AudioReadingModule {

    private final AudioReadingView view;

    public AudioReadingModule(AudioReadingView view) {
        this.view = view;
    }

    AudioReadingView getView () {
        return view;
    }
}
