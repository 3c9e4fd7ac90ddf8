/*
 * Stores one string value under a string key.
 */
package com.dranolia.maneno.domain.settings;

public interface SettingsWriter {
    void put(String key, String value);
}
