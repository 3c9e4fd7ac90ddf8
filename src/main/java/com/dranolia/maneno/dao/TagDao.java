/*
 * Maps Tag objects to and from rows of the tags table through the inherited binding, content-value
 * and cursor helpers. Inserts bind nine values by position with the tag id first. Updates write
 * the other eight columns by name onto the row matched by id. Reads rebuild a Tag, including its
 * parent id, sort key and lib_filter flag, from the cursor's current row.
 */
package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.database.di.TagsTable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TagDao extends BaseDao<Tag, TagsTable> {

    @Override
    public int update(Tag item) {
        // Delegates to updateRow, which returns 0 for a null tag.
        return updateRow((Tag)item);
    }

    @Override
    public long insert(Tag item) {
        return insertRow((Tag) item);
    }

    @Override
    protected Tag readRow(Cursor cursor) {
        return toList(cursor);
    }

    @Inject
    public TagDao(SQLiteDatabase database){
        super(database);
    }



    /**
     * Has no null check, so a null tag throws a NullPointerException at the first getter.
     */
    public long insertRow(Tag item){
        SQLiteStatement insertStatement = this.getInsertStatement();

        // Clears bindings from earlier use of the statement, so an unbound slot cannot keep a
        // previous tag's value.
        insertStatement.clearBindings();

        // Positions 1 to 9 must follow the placeholder order of the statement from
        // getInsertStatement, with the id at position 1.
        bindInt(insertStatement, 1, item.getId());
        bindString(insertStatement, 2, item.getName());
        bindInt(insertStatement, 3, item.getTagTypeId());
        bindString(insertStatement, 4, item.getIconUrl());
        bindString(insertStatement, 5, item.getIconUrlOff());
        bindInt(insertStatement, 6, item.getReadingLevel());
        bindInt(insertStatement, 7, item.getParentTagId());
        bindInt(insertStatement, 8, item.getSortKey());
        // The flag is written through bindBoolean, so its stored form is decided by that base
        // helper and must agree with readBoolean in toList.
        bindBoolean(insertStatement, 9, item.isLibFilter());

        // Returns the new row id, or -1 when SQLite reports a failed insert.
        long id = insertStatement.executeInsert();

        return id;

    }

    public int updateRow(Tag item)
    {
        // Stays 0 when item is null, so callers get a count of 0 instead of an exception.
        int rowsAffected = 0;
        if (item != null)
        {
            ContentValues contentValues = new ContentValues();

            //Add the contents of the item
            this.putString(contentValues, "name", item.getName());
            this.putInt(contentValues, "type_id", item.getTagTypeId());
            this.putString(contentValues, "icon_url", item.getIconUrl());
            this.putString(contentValues, "icon_url_off", item.getIconUrlOff());
            this.putInt(contentValues, "reading_level", item.getReadingLevel());
            this.putInt(contentValues, "parent_id", item.getParentTagId());
            this.putInt(contentValues, "sort_key", item.getSortKey());
            this.putBoolean(contentValues, "lib_filter", item.isLibFilter());

            // The id is not among the content values; it only picks the row, so an update cannot
            // change a tag's id.
            rowsAffected = this.updateById(contentValues, String.valueOf(item.getId()));
        }

        return rowsAffected;
    }

    /**
     * Despite its name, returns one Tag built from the cursor's current row, or null when the
     * cursor is null.
     */
    protected Tag toList(Cursor cursor)
    {
        Tag item = null;
        if(cursor != null){
            item = new Tag();

            item.setId(this.readInt("id", cursor));
            item.setName(this.readString("name", cursor));
            item.setTagTypeId(this.readInt("type_id", cursor));
            item.setIconUrl(this.readString("icon_url", cursor));
            item.setIconUrlOff(this.readString("icon_url_off", cursor));
            item.setReadingLevel(this.readInt("reading_level", cursor));
            item.setParentTagId(this.readInt("parent_id", cursor));
            item.setSortKey(this.readInt("sort_key", cursor));
            item.setLibFilter(this.readBoolean("lib_filter", cursor));

        }
        return item;
    }
}
