package com.dranolia.maneno.domain.usecase2;

/**
 * Single nullable shelf id; each use case decides what null means.
 */
public class ShelfIdParams {

    private Integer shelfId;

    public ShelfIdParams(Integer shelfId) {
        this.shelfId = shelfId;
    }

    /** Target shelf id; may be {@code null}. */
    public Integer getShelfId() {
        return shelfId;
    }
}
