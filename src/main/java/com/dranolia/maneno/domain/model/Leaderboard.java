/*
 * Holds one leaderboard response as Gson maps it: the current user's rank, a list of users and a
 * total row count.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Leaderboard {
    @Expose
    @SerializedName("currentUserRank")
    private Integer currentUserRank;
    /**
     * Stays null, not empty, until it is set or filled from JSON, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("users")
    private List<BaseUser> users = null;
    /**
     * Nothing ties this count to the size of users; the two are set independently.
     */
    @Expose
    @SerializedName("totalRows")
    private Integer totalRows;

    public Integer getCurrentUserRank() {
        return currentUserRank;
    }

    public void setCurrentUserRank(Integer currentUserRank) {
        this.currentUserRank = currentUserRank;
    }

    public List<BaseUser> getUsers() {
        return users;
    }

    public void setUsers(List<BaseUser> users) {
        this.users = users;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }
}
