/*
 * Maps EquipmentImage objects to and from rows with the columns id, equipment_id, dragon_color_id,
 * image_data and order_col, building on BaseDao. The overridden insert, update and readRow only
 * forward to insertImage, updateImage and toList, so generic and direct callers run the same code.
 * Inserts bind values by position into the statement from getInsertStatement, while updates name
 * columns in ContentValues and pick the row by id.
 */
package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.domain.model.EquipmentImage;
import com.dranolia.maneno.database.di.EquipmentImagesTable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EquipmentImageDao extends BaseDao<EquipmentImage, EquipmentImagesTable> {
    @Inject
    public EquipmentImageDao(SQLiteDatabase database) {
        super(database);
    }

    @Override
    public int update(EquipmentImage object){
        return updateImage((EquipmentImage) object);
    }

    @Override
    public long insert(EquipmentImage object) {
        return insertImage((EquipmentImage) object);
    }

    @Override
    protected EquipmentImage readRow(Cursor cursor) {
        return toList(cursor);
    }

    /**
     * The image must not be null, because its getters are called without a check. Clearing
     * bindings first keeps values from an earlier call out of this insert if the statement is
     * reused. Positions 1 to 5 must follow the column order of the statement's SQL.
     */
    public long insertImage(EquipmentImage equipmentImage) {
        SQLiteStatement stmt = getInsertStatement();
        stmt.clearBindings();
        bindLong(stmt, 1, equipmentImage.getId());
        bindInt(stmt, 2, equipmentImage.getEquipmentId());
        bindInt(stmt, 3, equipmentImage.getDragonColorId());
        bindBlob(stmt, 4, equipmentImage.getImageData());
        bindInt(stmt, 5, equipmentImage.getOrder());
        return stmt.executeInsert();
    }

    /**
     * The id is not among the updated values; it only selects the row, passed as its decimal
     * string. A null image returns 0 without touching the database.
     */
    public int updateImage(EquipmentImage equipmentImage){
        if(equipmentImage != null){
            ContentValues values = new ContentValues();
            putInt(values, "equipment_id", equipmentImage.getEquipmentId());
            putInt(values, "dragon_color_id", equipmentImage.getDragonColorId());
            putBlob(values, "image_data", equipmentImage.getImageData());
            putInt(values, "order_col", equipmentImage.getOrder());
            return updateById(values, String.valueOf(equipmentImage.getId()));
        }else{
            return 0;
        }
    }

    /**
     * Reads whichever row the cursor currently points at, so the caller must position it first; a
     * null cursor gives null. The id is read as a long, matching bindLong in insertImage.
     */
    protected EquipmentImage toList(Cursor cursor) {
        EquipmentImage equipmentImage;
        if(cursor != null){
            equipmentImage = new EquipmentImage();
            equipmentImage.setId(readLong("id", cursor));
            equipmentImage.setEquipmentId(readInt("equipment_id", cursor));
            equipmentImage.setDragonColorId(readInt("dragon_color_id", cursor));
            equipmentImage.setImageData(readBlob("image_data", cursor));
            equipmentImage.setOrder(readInt("order_col", cursor));
        }else{
            equipmentImage = null;
        }
        return equipmentImage;
    }
}
