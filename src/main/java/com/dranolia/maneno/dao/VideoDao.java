package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.domain.model.Video;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.database.di.VideosTable;

import javax.inject.Inject;

/**
 * {@link Video}/{@link android.database.sqlite.SQLiteDatabase} interface
 */
public class VideoDao extends BaseDao<Video, VideosTable> {

    /**
     * A single constructor that receives components needed for this funtionality.
     */
    @Inject
    VideoDao(SQLiteDatabase database)
    {
        super(database);
    }

    @Override
    protected Video readRow(Cursor cursor)
    {
        return toList(cursor);
    }

    @Override
    public long insert(Video item)
    {
        return insertVideo(item);
    }
    
    @Override
    public int update(Video item)
    {
        return updateVideo(item);
    }

    /**
    * Insert a {@link Video} item into the database.
    * @param item The {@link Video} item to insert
    * @return the row ID of the inserted item
    */
    public long insertVideo(Video item)
    {
        // Positions 1 to 5 must follow the column order of the insert statement, or values land in
        // the wrong columns. The item is read with no null check, so a null item throws
        // NullPointerException.
        SQLiteStatement insertStatement = getInsertStatement();
        // clearBindings resets every parameter to null, so nothing bound by an earlier call
        // carries into this row.
        insertStatement.clearBindings();
        bindString(insertStatement, 1, item.getFileAbsolutePath());
        bindString(insertStatement, 2, item.getName());
        bindString(insertStatement, 3, item.getTitle());
        bindString(insertStatement, 4, item.getUrl());
        bindString(insertStatement, 5, item.getLastModified());
        
        return insertStatement.executeInsert();
    }

    /**
    * Update an existing {@link Video} item in the database.
    * The unique field is {@link Video#getName()}
    * @param item The {@link Video} item to update
    * @return the number of rows affected
    */
    public int updateVideo(Video item)
    {
        // The name is the row key. A null item, or one with a null or empty name, updates nothing
        // and returns 0. The name column itself is never rewritten here.
        if(null != item && ManenoUtils.isNotEmpty(item.getName())) {
            ContentValues values = new ContentValues();
            putString(values, "file_absolute_path", item.getFileAbsolutePath());
            putString(values, "title", item.getTitle());
            putString(values, "url", item.getUrl());
            putString(values, "last_modified", item.getLastModified());
            return updateById(values, item.getName());
        }

        return 0;
    }

    protected Video toList(Cursor cursor)
    {
        Video item;
        // A null cursor gives null rather than an empty Video. Columns are read by name, so their
        // order in the query does not matter.
        if(null != cursor) {
            item = new Video();
            item.setFileAbsolutePath(readString("file_absolute_path", cursor));
            item.setName(readString("name", cursor));
            item.setTitle(readString("title", cursor));
            item.setUrl(readString("url", cursor));
            item.setLastModified(readString("last_modified", cursor));
        } else {
            item = null;
        }
        return item;
    }
}
