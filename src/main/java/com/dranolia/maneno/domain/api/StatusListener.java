/*
 * Callback that receives an int status together with a source string, the kind of key
 * ListenerRegistry registers under.
 */
package com.dranolia.maneno.domain.api;

public interface StatusListener {
    void onStatus(int status, String source);
}
