/*
 * Holds user fields that Gson maps from JSON, where the user's id may arrive under either "id" or
 * "userId"; getId hides this by preferring id and falling back to userId. The friendship flags are
 * boxed Booleans read through is and has accessors. className and schoolId are mapped from JSON
 * but have no accessors in this class.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseUser {
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Maps the JSON key "class", which cannot serve as a Java field name because class is a
     * reserved word.
     */
    @Expose
    @SerializedName("class")
    private String className;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("userName")
    private String username;

    @Expose
    @SerializedName("schoolId")
    private Integer schoolId;

    @Expose
    @SerializedName("profileImageUrl")
    private String profileImageUrl;

    @Expose
    @SerializedName("profileImageTimeStamp")
    private String profileImageTimeStamp;

    @Expose
    @SerializedName("birthDate")
    private String birthDate;

    @Expose
    @SerializedName("userId")
    private Integer userId;

    @Expose
    @SerializedName("isFriend")
    private Boolean isFriend;

    @Expose
    @SerializedName("hasPendingInvite")
    private Boolean hasPendingInvite;

    @Expose
    @SerializedName("hasInvitation")
    private Boolean hasInvitation;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Example: with id null and userId 42 this returns 42; when both are set, id wins; when
     * neither is set, it returns null.
     */
    public Integer getId() {
        return id != null ? id : userId;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getProfileImageTimeStamp() {
        return profileImageTimeStamp;
    }

    public void setProfileImageTimeStamp(String profileImageTimeStamp) {
        this.profileImageTimeStamp = profileImageTimeStamp;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Returns the boxed value, which is null when the JSON lacked the key. Assigning it straight
     * to a boolean throws NullPointerException, and the same is true of hasPendingInvite and
     * hasInvitation.
     */
    public Boolean isFriend() {
        return isFriend;
    }

    public void setFriend(Boolean friend) {
        isFriend = friend;
    }

    public Boolean hasPendingInvite() {
        return hasPendingInvite;
    }

    public void setHasPendingInvite(Boolean hasPendingInvite) {
        this.hasPendingInvite = hasPendingInvite;
    }

    public Boolean hasInvitation() {
        return hasInvitation;
    }

    public void setHasInvitation(Boolean hasInvitation) {
        this.hasInvitation = hasInvitation;
    }
}
