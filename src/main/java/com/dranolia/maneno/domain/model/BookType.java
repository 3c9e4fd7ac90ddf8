/*
 * Book formats, each tied to a numeric id; valueOf(Integer) maps a stored id back to its constant.
 */
package com.dranolia.maneno.domain.model;

public enum BookType {

    UNKNOWN(0),

    EPUB(1),
    PDF(2),
    DAISY(3),
    AUDIO(4),
    EPUB_AUDIO(5);


    private int id;


    BookType(int id) {

        this.id = id;
    }


    /**
     * Overloads the built-in valueOf(String). Null and unmatched ids return UNKNOWN, never null.
     */
    public static BookType valueOf(Integer id) {

        if (id == null) {
            id = 0;
        }

        for (BookType v : values()) {

            if (v.id == id) {
                return v;
            }
        }

        return UNKNOWN;
    }


    public int getId() {

        return id;
    }
}
