/*
 * Gson reads and writes the annotated fields under the keys shown, while the other fields ride
 * along on the same object. Nothing ties schoolId and countryId to the school and country objects,
 * or readingLevelId to level, so code that changes one must update the other itself. There is no
 * equals or hashCode, so two User objects compare by identity even when every field matches.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user as the server sends it and as the user table stores it. Fields without @Expose are local:
 * the password hash for offline login, the remember-me flag, the reader settings and the resolved
 * school and country.
 */
public class User {

    /**
     * Boxed, so a fresh User has no id until a reply or setId supplies one; compare ids with
     * equals, because == on Integer fails for values above 127.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("securityStamp")
    private String securityStamp;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("countryId")
    private Integer countryId;

    @Expose
    @SerializedName("languageId")
    private Integer languageId;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("userTypeId")
    private Integer userTypeId;

    /**
     * These three flags are boxed, so each is true, false or null when the reply omits it, and
     * unboxing a null one throws.
     */
    @Expose
    @SerializedName("isAuthor")
    private Boolean isAuthor;

    @Expose
    @SerializedName("isUser")
    private Boolean isUser;

    @Expose
    @SerializedName("isTeacher")
    private Boolean isTeacher;

    @Expose
    @SerializedName("gender")
    private Integer gender;

    /**
     * Dates stay as the server's strings; nothing here parses or checks them, so any comparison
     * must parse them first. The same goes for signupDate and birthDate.
     */
    @Expose
    @SerializedName("lastLoginDate")
    private String lastLoginDate;

    @Expose
    @SerializedName("signupDate")
    private String signupDate;

    /**
     * Boxed count from the server that is null when absent, so add to it only after a null check.
     */
    @Expose
    @SerializedName("numberOfLogins")
    private Integer numberOfLogins;

    /**
     * A bare id kept apart from the nested level object; nothing here keeps the two in agreement.
     */
    @Expose
    @SerializedName("readingLevelId")
    private Integer readingLevelId;

    @Expose
    @SerializedName("schoolId")
    private Integer schoolId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("userName")
    private String userName;

    /**
     * Primitive, so a reply without isUniloginUser leaves it false rather than null.
     */
    @Expose
    @SerializedName("isUniloginUser")
    private boolean isUniloginUser;

    /**
     * Whenever this is set, it goes out in any JSON that Gson writes from the object; left null,
     * Gson's default omits it.
     */
    @Expose
    @SerializedName("password")
    private String password;

    /**
     * Kept apart from password: setting one never changes the other.
     */
    private String passwordHash;

    private boolean rememberMe;

    /**
     * The reader settings are boxed, so null means no value is stored yet; uppercaseMode is
     * primitive and starts false.
     */
    private Float fontSize;

    private Integer adjustment;

    private Float lineSpacing;

    private Integer readingMode;

    private Float ttsSpeechRate;

    private boolean uppercaseMode;

    /**
     * Both profile image values stay strings as the server sends them; nothing here builds or
     * checks the address.
     */
    @Expose
    @SerializedName("profileImageUrl")
    private String profileImageUrl;

    @Expose
    @SerializedName("profileImageTimeStamp")
    private String profileImageTimeStamp;

    /**
     * The JSON key is class, which Java cannot use as a field name, so the field is called
     * className.
     */
    @Expose
    @SerializedName("class")
    private String className;

    @Expose
    @SerializedName("birthDate")
    private String birthDate;

    @Expose
    @SerializedName("notaMembershipId")
    private String notaMembershipId;

    /**
     * Nested objects: Gson builds a Level from the level object and one TagScore for each element
     * of tagList, and a missing key leaves each of them null, not empty.
     */
    @Expose
    @SerializedName("level")
    private Level level;

    @Expose
    @SerializedName("tagList")
    private List<TagScore> tagList;

    private School school;

    /**
     * Likewise filled only through setCountry and kept apart from countryId.
     */
    private Country country;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSecurityStamp() {
        return securityStamp;
    }

    public void setSecurityStamp(String securityStamp) {
        this.securityStamp = securityStamp;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }

    public Boolean getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(Boolean isAuthor) {
        this.isAuthor = isAuthor;
    }

    public Boolean getIsUser() {
        return isUser;
    }

    public void setIsUser(Boolean isUser) {
        this.isUser = isUser;
    }

    public Boolean getIsTeacher() {
        return isTeacher;
    }

    public void setIsTeacher(Boolean isTeacher) {
        this.isTeacher = isTeacher;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public String getSignupDate() {
        return signupDate;
    }

    public void setSignupDate(String signupDate) {
        this.signupDate = signupDate;
    }

    public Integer getNumberOfLogins() {
        return numberOfLogins;
    }

    public void setNumberOfLogins(Integer numberOfLogins) {
        this.numberOfLogins = numberOfLogins;
    }

    public Integer getReadingLevelId() {
        return readingLevelId;
    }

    public void setReadingLevelId(Integer readingLevelId) {
        this.readingLevelId = readingLevelId;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isUniloginUser() {
        return isUniloginUser;
    }

    public void setIsUniloginUser(boolean isUniloginUser) {
        this.isUniloginUser = isUniloginUser;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordHash() {
        return passwordHash;
    }

    public void setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public Float getFontSize() {
        return fontSize;
    }

    public void setFontSize(Float fontSize) {
        this.fontSize = fontSize;
    }

    public Integer getAdjustment() {
        return adjustment;
    }

    public void setAdjustment(Integer adjustment) {
        this.adjustment = adjustment;
    }

    public Float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(Float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public Integer getReadingMode() {
        return readingMode;
    }

    public void setReadingMode(Integer readingMode) {
        this.readingMode = readingMode;
    }

    public Float getTtsSpeechRate() {
        return ttsSpeechRate;
    }

    public void setTtsSpeechRate(Float ttsSpeechRate) {
        this.ttsSpeechRate = ttsSpeechRate;
    }

    public boolean isUppercaseMode() {
        return uppercaseMode;
    }

    public void setUppercaseMode(boolean uppercaseMode) {
        this.uppercaseMode = uppercaseMode;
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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getNotaMembershipId() {
        return notaMembershipId;
    }

    public void setNotaMembershipId(String notaMembershipId) {
        this.notaMembershipId = notaMembershipId;
    }

    public Level getLevel() {
        return level;
    }

    /**
     * Replaces the nested Level and leaves readingLevelId as it was.
     */
    public void setLevel(Level level) {
        this.level = level;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this user's tags.
     */
    public List<TagScore> getTagList() {
        return tagList;
    }

    /**
     * Stores the given list by reference, with no copy and no check for duplicate tag ids.
     */
    public void setTagList(List<TagScore> tagList) {
        this.tagList = tagList;
    }

    public School getSchool() {
        return school;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }
}
