/*
 * Gson model of a list response. rows holds UserTask items, and totalRows is read on its own from
 * the JSON rather than derived from rows, so the two need not agree.
 */
package com.dranolia.maneno.domain.model.tasks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserTasksList {

    @Expose
    @SerializedName("rows")
    private List<UserTask> rows;

    @Expose
    @SerializedName("totalRows")
    private Integer totalRows;

    public List<UserTask> getRows() {
        return rows;
    }

    public void setRows(List<UserTask> rows) {
        this.rows = rows;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }
}
