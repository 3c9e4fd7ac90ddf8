/*
 * Two sign-up user types, each mapped to the numeric value sent to the server.
 */
package com.dranolia.maneno.domain.model;

public enum SignupUserType {
    PRIVATE(1),
    NOTA(2);
    private int value;

    SignupUserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
