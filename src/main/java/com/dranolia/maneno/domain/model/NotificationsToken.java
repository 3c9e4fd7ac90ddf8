/*
 * Request body carrying one token string, which Gson writes as a JSON object with the single key
 * token; the constructor sets it directly.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationsToken {

    @Expose
    @SerializedName("token")
    private String token;

    public NotificationsToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
