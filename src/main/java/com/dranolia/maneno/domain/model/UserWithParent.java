/*
 * Gson payload that sends a parent user and a sub user together, as ParentUser and SubUser. It
 * also sends whether the sub user signs in through Unilogin, under IsSubUserUnilogin, and a
 * referer string. Every field can be replaced after construction.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserWithParent {

    @Expose
    @SerializedName("ParentUser")
    private User parentUser;

    @Expose
    @SerializedName("SubUser")
    private User user;

    /**
     * Boxed Boolean, so null is a possible value and is stored separately from false.
     */
    @Expose
    @SerializedName("IsSubUserUnilogin")
    private Boolean isUserUnilogin;

    @Expose
    @SerializedName("referer")
    private String referer;

    public UserWithParent(User parentUser, User user, Boolean isUserUnilogin, String referer) {
        this.parentUser = parentUser;
        this.user = user;
        this.isUserUnilogin = isUserUnilogin;
        this.referer = referer;
    }

    public User getParentUser() {
        return parentUser;
    }

    public void setParentUser(User parentUser) {
        this.parentUser = parentUser;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Boolean getUserUnilogin() {
        return isUserUnilogin;
    }

    public void setUserUnilogin(Boolean userUnilogin) {
        isUserUnilogin = userUnilogin;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }
}
