/*
 * Holds a callable-style interface whose call may throw any checked Exception.
 */
package com.dranolia.maneno.domain.util;

public interface ThrowingSupplier {
    interface ThrowingCallable<R> {
        R call() throws Exception;
    }
}
