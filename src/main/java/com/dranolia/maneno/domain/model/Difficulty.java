/*
 * A LibraryFilter for a LIX range, with a static helper that names the range holding a given
 * level.
 */
package com.dranolia.maneno.domain.model;

import java.util.List;

/**
 * A LIX range of the library filter. selectedLevels stays null until a level in it is selected.
 */
public class Difficulty extends LibraryFilter {

    private int minLevel;

    private int maxLevel;

    private List<Integer> selectedLevels;

    public int getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public List<Integer> getSelectedLevels() {
        return selectedLevels;
    }

    public void setSelectedLevels(List<Integer> selectedLevels) {
        this.selectedLevels = selectedLevels;
    }

    /**
     * The name of the range that holds the level, as LocalDataRepository names them: "LIX 1-5" up
     * to "LIX 27-31", and "LIX 31+" above 31.
     */
    public static String getDifficultyGroupKey(Integer lixLevel) {
        // The upper bounds of the ranges in ascending order, while min tracks the lower bound as
        // the loop advances. lixLevel is unboxed, so null throws NullPointerException.
        int[] maxLevels = {5, 10, 15, 20, 26, 31};
        int min = 1;
        for (int max : maxLevels) {
            // The first bound that is not below the level wins. For example, 23 passes 5, 10, 15
            // and 20 (min becomes 21) and stops at 26, giving "LIX 21-26". Levels of 0 or below
            // land in "LIX 1-5".
            if (lixLevel <= max) {
                return "LIX " + min + "-" + max;
            }
            min = max + 1;
        }
        // Reached only for levels above 31, so 32 gives this result.
        return "LIX 31+";
    }
}
