/*
 * Finds the boundaries of letter runs in text by character class, plus a test for text made only
 * of whitespace, which returns true for empty text.
 */
package com.dranolia.maneno.ui.reading.text;

public class TextBoundaries {
    public static boolean isWhitespaceOnly(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scans left from just before i and returns the index after the first non-letter, or 0. The
     * character at i itself is not checked. In "hi, you" with i = 5, it stops at the space at
     * index 3 and returns 4.
     */
    public static int wordStart(CharSequence subSequence, int i) {
        if (i != 0) {
            for (int i2 = i - 1; i2 >= 0; i2--) {
                if (!Character.isLetter(subSequence.charAt(i2))) {
                    return i2 + 1;
                }
            }
        }
        return 0;
    }

    /**
     * Returns the inclusive end index of the run by scanning right from just after i. In "hi, you"
     * with i = 0, it stops at the comma at index 2 and returns 1. At the last index it returns
     * length - 1, and for empty text it returns -1.
     */
    public static int wordEnd(CharSequence subSequence, int i) {
        if (i != subSequence.length() - 1) {
            for (int i2 = i + 1; i2 < subSequence.length(); i2++) {
                if (!Character.isLetter(subSequence.charAt(i2))) {
                    return i2 - 1;
                }
            }
        }
        return subSequence.length() - 1;
    }
}
