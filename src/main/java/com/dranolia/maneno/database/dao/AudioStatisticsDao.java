/*
 * Persists AudioStatistics records in one SQLite table through the shared BaseDao helpers. insert
 * binds the six fields by position to the base class's prepared insert statement. update writes
 * every field except the uuid into ContentValues and matches the row on that uuid. readRow
 * rebuilds an object from a cursor row by column position, so the bind order, the cursor column
 * order and the constructor argument order must stay aligned.
 */
package com.dranolia.maneno.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.dao.BaseDao;
import com.dranolia.maneno.database.schema.AudioStatisticsTable;
import com.dranolia.maneno.domain.model.AudioStatistics;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injected as a singleton, so one instance is shared by every consumer within the injector's
 * scope.
 */
@Singleton
public class AudioStatisticsDao extends BaseDao<AudioStatistics, AudioStatisticsTable> {
    @Inject
    public AudioStatisticsDao(SQLiteDatabase db, AudioStatisticsTable table) {
        super(db);
        this.table = table;
    }

    @Override
    public long insert(AudioStatistics audioStatistics) {
        SQLiteStatement statement = getInsertStatement();
        // Clears values left from an earlier insert on the same statement before the new ones are
        // bound.
        statement.clearBindings();

        bindString(statement, 1, audioStatistics.getUuid());
        bindString(statement, 2, audioStatistics.getReadingStatisticsUuid());
        bindInt(statement, 3, audioStatistics.getAudioFileId());
        bindInt(statement, 4, audioStatistics.getTotalListenedInSec());
        bindInt(statement, 5, audioStatistics.getLastPlayingPositionInSec());
        bindInt(statement, 6, audioStatistics.getAudioSourceTypeId());

        // executeInsert returns the new row ID, or -1 if SQLite reports that the insert failed.
        return statement.executeInsert();
    }

    @Override
    public int update(AudioStatistics audioStatistics) {
        if (audioStatistics != null) {
            ContentValues cv = new ContentValues();
            putString(cv, "reading_statistics_uuid", audioStatistics.getReadingStatisticsUuid());
            putInt(cv, "audio_file_id", audioStatistics.getAudioFileId());
            putInt(cv, "total_listened_in_sec", audioStatistics.getTotalListenedInSec());
            putInt(cv, "last_playing_position_in_sec", audioStatistics.getLastPlayingPositionInSec());
            putInt(cv, "audio_source_type", audioStatistics.getAudioSourceTypeId());

            // The uuid is only the match key and is not among the values, so an update never
            // changes it; a null argument returns 0 without touching the database.
            return updateById(cv, String.valueOf(audioStatistics.getUuid()));
        } else {
            return 0;
        }
    }

    @Override
    protected AudioStatistics readRow(Cursor cursor) {
        // SQLite binds are 1-based but cursor columns are 0-based, so bind 6 (the source type) is
        // read back from column 5 as the last constructor argument.
        return cursor != null ?
                new AudioStatistics(readString(0, cursor),
                        readString(1, cursor),
                        readInt(2, cursor),
                        readInt(3, cursor),
                        readInt(4, cursor),
                        readInt(5, cursor))
                : null;
    }
}
