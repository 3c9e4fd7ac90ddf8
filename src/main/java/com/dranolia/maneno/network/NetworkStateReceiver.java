/*
 * Turns each connectivity broadcast into one boolean for a single listener. The device counts as
 * online only when an active network exists and reports itself connected.
 */
package com.dranolia.maneno.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells its listener whether the device is online each time the connectivity broadcast arrives.
 * Registered in code by the activities, so it has no manifest entry.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    public interface NetworkStateListener {
        void onNetworkStateChanged(boolean connected);
    }

    /**
     * Only one listener is kept: setting another replaces it, and setting null makes onReceive
     * return at once.
     */
    private NetworkStateListener listener;

    public void setListener(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the service lookup is
        // checked too. Both cases report offline instead of throwing.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        listener.onNetworkStateChanged(networkInfo != null && networkInfo.isConnected());
    }
}
