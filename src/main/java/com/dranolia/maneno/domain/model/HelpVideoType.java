/*
 * Gson model of a help video category. It is Serializable, and equals and hashCode both depend on
 * id alone.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Equal by id, so it can key the maps of the help center.
 */
public class HelpVideoType implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("description")
    private String description;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HelpVideoType)) {
            return false;
        }
        HelpVideoType other = (HelpVideoType) o;
        // description plays no part in equality, and two instances with null ids are equal.
        // Because the check uses instanceof, a subclass instance equals a base instance with the
        // same id.
        return id != null ? id.equals(other.id) : other.id == null;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0, and equal ids give equal hashes. Changing id
        // after using the object as a map key would strand its entry.
        return id != null ? id.hashCode() : 0;
    }
}
