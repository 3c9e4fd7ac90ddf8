/*
 * One page of users under rows, with totalRows beside it; because the type is concrete, Gson knows
 * the elements are User without the TypeToken that the generic ResultList needs.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsersList {

    @Expose
    @SerializedName("rows")
    private List<User> rows;

    @Expose
    @SerializedName("totalRows")
    private Integer totalRows;

    public List<User> getRows() {
        return rows;
    }

    public void setRows(List<User> rows) {
        this.rows = rows;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }
}
