/*
 * Maps EquipmentType objects to rows with an int id, a name, on and off icon URLs and on and off
 * icon blobs, building on BaseDao. insert, update and readRow forward to insertType, updateType
 * and toList, so both entry paths share one implementation. Inserts bind values by position into
 * the statement from getInsertStatement, while updates set named columns and match the row by id.
 */
package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.domain.model.EquipmentType;
import com.dranolia.maneno.database.di.EquipmentTypeTable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EquipmentTypeDao extends BaseDao<EquipmentType, EquipmentTypeTable> {
    @Inject
    public EquipmentTypeDao(SQLiteDatabase database) {
        super(database);
    }

    @Override
    public int update(EquipmentType object){
        return updateType((EquipmentType) object);
    }

    @Override
    public long insert(EquipmentType object) {
        return insertType((EquipmentType) object);
    }

    @Override
    protected EquipmentType readRow(Cursor cursor) {
        return toList(cursor);
    }

    /**
     * The type must be non-null, because its getters are called directly. Clearing bindings keeps
     * any value from an earlier use of the statement out of this row. Positions 1 to 6 must match
     * the column order in the statement's SQL.
     */
    public long insertType(EquipmentType type) {
        SQLiteStatement stmt = getInsertStatement();
        stmt.clearBindings();
        bindInt(stmt, 1, type.getId());
        bindString(stmt, 2, type.getName());
        bindString(stmt, 3, type.getIconOnUrl());
        bindString(stmt, 4, type.getIconOffUrl());
        bindBlob(stmt, 5, type.getIconOnData());
        bindBlob(stmt, 6, type.getIconOffData());
        return stmt.executeInsert();
    }

    /**
     * Leaves id out of the values and uses it, turned into a string, only to find the row. A null
     * type returns 0 and runs no update.
     */
    public int updateType(EquipmentType type){
        if(type != null){
            ContentValues values = new ContentValues();
            putString(values, "name", type.getName());
            putString(values, "icon_on_url", type.getIconOnUrl());
            putString(values, "icon_off_url", type.getIconOffUrl());
            putBlob(values, "icon_on_data", type.getIconOnData());
            putBlob(values, "icon_off_data", type.getIconOffData());
            return updateById(values, String.valueOf(type.getId()));
        }else{
            return 0;
        }
    }

    /**
     * Reads the row under the cursor's current position, so the caller moves the cursor first; a
     * null cursor gives null.
     */
    protected EquipmentType toList(Cursor cursor) {
        EquipmentType type;
        if(cursor != null){
            type = new EquipmentType();
            type.setId(readInt("id", cursor));
            type.setName(readString("name", cursor));
            type.setIconOnUrl(readString("icon_on_url", cursor));
            type.setIconOffUrl(readString("icon_off_url", cursor));
            type.setIconOnData(readBlob("icon_on_data", cursor));
            type.setIconOffData(readBlob("icon_off_data", cursor));
        }else{
            type = null;
        }
        return type;
    }
}
