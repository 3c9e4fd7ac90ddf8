/*
 * Base for tables that share an INTEGER id primary key, a TEXT name, TEXT icon on and off urls,
 * and BLOB icon on and off data. Type lookup has two steps: the static base map first, then the
 * subclass's getColumnType2.
 */
package com.dranolia.maneno.database.schema.base;

import com.dranolia.maneno.database.di.BaseTable;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class NamedIconTable extends BaseTable {

    public static final String NAME = "name";
    public static final String ICON_ON_URL = "icon_on_url";
    public static final String ICON_OFF_URL = "icon_off_url";
    public static final String ICON_ON_DATA = "icon_on_data";
    public static final String ICON_OFF_DATA = "icon_off_data";

    private static Map<String, String> baseColumnTypes;

    static {
        Map<String, String> types = new HashMap<>();
        types.put("id", "INTEGER");
        types.put(NAME, "TEXT");
        types.put(ICON_ON_URL, "TEXT");
        types.put(ICON_OFF_URL, "TEXT");
        types.put(ICON_ON_DATA, "BLOB");
        types.put(ICON_OFF_DATA, "BLOB");
        baseColumnTypes = Collections.unmodifiableMap(types);
    }

    @Override
    protected String getColumnType(String column) {
        // A type found here is returned only if ManenoUtils.isNotEmpty accepts it; otherwise the
        // subclass's answer is returned unchanged.
        String type = baseColumnTypes.get(column);
        // columns not shared by all icon tables are resolved by the subclass
        if (!ManenoUtils.isNotEmpty((Object) type))
            return getColumnType2(column);
        return type;
    }

    /**
     * Types the columns a subclass adds; a subclass with none of its own, like EquipmentTypeTable,
     * returns null.
     */
    protected abstract String getColumnType2(String column);

    @Override
    public String getPrimaryKey() {
        return "id";
    }
}
