/*
 * Reports whether LevelLoader's remote call returned true, plus the level id; the one-argument
 * constructor leaves levelId null.
 */
package com.dranolia.maneno.domain.dragon;

public class LoadResult {

    private boolean cached;
    private Integer levelId;

    LoadResult(boolean cached, Integer levelId) {

        this.cached = cached;
        this.levelId = levelId;
    }

    LoadResult(boolean cached) {

        this.cached = cached;
    }

    public boolean isCached() {

        return cached;
    }
}
