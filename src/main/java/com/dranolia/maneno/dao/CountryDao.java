package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.database.di.CountriesTable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link Country}/{@link android.database.sqlite.SQLiteDatabase} interface
 */
@Singleton
public class CountryDao extends BaseDao<Country, CountriesTable> {

    /**
     * A single constructor that receives components needed for this funtionality.
     */
    @Inject
    public CountryDao(SQLiteDatabase database)
    {
        super(database);
    }

    @Override
    protected Country readRow(Cursor cursor)
    {
        return toList(cursor);
    }

    @Override
    public long insert(Country item)
    {
        return insertCountry(item);
    }
    
    @Override
    public int update(Country item)
    {
        return updateCountry(item);
    }

    /**
    * Insert a {@link Country} item into the database.
    * @param item The {@link Country} item to insert
    * @return the row ID of the inserted item
    */
    public long insertCountry(Country item)
    {
        // The country id goes in position 1, then name, then ISO code, matching the statement's
        // column order. A null item throws NullPointerException.
        SQLiteStatement insertStatement = getInsertStatement();
        insertStatement.clearBindings();
        bindInt(insertStatement, 1, item.getCountryId());
        bindString(insertStatement, 2, item.getName());
        bindString(insertStatement, 3, item.getCountryIsoCode());
        
        return insertStatement.executeInsert();
    }

    /**
    * Update an existing {@link Country} item in the database.
    * The unique field is {@link Country#getCountryId()}
    * @param item The {@link Country} item to update
    * @return the number of rows affected
    */
    public int updateCountry(Country item)
    {
        // The country id is the key, sent as text: countryId 254 becomes "254". Only name and
        // country_iso_code are rewritten. A null item returns 0.
        if(null != item) {
            ContentValues values = new ContentValues();
            putString(values, "name", item.getName());
            putString(values, "country_iso_code", item.getCountryIsoCode());
            return updateById(values, String.valueOf(item.getCountryId()));
        }

        return 0;
    }

    protected Country toList(Cursor cursor)
    {
        Country item;
        if(null != cursor) {
            item = new Country();
            // The country id lives in the column "id", not "country_id". Reading, inserting and
            // updating all refer to that one column.
            item.setCountryId(readInt("id", cursor));
            item.setName(readString("name", cursor));
            item.setCountryIsoCode(readString("country_iso_code", cursor));
        } else {
            item = null;
        }
        return item;
    }
}
