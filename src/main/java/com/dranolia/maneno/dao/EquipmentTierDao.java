/*
 * Maps EquipmentTier objects to rows holding a name, on and off icon URLs, on and off icon blobs
 * and item_price, keyed by an int id, building on BaseDao. The overridden insert, update and
 * readRow just forward to insertTier, updateTier and toList. Inserts bind by position through the
 * statement from getInsertStatement, while updates use named ContentValues and select the row by
 * id, so the column names here and the statement's column order must agree.
 */
package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.database.di.EquipmentTierTable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EquipmentTierDao extends BaseDao<EquipmentTier, EquipmentTierTable> {
    @Inject
    public EquipmentTierDao(SQLiteDatabase database) {
        super(database);
    }

    @Override
    public int update(EquipmentTier object){
        return updateTier((EquipmentTier) object);
    }

    @Override
    public long insert(EquipmentTier object) {
        return insertTier((EquipmentTier) object);
    }

    @Override
    protected EquipmentTier readRow(Cursor cursor) {
        return toList(cursor);
    }

    /**
     * The tier must be non-null, since getters run unchecked. Bindings are cleared first so values
     * from a previous call cannot carry over if the statement is reused. The seven positions
     * follow id, name, on URL, off URL, on data, off data, price.
     */
    public long insertTier(EquipmentTier tier) {
        SQLiteStatement stmt = getInsertStatement();
        stmt.clearBindings();
        bindInt(stmt, 1, tier.getId());
        bindString(stmt, 2, tier.getName());
        bindString(stmt, 3, tier.getIconOnUrl());
        bindString(stmt, 4, tier.getIconOffUrl());
        bindBlob(stmt, 5, tier.getIconOnData());
        bindBlob(stmt, 6, tier.getIconOffData());
        bindInt(stmt, 7, tier.getItemPrice());
        return stmt.executeInsert();
    }

    /**
     * Writes every column except id, which only matches the row as a string, for example id 3
     * becomes "3". A null tier returns 0 with no database call.
     */
    public int updateTier(EquipmentTier tier){
        if(tier != null){
            ContentValues values = new ContentValues();
            putString(values, "name", tier.getName());
            putString(values, "icon_on_url", tier.getIconOnUrl());
            putString(values, "icon_off_url", tier.getIconOffUrl());
            putBlob(values, "icon_on_data", tier.getIconOnData());
            putBlob(values, "icon_off_data", tier.getIconOffData());
            putInt(values, "item_price", tier.getItemPrice());
            return updateById(values, String.valueOf(tier.getId()));
        }else{
            return 0;
        }
    }

    /**
     * Builds one tier from the cursor's current row, so the cursor must already be positioned. A
     * null cursor yields null rather than an exception.
     */
    protected EquipmentTier toList(Cursor cursor) {
        EquipmentTier tier;
        if(cursor != null){
            tier = new EquipmentTier();
            tier.setId(readInt("id", cursor));
            tier.setName(readString("name", cursor));
            tier.setIconOnUrl(readString("icon_on_url", cursor));
            tier.setIconOffUrl(readString("icon_off_url", cursor));
            tier.setIconOnData(readBlob("icon_on_data", cursor));
            tier.setIconOffData(readBlob("icon_off_data", cursor));
            tier.setItemPrice(readInt("item_price", cursor));
        }else{
            tier = null;
        }
        return tier;
    }
}
