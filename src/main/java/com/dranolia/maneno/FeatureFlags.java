/*
 * Compile-time boolean switches, both false in this build. Being static final constants, they are
 * inlined into any code that reads them, and the private constructor keeps the class from being
 * instantiated.
 */
package com.dranolia.maneno;

/**
 * Build switches.
 */
public final class FeatureFlags {

    /**
     * Logs and caught exceptions also go to Crashlytics. Off in this build: it has no Crashlytics
     * key.
     */
    public static final boolean ENABLED = false;

    /**
     * Lets a user log in without a password. Only for trying things out, never in a release.
     */
    public static final boolean DISABLED = false;

    private FeatureFlags() {
    }
}
