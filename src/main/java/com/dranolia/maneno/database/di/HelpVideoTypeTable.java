/*
 * Describes the "help_video_types" table with an INTEGER id and a TEXT description. It extends
 * BaseTable directly rather than NamedIconTable, so its own map must also type "id".
 */
package com.dranolia.maneno.database.di;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HelpVideoTypeTable extends BaseTable {

    public static final String DESCRIPTION = "description";


    private static final String[] columns = new String[]{"id", DESCRIPTION};

    private static Map<String, String> columnTypes;

    static {
        Map<String, String> types = new HashMap<>();
        types.put("id", "INTEGER");
        types.put(DESCRIPTION, "TEXT");
        columnTypes = Collections.unmodifiableMap(types);
    }


    @Inject
    public HelpVideoTypeTable() {
    }

    @Override
    public String[] getColumns() {
        return columns;
    }

    /**
     * Unlike the icon tables, this map is the only type lookup, so a name outside columnTypes,
     * including a misspelt one, returns null.
     */
    @Override
    protected String getColumnType(String column) {
        return columnTypes.get(column);
    }

    @Override
    public String getTableName() {
        return "help_video_types";
    }

    @Override
    public String getPrimaryKey() {
        return "id";
    }
}
