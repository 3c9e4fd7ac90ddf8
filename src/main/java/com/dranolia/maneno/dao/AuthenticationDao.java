package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.domain.model.AuthenticationData;
import com.dranolia.maneno.database.di.AuthenticationTable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link AuthenticationData}/{@link android.database.sqlite.SQLiteDatabase} interface
 */
@Singleton
public class AuthenticationDao extends BaseDao<AuthenticationData, AuthenticationTable> {

    /**
     * A single constructor that receives components needed for this funtionality.
     */
    @Inject
    public AuthenticationDao(SQLiteDatabase database)
    {
        super(database);
    }

    @Override
    protected AuthenticationData readRow(Cursor cursor)
    {
        return toList(cursor);
    }

    @Override
    public long insert(AuthenticationData item)
    {
        return insertAuthenticationData(item);
    }
    
    @Override
    public int update(AuthenticationData item)
    {
        return updateAuthenticationData(item);
    }

    /**
    * Insert a {@link AuthenticationData} item into the database.
    * @param item The {@link AuthenticationData} item to insert
    * @return the row ID of the inserted item
    */
    public long insertAuthenticationData(AuthenticationData item)
    {
        // Positions 1 to 4 must match the statement's column order. user_id and expires_in are
        // bound as ints, the token fields as strings. A null item throws NullPointerException
        // before anything is bound.
        SQLiteStatement insertStatement = getInsertStatement();
        insertStatement.clearBindings();
        bindInt(insertStatement, 1, item.getUserId());
        bindString(insertStatement, 2, item.getAccessToken());
        bindString(insertStatement, 3, item.getTokenType());
        bindInt(insertStatement, 4, item.getExpiresIn());
        
        return insertStatement.executeInsert();
    }

    /**
    * Update an existing {@link AuthenticationData} item in the database.
    * The unique field is {@link AuthenticationData#getUserId()}
    * @param item The {@link AuthenticationData} item to update
    * @return the number of rows affected
    */
    public int updateAuthenticationData(AuthenticationData item)
    {
        // The user id is the key, passed as text: userId 42 becomes "42". It is not among the
        // written values, so an update cannot move a row to another user. Unlike the insert, a
        // null item just returns 0.
        if(null != item) {
            ContentValues values = new ContentValues();
            putString(values, "access_token", item.getAccessToken());
            putString(values, "token_type", item.getTokenType());
            putInt(values, "expires_in", item.getExpiresIn());
            return updateById(values, String.valueOf(item.getUserId()));
        }

        return 0;
    }

    protected AuthenticationData toList(Cursor cursor)
    {
        AuthenticationData item;
        // A null cursor gives null. Field order here does not matter because each column is read
        // by name.
        if(null != cursor) {
            item = new AuthenticationData();
            item.setUserId(readInt("user_id", cursor));
            item.setAccessToken(readString("access_token", cursor));
            item.setTokenType(readString("token_type", cursor));
            item.setExpiresIn(readInt("expires_in", cursor));
        } else {
            item = null;
        }
        return item;
    }
}
