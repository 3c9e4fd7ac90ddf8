/*
 * A LibraryFilter that adds a language code read from the JSON key "code".
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Language extends LibraryFilter {

    @Expose
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
