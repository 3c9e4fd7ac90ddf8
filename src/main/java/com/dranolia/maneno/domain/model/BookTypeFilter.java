/*
 * Filter ids that BookInfo.fitTypes maps book formats onto.
 */
package com.dranolia.maneno.domain.model;

public class BookTypeFilter extends LibraryFilter {

    public static final int EBOOK_ID = 0;

    public static final int AUDIO_ID = 1;

    public static final int EBOOK_AND_AUDIO_ID = 2;
}
