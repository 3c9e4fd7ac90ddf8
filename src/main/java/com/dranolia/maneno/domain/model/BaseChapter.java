/*
 * A chapter reference whose index and title come from JSON and whose book id is set locally. It is
 * Serializable so it can be passed through Java serialization.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseChapter implements Serializable {

    private Integer bookId;

    @Expose
    @SerializedName("index")
    private Integer index;

    @Expose
    @SerializedName("title")
    private String title;

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
