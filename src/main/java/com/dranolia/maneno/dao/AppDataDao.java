/*
 * Stores string settings as key/value rows and adds typed accessors on top: integers become
 * decimal text, booleans become "1" or "0", and integer lists become pipe-joined text such as
 * "3|14|7". Each typed put goes through putString, which wraps the pair in an AppData and hands it
 * to the inherited save. Each typed get looks the row up by key through findById and converts the
 * text back. A key with no row reads as null, or as false for booleans.
 */
package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.dranolia.maneno.database.di.AppDataTable;
import com.dranolia.maneno.domain.model.AppData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppDataDao extends BaseDao<AppData, AppDataTable> {

    @Override
    public int update(AppData item) {
        // Delegates to updateRow, which returns 0 for a null item instead of throwing.
        return updateRow((AppData)item);
    }

    @Override
    public long insert(AppData item) {
        return insertRow((AppData) item);
    }

    @Override
    protected AppData readRow(Cursor cursor) {
        // Maps the cursor's current row to one AppData through toList.
        return toList(cursor);
    }

    @Inject
    public AppDataDao(SQLiteDatabase database){
        super(database);

        //Fall back to the app data table when none has been set
        if(table == null){
            table = new AppDataTable();
        }
    }
    public void putString(String key, String value) {
        this.save(new AppData(key, value));
    }
    public void putInteger(String key, Integer value)
    {
        if(value != null)
        {
            putString(key, value.toString());
        }
        else
        {
            // A null integer is stored as the empty string rather than cleared, and getIntegerList
            // treats that empty string as no value.
            putString(key, "");
        }
    }
    public void clearValue(String key)
    {
        // Saves the key with a null value instead of deleting the row, so a later getString
        // returns null for it.
        this.save(new AppData(key, null));
    }

    public String getString(String key)
    {
        AppData item = (AppData)this.findById(key);

        if(item != null)
        {
            return item.getValue();
        }
        else
        {
            return null;
        }
    }

    public long insertRow(AppData item){
        SQLiteStatement insertStatement = this.getInsertStatement();

        insertStatement.clearBindings();

        // Positions are 1-based and follow the placeholder order of the statement from
        // getInsertStatement: key first, then value. A null item throws a NullPointerException
        // here.
        bindString(insertStatement, 1, item.getKey());
        bindString(insertStatement, 2, item.getValue());

        long id = insertStatement.executeInsert();

        return id;

    }

    public int updateRow(AppData item)
    {
        int rowsAffected = 0;
        if (item != null)
        {
            ContentValues contentValues = new ContentValues();

            //Add the contents of the item
            this.putString(contentValues, "key", item.getKey());
            this.putString(contentValues, "value", item.getValue());

            // The key doubles as the row id, so the update targets the row whose id equals the
            // key; updateById's result is passed back as the affected-row count.
            rowsAffected = this.updateById(contentValues, String.valueOf(item.getKey()));
        }

        return rowsAffected;
    }

    /**
     * Despite its name, builds a single AppData from the cursor's current row, or returns null
     * when the cursor itself is null.
     */
    protected AppData toList(Cursor cursor)
    {
        AppData item = null;
        if(cursor != null){
            item = new AppData();

            item.setKey(this.readString("key", cursor));
            item.setValue(this.readString("value", cursor));

        }
        return item;
    }

    public void putBoolean(String key, boolean value) {
        if(value)
            this.putString(key, "1");
        else this.putString(key, "0");
    }

    public boolean getBoolean(String key)
    {
        AppData item = (AppData)this.findById(key);

        if(item != null)
        {
            // Only the exact text "1" reads as true; "0", "", null or "true" all give false.
            return "1".equals(item.getValue());
        }
        else
        {
            return false;
        }
    }

    public void putIntegerList(String key, List<Integer> value) {
        // For [3, 14, 7] this stores "3|14|7"; a null or empty list stores null, so an empty list
        // comes back as null rather than empty.
        if (value != null && value.size() > 0)
            putString(key, Joiner.on("|").join(value));
        else
            putString(key, (String)null);
    }

    public List<Integer> getIntegerList(String key)
    {
        String value = getString(key);

        if(value!= null && value.length() > 0) {
            List<Integer> lst = new ArrayList<>();
            // Each piece goes through Integer.valueOf, so "3|14|7" becomes [3, 14, 7], while a
            // non-numeric piece throws NumberFormatException.
            for (String s : Splitter.on("|").split(value))
                lst.add(Integer.valueOf(s));
            return lst;
        }
        else
        {
            // Both a missing key and an empty stored string come back as null, never as an empty
            // list.
            return null;
        }
    }
}
