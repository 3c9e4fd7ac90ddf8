/*
 * Holds a token built from an AuthenticationResult, keeping only the user id instead of the whole
 * user.
 */
package com.dranolia.maneno.domain.model;

/**
 * The stored access token of a user.
 */
public class AuthenticationData {

    private Integer userId;

    private String accessToken;

    private String tokenType;

    private Integer expiresIn;

    /**
     * Leaves every field null until the setters fill them.
     */
    public AuthenticationData() {
    }

    /**
     * Calls result.getUser(), so both result and its user must be non-null or this throws
     * NullPointerException. expiresIn is copied as received, with no conversion to a point in
     * time.
     */
    public AuthenticationData(AuthenticationResult result) {
        this.userId = result.getUser().getId();
        this.accessToken = result.getAccessToken();
        this.tokenType = result.getTokenType();
        this.expiresIn = result.getExpiresIn();
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }
}
