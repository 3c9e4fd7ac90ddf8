/*
 * Describes the "languages" table (id, name, code, lib_filter), keyed by id. During an upgrade it
 * also adds lib_filter to databases that predate schema version 17.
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
public class LanguageTable extends BaseTable {

    public static final String NAME = "name";
    public static final String CODE = "code";
    public static final String LIB_FILTER = "lib_filter";

    private static final String[] columns = new String[]{"id", NAME, CODE, LIB_FILTER};

    private static Map<String, String> columnTypes;

    static {
        Map<String, String> types = new HashMap<>();
        types.put("id", "INTEGER");
        types.put(NAME, "TEXT");
        types.put(CODE, "TEXT");
        types.put(LIB_FILTER, "INTEGER");
        columnTypes = Collections.unmodifiableMap(types);
    }


    @Inject
    public LanguageTable() {
    }

    @Override
    public String[] getColumns() {
        return columns;
    }

    @Override
    protected String getColumnType(String column) {
        return columnTypes.get(column);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // BaseTable's upgrade steps run first; the column is added only after them.
        super.onUpgrade(db, oldVersion, newVersion);

        // Runs only when the upgrade crosses from 16 or lower to 17 or higher; for example 16 to
        // 20 adds the column, while 17 to 20 or 15 to 16 does not.
        if (oldVersion <= 16 && newVersion >= 17) {
            try {
                // The DEFAULT clause makes SQLite give rows that already exist the value 0 in the
                // new column.
                db.execSQL("ALTER TABLE " + getTableName() + " ADD COLUMN " + LIB_FILTER + " INTEGER DEFAULT 0");
            } catch (SQLException e) {
                Log.i("DB", "lib_filter column already exists");
            }
        }
    }

    @Override
    public String getTableName() {
        return "languages";
    }

    @Override
    public String getPrimaryKey() {
        return "id";
    }
}
