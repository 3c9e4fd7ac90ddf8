/*
 * Memberless IOException subtype, catchable wherever IOException is, or separately by its own
 * type.
 */
package com.dranolia.maneno.backend;

import java.io.IOException;

public class AuthTokenExpiredException extends IOException {
}
