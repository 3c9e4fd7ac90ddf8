/*
 * Describes the "equipment_types" table, whose columns are exactly the shared id, name and icon
 * columns of NamedIconTable, keyed by id.
 */
package com.dranolia.maneno.database.di;

import com.dranolia.maneno.database.schema.base.NamedIconTable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EquipmentTypeTable extends NamedIconTable {

    private static final String[] columns = new String[]{"id", NAME, ICON_ON_URL, ICON_OFF_URL, ICON_ON_DATA, ICON_OFF_DATA};


    @Inject
    public EquipmentTypeTable() {
    }

    @Override
    public String[] getColumns() {
        return columns;
    }

    @Override
    public String getTableName() {
        return "equipment_types";
    }

    @Override
    public String getPrimaryKey() {
        return "id";
    }

    /**
     * Every listed column is already typed by NamedIconTable's base map, so this fallback has no
     * types of its own and gives null.
     */
    @Override
    protected String getColumnType2(String column) {
        return null;
    }
}
