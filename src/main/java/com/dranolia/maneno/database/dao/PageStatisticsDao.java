/*
 * Persists per-page reading statistics, each tied to a parent reading-statistics record by its
 * uuid. insert binds nine fields by position to the prepared insert statement. update rewrites
 * every field except the page's own uuid and matches the row on it. readRow rebuilds the object
 * through its constructor by column position, so the bind order, cursor column order and
 * constructor argument order must stay aligned.
 */
package com.dranolia.maneno.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.dao.BaseDao;
import com.dranolia.maneno.database.schema.PageStatisticsTable;
import com.dranolia.maneno.domain.model.PageStatistics;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injected as a singleton through javax.inject, so, like AudioStatisticsDao, one instance is
 * shared across the injector's scope.
 */
@Singleton
public class PageStatisticsDao extends BaseDao<PageStatistics, PageStatisticsTable> {
    @Inject
    public PageStatisticsDao(SQLiteDatabase db, PageStatisticsTable table) {
        super(db);
        this.table = table;
    }

    @Override
    public long insert(PageStatistics pageStatistics) {
        SQLiteStatement statement = getInsertStatement();
        statement.clearBindings();

        bindString(statement, 1, pageStatistics.getUuid());
        bindString(statement, 2, pageStatistics.getReadingStatisticsUuid());
        bindInt(statement, 3, pageStatistics.getPageNumber());
        bindInt(statement, 4, pageStatistics.getWordIndexStart());
        bindInt(statement, 5, pageStatistics.getWordIndexEnd());
        bindInt(statement, 6, pageStatistics.getNumberOfWords());
        // Start and end times go in through bindDate and are read back with readDate from columns
        // 6 and 7.
        bindDate(statement, 7, pageStatistics.getPageStartTime());
        bindDate(statement, 8, pageStatistics.getPageEndTime());
        // The offset is bound at 9, read from column 8, and written by update to the column
        // "offset_in_percents".
        bindInt(statement, 9, pageStatistics.getOffsetPercent());

        return statement.executeInsert();
    }

    @Override
    public int update(PageStatistics pageStatistics) {
        if (pageStatistics != null) {
            ContentValues cv = new ContentValues();
            putString(cv, "reading_statistics_uuid", pageStatistics.getReadingStatisticsUuid());
            putInt(cv, "page_number", pageStatistics.getPageNumber());
            putInt(cv, "word_index_start", pageStatistics.getWordIndexStart());
            putInt(cv, "word_index_end", pageStatistics.getWordIndexEnd());
            putInt(cv, "number_of_words", pageStatistics.getNumberOfWords());
            putDate(cv, "page_start_time", pageStatistics.getPageStartTime());
            putDate(cv, "page_end_time", pageStatistics.getPageEndTime());
            putInt(cv, "offset_in_percents", pageStatistics.getOffsetPercent());

            // The uuid is only the match key and is not among the values; a null argument returns
            // 0 with no query.
            return updateById(cv, String.valueOf(pageStatistics.getUuid()));
        } else {
            return 0;
        }
    }

    @Override
    protected PageStatistics readRow(Cursor cursor) {
        // Positional read: bind n is column n-1. For example, the page number bound at 3 is read
        // from column 2 and passed as the third constructor argument.
        return cursor != null ?
                new PageStatistics(  readString(0, cursor),
                        readString(1, cursor),
                        readInt(2, cursor),
                        readInt(3, cursor),
                        readInt(4, cursor),
                        readInt(5, cursor),
                        readDate(6, cursor),
                        readDate(7, cursor),
                        readInt(8, cursor))
                : null;
    }

}
