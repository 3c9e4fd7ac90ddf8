/*
 * Read-only key, value and group for one setting.
 */
package com.dranolia.maneno.domain.settings;

public interface Settings {
    String getKey();
    String getValue();
    String getGroup();
}
