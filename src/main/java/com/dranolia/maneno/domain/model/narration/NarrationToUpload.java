/*
 * Queue entry for a recorded narration: the unannotated id and status are local bookkeeping, while
 * Gson writes the rest as the upload body with the book, date, users, file names and their
 * checksums.
 */
package com.dranolia.maneno.domain.model.narration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A recorded narration waiting to be uploaded. Status 1 is ready, 2 uploading.
 */
public class NarrationToUpload {

    private Long id;

    private Integer status;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("bookId")
    private Integer bookId;

    @Expose
    @SerializedName("date")
    private String date;

    /**
     * Gson writes the array as a JSON list of ids; the setter stores the caller's array itself, so
     * later changes to that array show up here.
     */
    @Expose
    @SerializedName("users")
    private Integer[] users;

    /**
     * Checksum strings are kept as given; nothing here computes or checks them.
     */
    @Expose
    @SerializedName("narrationMd5")
    private String narrationMd5;

    @Expose
    @SerializedName("narrationMetadataMd5")
    private String narrationMetadataMd5;

    @Expose
    @SerializedName("narrationFileName")
    private String narrationFileName;

    /**
     * Written under narrationMetaFileName, a different key from the narrationMetadataFileName that
     * Narration reads.
     */
    @Expose
    @SerializedName("narrationMetaFileName")
    private String narrationMetaFileName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer[] getUsers() {
        return users;
    }

    public void setUsers(Integer[] users) {
        this.users = users;
    }

    public String getNarrationMd5() {
        return narrationMd5;
    }

    public void setNarrationMd5(String narrationMd5) {
        this.narrationMd5 = narrationMd5;
    }

    public String getNarrationMetadataMd5() {
        return narrationMetadataMd5;
    }

    public void setNarrationMetadataMd5(String narrationMetadataMd5) {
        this.narrationMetadataMd5 = narrationMetadataMd5;
    }

    public String getNarrationFileName() {
        return narrationFileName;
    }

    public void setNarrationFileName(String narrationFileName) {
        this.narrationFileName = narrationFileName;
    }

    public String getNarrationMetaFileName() {
        return narrationMetaFileName;
    }

    public void setNarrationMetaFileName(String narrationMetaFileName) {
        this.narrationMetaFileName = narrationMetaFileName;
    }
}
