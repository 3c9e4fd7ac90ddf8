/*
 * Defines the book_download_info table: book_id as the INTEGER primary key, with TEXT e_tag and
 * file_name columns. On upgrades from any version below 19 the table is dropped and recreated
 * after the base step, so its rows are not kept.
 */
package com.dranolia.maneno.database.di;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BookDownloadInfoTable extends BaseTable {

    private static final String[] columns = new String[]{
            "book_id",
            "e_tag",
            "file_name"
    };
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> map = new HashMap<>();
        map.put("book_id", "INTEGER");
        map.put("e_tag", "TEXT");
        map.put("file_name", "TEXT");
        columnTypes = Collections.unmodifiableMap(map);
    }

    @Override
    public String[] getColumns() {
        return columns;
    }

    @Override
    protected String getColumnType(String column)
    {
        return columnTypes.get(column);
    }

    /**
     * The package-private constructor is reached through Dagger and through the factory in the
     * same package.
     */
    @Inject
    BookDownloadInfoTable(){}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        super.onUpgrade(db, oldVersion, newVersion);
        // For oldVersion below 15 the base step has already recreated the table. This check
        // recreates it a second time, and either way it ends up empty.
        if(oldVersion < 19) {
            Log.i("DB", "Create table: " + getTableName());
            recreateTable(db);
        }
    }

    @Override
    public String getTableName() {
        return "book_download_info";
    }

    @Override
    public String getPrimaryKey(){
        return "book_id";
    }
}
