/*
 * School record read by Gson and kept Serializable so it can travel as one object; it carries an
 * id, a name, a country id and the parts of a postal address.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class School implements Serializable {

    /**
     * Gson reads the id from either the key id or schoolId, so both reply shapes fill this field,
     * and it always writes the id back as id. If both keys appear, the last one read wins.
     */
    @Expose
    @SerializedName(value = "id", alternate = {"schoolId"})
    private Integer schoolId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("countryId")
    private Integer countryId;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("zipCode")
    private Integer zipCode;

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getZipCode() {
        return zipCode;
    }

    public void setZipCode(Integer zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * The label shown in the pickers, which also find the picked item by it.
     */
    @Override
    public String toString() {
        // Returns the raw name, so a school whose JSON lacked name yields null here.
        return name;
    }
}
