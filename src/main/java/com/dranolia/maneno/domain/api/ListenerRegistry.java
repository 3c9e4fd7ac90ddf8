/*
 * Binds a StatusListener to a source string, which onStatus also receives.
 */
package com.dranolia.maneno.domain.api;

public interface ListenerRegistry {
    void registerListener(String source, StatusListener listener);
}
