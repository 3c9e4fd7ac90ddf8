/*
 * Describes the "help_videos" table. Each row holds a title, a url, a video_type number, a
 * sequence, an is_latest value and a publish_date kept as TEXT. It defines no upgrade step of its
 * own, so schema changes rest on BaseTable's onUpgrade.
 */
package com.dranolia.maneno.database.schema;

import com.dranolia.maneno.database.di.BaseTable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HelpVideoTable extends BaseTable {

    private static final String[] columns = new String[]{"title", "url", "video_type", "sequence", "is_latest", "publish_date"};

    private static Map<String, String> columnTypes;

    static {
        Map<String, String> types = new HashMap<>();
        types.put("title", "TEXT");
        types.put("url", "TEXT");
        types.put("video_type", "INTEGER");
        types.put("sequence", "INTEGER");
        types.put("is_latest", "INTEGER");
        types.put("publish_date", "TEXT");
        columnTypes = Collections.unmodifiableMap(types);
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
        return "help_videos";
    }

    /**
     * Returns null because the table has no id or other key column.
     */
    @Override
    public String getPrimaryKey() {
        return null;
    }
}
