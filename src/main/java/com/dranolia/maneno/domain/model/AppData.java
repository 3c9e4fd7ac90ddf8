/*
 * A plain key-value pair of strings with no serialization annotations. It does not override
 * equals, so two instances compare by identity.
 */
package com.dranolia.maneno.domain.model;

public class AppData {

    private String key;

    private String value;

    /**
     * The no-argument form leaves both fields null until the setters fill them.
     */
    public AppData() {
    }

    public AppData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
