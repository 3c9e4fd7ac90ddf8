/*
 * Holds the reading activity and its narration player and recorder for the provide factories.
 * getActivity returns the ReadingActivity typed as a ReadingView, which compiles only while
 * ReadingActivity implements that interface. settings holds the NarrationPlayer and presenter
 * holds the NarrationRecorder.
 */
package com.dranolia.maneno.ui.reading.di;

import com.dranolia.maneno.ui.reading.NarrationPlayer;
import com.dranolia.maneno.ui.reading.NarrationRecorder;
import com.dranolia.maneno.ui.reading.ReadingActivity;
import com.dranolia.maneno.ui.reading.ReadingView;

public class ReadingModule {

    private final ReadingActivity activity;

    private final NarrationPlayer settings;

    private final NarrationRecorder presenter;

    public ReadingModule (
            ReadingActivity activity,
            NarrationPlayer settings,
            NarrationRecorder presenter) {
        this.activity = activity;
        this.settings = settings;
        this.presenter = presenter;
    }

    ReadingView getActivity () {
        return activity;
    }

    NarrationPlayer getSettings () {
        return settings;
    }

    NarrationRecorder getPresenter() {
        return presenter;
    }
}
