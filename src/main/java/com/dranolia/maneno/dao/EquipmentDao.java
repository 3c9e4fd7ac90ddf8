/*
 * Singleton DAO that stores Equipment models in the injected EquipmentTable and tracks which items
 * are dressed. The base class's save runs updateEquipment first and runs insertEquipment when no
 * row matched, and every BaseDao finder builds its models through readEquipment. Calling
 * clearDressed and then markDressed leaves exactly the given ids flagged as dressed. Each of those
 * calls runs its own update, so without a surrounding transaction a reader may see the state
 * between them.
 */
package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.database.di.EquipmentTable;
import com.dranolia.maneno.domain.model.Equipment;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EquipmentDao extends BaseDao<Equipment, EquipmentTable> {

	@Inject
	EquipmentDao(SQLiteDatabase database) {
		super(database);
	}

	@Override
	public int update(Equipment equipment) {
		return updateEquipment(equipment);
	}

	@Override
	public long insert(Equipment equipment) {
		return insertEquipment(equipment);
	}

	/**
	 * Binds 18 values by position. The order must match the table's column order, since the
	 * statement is built from getColumns(). Boolean flags go in as 1, 0 or NULL.
	 */
	public long insertEquipment(Equipment equipment) {
		SQLiteStatement stmt = getInsertStatement();

		stmt.clearBindings();
		bindInt(stmt, 1, equipment.getId());
		bindString(stmt, 2, equipment.getName());
		bindString(stmt, 3, equipment.getIconOnUrl());
		bindString(stmt, 4, equipment.getIconOffUrl());
		bindBlob(stmt, 5, equipment.getIconOnData());
		bindBlob(stmt, 6, equipment.getIconOffData());
		bindString(stmt, 7, equipment.getDescription());
		bindInt(stmt, 8, equipment.getTypeId());
		bindInt(stmt, 9, equipment.getTierId());
		bindString(stmt, 10, equipment.getImageUrl());
		bindBoolean(stmt, 11, equipment.getAnimated());
		bindInt(stmt, 12, equipment.getCoordinateX());
		bindInt(stmt, 13, equipment.getCoordinateY());
		bindInt(stmt, 14, equipment.getCoordinateZ());
		bindBoolean(stmt, 15, equipment.getColorDependent());
		bindInt(stmt, 16, equipment.getDragonColorId());
		bindBoolean(stmt, 17, equipment.getDressed());
		bindBoolean(stmt, 18, equipment.isImagesCached());
		return stmt.executeInsert();
	}

	/**
	 * Sets each column except id by name and updates the row with that id; returns the rows
	 * changed, or 0 for a null model.
	 */
	public int updateEquipment(Equipment equipment) {
		if (equipment != null) {

			ContentValues values = new ContentValues();

			putString(values, "name", equipment.getName());
			putString(values, "icon_on_url", equipment.getIconOnUrl());
			putString(values, "icon_off_url", equipment.getIconOffUrl());
			putBlob(values, "icon_on_data", equipment.getIconOnData());
			putBlob(values, "icon_off_data", equipment.getIconOffData());
			putString(values, "description", equipment.getDescription());
			putInt(values, "type_id", equipment.getTypeId());
			putInt(values, "tier_id", equipment.getTierId());
			putString(values, "image_url", equipment.getImageUrl());
			putBoolean(values, "is_animated", equipment.getAnimated());
			putInt(values, "coordinate_x", equipment.getCoordinateX());
			putInt(values, "coordinate_y", equipment.getCoordinateY());
			putInt(values, "coordinate_z", equipment.getCoordinateZ());
			putBoolean(values, "color_dependent", equipment.getColorDependent());
			putInt(values, "dragon_color_id", equipment.getDragonColorId());
			putBoolean(values, "is_dressed", equipment.getDressed());
			putBoolean(values, "images_cached", equipment.isImagesCached());
			return updateById(values, String.valueOf(equipment.getId()));
		}
		return 0;
	}

	@Override
	protected Equipment readRow(Cursor c) {
		return readEquipment(c);
	}

	/**
	 * Columns are looked up by name, so a missing one throws from getColumnIndexOrThrow. The four
	 * flags use readBoolean, so they come back as plain booleans even where a NULL was stored,
	 * while the Integer fields keep NULL as null.
	 */
	protected Equipment readEquipment(Cursor cs) {

		Equipment equipment = null;

		if (cs != null) {
			equipment = new Equipment();
			equipment.setId(readInt("id", cs));
			equipment.setName(readString("name", cs));
			equipment.setIconOnUrl(readString("icon_on_url", cs));
			equipment.setIconOffUrl(readString("icon_off_url", cs));
			equipment.setIconOnData(readBlob("icon_on_data", cs));
			equipment.setIconOffData(readBlob("icon_off_data", cs));
			equipment.setDescription(readString("description", cs));
			equipment.setTypeId(readInt("type_id", cs));
			equipment.setTierId(readInt("tier_id", cs));
			equipment.setImageUrl(readString("image_url", cs));
			equipment.setAnimated(readBoolean("is_animated", cs));
			equipment.setCoordinateX(readInt("coordinate_x", cs));
			equipment.setCoordinateY(readInt("coordinate_y", cs));
			equipment.setCoordinateZ(readInt("coordinate_z", cs));
			equipment.setColorDependent(readBoolean("color_dependent", cs));
			equipment.setDragonColorId(readInt("dragon_color_id", cs));
			equipment.setDressed(readBoolean("is_dressed", cs));
			equipment.setImagesCached(readBoolean("images_cached", cs));
		}
		return equipment;
	}

	/**
	 * The null where clause updates every row in the table; the row count is discarded.
	 */
	public void clearDressed() {
		ContentValues values = new ContentValues();

		putBoolean(values, "is_dressed", false);
		this.database.update(getTableName(), values, null, null);
	}

	/**
	 * A null or empty list updates nothing, because updateByIds returns 0 before querying.
	 */
	public void markDressed(List<Integer> ids) {
		ContentValues values = new ContentValues();

		putBoolean(values, "is_dressed", true);
		updateByIds(values, ids);
	}
}
