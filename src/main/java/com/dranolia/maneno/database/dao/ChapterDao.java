/*
 * Persists the chapters of a book. insert binds the eight fields by position to the base class's
 * prepared statement. readRow rebuilds a Chapter by looking up each column by name, so reads do
 * not depend on column order. update is not supported, so this class only inserts and reads
 * chapters.
 */
package com.dranolia.maneno.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.dao.BaseDao;
import com.dranolia.maneno.database.schema.ChapterTable;
import com.dranolia.maneno.domain.model.Chapter;

public class ChapterDao extends BaseDao<Chapter, ChapterTable> {
    public ChapterDao(SQLiteDatabase db, ChapterTable table) {
        super(db);
        this.table = table;
    }

    @Override
    public long insert(Chapter chapter) {
        SQLiteStatement statement = getInsertStatement();
        // Clears bindings from the previous insert so no value carries over into this chapter.
        statement.clearBindings();

        bindInt(statement, 1, chapter.getBookId());
        bindInt(statement, 2, chapter.getIndex());
        bindString(statement, 3, chapter.getTitle());
        bindString(statement, 4, chapter.getContentPath());
        bindString(statement, 5, chapter.getMediaOverlayPath());
        // The images map is stored in one column through bindMap and restored by readMap, so both
        // must use the same encoding.
        bindMap(statement, 6, chapter.getImages());
        bindInt(statement, 7, chapter.getOffsetInBook());
        bindInt(statement, 8, chapter.getTextLength());

        return statement.executeInsert();
    }

    @Override
    public int update(Chapter chapter) {
        // Every call throws UnsupportedOperationException; callers must not invoke update on this
        // DAO.
        throw new UnsupportedOperationException();
    }

    @Override
    protected Chapter readRow(Cursor cursor) {
        if (cursor != null) {
            Chapter chapter = new Chapter();
            chapter.setBookId(readInt("book_id", cursor));
            // The index is stored in the column "chapter_index", not "index".
            chapter.setIndex(readInt("chapter_index", cursor));
            chapter.setTitle(readString("title", cursor));
            chapter.setContentPath(readString("content_path", cursor));
            chapter.setMediaOverlayPath(readString("media_overlay_path", cursor));
            chapter.setImages(readMap("images", cursor));
            chapter.setOffsetInBook(readInt("offset_in_book", cursor));
            chapter.setTextLength(readInt("text_length", cursor));
            return chapter;
        } else {
            return null;
        }
    }

}
