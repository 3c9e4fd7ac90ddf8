/*
 * Defines the countries table: an INTEGER id as the primary key plus TEXT name and
 * country_iso_code columns. It has no upgrade step of its own, so only the base rule for versions
 * below 15 applies.
 */
package com.dranolia.maneno.database.di;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CountriesTable extends BaseTable {

    /**
     * This order sets the CREATE TABLE column order, and every name needs a type in columnTypes.
     */
    private static final String[] columns = new String[]{
            "id",
            "name",
            "country_iso_code"
    };
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> map = new HashMap<>();
        map.put("id", "INTEGER");
        map.put("name", "TEXT");
        map.put("country_iso_code", "TEXT");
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
    public CountriesTable(){}

    @Override
    public String getTableName() {
        return "countries";
    }

    @Override
    public String getPrimaryKey(){
        return "id";
    }


}
