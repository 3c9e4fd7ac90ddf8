/*
 * Gson model of one list response of activity logs, made up of the returned rows and a total
 * count.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityLogsList {

    @Expose
    @SerializedName("rows")
    private List<ActivityLog> rows;

    /**
     * Held apart from rows. Nothing here keeps it equal to rows.size(), and it is null when its
     * key is absent.
     */
    @Expose
    @SerializedName("totalRows")
    private Integer totalRows;

    public List<ActivityLog> getRows() {
        return rows;
    }

    public void setRows(List<ActivityLog> rows) {
        this.rows = rows;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }
}
