/*
 * Case-insensitive substring test.
 */
package com.dranolia.maneno.domain.util;

public class StringUtils {

    public static boolean containsIgnoreCase(String string, String other) {
        // A null string returns false. The other string must be non-null.
        return string != null && string.toLowerCase().contains(other.toLowerCase());
    }
}
