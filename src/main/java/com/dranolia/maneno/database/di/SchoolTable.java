/*
 * Describes the "schools" table (id, name, country_id, address, city, zip_code), keyed by an
 * INTEGER id. It also asks for one index, on country_id.
 */
package com.dranolia.maneno.database.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SchoolTable extends BaseTable {

    public static final String NAME = "name";
    public static final String COUNTRY_ID = "country_id";
    public static final String ADDRESS = "address";
    public static final String CITY = "city";
    public static final String ZIP_CODE = "zip_code";

    private static final String[] columns = new String[]{"id", NAME, COUNTRY_ID, ADDRESS, CITY, ZIP_CODE};

    /**
     * Each of the six columns has an entry, so getColumnType returns null only for names outside
     * this table.
     */
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> types = new HashMap<>();
        types.put("id", "INTEGER");
        types.put(NAME, "TEXT");
        types.put(COUNTRY_ID, "INTEGER");
        types.put(ADDRESS, "TEXT");
        types.put(CITY, "TEXT");
        types.put(ZIP_CODE, "INTEGER");
        columnTypes = Collections.unmodifiableMap(types);
    }


    @Inject
    public SchoolTable() {
    }

    /**
     * Each inner array lists the columns of one index, so this yields a single index over
     * country_id alone. A new list is built on every call, so a caller changing it does not affect
     * later results.
     */
    @Override
    protected List<String[]> getIndexes() {
        List<String[]> indexes = new ArrayList<>();
        indexes.add(new String[]{COUNTRY_ID});
        return indexes;
    }

    @Override
    public String[] getColumns() {
        return columns;
    }

    @Override
    protected String getColumnType(String column) {
        return columnTypes.get(column);
    }

    @Override
    public String getTableName() {
        return "schools";
    }

    @Override
    public String getPrimaryKey() {
        return "id";
    }
}
