/*
 * Defines the equipment_images table: an INTEGER id as the primary key, INTEGER equipment_id and
 * dragon_color_id columns, BLOB image_data and an INTEGER order_col.
 */
package com.dranolia.maneno.database.di;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EquipmentImagesTable extends BaseTable {

    /**
     * The order here is the CREATE TABLE order. Since getIndexes is not overridden, equipment_id
     * and dragon_color_id get no index.
     */
    private static final String[] columns = new String[]{
            "id",
            "equipment_id",
            "dragon_color_id",
            "image_data",
            "order_col"
    };
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> map = new HashMap<>();
        map.put("id", "INTEGER");
        map.put("equipment_id", "INTEGER");
        map.put("dragon_color_id", "INTEGER");
        map.put("image_data", "BLOB");
        map.put("order_col", "INTEGER");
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
    public EquipmentImagesTable(){}

    @Override
    public String getTableName() {
        return "equipment_images";
    }

    @Override
    public String getPrimaryKey(){
        return "id";
    }
}
