/*
 * Maps Language objects, with an int id, name, code and a lib_filter flag, to and from their table
 * on top of BaseDao. insert, update and readRow forward to insertLanguage, updateLanguage and
 * toList. Inserts bind by position into the statement from getInsertStatement; updates name the
 * columns and select the row by id.
 */
package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.database.di.LanguageTable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LanguageDao extends BaseDao<Language, LanguageTable> {

    /**
     * Package-private, so it can be built only from this package, for example by
     * LanguageDaoFactory.
     */
    @Inject
    LanguageDao(SQLiteDatabase database) {
        super(database);
    }

    @Override
    public int update(Language object){
        return updateLanguage((Language) object);
    }

    @Override
    public long insert(Language object) {
        return insertLanguage((Language) object);
    }

    @Override
    protected Language readRow(Cursor cursor) {
        return toList(cursor);
    }

    /**
     * Requires a non-null language. The primitive flag is boxed with Boolean.valueOf to fit
     * bindBoolean. Clearing bindings first stops values from a previous insert carrying over if
     * the statement is reused.
     */
    public long insertLanguage(Language language) {
        SQLiteStatement stmt = getInsertStatement();
        stmt.clearBindings();
        bindInt(stmt, 1, language.getId());
        bindString(stmt, 2, language.getName());
        bindString(stmt, 3, language.getCode());
        bindBoolean(stmt, 4, Boolean.valueOf(language.isLibFilter()));
        return stmt.executeInsert();
    }

    /**
     * Writes name, code and lib_filter, using the id only as a string to pick the row. A null
     * language returns 0 without a database call.
     */
    public int updateLanguage(Language language){
        if(language != null){
            ContentValues values = new ContentValues();
            putString(values, "name", language.getName());
            putString(values, "code", language.getCode());
            putBoolean(values, "lib_filter", Boolean.valueOf(language.isLibFilter()));
            return updateById(values, String.valueOf(language.getId()));
        }else{
            return 0;
        }
    }

    /**
     * Reads the cursor's current row, so the caller positions it first; a null cursor gives null.
     */
    protected Language toList(Cursor cursor) {
        Language language;
        if (cursor != null) {
            language = new Language();
            language.setId(readInt("id", cursor));
            language.setName(readString("name", cursor));
            language.setCode(readString("code", cursor));
            language.setLibFilter(readBoolean("lib_filter", cursor));
        }else{
            language = null;
        }
        return language;
    }

}
