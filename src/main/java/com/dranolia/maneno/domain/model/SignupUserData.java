/*
 * Collects the form data entered during sign-up and turns it into one or two User objects.
 * applyUser fills the data from an existing account. If that account is a parent, its details are
 * taken over as parent data for a new sub user; if not, the account's own details are copied.
 * getUser builds the sub user or own user, and getParentUser builds the parent account. Both
 * builders mark the user's first login only while userId is null or 0.
 */
package com.dranolia.maneno.domain.model;

import com.dranolia.maneno.domain.util.Constants;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

public class SignupUserData {
    private String name;
    private String username;
    private String password;
    private String passwordConfirm;
    /**
     * Raw image bytes; the getter and setter pass this same array in and out without copying it.
     */
    private byte[] profilePicture;

    /**
     * Category id mapped to its priority, set only through the setter.
     */
    private Map<Integer, Integer> categoriesPriorities;
    private Date birthday;
    private Integer schoolId;
    private String className;
    private Integer countryId;
    private String cityName;
    private Integer gender;
    private Integer userTypeId;
    private String notaMemberId;
    /**
     * Set from an existing user in applyUser and copied onto both built users.
     */
    private boolean isUnilogin = false;
    private Integer languageId;

    private String parentName;
    private String parentEmail;
    private String repeatedParentEmail;
    private String parentPassword;
    private String parentPasswordConfirm;

    private String unilogin;
    private String uniloginPassword;

    private boolean isNotaMember;
    private boolean isSchoolUser;

    private String firstReferringParams;

    private Integer userId;

    public SignupUserData() {
        // Empty constructor
    }

    public SignupUserData(int userTypeId) {
        this.userTypeId = userTypeId;
    }

    /**
     * A null user leaves every field at its default, because applyUser ignores null.
     */
    public SignupUserData(User existingUser) {
        applyUser(existingUser);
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordConfirm() {
        return passwordConfirm;
    }

    public void setPasswordConfirm(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
    }

    public byte[] getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(byte[] profilePicture) {
        this.profilePicture = profilePicture;
    }

    public Map<Integer, Integer> getCategoriesPriorities() {
        return categoriesPriorities;
    }

    public void setCategoriesPriorities(Map<Integer, Integer> categoriesPriorities) {
        this.categoriesPriorities = categoriesPriorities;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }

    public String getNotaMemberId() {
        return notaMemberId;
    }

    public void setNotaMemberId(String notaMemberId) {
        this.notaMemberId = notaMemberId;
    }

    public boolean isUnilogin() {
        return isUnilogin;
    }

    public void setUnilogin(boolean unilogin) {
        isUnilogin = unilogin;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentEmail() {
        return parentEmail;
    }

    public void setParentEmail(String parentEmail) {
        this.parentEmail = parentEmail;
    }

    public String getRepeatedParentEmail() {
        return repeatedParentEmail;
    }

    public void setRepeatedParentEmail(String repeatedParentEmail) {
        this.repeatedParentEmail = repeatedParentEmail;
    }

    public String getParentPassword() {
        return parentPassword;
    }

    public void setParentPassword(String parentPassword) {
        this.parentPassword = parentPassword;
    }

    public String getParentPasswordConfirm() {
        return parentPasswordConfirm;
    }

    public void setParentPasswordConfirm(String parentPasswordConfirm) {
        this.parentPasswordConfirm = parentPasswordConfirm;
    }

    public String getUnilogin() {
        return unilogin;
    }

    public void setUnilogin(String unilogin) {
        this.unilogin = unilogin;
    }

    public String getUniloginPassword() {
        return uniloginPassword;
    }

    public void setUniloginPassword(String uniloginPassword) {
        this.uniloginPassword = uniloginPassword;
    }

    public boolean isNotaMember() {
        return isNotaMember;
    }

    public void setNotaMember(boolean notaMember) {
        isNotaMember = notaMember;
    }

    public boolean isSchoolUser() {
        return isSchoolUser;
    }

    public void setSchoolUser(boolean schoolUser) {
        isSchoolUser = schoolUser;
    }

    public String getFirstReferringParams() {
        return firstReferringParams;
    }

    public void setFirstReferringParams(String firstReferringParams) {
        this.firstReferringParams = firstReferringParams;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void applyUser(User existingUser) {

        if (existingUser != null) {
            // Compares through the constant, so a null user type id on the existing user simply
            // takes the else branch.
            if (Constants.Theme.PARENT.equals(existingUser.getUserTypeId())) {
                // The given user is a parent: take over its data as parent
                // data for a new sub user
                setParentEmail(existingUser.getEmail());
                // In this branch the name, user name and password are left as they are, so the
                // form still supplies the child's own details.
                setUserTypeId(Constants.Theme.SUB_USER);
                setLanguageId(existingUser.getLanguageId());
                setCountryId(existingUser.getCountryId());
                setCityName(existingUser.getCity());
            } else {
                // Copy the user's own data into the sign-up data
                setUnilogin(existingUser.isUniloginUser());
                if (!ManenoUtils.isNotEmpty(name)) {
                    // Keep a name that is already set
                    setName(existingUser.getName());
                }
                setUsername(existingUser.getUserName());
                setPassword(existingUser.getPassword());
                setSchoolId(existingUser.getSchoolId());
                setClassName(existingUser.getClassName());
                setCountryId(existingUser.getCountryId());
                setCityName(existingUser.getCity());
                setGender(existingUser.getGender());
                setUserTypeId(existingUser.getUserTypeId());
                // Copying the id means getUser and getParentUser no longer set the first-login
                // count for this data.
                setUserId(existingUser.getId());

            }
        }
    }

    /**
     * A missing parent name or password falls back to the child's name or password. The parent's
     * user name is always its email. The first-login check uses the child's userId, since no
     * parent id is stored here.
     */
    public User getParentUser() {
        User parent = new User();
        parent.setEmail(parentEmail);
        parent.setName(parentName != null ? parentName : name);
        parent.setUserName(parentEmail);
        parent.setPassword(parentPassword != null ? parentPassword : password);
        parent.setUserTypeId(Constants.Theme.PARENT);
        parent.setCountryId(countryId);
        parent.setCity(cityName);

        parent.setLanguageId(languageId);
        parent.setIsUniloginUser(isUnilogin);
        if (userId == null || userId == 0) {
            // No user id yet: first login
            parent.setNumberOfLogins(1);
        }
        return parent;
    }

    /**
     * The birthday is sent as a yyyy-MM-dd string. If formatting fails, the stack trace is printed
     * and the birth date stays unset, but the rest of the user is still built.
     */
    public User getUser() {
        User user = new User();
        user.setName(name);
        user.setUserName(username);
        user.setPassword(password);
        if (birthday != null) {
            try {
                user.setBirthDate(ManenoUtils.formatDate(birthday, "yyyy-MM-dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        user.setSchoolId(schoolId);
        user.setClassName(className);
        user.setCountryId(countryId);
        user.setCity(cityName);
        user.setNotaMembershipId(notaMemberId);

        user.setGender(gender);
        user.setUserTypeId(userTypeId);

        user.setLanguageId(languageId);
        user.setId(userId);
        user.setIsUniloginUser(isUnilogin);
        if (userId == null || userId == 0) {
            // No user id yet: first login
            user.setNumberOfLogins(1);
        }
        return user;
    }
}
