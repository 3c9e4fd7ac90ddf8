/*
 * Defines the user_level table: 22 columns keyed by user_id, where only last_upgrade_date and
 * dragon_name are TEXT and the rest are INTEGER. The upgrade rules depend on oldVersion: below 15
 * the base step recreates the table empty, and below 22 any absent declared columns are added in
 * place, which keeps existing rows.
 */
package com.dranolia.maneno.database.di;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserLevelTable extends BaseTable {

    /**
     * This array sets the CREATE TABLE order and names the columns that addMissingColumns checks.
     * It must hold the same 22 names as the map below.
     */
    private static final String[] columns = new String[]{
        "user_id",
        "last_upgrade_date",
        "day_since_upgrade",
        "free_stat_points",
        "free_equip_points",
        "days_active_in_level",
        "days_in_level",
        "level_complete_percent",
        "minutes_remaining",
        "minutes_remaining_today",
        "days_remaining",
        "can_add_new_ability",
        "can_improve_ability",
        "stat_points_limit_reached",
        "mood",
        "mood_score",
        "dragon_name",
        "dragon_color",
        "progress_was_reseted",
        "dragon_level",
        "week_streak",
        "min_reading_per_day"
    };
    /**
     * Supplies types to both createTable and addMissingColumns, so a name missing here would reach
     * the SQL as the text "null".
     */
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "INTEGER");
        map.put("last_upgrade_date", "TEXT");
        map.put("day_since_upgrade", "INTEGER");
        map.put("free_stat_points", "INTEGER");
        map.put("free_equip_points", "INTEGER");
        map.put("days_active_in_level", "INTEGER");
        map.put("days_in_level", "INTEGER");
        map.put("level_complete_percent", "INTEGER");
        map.put("minutes_remaining", "INTEGER");
        map.put("minutes_remaining_today", "INTEGER");
        map.put("days_remaining", "INTEGER");
        map.put("can_add_new_ability", "INTEGER");
        map.put("can_improve_ability", "INTEGER");
        map.put("stat_points_limit_reached", "INTEGER");
        map.put("mood", "INTEGER");
        map.put("mood_score", "INTEGER");
        map.put("dragon_name", "TEXT");
        map.put("dragon_color", "INTEGER");
        map.put("progress_was_reseted", "INTEGER");
        map.put("dragon_level", "INTEGER");
        map.put("week_streak", "INTEGER");
        map.put("min_reading_per_day", "INTEGER");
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

    /**
     * The package-private constructor is used by Dagger and by the factory in the same package.
     */
    @Inject
    UserLevelTable(){}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        super.onUpgrade(db, oldVersion, newVersion);
        // From version 20, the base step does nothing and each absent column is added with NULL
        // values. From version 12, the table was just recreated complete, so no ALTER runs.
        if(oldVersion < 22) {
            addMissingColumns(db);
        }
    }

    @Override
    public String getTableName() {
        return "user_level";
    }

    @Override
    public String getPrimaryKey(){
        return "user_id";
    }
}
