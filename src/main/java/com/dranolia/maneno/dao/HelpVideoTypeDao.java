/*
 * Maps HelpVideoType objects, each an int id plus a description, to and from their table, building
 * on BaseDao. The overridden insert, update and readRow forward to insertHelpVideoType,
 * updateHelpVideoType and toList.
 */
package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.domain.model.HelpVideoType;
import com.dranolia.maneno.database.di.HelpVideoTypeTable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HelpVideoTypeDao extends BaseDao<HelpVideoType, HelpVideoTypeTable> {
    @Inject
    public HelpVideoTypeDao(SQLiteDatabase database) {
        super(database);
    }

    @Override
    public int update(HelpVideoType object){
        return updateHelpVideoType((HelpVideoType) object);
    }

    @Override
    public long insert(HelpVideoType object) {
        return insertHelpVideoType((HelpVideoType) object);
    }

    @Override
    protected HelpVideoType readRow(Cursor cursor) {
        return toList(cursor);
    }

    /**
     * Needs a non-null type. Bindings are cleared before binding id at position 1 and description
     * at position 2, so nothing from a previous call remains if the statement is reused.
     */
    public long insertHelpVideoType(HelpVideoType type) {
        SQLiteStatement stmt = getInsertStatement();
        stmt.clearBindings();
        bindInt(stmt, 1, type.getId());
        bindString(stmt, 2, type.getDescription());
        return stmt.executeInsert();
    }

    /**
     * Only description is written; the id serves as the row match, passed as a string. A null type
     * returns 0 without a database call.
     */
    public int updateHelpVideoType(HelpVideoType type){
        if(type != null){
            ContentValues values = new ContentValues();
            putString(values, "description", type.getDescription());
            return updateById(values, String.valueOf(type.getId()));
        }else{
            return 0;
        }
    }

    /**
     * Reads the cursor's current row, which the caller must already have selected; a null cursor
     * returns null.
     */
    protected HelpVideoType toList(Cursor cursor) {
        HelpVideoType type;
        if(cursor != null){
            type = new HelpVideoType();
            type.setId(readInt("id", cursor));
            type.setDescription(readString("description", cursor));
        }else{
            type = null;
        }
        return type;
    }
}
