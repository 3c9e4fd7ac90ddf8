/*
 * Subscription levels keyed by numeric id. valueOf(Integer) overloads the enum's name-based
 * valueOf and maps a null id to 0, so both a null id and an unknown id give UNKNOWN; for example 5
 * becomes UNKNOWN.
 */
package com.dranolia.maneno.domain.model;

public enum SubscriptionType {
    UNKNOWN(0),
    STANDARD(1),
    PREMIUM(2);

    private int id;

    SubscriptionType(int id) {
        this.id = id;
    }

    public static SubscriptionType valueOf(Integer id) {
        if (id == null) {
            id = 0;
        }
        SubscriptionType[] values = SubscriptionType.values();
        for (SubscriptionType value : values) {
            if (value.id == id) {
                return value;
            }
        }
        return UNKNOWN;
    }

    public int getId() {
        return id;
    }
}
