/*
 * Stores reading reminders, each with an id, an hour, a minute, a title and the days on which it
 * repeats. The model holds the days as DayOfWeek values, but the table stores them as a list of
 * integer indexes. insert and update convert the days with toIndexList before passing them to the
 * iterable helpers. readRow converts the stored integer list back with toDayOfWeekList and reads
 * the other fields by column name.
 */
package com.dranolia.maneno.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.dao.BaseDao;
import com.dranolia.maneno.database.schema.ReadingReminderTable;
import com.dranolia.maneno.domain.model.settings.DayOfWeek;
import com.dranolia.maneno.domain.model.settings.ReadingReminder;

import java.util.ArrayList;
import java.util.List;

public class ReadingReminderDao extends BaseDao<ReadingReminder, ReadingReminderTable> {
    public ReadingReminderDao(SQLiteDatabase db, ReadingReminderTable table) {
        super(db);
        this.table = table;
    }

    @Override
    public long insert(ReadingReminder readingReminder) {
        SQLiteStatement statement = getInsertStatement();
        statement.clearBindings();

        bindInt(statement, 1, readingReminder.getId());
        bindInt(statement, 2, readingReminder.getHour());
        bindInt(statement, 3, readingReminder.getMinute());
        bindString(statement, 4, readingReminder.getTitle());
        // The days are converted to their indexes first because the stored column holds integers,
        // not DayOfWeek values.
        bindIterable(statement, 5, toIndexList(readingReminder.getRepetitionDays()));

        return statement.executeInsert();
    }

    @Override
    public int update(ReadingReminder readingReminder) {
        if (readingReminder != null) {
            ContentValues cv = new ContentValues();
            putInt(cv, "hour", readingReminder.getHour());
            putInt(cv, "minute", readingReminder.getMinute());
            putString(cv, "title", readingReminder.getTitle());
            putIterable(cv, "repetition_days", toIndexList(readingReminder.getRepetitionDays()));

            // The id is the match key and is left out of the values, so update cannot change it; a
            // null reminder returns 0.
            return updateById(cv, String.valueOf(readingReminder.getId()));
        } else {
            return 0;
        }
    }

    @Override
    protected ReadingReminder readRow(Cursor cursor) {
        if (cursor != null) {
            ReadingReminder readingReminder = new ReadingReminder();
            readingReminder.setId(readInt("id", cursor));
            readingReminder.setHour(readInt("hour", cursor));
            readingReminder.setMinute(readInt("minute", cursor));
            readingReminder.setTitle(readString("title", cursor));
            // readIntList yields the stored indexes, which toDayOfWeekList maps back to DayOfWeek
            // values in the same order.
            readingReminder.setRepetitionDays(toDayOfWeekList(readIntList("repetition_days", cursor)));
            return readingReminder;
        } else {
            return null;
        }
    }

    /**
     * Maps each day to getIndex() in list order. A null list stays null rather than becoming
     * empty, and an empty list gives an empty list.
     */
    private List<Integer> toIndexList(List<DayOfWeek> repetitionDays) {
        List<Integer> indexes = null;
        if (repetitionDays != null) {
            indexes = new ArrayList<>();
            for (DayOfWeek day : repetitionDays) {
                indexes.add(day.getIndex());
            }
        }
        return indexes;
    }

    /**
     * Inverse of toIndexList: each stored index is looked up with DayOfWeek.valueOf, keeping the
     * order, and null input gives null. For example, two stored indexes produce a two-element list
     * of the matching days.
     */
    private List<DayOfWeek> toDayOfWeekList(List<Integer> indexes) {
        List<DayOfWeek> repetitionDays = null;
        if (indexes != null) {
            repetitionDays = new ArrayList<>();
            for (Integer index: indexes) {
                DayOfWeek dow = DayOfWeek.valueOf(index);
                repetitionDays.add(dow);
            }
        }
        return repetitionDays;
    }
}
