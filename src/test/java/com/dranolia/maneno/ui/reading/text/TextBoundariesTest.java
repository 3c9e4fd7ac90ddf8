/*
 * Checks TextBoundaries: wordStart and wordEnd give the first and last index of the run of letters
 * around a tapped index, and isWhitespaceOnly tells whether a selection holds nothing but blanks.
 * wordAt turns the two indices into the word itself, so each assertion reads as the expected word.
 */
package com.dranolia.maneno.ui.reading.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The word under a tap is the run of letters around it; the end index is inclusive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextBoundariesTest {

    private static String wordAt(String text, int tap) {
        // wordEnd is inclusive, so one is added to turn it into the exclusive end that substring
        // takes.
        return text.substring(TextBoundaries.wordStart(text, tap), TextBoundaries.wordEnd(text, tap) + 1);
    }

    @Test
    public void wordInTheMiddleStopsAtSpacesAndPunctuation() {
        // Index 3 is the 'a' of "cat"; the comma at 5 and the space at 1 bound the word.
        assertEquals("cat", wordAt("a cat, a dog", 3));
        assertEquals("dog", wordAt("a cat, a dog", 9));
    }

    @Test
    public void wordBeforeAFinalFullStopLeavesTheStopOut() {
        assertEquals("cat", wordAt("the cat.", 4));
        // A tap on the first letter (4) and on the last letter (6) both give the whole word,
        // without the stop at 7.
        assertEquals("cat", wordAt("the cat.", 6));
    }

    @Test
    public void wordsAtTheEdgesOfTheText() {
        assertEquals("the", wordAt("the cat", 0));
        assertEquals("cat", wordAt("the cat", 6));
        // Index 4 is 'b'; the word starts with a non-ASCII letter at 3 that must still count as a
        // letter, and the '!' is left out.
        assertEquals("æble", wordAt("et æble!", 4));
    }

    @Test
    public void blankSelectionsAreRecognised() {
        assertTrue(TextBoundaries.isWhitespaceOnly(" \n\t"));
        // An empty string counts as whitespace only.
        assertTrue(TextBoundaries.isWhitespaceOnly(""));
        assertFalse(TextBoundaries.isWhitespaceOnly(" a "));
    }
}
