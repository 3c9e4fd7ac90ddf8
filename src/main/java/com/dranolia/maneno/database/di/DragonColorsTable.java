/*
 * Defines the dragon_colors table: an INTEGER id as the primary key, a TEXT name, and an image
 * kept both as a TEXT URL and as BLOB data in the row.
 */
package com.dranolia.maneno.database.di;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DragonColorsTable extends BaseTable {

    /**
     * Column order here is the CREATE TABLE order, and each name needs an entry in columnTypes.
     */
    private static final String[] columns = new String[]{
            "id",
            "name",
            "dragon_body_image_url",
            "dragon_body_image_data"
    };
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> map = new HashMap<>();
        map.put("id", "INTEGER");
        map.put("name", "TEXT");
        map.put("dragon_body_image_url", "TEXT");
        // BLOB stores raw bytes in the row itself, next to the URL column.
        map.put("dragon_body_image_data", "BLOB");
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
    public DragonColorsTable(){}

    @Override
    public String getTableName() {
        return "dragon_colors";
    }

    @Override
    public String getPrimaryKey(){
        return "id";
    }
}
