/*
 * Defines the user table with 33 columns keyed by INTEGER id, where font_size, line_spacing and
 * tts_speech_rate are REAL and the other columns are TEXT or INTEGER. The upgrade path depends on
 * oldVersion: below 16 the table is dropped and recreated, losing rows; from 16 to 20 absent
 * declared columns are added in place; from 21 on no step of its own runs.
 */
package com.dranolia.maneno.database.di;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserTable extends BaseTable {

    /**
     * The array order is the CREATE TABLE order, and the same 33 names must appear in columnTypes.
     */
    private static final String[] columns = new String[]{
            "id",
            "email",
            "security_stamp",
            "city",
            "country_id",
            "language_id",
            "state",
            "user_type_id",
            "is_author",
            "is_user",
            "is_teacher",
            "gender",
            "last_login_date",
            "signup_date",
            "number_of_logins",
            "reading_level",
            "school_id",
            "name",
            "user_name",
            "is_unilogin_user",
            "password_hash",
            "is_remember_me",
            "font_size",
            "adjustment",
            "line_spacing",
            "reading_mode",
            "profile_image_url",
            "profile_image_timestamp",
            "class_name",
            "birth_date",
            "nota_membership_id",
            "tts_speech_rate",
            "uppercase_mode"
    };
    /**
     * createTable and addMissingColumns both read types from this map, so a new column needs an
     * entry here as well as in the array.
     */
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> map = new HashMap<>();
        map.put("id", "INTEGER");
        map.put("email", "TEXT");
        map.put("security_stamp", "TEXT");
        map.put("city", "TEXT");
        map.put("country_id", "INTEGER");
        map.put("language_id", "INTEGER");
        map.put("state", "TEXT");
        map.put("user_type_id", "INTEGER");
        map.put("is_author", "INTEGER");
        map.put("is_user", "INTEGER");
        map.put("is_teacher", "INTEGER");
        map.put("gender", "INTEGER");
        map.put("last_login_date", "TEXT");
        map.put("signup_date", "TEXT");
        map.put("number_of_logins", "INTEGER");
        map.put("reading_level", "INTEGER");
        map.put("school_id", "INTEGER");
        map.put("name", "TEXT");
        map.put("user_name", "TEXT");
        map.put("is_unilogin_user", "INTEGER");
        map.put("password_hash", "TEXT");
        map.put("is_remember_me", "INTEGER");
        map.put("font_size", "REAL");
        map.put("adjustment", "INTEGER");
        map.put("line_spacing", "REAL");
        map.put("reading_mode", "INTEGER");
        map.put("profile_image_url", "TEXT");
        map.put("profile_image_timestamp", "TEXT");
        map.put("class_name", "TEXT");
        map.put("birth_date", "TEXT");
        map.put("nota_membership_id", "TEXT");
        map.put("tts_speech_rate", "REAL");
        map.put("uppercase_mode", "INTEGER");
        columnTypes = Collections.unmodifiableMap(map);
    }

    @Override
    public String[] getColumns() {
        return columns;
    }

    @Override
    protected String getColumnType(String column)
    {
        return columnTypes.get(column);
    }

    /**
     * Package-private, so only Dagger and same-package code such as the factory construct it.
     */
    @Inject
    UserTable(){}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        super.onUpgrade(db, oldVersion, newVersion);
        // For oldVersion below 15 the base step has already recreated the table, so this runs a
        // second drop and create. For 15, only this step empties the table.
        if(oldVersion < 16) {
            Log.i("DB", "Recreating table: " + getTableName());
            db.execSQL("DROP TABLE IF EXISTS " + getTableName());
            createTable(db);
        }else if(oldVersion < 21) {
            addMissingColumns(db);
        }
    }

    @Override
    public String getTableName() {
        return "user";
    }

    @Override
    public String getPrimaryKey(){
        return "id";
    }
}
