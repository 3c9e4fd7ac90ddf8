/*
 * Persists a user's level progress. A UserLevel holds a user id and a nested Level, and each row
 * flattens both into 22 columns. Inserts bind the user id followed by 21 Level fields by position.
 * Updates write all 22 columns by name onto the row matched by user id. Reads rebuild the Level
 * and attach it to a new UserLevel. Both writes call getLevel() for every field, so the Level must
 * be non-null.
 */
package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.UserLevel;
import com.dranolia.maneno.database.di.UserLevelTable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserLevelDao extends BaseDao<UserLevel, UserLevelTable> {

    @Override
    public int update(UserLevel item) {
        // Delegates to updateRow, which returns 0 only when the UserLevel itself is null.
        return updateRow((UserLevel)item);
    }

    @Override
    public long insert(UserLevel item) {
        return insertRow((UserLevel) item);
    }

    @Override
    protected UserLevel readRow(Cursor cursor) {
        // Maps the cursor's current row through toList.
        return toList(cursor);
    }

    @Inject
    UserLevelDao(SQLiteDatabase database){
        super(database);
    }



    /**
     * A null item, or an item whose getLevel() returns null, throws a NullPointerException before
     * anything is executed.
     */
    public long insertRow(UserLevel item){
        SQLiteStatement insertStatement = this.getInsertStatement();

        // Clears bindings from earlier use of the statement, so no previous row's value is carried
        // into an unbound slot.
        insertStatement.clearBindings();

        // The user id takes position 1 and the 21 Level fields follow in positions 2 to 22, in the
        // placeholder order of the statement from getInsertStatement.
        bindInt(insertStatement, 1, item.getUserId());
        bindString(insertStatement, 2, item.getLevel().getLastUpgradeDate());
        bindInt(insertStatement, 3, item.getLevel().getDaySinceUpgrade());
        bindInt(insertStatement, 4, item.getLevel().getFreeStatPoints());
        bindInt(insertStatement, 5, item.getLevel().getFreeEquipPoints());
        bindInt(insertStatement, 6, item.getLevel().getDaysActiveInLevel());
        bindInt(insertStatement, 7, item.getLevel().getDaysInLevel());
        bindInt(insertStatement, 8, item.getLevel().getLevelCompletePercent());
        bindInt(insertStatement, 9, item.getLevel().getMinutesRemaining());
        bindInt(insertStatement, 10, item.getLevel().getMinutesRemainingToday());
        bindInt(insertStatement, 11, item.getLevel().getDaysRemaining());
        // The ability flags, the limit flag and the reset flag at position 19 go through
        // bindBoolean, whose stored form must agree with readBoolean in toList.
        bindBoolean(insertStatement, 12, item.getLevel().getCanAddNewAbility());
        bindBoolean(insertStatement, 13, item.getLevel().getCanImproveAbility());
        bindBoolean(insertStatement, 14, item.getLevel().getStatPointsLimitReached());
        bindInt(insertStatement, 15, item.getLevel().getMood());
        bindInt(insertStatement, 16, item.getLevel().getMoodScore());
        bindString(insertStatement, 17, item.getLevel().getDragonName());
        bindInt(insertStatement, 18, item.getLevel().getDragonColor());
        bindBoolean(insertStatement, 19, item.getLevel().getProgressWasReseted());
        bindInt(insertStatement, 20, item.getLevel().getDragonLevel());
        bindInt(insertStatement, 21, item.getLevel().getWeekStreak());
        bindInt(insertStatement, 22, item.getLevel().getMinReadingPerDay());

        // Returns the new row id, or -1 when SQLite reports that the insert failed.
        long id = insertStatement.executeInsert();

        return id;

    }

    public int updateRow(UserLevel item)
    {
        int rowsAffected = 0;
        // Only the UserLevel is checked; a null Level still throws at the first getLevel() call
        // below.
        if (item != null)
        {
            ContentValues c = new ContentValues();

            //Add the contents of the item
            this.putInt(c, "user_id", item.getUserId());
            this.putString(c, "last_upgrade_date", item.getLevel().getLastUpgradeDate());
            this.putInt(c, "day_since_upgrade", item.getLevel().getDaySinceUpgrade());
            this.putInt(c, "free_stat_points", item.getLevel().getFreeStatPoints());
            this.putInt(c, "free_equip_points", item.getLevel().getFreeEquipPoints());
            this.putInt(c, "days_active_in_level", item.getLevel().getDaysActiveInLevel());
            this.putInt(c, "days_in_level", item.getLevel().getDaysInLevel());
            this.putInt(c, "level_complete_percent", item.getLevel().getLevelCompletePercent());
            this.putInt(c, "minutes_remaining", item.getLevel().getMinutesRemaining());
            this.putInt(c, "minutes_remaining_today", item.getLevel().getMinutesRemainingToday());
            this.putInt(c, "days_remaining", item.getLevel().getDaysRemaining());
            this.putBoolean(c, "can_add_new_ability", item.getLevel().getCanAddNewAbility());
            this.putBoolean(c, "can_improve_ability", item.getLevel().getCanImproveAbility());
            this.putBoolean(c, "stat_points_limit_reached", item.getLevel().getStatPointsLimitReached());
            this.putInt(c, "mood", item.getLevel().getMood());
            this.putInt(c, "mood_score", item.getLevel().getMoodScore());
            this.putString(c, "dragon_name", item.getLevel().getDragonName());
            this.putInt(c, "dragon_color", item.getLevel().getDragonColor());
            // The column name here must match the one toList reads; renaming it on one side only
            // would break the round trip.
            this.putBoolean(c, "progress_was_reseted", item.getLevel().getProgressWasReseted());
            this.putInt(c, "dragon_level", item.getLevel().getDragonLevel());
            this.putInt(c, "week_streak", item.getLevel().getWeekStreak());
            this.putInt(c, "min_reading_per_day", item.getLevel().getMinReadingPerDay());

            // The user id both selects the row and is written back as user_id with the same value,
            // so the update leaves it unchanged.
            rowsAffected = this.updateById(c, String.valueOf(item.getUserId()));
        }

        return rowsAffected;
    }

    /**
     * Despite its name, returns one UserLevel built from the cursor's current row, or null when
     * the cursor is null.
     */
    protected UserLevel toList(Cursor cursor)
    {
        UserLevel item = null;
        if(cursor != null){
            item = new UserLevel();
            Level l = new Level();
            // The user id comes from "user_id", the same value updates match on.
            item.setUserId(this.readInt("user_id", cursor));
            // l is filled only after it is attached, so the result relies on setLevel keeping the
            // very object it was given.
            item.setLevel(l);

            l.setLastUpgradeDate(this.readString("last_upgrade_date", cursor));
            l.setDaySinceUpgrade(this.readInt("day_since_upgrade", cursor));
            l.setFreeStatPoints(this.readInt("free_stat_points", cursor));
            l.setFreeEquipPoints(this.readInt("free_equip_points", cursor));
            l.setDaysActiveInLevel(this.readInt("days_active_in_level", cursor));
            l.setDaysInLevel(this.readInt("days_in_level", cursor));
            l.setLevelCompletePercent(this.readInt("level_complete_percent", cursor));
            l.setMinutesRemaining(this.readInt("minutes_remaining", cursor));
            l.setMinutesRemainingToday(this.readInt("minutes_remaining_today", cursor));
            l.setDaysRemaining(this.readInt("days_remaining", cursor));
            l.setCanAddNewAbility(this.readBoolean("can_add_new_ability", cursor));
            l.setCanImproveAbility(this.readBoolean("can_improve_ability", cursor));
            l.setStatPointsLimitReached(this.readBoolean("stat_points_limit_reached", cursor));
            l.setMood(this.readInt("mood", cursor));
            l.setMoodScore(this.readInt("mood_score", cursor));
            l.setDragonName(this.readString("dragon_name", cursor));
            l.setDragonColor(this.readInt("dragon_color", cursor));
            l.setProgressWasReseted(this.readBoolean("progress_was_reseted", cursor));
            l.setDragonLevel(this.readInt("dragon_level", cursor));
            l.setWeekStreak(this.readInt("week_streak", cursor));
            l.setMinReadingPerDay(this.readInt("min_reading_per_day", cursor));

        }
        return item;
    }
}
