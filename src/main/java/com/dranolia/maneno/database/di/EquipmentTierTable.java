/*
 * Describes the "equipment_tiers" table, which holds the shared id, name and icon columns from
 * NamedIconTable plus an INTEGER item_price column.
 */
package com.dranolia.maneno.database.di;

import com.dranolia.maneno.database.schema.base.NamedIconTable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EquipmentTierTable extends NamedIconTable {

    public static final String ITEM_PRICE = "item_price";

    private static final String[] columns = new String[]{"id", NAME, ICON_ON_URL, ICON_OFF_URL, ICON_ON_DATA, ICON_OFF_DATA, ITEM_PRICE};

    /**
     * Only item_price is typed here; NamedIconTable tries its base map first, so any other name it
     * does not cover comes back null from this map.
     */
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> types = new HashMap<>();
        types.put(ITEM_PRICE, "INTEGER");
        columnTypes = Collections.unmodifiableMap(types);
    }


    @Inject
    public EquipmentTierTable() {
    }

    @Override
    public String[] getColumns() {
        return columns;
    }

    @Override
    protected String getColumnType2(String column) {
        return columnTypes.get(column);
    }

    @Override
    public String getTableName() {
        return "equipment_tiers";
    }
}
