/*
 * Describes the "page_statistics" table. Rows are keyed by a TEXT uuid and carry a
 * reading_statistics_uuid, page number, word index range, word count, page start and end times,
 * and an offset in percents. Upgrades recreate the table for very old databases and otherwise add
 * missing columns.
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
public class PageStatisticsTable extends BaseTable {

    private static final String[] columns = {"uuid", "reading_statistics_uuid", "page_number", "word_index_start", "word_index_end",
            "number_of_words", "page_start_time", "page_end_time", "offset_in_percents"};

    private static Map<String, String> columnTypes;

    static {
        Map<String, String> types = new HashMap<>();
        types.put("uuid", "TEXT");
        types.put("reading_statistics_uuid", "TEXT");
        types.put("page_number", "INTEGER");
        types.put("word_index_start", "INTEGER");
        types.put("word_index_end", "INTEGER");
        types.put("number_of_words", "INTEGER");
        types.put("page_start_time", "INTEGER");
        types.put("page_end_time", "INTEGER");
        types.put("offset_in_percents", "INTEGER");
        columnTypes = Collections.unmodifiableMap(types);
    }

    @Inject
    public PageStatisticsTable() {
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
        super.onUpgrade(db, oldVersion, newVersion);
        // After BaseTable's steps, an old version below 18 runs recreateTable, 18 to 21 runs
        // addMissingColumns, and 22 on does nothing more. For example, 20 to 23 adds columns,
        // while 17 to 23 only recreates, since the else skips the second branch.
        if (oldVersion < 18) {
            recreateTable(db);
        } else if (oldVersion < 22) {
            addMissingColumns(db);
        }
    }

    @Override
    public String getTableName() {
        return "page_statistics";
    }

    @Override
    public String getPrimaryKey() {
        return "uuid";
    }
}
