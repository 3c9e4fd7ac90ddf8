/*
 * Keeps narration upload records in SQLite. insert binds ten fields, including the long id. update
 * rewrites every field except the id by column name and matches the row on that id. readRow reads
 * the same columns back by name. The model, the insert bind order and the column names used in
 * update and readRow must all agree for a record to round-trip.
 */
package com.dranolia.maneno.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.dao.BaseDao;
import com.dranolia.maneno.database.schema.NarrationUploadTable;
import com.dranolia.maneno.domain.model.narration.NarrationToUpload;

public class NarrationToUploadDao extends BaseDao<NarrationToUpload, NarrationUploadTable> {
    public NarrationToUploadDao(SQLiteDatabase db, NarrationUploadTable table) {
        super(db);
        this.table = table;
    }

    @Override
    public long insert(NarrationToUpload narration) {
        SQLiteStatement statement = getInsertStatement();
        statement.clearBindings();

        // The id is a long, bound with bindLong and read with readLong, unlike the int ids used by
        // BookInfoDao and ReadingReminderDao.
        bindLong(statement, 1, narration.getId());
        bindInt(statement, 2, narration.getStatus());
        bindString(statement, 3, narration.getName());
        bindInt(statement, 4, narration.getBookId());
        bindString(statement, 5, narration.getDate());
        // The users array is stored in one column through bindArray and decoded by readIntArray,
        // so the two helpers must agree on the encoding.
        bindArray(statement, 6, narration.getUsers());
        bindString(statement, 7, narration.getNarrationMd5());
        bindString(statement, 8, narration.getNarrationMetadataMd5());
        bindString(statement, 9, narration.getNarrationFileName());
        bindString(statement, 10, narration.getNarrationMetaFileName());
        // Returns the row ID from executeInsert, or -1 if SQLite failed to insert.
        return statement.executeInsert();
    }

    @Override
    public int update(NarrationToUpload narration) {
        // A null narration returns 0 without running a query.
        if (narration != null) {
            ContentValues cv = new ContentValues();
            // The status is written together with every other column, so changing only the status
            // still rewrites the rest from the object's current values.
            putInt(cv, "status", narration.getStatus());
            putString(cv, "name", narration.getName());
            putInt(cv, "book_id", narration.getBookId());
            putString(cv, "date", narration.getDate());
            putArray(cv, "users", narration.getUsers());
            putString(cv, "narration_md5", narration.getNarrationMd5());
            putString(cv, "narration_metadata_md5", narration.getNarrationMetadataMd5());
            putString(cv, "narration_file_name", narration.getNarrationFileName());
            putString(cv, "narration_meta_file_name", narration.getNarrationMetaFileName());
            // The long id becomes the key string through String.valueOf; for example, 42L becomes
            // "42".
            return updateById(cv, String.valueOf(narration.getId()));
        } else {
            return 0;
        }
    }

    @Override
    protected NarrationToUpload readRow(Cursor cursor) {
        if (cursor != null) {
            NarrationToUpload narration = new NarrationToUpload();
            // Reading by column name makes the query's column order irrelevant, but a renamed
            // column must be renamed here and in update alike.
            narration.setId(readLong("id", cursor));
            narration.setStatus(readInt("status", cursor));
            narration.setName(readString("name", cursor));
            narration.setBookId(readInt("book_id", cursor));
            narration.setDate(readString("date", cursor));
            narration.setUsers(readIntArray("users", cursor));
            narration.setNarrationMd5(readString("narration_md5", cursor));
            narration.setNarrationMetadataMd5(readString("narration_metadata_md5", cursor));
            narration.setNarrationFileName(readString("narration_file_name", cursor));
            narration.setNarrationMetaFileName(readString("narration_meta_file_name", cursor));
            return narration;
        } else {
            return null;
        }
    }

}
