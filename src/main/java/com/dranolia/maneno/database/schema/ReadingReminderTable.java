/*
 * Describes the "reading_reminders" table: a time of day as INTEGER hour and minute, a TEXT title
 * and repetition_days stored as TEXT. It is keyed by an INTEGER id for which isAutoIncrement
 * returns true, and it defines no upgrade step here.
 */
package com.dranolia.maneno.database.schema;

import com.dranolia.maneno.database.di.BaseTable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ReadingReminderTable extends BaseTable {

    public static final String HOUR = "hour";
    public static final String MINUTE = "minute";
    public static final String TITLE = "title";
    public static final String REPETITION_DAYS = "repetition_days";

    private static final String[] columns = new String[]{"id", HOUR, MINUTE, TITLE, REPETITION_DAYS};


    /**
     * Each of the five columns has an entry, and any other name returns null from getColumnType.
     */
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> types = new HashMap<>();
        types.put("id", "INTEGER");
        types.put(HOUR, "INTEGER");
        types.put(MINUTE, "INTEGER");
        types.put(TITLE, "TEXT");
        types.put(REPETITION_DAYS, "TEXT");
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
        return "reading_reminders";
    }

    @Override
    public String getPrimaryKey() {
        return "id";
    }


    @Override
    protected boolean isAutoIncrement() {
        return true;
    }
}
