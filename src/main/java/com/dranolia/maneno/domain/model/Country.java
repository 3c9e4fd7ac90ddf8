/*
 * Gson model of a country. It is Serializable so it can be passed through Java serialization.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable {

    /**
     * Gson reads either "id" or "countryId" from JSON, and if both appear the last one read wins.
     * Gson always writes the key "id".
     */
    @Expose
    @SerializedName(value = "id", alternate = {"countryId"})
    private Integer countryId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("countryIsoCode")
    private String countryIsoCode;

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    public void setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }

    /**
     * The label shown in the pickers, which also find the picked item by it.
     */
    @Override
    public String toString() {
        // Returns null when name is unset; nothing here falls back to the ISO code.
        return name;
    }
}
