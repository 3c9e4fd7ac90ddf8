/*
 * Defines the videos table: five TEXT columns, including last_modified, with name rather than
 * file_absolute_path as the primary key. It has no upgrade step of its own, so only the base rule
 * for versions below 15 applies.
 */
package com.dranolia.maneno.database.di;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VideosTable extends BaseTable {

    /**
     * Order here is the CREATE TABLE order. Because name is the primary key, two rows cannot share
     * a name even when their paths differ.
     */
    private static final String[] columns = new String[]{
            "file_absolute_path",
            "name",
            "title",
            "url",
            "last_modified"
    };
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> map = new HashMap<>();
        map.put("file_absolute_path", "TEXT");
        map.put("name", "TEXT");
        map.put("title", "TEXT");
        map.put("url", "TEXT");
        map.put("last_modified", "TEXT");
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
    VideosTable(){}

    @Override
    public String getTableName() {
        return "videos";
    }

    @Override
    public String getPrimaryKey(){
        return "name";
    }
}
