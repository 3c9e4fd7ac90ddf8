/*
 * Dagger factory for LocalSettingsWriter, which takes no inputs.
 */
package com.dranolia.maneno.settings;

import dagger.internal.Factory;

/**
 * Builds LocalSettingsWriter, which needs nothing.
 */
public final class LocalSettingsWriterFactory implements Factory<LocalSettingsWriter> {
    /**
     * One shared factory, since it holds no state; create always returns it, while get still
     * builds a new writer on each call.
     */
    private static final LocalSettingsWriterFactory INSTANCE = new LocalSettingsWriterFactory();

    @Override
    public LocalSettingsWriter get() {
        return new LocalSettingsWriter();
    }

    public static LocalSettingsWriterFactory create() {
        return INSTANCE;
    }
}
