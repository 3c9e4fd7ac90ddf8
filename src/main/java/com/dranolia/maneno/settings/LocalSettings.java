/*
 * Answers the Settings interface with three install and device facts: the app's version name from
 * the package manager, the OS release string, and the manufacturer and model joined by one space.
 */
package com.dranolia.maneno.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dranolia.maneno.domain.settings.Settings;

import javax.inject.Singleton;

/**
 * Facts about the installed app and the device, sent along with support requests: app version
 * (key), OS version (value) and device model (group).
 */
@Singleton
public class LocalSettings implements Settings {

    private final Context context;

    public LocalSettings(Context context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        try {
            // Looks up this app's own package with flags 0. The checked NameNotFoundException is
            // caught, so the key becomes an empty string instead of an error.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public String getValue() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getGroup() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
