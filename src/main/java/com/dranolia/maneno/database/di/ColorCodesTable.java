/*
 * Defines the color_codes table: INTEGER id as the primary key, TEXT name and icon_url, and an
 * INTEGER lib_filter. Its upgrade adds lib_filter in place for databases that predate the column,
 * and tolerates the column already being there.
 */
package com.dranolia.maneno.database.di;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ColorCodesTable extends BaseTable {

    /**
     * The array order gives the CREATE TABLE column order, so a fresh table has lib_filter as its
     * last column.
     */
    private static final String[] columns = new String[]{
            "id",
            "name",
            "icon_url",
            "lib_filter"
    };
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> map = new HashMap<>();
        map.put("id", "INTEGER");
        map.put("name", "TEXT");
        map.put("icon_url", "TEXT");
        map.put("lib_filter", "INTEGER");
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

    @Inject
    public ColorCodesTable(){}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        super.onUpgrade(db, oldVersion, newVersion);
        // Runs when the upgrade starts at version 16 or below and ends at 17 or above. For
        // example, going from 14 to 20, the base step first recreates the table with lib_filter
        // already present, so the ALTER below throws and the catch logs it.
        if(oldVersion <= 16 && newVersion >= 17){
            try{
                // DEFAULT 0 makes existing rows read 0 instead of NULL. The type is written inline
                // here rather than taken from columnTypes.
                db.execSQL("ALTER TABLE " + getTableName() + " ADD COLUMN lib_filter INTEGER DEFAULT 0");
            }
            catch (SQLException e) {
                Log.i("DB", "lib_filter column already exists");
            }
        }
    }

    @Override
    public String getTableName() {
        return "color_codes";
    }

    @Override
    public String getPrimaryKey(){
        return "id";
    }
}
