package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.database.di.ColorCodesTable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link ColorCode}/{@link android.database.sqlite.SQLiteDatabase} interface
 */
@Singleton
public class ColorCodeDao extends BaseDao<ColorCode, ColorCodesTable> {

    /**
     * A single constructor that receives components needed for this funtionality.
     */
    @Inject
    public ColorCodeDao(SQLiteDatabase database)
    {
        super(database);
    }

    @Override
    protected ColorCode readRow(Cursor cursor)
    {
        return toList(cursor);
    }

    @Override
    public long insert(ColorCode item)
    {
        return insertColorCode(item);
    }
    
    @Override
    public int update(ColorCode item)
    {
        return updateColorCode(item);
    }

    /**
    * Insert a {@link ColorCode} item into the database.
    * @param item The {@link ColorCode} item to insert
    * @return the row ID of the inserted item
    */
    public long insertColorCode(ColorCode item)
    {
        // The id is inserted explicitly at position 1 along with the data columns. lib_filter is
        // bound through bindBoolean at position 4. A null item throws NullPointerException.
        SQLiteStatement insertStatement = getInsertStatement();
        insertStatement.clearBindings();
        bindInt(insertStatement, 1, item.getId());
        bindString(insertStatement, 2, item.getName());
        bindString(insertStatement, 3, item.getIconUrl());
        bindBoolean(insertStatement, 4, item.isLibFilter());
        
        return insertStatement.executeInsert();
    }

    /**
    * Update an existing {@link ColorCode} item in the database.
    * The unique field is {@link ColorCode#getId()}
    * @param item The {@link ColorCode} item to update
    * @return the number of rows affected
    */
    public int updateColorCode(ColorCode item)
    {
        // The id is the key, sent as text: id 7 becomes "7". name, icon_url and lib_filter are
        // rewritten. A null item updates nothing and returns 0.
        if(null != item) {
            ContentValues values = new ContentValues();
            putString(values, "name", item.getName());
            putString(values, "icon_url", item.getIconUrl());
            putBoolean(values, "lib_filter", item.isLibFilter());
            return updateById(values, String.valueOf(item.getId()));
        }

        return 0;
    }

    protected ColorCode toList(Cursor cursor)
    {
        ColorCode item;
        // A null cursor gives null. lib_filter is read back through readBoolean to mirror the
        // bindBoolean used on insert.
        if(null != cursor) {
            item = new ColorCode();
            item.setId(readInt("id", cursor));
            item.setName(readString("name", cursor));
            item.setIconUrl(readString("icon_url", cursor));
            item.setLibFilter(readBoolean("lib_filter", cursor));
        } else {
            item = null;
        }
        return item;
    }
}
