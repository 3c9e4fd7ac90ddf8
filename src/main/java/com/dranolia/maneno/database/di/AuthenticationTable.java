/*
 * Defines the authentication table: user_id INTEGER as the primary key, two TEXT token columns and
 * an INTEGER expires_in. BaseTable uses these to create the table and upgrade it.
 */
package com.dranolia.maneno.database.di;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuthenticationTable extends BaseTable {

    /**
     * Column order here sets the CREATE TABLE order, and each name needs a type in columnTypes.
     */
    private static final String[] columns = new String[]{
            "user_id",
            "access_token",
            "token_type",
            "expires_in"
    };
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "INTEGER");
        map.put("access_token", "TEXT");
        map.put("token_type", "TEXT");
        map.put("expires_in", "INTEGER");
        columnTypes = Collections.unmodifiableMap(map);
    }

    @Override
    public String[] getColumns() {
        return columns;
    }

    @Override
    protected String getColumnType(String column) {
        return columnTypes.get(column);
    }

    /**
     * The table does not override isAutoIncrement, so user_id gets a plain PRIMARY KEY and each
     * row is stored under the id supplied for it.
     */
    @Inject
    public AuthenticationTable(){}

    @Override
    public String getTableName() {
        return "authentication";
    }

    @Override
    public String getPrimaryKey(){
        return "user_id";
    }
}
