/*
 * Gson model of a list response holding BookInfo rows and a separate totalRows count. Either one
 * is null when its key is absent, and nothing here keeps totalRows equal to rows.size().
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookInfoList {

    @Expose
    @SerializedName("rows")
    private List<BookInfo> rows;

    @Expose
    @SerializedName("totalRows")
    private Integer totalRows;

    public List<BookInfo> getRows() {
        return rows;
    }

    public void setRows(List<BookInfo> rows) {
        this.rows = rows;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }
}
