/*
 * Holds one piece of equipment as Gson reads or writes it: an id, a name and two icon URLs for the
 * on and off states, plus the downloaded bytes of those two icons. EquipmentTier and EquipmentType
 * build on it through its protected fields.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EquipmentItem {
    protected byte[] iconOnData;
    protected byte[] iconOffData;

    @Expose
    @SerializedName("id")
    protected Integer id;

    @Expose
    @SerializedName("name")
    protected String name;

    @Expose
    @SerializedName("iconOnUrl")
    protected String iconOnUrl;

    @Expose
    @SerializedName("iconOffUrl")
    protected String iconOffUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconOnUrl() {
        return iconOnUrl;
    }

    public void setIconOnUrl(String iconOnUrl) {
        this.iconOnUrl = iconOnUrl;
    }

    public String getIconOffUrl() {
        return iconOffUrl;
    }

    public void setIconOffUrl(String iconOffUrl) {
        this.iconOffUrl = iconOffUrl;
    }

    public byte[] getIconOnData() {
        return iconOnData;
    }

    public void setIconOnData(byte[] iconOnData) {
        this.iconOnData = iconOnData;
    }

    public byte[] getIconOffData() {
        return iconOffData;
    }

    public void setIconOffData(byte[] iconOffData) {
        this.iconOffData = iconOffData;
    }
}
