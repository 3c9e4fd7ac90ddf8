/*
 * Maps an integer reading theme to resolved color values for the page and its chapter list. The
 * switching methods pick a color resource and resolve it with ContextCompat.getColor, so each
 * needs a Context; themes 2 to 6 have their own resources and any other value, including 1, falls
 * to a default. getAccentFontColor ignores the theme, and getThemeCode returns a string code
 * without a Context.
 */
package com.dranolia.maneno.ui.reading;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dranolia.maneno.R;

public class ReadingColors {

    /**
     * Example: theme 6 resolves blackBackground, while 1, 0 or 7 all reach the default and give
     * white; the order of the 5 and 4 cases has no effect.
     */
    public static int getBackgroundColor(Context context, int theme) {
        int color;
        switch (theme) {
            case 2:
                color = R.color.magentaBackground;
                break;
            case 3:
                color = R.color.orangeBackground;
                break;
            case 5:
                color = R.color.jadeBackground;
                break;
            case 4:
                color = R.color.skyBackground;
                break;
            case 6:
                color = R.color.blackBackground;
                break;
            default:
                color = R.color.white;
                break;
        }

        return ContextCompat.getColor(context, color);
    }

    /**
     * Same theme cases as the background; an unknown theme falls back to darkerDefaultFontColor.
     */
    public static int getFontColor(Context context, int theme) {
        int color;
        switch (theme) {
            case 2:
                color = R.color.magentaModeFontColor;
                break;
            case 3:
                color = R.color.orangeModeFontColor;
                break;
            case 5:
                color = R.color.jadeModeFontColor;
                break;
            case 4:
                color = R.color.skyModeFontColor;
                break;
            case 6:
                color = R.color.blackModeFontColor;
                break;
            default:
                color = R.color.darkerDefaultFontColor;
                break;
        }

        return ContextCompat.getColor(context, color);
    }

    /**
     * Shares getFontColor's default resource, so for an unknown theme chapter text and page text
     * use the same color.
     */
    public static int getChaptersFontColor(Context context, int theme) {
        int color;
        switch (theme) {
            case 2:
                color = R.color.magentaModeChaptersFontColor;
                break;
            case 3:
                color = R.color.orangeModeChaptersFontColor;
                break;
            case 5:
                color = R.color.jadeModeChaptersFontColor;
                break;
            case 4:
                color = R.color.skyModeChaptersFontColor;
                break;
            case 6:
                color = R.color.blackModeChaptersFontColor;
                break;
            default:
                color = R.color.darkerDefaultFontColor;
                break;
        }

        return ContextCompat.getColor(context, color);
    }

    /**
     * The theme argument is not read: every theme gets blueFontColor.
     */
    public static int getAccentFontColor(Context context, int theme) {
        return ContextCompat.getColor(context, R.color.blueFontColor);
    }

    /**
     * Only theme 6 gets a separate chapter background; every other theme reuses
     * getBackgroundColor, so theme 3 yields orangeBackground and theme 1 yields white.
     */
    public static int getChaptersBackgroundColor(Context context, int theme) {
        return theme == 6
                ? ContextCompat.getColor(context, R.color.blackChaptersBackground)
                : getBackgroundColor(context, theme);
    }

    /**
     * The resolved int is boxed on return; unknown themes get greyLineColor.
     */
    public static Integer getDividerColor(Context context, int theme) {
        int color;
        switch (theme) {
            case 2:
                color = R.color.magentaModeChaptersDividerColor;
                break;
            case 3:
                color = R.color.orangeModeChaptersDividerColor;
                break;
            case 5:
                color = R.color.jadeModeChaptersDividerColor;
                break;
            case 4:
                color = R.color.skyModeChaptersDividerColor;
                break;
            case 6:
                color = R.color.blackModeChaptersDividerColor;
                break;
            default:
                color = R.color.greyLineColor;
                break;
        }

        return ContextCompat.getColor(context, color);
    }

    /**
     * Theme 1 gives "5" and every other value, 0 and negatives included, gives "9".
     */
    public static String getThemeCode(int theme) {
        switch (theme) {
            case 1:
                return "5";
            default:
                return "9";
        }
    }
}
