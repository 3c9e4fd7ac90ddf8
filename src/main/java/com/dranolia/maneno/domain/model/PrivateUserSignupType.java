/*
 * Lists the private user signup kinds with their numeric ids and maps an id back to its kind.
 */
package com.dranolia.maneno.domain.model;

public enum PrivateUserSignupType {
    UNKNOWN(0),
    SEND_EMAIL(1),
    PARENT_FIRST(2),
    PARENT_FIRST_WITH_SUBSCRIPTION(3);

    private int id;

    PrivateUserSignupType(int id) {
        this.id = id;
    }

    /**
     * Null becomes 0, so null and any unlisted id, such as 7, both give UNKNOWN.
     */
    public static PrivateUserSignupType valueOf(Integer id) {
        if (id == null) {
            id = 0;
        }

        for (PrivateUserSignupType type : values()) {
            if (type.id == id) {
                return type;
            }
        }

        return UNKNOWN;
    }

    public int getId() {
        return id;
    }
}
