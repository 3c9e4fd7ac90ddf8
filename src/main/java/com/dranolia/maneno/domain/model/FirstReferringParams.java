/*
 * Gson model that holds only the channel value from the referring parameters.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The first referring parameters of a Branch link.
 */
public class FirstReferringParams {

    @Expose
    @SerializedName("~channel")
    private String channel;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
