/*
 * Immutable pair of a login status code and a new-user flag, set by the constructor and read
 * through two getters.
 */
package com.dranolia.maneno.domain.login;

public class LoginResult {
    private final Integer status;
    private final boolean newUser;

    public LoginResult(Integer status, boolean newUser){
        this.status = status;
        this.newUser = newUser;
    }

    public Integer getStatus(){
        return this.status;
    }

    public boolean isNewUser(){
        return this.newUser;
    }
}
