/*
 * Immutable Gson body for a sign-up email request. The channel is always the fixed value
 * "Android", and the user type is stored as its numeric value, not as the enum.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendSignupEmailBody {

    @Expose
    @SerializedName("name")
    private final String name;

    @Expose
    @SerializedName("email")
    private final String email;

    @Expose
    @SerializedName("channel")
    private final String channel;

    @Expose
    @SerializedName("signupUserType")
    private final int signupUserType;

    public SendSignupEmailBody(String name, String email, SignupUserType signupUserType) {
        this.name = name;
        this.email = email;
        this.channel = "Android";
        // A null signupUserType throws a NullPointerException here.
        this.signupUserType = signupUserType.getValue();
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getChannel() {
        return channel;
    }

    public int getSignupUserType() {
        return signupUserType;
    }
}
