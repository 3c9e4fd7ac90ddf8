/*
 * Extends the equipment item with a price, the only field it adds, read from the JSON key
 * itemPrice.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EquipmentTier extends EquipmentItem {
    @Expose
    @SerializedName("itemPrice")
    private Integer itemPrice;

    public Integer getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(Integer itemPrice) {
        this.itemPrice = itemPrice;
    }
}
