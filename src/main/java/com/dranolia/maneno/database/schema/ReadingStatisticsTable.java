/*
 * Describes the "reading_statistics" table. Each row is keyed by a TEXT uuid and records
 * session_uuid and session_remote_id, a book id, end reading date, time interval, char offset,
 * word count, unknown_words as TEXT, is_new_offset_methodology and completion percentage. The page
 * and audio statistics tables refer to it through their reading_statistics_uuid columns. Its
 * upgrade path matches PageStatisticsTable's.
 */
package com.dranolia.maneno.database.schema;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.BaseTable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReadingStatisticsTable extends BaseTable {

    private static final String[] columns = new String[]{"uuid", "session_uuid", "session_remote_id",
            "book_id", "end_reading_date", "time_interval", "char_offset",
            "number_of_words", "unknown_words", "is_new_offset_methodology",
            "completion_percentage"};

    private static Map<String, String> columnTypes;

    static {
        Map<String, String> types = new HashMap<>();
        types.put("uuid", "TEXT");
        types.put("session_uuid", "TEXT");
        types.put("session_remote_id", "INTEGER");
        types.put("book_id", "INTEGER");
        types.put("end_reading_date", "INTEGER");
        types.put("time_interval", "INTEGER");
        types.put("char_offset", "INTEGER");
        types.put("number_of_words", "INTEGER");
        types.put("unknown_words", "TEXT");
        types.put("is_new_offset_methodology", "INTEGER");
        types.put("completion_percentage", "INTEGER");
        columnTypes = Collections.unmodifiableMap(types);
    }

    @Inject
    public ReadingStatisticsTable() {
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
        // BaseTable's steps always run first, before either branch below.
        super.onUpgrade(db, oldVersion, newVersion);
        // Below 18, recreateTable runs; from 18 to 21, addMissingColumns runs; from 22 on, only
        // BaseTable's steps apply. For example, 19 to 22 adds columns.
        if (oldVersion < 18) {
            recreateTable(db);
        } else if (oldVersion < 22) {
            addMissingColumns(db);
        }
    }

    @Override
    public String getTableName() {
        return "reading_statistics";
    }

    @Override
    public String getPrimaryKey() {
        return "uuid";
    }
}
