/*
 * Holds a narration id and a checksum verdict that Gson reads from JSON.
 */
package com.dranolia.maneno.domain.model.narration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NarrationUploadResult {
    @Expose
    @SerializedName(value = "narrationId")
    private String narrationId;

    /**
     * The field is boxed, so a missing key leaves it null, and unboxing it in a condition then
     * throws NullPointerException, so check for null first.
     */
    @Expose
    @SerializedName(value = "checksumValid")
    private Boolean checksumValid;

    public String getNarrationId() {
        return narrationId;
    }

    public void setNarrationId(String narrationId) {
        this.narrationId = narrationId;
    }

    public Boolean getChecksumValid() {
        return checksumValid;
    }

    public void setChecksumValid(Boolean checksumValid) {
        this.checksumValid = checksumValid;
    }
}
