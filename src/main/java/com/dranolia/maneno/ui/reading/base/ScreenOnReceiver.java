/*
 * A broadcast receiver that checks the action and runs one stored Runnable, so each instance
 * serves whichever caller built it.
 */
package com.dranolia.maneno.ui.reading.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Runs the given action when the screen is switched on (registered for ACTION_SCREEN_ON), so the
 * reading screen resumes once the user can see it again.
 */
public class ScreenOnReceiver extends BroadcastReceiver {
    private final Runnable onScreenOn;

    public ScreenOnReceiver(Runnable onScreenOn) {
        this.onScreenOn = onScreenOn;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the constant side keeps a null action from throwing, and any other action
        // is ignored.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            onScreenOn.run();
        }
    }
}
