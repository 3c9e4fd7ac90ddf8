/*
 * Narration record read by Gson: an id plus the names of the narration file and of its metadata
 * file.
 */
package com.dranolia.maneno.domain.model.narration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Narration {

    /**
     * The id is a String here, unlike the Integer ids of the other models, so compare it with
     * equals and not ==.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("narrationFileName")
    private String narrationFileName;

    /**
     * Read from the key narrationMetadataFileName, while NarrationToUpload writes
     * narrationMetaFileName.
     */
    @Expose
    @SerializedName("narrationMetadataFileName")
    private String narrationMetadataFileName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNarrationFileName() {
        return narrationFileName;
    }

    public void setNarrationFileName(String narrationFileName) {
        this.narrationFileName = narrationFileName;
    }

    public String getNarrationMetadataFileName() {
        return narrationMetadataFileName;
    }

    public void setNarrationMetadataFileName(String narrationMetadataFileName) {
        this.narrationMetadataFileName = narrationMetadataFileName;
    }
}
