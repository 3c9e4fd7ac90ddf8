/*
 * Defines the app_data table: two TEXT columns, key and value, with key as the non-autoincrement
 * primary key, which BaseTable uses to build the table and to apply upgrades.
 */
package com.dranolia.maneno.database.di;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppDataTable extends BaseTable {

    /**
     * The array order sets the column order in CREATE TABLE, and each name here needs a matching
     * entry in columnTypes.
     */
    private static final String[] columns = new String[]{
            "key",
            "value"
    };
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> map = new HashMap<>();
        map.put("key", "TEXT");
        map.put("value", "TEXT");
        // The unmodifiable wrapper keeps the shared type map fixed after class initialisation.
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

    @Inject
    public AppDataTable(){}

    @Override
    public String getTableName() {
        return "app_data";
    }

    @Override
    public String getPrimaryKey(){
        return "key";
    }
}
