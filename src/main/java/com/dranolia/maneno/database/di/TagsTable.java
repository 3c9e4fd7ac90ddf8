/*
 * Defines the tags table from a single ordered map of column names to SQL types, with id as the
 * primary key. On upgrades from versions below 23 it rebuilds the table to the declared columns,
 * then writes false under tags_cache through an AppDataDao on the same database.
 */
package com.dranolia.maneno.database.di;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.dranolia.maneno.dao.AppDataDao;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TagsTable extends BaseTable {

    /**
     * ImmutableMap keeps insertion order, so this order becomes the column order; adding an entry
     * here adds the column both to CREATE TABLE and to later rebuilds.
     */
    private static final Map<String, String> columnTypes = new ImmutableMap.Builder<String, String>()
            .put("id", "INTEGER")
            .put("name", "TEXT")
            .put("type_id", "INTEGER")
            .put("icon_url","TEXT")
            .put("icon_url_off","TEXT")
            .put("reading_level","INTEGER")
            .put("parent_id","INTEGER")
            .put("sort_key","INTEGER")
            .put("lib_filter","INTEGER").build();

    /**
     * Derived from the map's keys, so the names and types cannot drift apart; the order runs id,
     * name, type_id and so on.
     */
    private static final String[] columns = Iterables.toArray(columnTypes.keySet(), String.class);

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
    public TagsTable(){}

    @Override
    public String getTableName() {
        return "tags";
    }

    @Override
    public String getPrimaryKey(){
        return "id";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        super.onUpgrade(db, oldVersion, newVersion);

        if(oldVersion < 23) {
            // rebuildTable first adds any missing columns, then copies only the declared ones, so
            // columns not listed in the map are removed.
            rebuildTable(db);
            final AppDataDao appData = new AppDataDao(db);
            // The flag is written to the database being upgraded, the same db handle passed to
            // this method.
            appData.putBoolean("tags_cache", false);
        }
    }
}
