/*
 * Adds two id constants to the library filter base: 0 for finished and 1 for unfinished.
 */
package com.dranolia.maneno.domain.model;

public class ReadStatus extends LibraryFilter {
    public static final int FINISHED_ID = 0;
    public static final int UNFINISHED_ID = 1;
}
