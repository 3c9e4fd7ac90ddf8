/*
 * Describes the SQLite table "equipments" through the hooks BaseTable and NamedIconTable call.
 * getColumns gives the column order, getTableName gives the name, and column types come from two
 * static maps filled once at class load. NamedIconTable.getColumnType looks a name up in its
 * shared map of id, name and icon columns first. It falls back to getColumnType2 here for the
 * twelve equipment columns.
 */
package com.dranolia.maneno.database.di;

import com.dranolia.maneno.database.schema.base.NamedIconTable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EquipmentTable extends NamedIconTable {

    public static final String DESCRIPTION = "description";
    public static final String TYPE_ID = "type_id";
    public static final String TIER_ID = "tier_id";
    public static final String IMAGE_URL = "image_url";
    public static final String IS_ANIMATED = "is_animated";
    public static final String COORDINATE_X = "coordinate_x";
    public static final String COORDINATE_Y = "coordinate_y";
    public static final String COORDINATE_Z = "coordinate_z";
    public static final String COLOR_DEPENDENT = "color_dependent";
    public static final String DRAGON_COLOR_ID = "dragon_color_id";
    public static final String IS_DRESSED = "is_dressed";
    public static final String IMAGES_CACHED = "images_cached";

    /**
     * The shared id, name and icon columns come first, then the equipment columns; every name here
     * is typed by the base map or by columnTypes.
     */
    private static final String[] columns = new String[]{"id", NAME, ICON_ON_URL, ICON_OFF_URL, ICON_ON_DATA, ICON_OFF_DATA,
            DESCRIPTION, TYPE_ID, TIER_ID, IMAGE_URL, IS_ANIMATED, COORDINATE_X, COORDINATE_Y, COORDINATE_Z,
            COLOR_DEPENDENT, DRAGON_COLOR_ID, IS_DRESSED, IMAGES_CACHED};

    /**
     * Holds only the columns NamedIconTable does not type; for example "tier_id" misses the base
     * map and resolves here to INTEGER, while "icon_on_data" gets BLOB from the base map.
     */
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> types = new HashMap<>();
        types.put(DESCRIPTION, "TEXT");
        types.put(TYPE_ID, "INTEGER");
        types.put(TIER_ID, "INTEGER");
        types.put(IMAGE_URL, "TEXT");
        types.put(IS_ANIMATED, "INTEGER");
        types.put(COORDINATE_X, "INTEGER");
        types.put(COORDINATE_Y, "INTEGER");
        types.put(COORDINATE_Z, "INTEGER");
        types.put(COLOR_DEPENDENT, "INTEGER");
        types.put(DRAGON_COLOR_ID, "INTEGER");
        types.put(IS_DRESSED, "INTEGER");
        types.put(IMAGES_CACHED, "INTEGER");
        columnTypes = Collections.unmodifiableMap(types);
    }


    @Inject
    public EquipmentTable() {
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
        return "equipments";
    }
}
