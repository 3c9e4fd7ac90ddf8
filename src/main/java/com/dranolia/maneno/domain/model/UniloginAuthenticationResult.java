/*
 * Gson reads the status key of the sign-in reply into a boxed Integer, so a reply without it
 * leaves status null.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the UNI-Login sign-in.
 */
public class UniloginAuthenticationResult {

    @Expose
    @SerializedName("status")
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
