/*
 * Logging contract for the domain layer. EpubParser uses the Throwable-only logWarning for
 * failures it recovers from.
 */
package com.dranolia.maneno.domain.logging;

import com.dranolia.maneno.domain.model.User;

public interface Logger {

    void logUser(User currentUser);

    void logInfo(String message);

    void logError(String message, Throwable exception);

    void logException(Throwable exception);

    void logWarning(String message);

    void logWarning(String message, Throwable exception);

    void logWarning(Throwable exception);

    void logDebug(String message);
}
