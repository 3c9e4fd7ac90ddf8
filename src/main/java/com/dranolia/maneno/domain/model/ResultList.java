/*
 * Generic page container; Gson can only fill rows with T when it is given the full type, such as
 * through a TypeToken, because erasure otherwise leaves the elements as plain maps.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list as the server sends it.
 */
public class ResultList<T> {

    @Expose
    @SerializedName("rows")
    private List<T> rows;

    @Expose
    @SerializedName("totalRows")
    private Integer totalRows;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }
}
