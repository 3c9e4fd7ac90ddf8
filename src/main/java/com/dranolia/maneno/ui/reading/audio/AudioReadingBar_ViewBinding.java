/*
 * Looks up the bar's five views by id in the given source view and stores them in the bar's
 * fields; unbind sets all five back to null. Each lookup fails at once if the id is missing or the
 * view has another type, so the layout must provide every one of them.
 */
package com.dranolia.maneno.ui.reading.audio;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNImageButton;

public class AudioReadingBar_ViewBinding implements Unbinder {
    private AudioReadingBar target;

    /**
     * The bar's fields are package-private, so this class must sit in the same package to assign
     * them.
     */
    public AudioReadingBar_ViewBinding(AudioReadingBar target, View source) {
        this.target = target;

        target.chapterTitleTextView = Utils.findRequiredViewAsType(
                source, R.id.chapterTitleTextView, "field 'chapterTitleTextView'", TextView.class);
        target.playButton = Utils.findRequiredViewAsType(
                source, R.id.playButton, "field 'playButton'", MNNImageButton.class);
        target.pauseButton = Utils.findRequiredViewAsType(
                source, R.id.pauseButton, "field 'pauseButton'", MNNImageButton.class);
        target.progressSeekBar = Utils.findRequiredViewAsType(
                source, R.id.progressSeekBar, "field 'progressSeekBar'", SeekBar.class);
        target.progressTextView = Utils.findRequiredViewAsType(
                source, R.id.progressTextView, "field 'progressTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AudioReadingBar target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chapterTitleTextView = null;
        target.playButton = null;
        target.pauseButton = null;
        target.progressSeekBar = null;
        target.progressTextView = null;
    }
}
