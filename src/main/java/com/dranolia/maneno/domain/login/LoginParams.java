/*
 * Holds the login form values passed to LoginUseCase in final fields, plus one mutable flag.
 */
package com.dranolia.maneno.domain.login;

/**
 * What the login screen hands to LoginUseCase. byRegistration asks for a token without a password
 * (a parent picking a child profile); a Unilogin user is found by the remote check, so the flag
 * stays false unless set.
 */
public class LoginParams {
    /**
     * The credential fields are final and set only by the constructor, so each instance describes
     * a single login attempt.
     */
    private final String userName;
    private final String password;
    private final boolean rememberMe;
    private final boolean byRegistration;
    /**
     * Not final and not set by the constructor, so a new instance reports false.
     */
    private boolean uniloginUser;

    public LoginParams(String userName, String password, boolean rememberMe, boolean byRegistration) {
        this.userName = userName;
        this.password = password;
        this.rememberMe = rememberMe;
        this.byRegistration = byRegistration;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public boolean isByRegistration() {
        return byRegistration;
    }

    public boolean isUniloginUser() {
        return uniloginUser;
    }
}
