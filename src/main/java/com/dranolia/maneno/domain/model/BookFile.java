/*
 * Gson model that pairs a file name with its type.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookFile {

    @Expose
    @SerializedName("fileName")
    private String fileName;

    /**
     * Gson builds the BookFileType value from the fileType key; an absent key leaves this field
     * null.
     */
    @Expose
    @SerializedName("fileType")
    private BookFileType fileType;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public BookFileType getFileType() {
        return fileType;
    }

    public void setFileType(BookFileType fileType) {
        this.fileType = fileType;
    }
}
