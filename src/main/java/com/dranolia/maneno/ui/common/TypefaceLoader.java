/*
 * Turns numeric string ids into typefaces loaded from the fonts asset folder. Each typeface is
 * created once per id and kept in a static cache shared by all callers. Any id that is empty or
 * unknown falls back to id "1".
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.graphics.Typeface;

import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.Hashtable;

/**
 * A utility for loading typefaces.
 */
public class TypefaceLoader {
    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();

    public static Typeface getTypeface(Context context, String typefaceId) {
        // Example: id "11" has no file name, so loadTypeface returns null and the id "1" typeface
        // is returned instead.
        Typeface tf = ManenoUtils.isNotEmpty((Object) typefaceId) ? loadTypeface(context, typefaceId) : null;
        if (tf == null) {
            tf = loadTypeface(context, "1");
        }
        return tf;
    }

    private static Typeface loadTypeface(Context context, String typefaceId) {
        // Locking the whole check-then-put means each id's font file is read at most once, even
        // when callers run on several threads. Unknown ids are never cached, so they are looked up
        // again on every call.
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(typefaceId)) {
                // Get the raw typeface name
                final String typefaceName = getFontFileName(typefaceId);
                if (!ManenoUtils.isNotEmpty((Object) typefaceName)) {
                    return null;
                }
                // Load the typeface from the assets directory
                Typeface t = Typeface.createFromAsset(context.getAssets(), "fonts/" + typefaceName);
                // Cache it for later use
                typefaceCache.put(typefaceId, t);
            }
            return typefaceCache.get(typefaceId);
        }
    }

    private static String getFontFileName(String typefaceId) {
        // Only ids "1" to "10" map to a file, and every other id returns null.
        if ("1".equals(typefaceId)) {
            return "aleoBold.ttf";
        } else if ("2".equals(typefaceId)) {
            return "aleoItalic.ttf";
        } else if ("3".equals(typefaceId)) {
            return "aleoLight.ttf";
        } else if ("4".equals(typefaceId)) {
            return "aleoLightItalic.ttf";
        } else if ("5".equals(typefaceId)) {
            return "aleoRegular.ttf";
        } else if ("6".equals(typefaceId)) {
            return "openDyslexicBold.otf";
        } else if ("7".equals(typefaceId)) {
            return "openDyslexicBoldItalic.otf";
        } else if ("8".equals(typefaceId)) {
            return "openDyslexicItalic.otf";
        } else if ("9".equals(typefaceId)) {
            return "openDyslexicRegular.otf";
        } else if ("10".equals(typefaceId)) {
            return "laChatteAMaman.ttf";
        }
        return null;
    }
}
