/*
 * Gson request body that carries a dragon's new name and colour. Each field can be changed after
 * construction, and a null value is kept as null.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateDragonParam {

    @Expose
    @SerializedName("dragonName")
    private String dragonName;

    @Expose
    @SerializedName("dragonColor")
    private Integer dragonColor;

    public UpdateDragonParam(String dragonName, Integer dragonColor) {
        this.dragonName = dragonName;
        this.dragonColor = dragonColor;
    }

    public String getDragonName() {
        return dragonName;
    }

    public void setDragonName(String dragonName) {
        this.dragonName = dragonName;
    }

    public Integer getDragonColor() {
        return dragonColor;
    }

    public void setDragonColor(Integer dragonColor) {
        this.dragonColor = dragonColor;
    }
}
