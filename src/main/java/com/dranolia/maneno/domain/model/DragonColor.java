/*
 * Gson model of a dragon colour. Its id, name and body image URL come from JSON, and the image
 * bytes are held locally.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A dragon colour. The body image data is local, filled once the image is cached.
 */
public class DragonColor {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("dragonBodyImageUrl")
    private String dragonBodyImageUrl;

    private byte[] dragonBodyImageData;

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

    public String getDragonBodyImageUrl() {
        return dragonBodyImageUrl;
    }

    public void setDragonBodyImageUrl(String dragonBodyImageUrl) {
        this.dragonBodyImageUrl = dragonBodyImageUrl;
    }

    public byte[] getDragonBodyImageData() {
        return dragonBodyImageData;
    }

    public void setDragonBodyImageData(byte[] dragonBodyImageData) {
        this.dragonBodyImageData = dragonBodyImageData;
    }
}
