/*
 * Settings fetched from the server, mapped by Gson from minReadingTime, reviewAuthFlow and
 * signupType. Any field missing from the response stays null, so callers must check for null
 * before they unbox the values.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoteAppSettings {

    @Expose
    @SerializedName("minReadingTime")
    private Integer minReadingTime;

    @Expose
    @SerializedName("reviewAuthFlow")
    private Boolean reviewAuthFlow;

    @Expose
    @SerializedName("signupType")
    private PrivateUserSignupType signupType;

    public Integer getMinReadingTime() {
        return minReadingTime;
    }

    public void setMinReadingTime(Integer minReadingTime) {
        this.minReadingTime = minReadingTime;
    }

    public Boolean getReviewAuthFlow() {
        return reviewAuthFlow;
    }

    public void setReviewAuthFlow(Boolean reviewAuthFlow) {
        this.reviewAuthFlow = reviewAuthFlow;
    }

    public PrivateUserSignupType getSignupType() {
        return signupType;
    }

    public void setSignupType(PrivateUserSignupType signupType) {
        this.signupType = signupType;
    }
}
