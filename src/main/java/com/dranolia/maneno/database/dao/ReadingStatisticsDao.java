/*
 * Maps ReadingStatistics objects to and from rows of the table passed in at construction, using
 * the bind, put and read helpers inherited from BaseDao. An insert binds eleven values by position
 * into the statement from getInsertStatement. An update builds ContentValues keyed by column name
 * and targets the row whose id matches the object's uuid. A read builds one object from cursor
 * columns 0 to 10. The insert positions and the read indexes use the same field order, so a column
 * added or moved must change both methods together.
 */
package com.dranolia.maneno.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.dao.BaseDao;
import com.dranolia.maneno.database.schema.ReadingStatisticsTable;
import com.dranolia.maneno.domain.model.ReadingStatistics;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReadingStatisticsDao extends BaseDao<ReadingStatistics, ReadingStatisticsTable> {

    /**
     * Delegates to updateStatistics, so a null object returns 0 instead of failing; the cast is
     * redundant because the parameter already has that type.
     */
    @Override
    public int update(ReadingStatistics objectToUpdate) {
        return updateStatistics((ReadingStatistics) objectToUpdate);
    }

    /**
     * Delegates to insertStatistics, which has no null check, so a null object fails on its first
     * getter call.
     */
    @Override
    public long insert(ReadingStatistics objectToInsert) {
        return insertStatistics((ReadingStatistics)objectToInsert);
    }

    /**
     * Called for each row BaseDao reads; it turns the current cursor row into a single object.
     */
    @Override
    protected ReadingStatistics readRow(Cursor cursor) {
        return toList(cursor);
    }

    /**
     * Assigns the inherited table field after super(db) so the base class has both the database
     * and the table definition.
     */
    @Inject
    public ReadingStatisticsDao(SQLiteDatabase db, ReadingStatisticsTable readingStatisticsTable) {
        super(db);
        this.table = readingStatisticsTable;
    }

    /**
     * Writes every field except uuid, which serves as the row key. Returns the count from
     * updateById, or 0 when statistics is null, and in that case touches no row.
     */
    public int updateStatistics(ReadingStatistics statistics) {
        if (statistics != null) {
            ContentValues cv = new ContentValues();

            putString(cv, "session_uuid", statistics.getSessionUuid());
            putInt(cv, "session_remote_id", statistics.getSessionRemoteId());
            putInt(cv, "book_id", statistics.getBookId());
            putDate(cv, "end_reading_date", statistics.getEndReadingDate());
            putInt(cv, "time_interval", statistics.getTimeInterval());
            putInt(cv, "char_offset", statistics.getCharOffset());
            putInt(cv, "number_of_words", statistics.getNumberOfWords());
            putIterable(cv, "unknown_words", statistics.getUnknownWords());
            putBoolean(cv, "is_new_offset_methodology", statistics.getNewOffsetMethodology());
            putInt(cv, "completion_percentage", statistics.getCompletionPercentage());

            // String.valueOf turns a null uuid into the text "null", so the lookup then runs with
            // that text rather than throwing.
            return updateById(cv, String.valueOf(statistics.getUuid()));
        }
        return 0;
    }

    public long insertStatistics(ReadingStatistics statistics) {
        SQLiteStatement compiledStatement = getInsertStatement();
        // Removes values left bound from any earlier use of this statement object before this
        // row's values are bound.
        compiledStatement.clearBindings();

        // Bind indexes start at 1 and follow the same field order that toList reads from cursor
        // index 0, so index n here matches cursor column n-1.
        bindString(compiledStatement, 1, statistics.getUuid());
        bindString(compiledStatement, 2, statistics.getSessionUuid());
        bindInt(compiledStatement, 3, statistics.getSessionRemoteId());
        bindInt(compiledStatement, 4, statistics.getBookId());
        bindDate(compiledStatement, 5, statistics.getEndReadingDate());
        bindInt(compiledStatement, 6, statistics.getTimeInterval());
        bindInt(compiledStatement, 7, statistics.getCharOffset());
        bindInt(compiledStatement, 8, statistics.getNumberOfWords());
        bindIterable(compiledStatement, 9, statistics.getUnknownWords());
        bindBoolean(compiledStatement, 10, statistics.getNewOffsetMethodology());
        bindInt(compiledStatement, 11, statistics.getCompletionPercentage());

        // executeInsert returns the new row id, or -1 if the insert fails.
        return compiledStatement.executeInsert();
    }

    /**
     * Reads columns by position, not by name, so the cursor must list them in insert order. For
     * example, index 8 holds the unknown words read as a string list and index 9 the offset flag.
     * A null cursor yields null.
     */
    protected ReadingStatistics toList(Cursor c) {
        return c != null ?
                new ReadingStatistics(
                        readString(0, c),
                        readString(1, c),
                        readInt(2, c),
                        readInt(3, c),
                        readDate(4, c),
                        readInt(5, c),
                        readInt(6, c),
                        readInt(7, c),
                        readStringList(8, c),
                        readBoolean(9, c),
                        readInt(10, c))
                : null;
    }
}
