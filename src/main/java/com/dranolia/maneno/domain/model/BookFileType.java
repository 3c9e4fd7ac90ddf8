/*
 * Lists the kinds of book files, each with a numeric id used to convert integers to the enum.
 */
package com.dranolia.maneno.domain.model;

public enum BookFileType {

    UNKNOWN(0),
    BOOK(1),
    DICTIONARY(2),
    NARRATION(4),
    THUMBNAIL(5),
    NARRATION_METADATA(6),
    AUDIO_SUMMARY(7),
    ZIP(8);

    private int id;

    BookFileType(int id) {
        this.id = id;
    }

    /**
     * Null maps to UNKNOWN, and so does any id with no constant, such as 3, which no value uses;
     * the method never returns null.
     */
    public static BookFileType valueOf(Integer id) {
        BookFileType result = null;
        if (id == null) {
            id = BookFileType.UNKNOWN.getId();
        }

        for(BookFileType type : BookFileType.values()) {
            if (type.id == id) {
                result = type;
            }
        }

        if (result == null) {
            result = BookFileType.UNKNOWN;
        }
        return result;
    }

    public int getId() {
        return id;
    }
}
