/*
 * Groups a list of books, their colour codes and an Integer count so they can travel together and
 * be read through plain getters. The fields are final, but both lists are stored as passed, not
 * copied. The package-private constructor limits creation to this package.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.ColorCode;

import java.util.List;

public class BookshelfData {
    private final List<BookInfo> books;
    private final List<ColorCode> colorCodes;
    private final Integer count;

    BookshelfData(List<BookInfo> books, List<ColorCode> colorCodes, Integer count) {
        this.books = books;
        this.colorCodes = colorCodes;
        this.count = count;
    }

    public List<BookInfo> getBooks() {
        return books;
    }

    public List<ColorCode> getColorCodes() {
        return colorCodes;
    }

    public Integer getCount() {
        return count;
    }
}
