/*
 * Maps User objects, with 33 fields covering account, profile, school and reading preferences, to
 * and from one user-table row. Inserts bind every field by position with the id first. Updates
 * write the other 32 columns by name onto the row matched by id. Reads rebuild a User from the
 * named columns of the cursor's current row. Several Java names differ from their column names,
 * such as readingLevelId stored as "reading_level", so a new field must be added consistently to
 * insertRow, updateRow and toList.
 */
package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.database.di.UserTable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserDao extends BaseDao<User, UserTable> {

    @Override
    public int update(User item) {
        // Delegates to updateRow, which returns 0 for a null user.
        return updateRow((User)item);
    }

    @Override
    public long insert(User item) {
        // Delegates to insertRow, which needs a non-null user.
        return insertRow((User) item);
    }

    @Override
    protected User readRow(Cursor cursor) {
        // Maps the cursor's current row through toList.
        return toList(cursor);
    }

    @Inject
    UserDao(SQLiteDatabase database){
        super(database);
    }



    /**
     * Has no null check: a null user throws a NullPointerException at the first getter, before
     * anything is bound.
     */
    public long insertRow(User item){
        SQLiteStatement insertStatement = this.getInsertStatement();

        // Clears bindings left from earlier use of the statement; without this, a slot that is not
        // rebound could keep the previous user's value.
        insertStatement.clearBindings();

        // Positions 1 to 33 must follow the placeholder order of the statement from
        // getInsertStatement; inserting or removing a field means renumbering every later
        // position.
        bindInt(insertStatement, 1, item.getId());
        bindString(insertStatement, 2, item.getEmail());
        bindString(insertStatement, 3, item.getSecurityStamp());
        bindString(insertStatement, 4, item.getCity());
        bindInt(insertStatement, 5, item.getCountryId());
        bindInt(insertStatement, 6, item.getLanguageId());
        bindString(insertStatement, 7, item.getState());
        bindInt(insertStatement, 8, item.getUserTypeId());
        // Booleans go through bindBoolean and floats through bindFloat, so the stored form of
        // these values is set by those base helpers and must match readBoolean and readFloat in
        // toList.
        bindBoolean(insertStatement, 9, item.getIsAuthor());
        bindBoolean(insertStatement, 10, item.getIsUser());
        bindBoolean(insertStatement, 11, item.getIsTeacher());
        bindInt(insertStatement, 12, item.getGender());
        bindString(insertStatement, 13, item.getLastLoginDate());
        bindString(insertStatement, 14, item.getSignupDate());
        bindInt(insertStatement, 15, item.getNumberOfLogins());
        bindInt(insertStatement, 16, item.getReadingLevelId());
        bindInt(insertStatement, 17, item.getSchoolId());
        bindString(insertStatement, 18, item.getName());
        bindString(insertStatement, 19, item.getUserName());
        bindBoolean(insertStatement, 20, item.isUniloginUser());
        bindString(insertStatement, 21, item.getPasswordHash());
        bindBoolean(insertStatement, 22, item.isRememberMe());
        // Font size, line spacing and speech rate are the only float columns; they take positions
        // 23, 25 and 32.
        bindFloat(insertStatement, 23, item.getFontSize());
        bindInt(insertStatement, 24, item.getAdjustment());
        bindFloat(insertStatement, 25, item.getLineSpacing());
        bindInt(insertStatement, 26, item.getReadingMode());
        bindString(insertStatement, 27, item.getProfileImageUrl());
        bindString(insertStatement, 28, item.getProfileImageTimeStamp());
        bindString(insertStatement, 29, item.getClassName());
        bindString(insertStatement, 30, item.getBirthDate());
        bindString(insertStatement, 31, item.getNotaMembershipId());
        bindFloat(insertStatement, 32, item.getTtsSpeechRate());
        bindBoolean(insertStatement, 33, item.isUppercaseMode());

        // Returns the new row id, or -1 when SQLite reports that the insert failed.
        long id = insertStatement.executeInsert();

        return id;

    }

    public int updateRow(User item)
    {
        // Stays 0 when the user is null, so callers get a count of 0 rather than an exception.
        int rowsAffected = 0;
        if (item != null)
        {
            ContentValues contentValues = new ContentValues();

            //Add the contents of the item

            this.putString(contentValues, "email", item.getEmail());
            this.putString(contentValues, "security_stamp", item.getSecurityStamp());
            this.putString(contentValues, "city", item.getCity());
            this.putInt(contentValues, "country_id", item.getCountryId());
            this.putInt(contentValues, "language_id", item.getLanguageId());
            this.putString(contentValues, "state", item.getState());
            this.putInt(contentValues, "user_type_id", item.getUserTypeId());
            // The three role flags are written as booleans here and read back with readBoolean
            // under the same column names.
            this.putBoolean(contentValues, "is_author", item.getIsAuthor());
            this.putBoolean(contentValues, "is_user", item.getIsUser());
            this.putBoolean(contentValues, "is_teacher", item.getIsTeacher());
            this.putInt(contentValues, "gender", item.getGender());
            this.putString(contentValues, "last_login_date", item.getLastLoginDate());
            this.putString(contentValues, "signup_date", item.getSignupDate());
            this.putInt(contentValues, "number_of_logins", item.getNumberOfLogins());
            // The reading level id is stored under "reading_level", the column toList reads it
            // from, not a name ending in "_id".
            this.putInt(contentValues, "reading_level", item.getReadingLevelId());
            this.putInt(contentValues, "school_id", item.getSchoolId());
            this.putString(contentValues, "name", item.getName());
            this.putString(contentValues, "user_name", item.getUserName());
            this.putBoolean(contentValues, "is_unilogin_user", item.isUniloginUser());
            this.putString(contentValues, "password_hash", item.getPasswordHash());
            // rememberMe is stored under "is_remember_me", matching the read in toList.
            this.putBoolean(contentValues, "is_remember_me", item.isRememberMe());
            this.putFloat(contentValues, "font_size", item.getFontSize());
            this.putInt(contentValues, "adjustment", item.getAdjustment());
            this.putFloat(contentValues, "line_spacing", item.getLineSpacing());
            this.putInt(contentValues, "reading_mode", item.getReadingMode());
            this.putString(contentValues, "profile_image_url", item.getProfileImageUrl());
            // The column is spelled "profile_image_timestamp" in lower case, in both the update
            // and toList.
            this.putString(contentValues, "profile_image_timestamp", item.getProfileImageTimeStamp());
            this.putString(contentValues, "class_name", item.getClassName());
            this.putString(contentValues, "birth_date", item.getBirthDate());
            this.putString(contentValues, "nota_membership_id", item.getNotaMembershipId());
            this.putFloat(contentValues, "tts_speech_rate", item.getTtsSpeechRate());
            this.putBoolean(contentValues, "uppercase_mode", item.isUppercaseMode());

            // The id is not among the content values; it only selects the row, so an update cannot
            // change a user's id.
            rowsAffected = this.updateById(contentValues, String.valueOf(item.getId()));
        }

        return rowsAffected;
    }

    /**
     * Despite its name, returns one User built from the cursor's current row, or null when the
     * cursor is null.
     */
    protected User toList(Cursor cursor)
    {
        User item = null;
        if(cursor != null){
            item = new User();

            // The id is read back from "id", the value updates match on.
            item.setId(this.readInt("id", cursor));

            item.setEmail(this.readString("email", cursor));
            item.setSecurityStamp(this.readString("security_stamp", cursor));
            item.setCity(this.readString("city", cursor));
            item.setCountryId(this.readInt("country_id", cursor));
            item.setLanguageId(this.readInt("language_id", cursor));
            item.setState(this.readString("state", cursor));
            item.setUserTypeId(this.readInt("user_type_id", cursor));
            item.setIsAuthor(this.readBoolean("is_author", cursor));
            item.setIsUser(this.readBoolean("is_user", cursor));
            item.setIsTeacher(this.readBoolean("is_teacher", cursor));
            item.setGender(this.readInt("gender", cursor));
            item.setLastLoginDate(this.readString("last_login_date", cursor));
            item.setSignupDate(this.readString("signup_date", cursor));
            item.setNumberOfLogins(this.readInt("number_of_logins", cursor));
            item.setReadingLevelId(this.readInt("reading_level", cursor));
            item.setSchoolId(this.readInt("school_id", cursor));
            item.setName(this.readString("name", cursor));
            item.setUserName(this.readString("user_name", cursor));
            item.setIsUniloginUser(this.readBoolean("is_unilogin_user", cursor));
            item.setPasswordHash(this.readString("password_hash", cursor));
            item.setRememberMe(this.readBoolean("is_remember_me", cursor));
            // Float columns are read with readFloat so fractional sizes, spacings and speech rates
            // keep their decimals.
            item.setFontSize(this.readFloat("font_size", cursor));
            item.setAdjustment(this.readInt("adjustment", cursor));
            item.setLineSpacing(this.readFloat("line_spacing", cursor));
            item.setReadingMode(this.readInt("reading_mode", cursor));
            item.setProfileImageUrl(this.readString("profile_image_url", cursor));
            item.setProfileImageTimeStamp(this.readString("profile_image_timestamp", cursor));
            item.setClassName(this.readString("class_name", cursor));
            item.setBirthDate(this.readString("birth_date", cursor));
            item.setNotaMembershipId(this.readString("nota_membership_id", cursor));
            item.setTtsSpeechRate(this.readFloat("tts_speech_rate", cursor));
            item.setUppercaseMode(this.readBoolean("uppercase_mode", cursor));

        }
        return item;
    }
}
