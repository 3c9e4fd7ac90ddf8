/*
 * Lets a SignupUserData travel in a Parcel, for example in a Bundle or Intent, by wrapping it.
 * writeToParcel writes every field in one fixed order, and the private Parcel constructor reads
 * them back in exactly that order into a new SignupUserData. CREATOR is the entry point Android
 * uses to rebuild the wrapper. The two lists must stay in step: adding, removing or reordering a
 * field on one side without the other shifts every later value into the wrong field or fails with
 * a type error. Nullable numbers travel as boxed values, booleans as single bytes, and the
 * category map as a count followed by key and value pairs.
 */
package com.dranolia.maneno.ui.signup;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dranolia.maneno.domain.model.SignupUserData;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class SignupUserDataWrapper implements Parcelable {

    private SignupUserData userData;

    SignupUserDataWrapper(SignupUserData data) {
        userData = data;
    }

    /**
     * The lint suppression covers the HashMap<Integer, Integer> built below for the category
     * priorities.
     */
    @SuppressLint("UseSparseArrays")
    private SignupUserDataWrapper(Parcel in) {
        // A fresh SignupUserData is built, so the unparcelled wrapper never shares an instance
        // with the one that was written.
        userData = new SignupUserData();
        userData.setName(in.readString());
        userData.setUsername(in.readString());
        userData.setPassword(in.readString());
        userData.setPasswordConfirm(in.readString());
        userData.setProfilePicture(in.createByteArray());
        long birthdayTimeStamp = in.readLong();
        // -1 is the marker for a missing birthday, matching writeToParcel; a Date whose time is
        // exactly -1 ms would also come back as null.
        userData.setBirthday(birthdayTimeStamp == -1 ? null : new Date(birthdayTimeStamp));
        //noinspection ConstantConditions
        userData.setSchoolId((Integer) in.readValue(Integer.class.getClassLoader()));
        userData.setClassName(in.readString());
        //noinspection ConstantConditions
        userData.setCountryId((Integer) in.readValue(Integer.class.getClassLoader()));
        userData.setCityName(in.readString());
        userData.setNotaMemberId(in.readString());
        //noinspection ConstantConditions
        userData.setGender((Integer) in.readValue(Integer.class.getClassLoader()));
        //noinspection ConstantConditions
        userData.setUserTypeId((Integer) in.readValue(Integer.class.getClassLoader()));
        // The boolean flag is read as one byte, nonzero meaning true, matching the 1 or 0 written
        // in writeToParcel.
        userData.setUnilogin(in.readByte() != 0);
        //noinspection ConstantConditions
        userData.setLanguageId((Integer) in.readValue(Integer.class.getClassLoader()));
        //noinspection ConstantConditions
        userData.setUserId((Integer) in.readValue(Integer.class.getClassLoader()));
        userData.setParentName(in.readString());
        userData.setParentEmail(in.readString());
        userData.setRepeatedParentEmail(in.readString());
        userData.setParentPassword(in.readString());
        userData.setParentPasswordConfirm(in.readString());
        userData.setUnilogin(in.readString());
        userData.setUniloginPassword(in.readString());
        userData.setNotaMember(in.readByte() != 0);
        userData.setSchoolUser(in.readByte() != 0);
        userData.setFirstReferringParams(in.readString());
        // The map arrives as its entry count followed by that many key and value pairs; the count
        // also sets the HashMap's initial capacity.
        int size = in.readInt();
        userData.setCategoriesPriorities(new HashMap<>(size));
        for (int i = 0; i < size; i++) {
            //noinspection ConstantConditions
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            //noinspection ConstantConditions
            Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
            userData.getCategoriesPriorities().put(key, value);
        }
    }

    SignupUserData getUserData() {
        return userData;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userData.getName());
        dest.writeString(userData.getUsername());
        dest.writeString(userData.getPassword());
        dest.writeString(userData.getPasswordConfirm());
        dest.writeByteArray(userData.getProfilePicture());
        // A null birthday is written as -1 so the reader can restore null.
        dest.writeLong(userData.getBirthday() != null ? userData.getBirthday().getTime() : -1);
        dest.writeValue(userData.getSchoolId());
        dest.writeString(userData.getClassName());
        dest.writeValue(userData.getCountryId());
        dest.writeString(userData.getCityName());
        dest.writeString(userData.getNotaMemberId());
        dest.writeValue(userData.getGender());
        dest.writeValue(userData.getUserTypeId());
        dest.writeByte((byte) (userData.isUnilogin() ? 1 : 0));
        dest.writeValue(userData.getLanguageId());
        dest.writeValue(userData.getUserId());
        dest.writeString(userData.getParentName());
        dest.writeString(userData.getParentEmail());
        dest.writeString(userData.getRepeatedParentEmail());
        dest.writeString(userData.getParentPassword());
        dest.writeString(userData.getParentPasswordConfirm());
        dest.writeString(userData.getUnilogin());
        dest.writeString(userData.getUniloginPassword());
        dest.writeByte((byte) (userData.isNotaMember() ? 1 : 0));
        dest.writeByte((byte) (userData.isSchoolUser() ? 1 : 0));
        dest.writeString(userData.getFirstReferringParams());
        // Requires getCategoriesPriorities() to be non-null; an empty map writes just a count of
        // 0.
        dest.writeInt(userData.getCategoriesPriorities().size());
        for (Map.Entry<Integer, Integer> entry : userData.getCategoriesPriorities().entrySet()) {
            dest.writeValue(entry.getKey());
            dest.writeValue(entry.getValue());
        }

    }

    /**
     * Android looks up this public static CREATOR field to unparcel the class; createFromParcel
     * goes through the private constructor.
     */
    public static final Parcelable.Creator<SignupUserDataWrapper> CREATOR = new Parcelable.Creator<SignupUserDataWrapper>() {

        @Override
        public SignupUserDataWrapper createFromParcel(Parcel source) {
            return new SignupUserDataWrapper(source);
        }

        @Override
        public SignupUserDataWrapper[] newArray(int size) {
            return new SignupUserDataWrapper[size];
        }
    };

}
