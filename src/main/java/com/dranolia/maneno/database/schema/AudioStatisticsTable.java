/*
 * Describes the "audio_statistics" table. It is keyed by a TEXT uuid and holds a
 * reading_statistics_uuid, an audio file id, total seconds listened, the last playing position in
 * seconds and an audio source type. Its upgrade hook calls recreateTable for databases older than
 * schema version 18, after BaseTable's own steps.
 */
package com.dranolia.maneno.database.schema;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dranolia.maneno.database.di.BaseTable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AudioStatisticsTable extends BaseTable {

    /**
     * The column order reported by getColumns; there is no id column, and getPrimaryKey names uuid
     * instead.
     */
    private static final String[] columns = new String[]{"uuid", "reading_statistics_uuid", "audio_file_id",
            "total_listened_in_sec", "last_playing_position_in_sec", "audio_source_type"};

    private static Map<String, String> columnTypes;

    static {
        Map<String, String> types = new HashMap<>();
        types.put("uuid", "TEXT");
        types.put("reading_statistics_uuid", "TEXT");
        types.put("audio_file_id", "INTEGER");
        types.put("total_listened_in_sec", "INTEGER");
        types.put("last_playing_position_in_sec", "INTEGER");
        types.put("audio_source_type", "INTEGER");
        columnTypes = Collections.unmodifiableMap(types);
    }

    @Inject
    public AudioStatisticsTable() {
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
        // Any old version below 18 goes through recreateTable; for example 17 to 22 runs it, while
        // 18 to 22 leaves the table to BaseTable's upgrade alone.
        if (oldVersion < 18) {
            Log.i("DB", "Create table: " + getTableName());
            recreateTable(db);
        }
    }

    @Override
    public String getTableName() {
        return "audio_statistics";
    }

    @Override
    public String getPrimaryKey() {
        return "uuid";
    }
}
