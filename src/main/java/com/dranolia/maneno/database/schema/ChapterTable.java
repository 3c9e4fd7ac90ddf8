/*
 * Describes the "chapters" table: one row per chapter of a book, with its index, title, content
 * and media overlay paths, images, and the chapter's text offset and length within the book.
 * Upgrades pick rebuildTable or addMissingColumns by old version.
 */
package com.dranolia.maneno.database.schema;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.BaseTable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ChapterTable extends BaseTable {

    private static final String[] columns = new String[]{"book_id", "chapter_index", "title", "content_path",
            "media_overlay_path", "images", "offset_in_book", "text_length"};

    private static Map<String, String> columnTypes;

    static {
        Map<String, String> types = new HashMap<>();
        types.put("book_id", "INTEGER");
        types.put("chapter_index", "INTEGER");
        types.put("title", "TEXT");
        types.put("content_path", "TEXT");
        types.put("media_overlay_path", "TEXT");
        types.put("images", "TEXT");
        types.put("offset_in_book", "INTEGER");
        types.put("text_length", "INTEGER");
        columnTypes = Collections.unmodifiableMap(types);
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
        // Below 19, rebuildTable is called rather than recreateTable; from 19 or 20,
        // addMissingColumns runs; from 21 on, only BaseTable's steps apply. For example, 18 to 22
        // rebuilds and 20 to 22 adds columns.
        if (oldVersion < 19) {
            rebuildTable(db);
        } else if (oldVersion < 21) {
            addMissingColumns(db);
        }
    }

    @Override
    public String getTableName() {
        return "chapters";
    }

    /**
     * Returns null: there is no id column, and no single column is named as the key.
     */
    @Override
    public String getPrimaryKey() {
        return null;
    }
}
