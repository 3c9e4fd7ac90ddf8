/*
 * Maps School objects to and from rows of the school table using the inherited statement,
 * content-value and cursor helpers. Inserts bind six values by position with the school id first.
 * Updates rewrite the other five columns on the row matched by that id. Reads rebuild a School
 * from the named columns of the cursor's current row.
 */
package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.database.di.SchoolTable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SchoolDao extends BaseDao<School, SchoolTable> {

    @Override
    public int update(School item) {
        return updateRow((School)item);
    }

    @Override
    public long insert(School item) {
        return insertRow((School) item);
    }

    @Override
    protected School readRow(Cursor cursor) {
        return toList(cursor);
    }

    @Inject
    public SchoolDao(SQLiteDatabase database){
        super(database);
    }



    /**
     * Has no null check, so a null item throws a NullPointerException at the first getter, unlike
     * updateRow.
     */
    public long insertRow(School item){
        SQLiteStatement insertStatement = this.getInsertStatement();

        // Removes bindings from any earlier use of the statement, so no value from a previous
        // insert is carried into a slot this call does not rebind.
        insertStatement.clearBindings();

        // Positions 1 to 6 must follow the placeholder order of the statement from
        // getInsertStatement; adding a field means renumbering every later position.
        bindInt(insertStatement, 1, item.getSchoolId());
        bindString(insertStatement, 2, item.getName());
        bindInt(insertStatement, 3, item.getCountryId());
        bindString(insertStatement, 4, item.getAddress());
        bindString(insertStatement, 5, item.getCity());
        bindInt(insertStatement, 6, item.getZipCode());

        // Returns the new row id, or -1 when SQLite reports that the insert failed.
        long id = insertStatement.executeInsert();

        return id;

    }

    public int updateRow(School item)
    {
        // Stays 0 when item is null, so a null school yields 0 rather than an exception.
        int rowsAffected = 0;
        if (item != null)
        {
            ContentValues contentValues = new ContentValues();

            //Add the contents of the item
            this.putString(contentValues, "name", item.getName());
            this.putInt(contentValues, "country_id", item.getCountryId());
            this.putString(contentValues, "address", item.getAddress());
            this.putString(contentValues, "city", item.getCity());
            this.putInt(contentValues, "zip_code", item.getZipCode());

            // The id is left out of the content values and only selects the row, so an update
            // never changes a school's id.
            rowsAffected = this.updateById(contentValues, String.valueOf(item.getSchoolId()));
        }

        return rowsAffected;
    }

    /**
     * Despite its name, returns one School built from the cursor's current row, or null when the
     * cursor is null.
     */
    protected School toList(Cursor cursor)
    {
        School item = null;
        if(cursor != null){
            item = new School();

            // The id is read from the "id" column, the same value updates match on.
            item.setSchoolId(this.readInt("id", cursor));
            item.setName(this.readString("name", cursor));
            item.setCountryId(this.readInt("country_id", cursor));
            item.setAddress(this.readString("address", cursor));
            item.setCity(this.readString("city", cursor));
            item.setZipCode(this.readInt("zip_code", cursor));

        }
        return item;
    }
}
