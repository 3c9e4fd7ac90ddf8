/*
 * Singleton DAO that maps DragonColor models to rows of the injected DragonColorsTable; the base
 * class's save calls update first and calls insert only when no row matched.
 */
package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.database.di.DragonColorsTable;
import com.dranolia.maneno.domain.model.DragonColor;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DragonColorDao extends BaseDao<DragonColor, DragonColorsTable> {

	@Inject
	public DragonColorDao(SQLiteDatabase database) {
		super(database);
	}

	@Override
	public int update(DragonColor dragonColor) {
		return updateDragonColor(dragonColor);
	}

	@Override
	public long insert(DragonColor dragonColor) {
		return insertDragonColor(dragonColor);
	}

	/**
	 * Binds id, name, image URL and image data to positions 1 to 4, which must follow the table's
	 * column order because the insert statement is built from it; returns the row id from
	 * executeInsert.
	 */
	public long insertDragonColor(DragonColor dragonColor) {
		SQLiteStatement stmt = getInsertStatement();

		stmt.clearBindings();
		bindInt(stmt, 1, dragonColor.getId());
		bindString(stmt, 2, dragonColor.getName());
		bindString(stmt, 3, dragonColor.getDragonBodyImageUrl());
		bindBlob(stmt, 4, dragonColor.getDragonBodyImageData());
		return stmt.executeInsert();
	}

	/**
	 * Writes every column except id to the row whose id matches. It returns the number of rows
	 * changed, and a null model gives 0.
	 */
	public int updateDragonColor(DragonColor dragonColor) {
		if (dragonColor != null) {
			ContentValues values = new ContentValues();

			putString(values, "name", dragonColor.getName());
			putString(values, "dragon_body_image_url", dragonColor.getDragonBodyImageUrl());
			putBlob(values, "dragon_body_image_data", dragonColor.getDragonBodyImageData());
			return updateById(values, String.valueOf(dragonColor.getId()));
		}

		return 0;
	}

	@Override
	protected DragonColor readRow(Cursor c) {
		return readDragonColor(c);
	}

	/**
	 * Reads the columns by name, so the cursor must hold id, name, dragon_body_image_url and
	 * dragon_body_image_data, or getColumnIndexOrThrow throws.
	 */
	protected DragonColor readDragonColor(Cursor cs) {

		DragonColor dragonColor = null;

		if (cs != null) {
			dragonColor = new DragonColor();
			dragonColor.setId(readInt("id", cs));
			dragonColor.setName(readString("name", cs));
			dragonColor.setDragonBodyImageUrl(readString("dragon_body_image_url", cs));
			dragonColor.setDragonBodyImageData(readBlob("dragon_body_image_data", cs));
		}
		return dragonColor;
	}
}
