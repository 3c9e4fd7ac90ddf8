/*
 * Holds one library filter option as read from the server through Gson, plus a local selection
 * flag; iconUrl and iconUrlOff are two icon addresses kept as plain strings and never checked
 * here.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Something the library can be filtered by. libFilter is the local "selected in the filter" flag.
 */
public class LibraryFilter implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;

    @Expose
    @SerializedName("iconUrlOff")
    private String iconUrlOff;

    private boolean libFilter;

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrlOff() {
        return iconUrlOff;
    }

    public void setIconUrlOff(String iconUrlOff) {
        this.iconUrlOff = iconUrlOff;
    }

    public boolean isLibFilter() {
        return libFilter;
    }

    public void setLibFilter(boolean libFilter) {
        this.libFilter = libFilter;
    }
}
