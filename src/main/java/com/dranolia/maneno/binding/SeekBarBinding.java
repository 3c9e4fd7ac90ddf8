/*
 * Attaches a SeekBar listener that forwards each progress change, with whether the user caused it,
 * to one callback. The listener can also hold no-argument callbacks for the start and end of a
 * touch drag, and it skips each of them when it is null.
 */
package com.dranolia.maneno.binding;

import android.widget.SeekBar;

import com.dranolia.maneno.domain.util.Functions;

public class SeekBarBinding {

    /**
     * Replaces whatever change listener the bar had, since a SeekBar keeps only one; with a null
     * callback the bar gets a listener that ignores progress changes.
     */
    public static void bindProgressListener(SeekBar seekBar, Functions.BiConsumer<Integer, Boolean> callback) {
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(callback));
    }

    private static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

        private final Functions.BiConsumer<Integer, Boolean> callback;
        private final Functions startTrackingCallback;
        private final Functions stopTrackingCallback;


        /**
         * Used by bindProgressListener, and leaves both tracking callbacks null.
         */
        SeekBarListener(Functions.BiConsumer<Integer, Boolean> callback) {
            this(callback, null, null);
        }

        SeekBarListener(Functions.BiConsumer<Integer, Boolean> callback,
                               Functions startTrackingCallback,
                               Functions stopTrackingCallback) {

            this.callback = callback;
            this.startTrackingCallback = startTrackingCallback;
            this.stopTrackingCallback = stopTrackingCallback;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            if (callback != null) {
                callback.accept(progress, fromUser);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

            if(startTrackingCallback != null) {
                startTrackingCallback.execute();
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            if (stopTrackingCallback != null) {
                stopTrackingCallback.execute();
            }
        }
    }
}
