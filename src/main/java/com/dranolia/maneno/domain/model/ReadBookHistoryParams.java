/*
 * Request body asking for one user's reading history between two dates; the constructor fills all
 * three fields, and Gson writes them under userId, startDate and endDate.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReadBookHistoryParams {

    @Expose
    @SerializedName("userId")
    private Integer userId;

    /**
     * Dates are plain strings sent as given, so whoever builds the object sets their format;
     * nothing here parses them or checks their order.
     */
    @Expose
    @SerializedName("startDate")
    private String startDate;

    @Expose
    @SerializedName("endDate")
    private String endDate;

    public ReadBookHistoryParams(Integer userId, String startDate, String endDate) {
        this.userId = userId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
