/*
 * Base for table definitions: subclasses supply a table name, an ordered column list, an SQL type
 * for each column and a primary key. From these it builds the CREATE TABLE and CREATE INDEX
 * statements. It also provides schema-change helpers for subclass onUpgrade overrides: drop and
 * recreate, add missing columns, and rebuild to keep only the declared columns. Subclass overrides
 * call super.onUpgrade first, so the default step for versions below 15 runs before their own
 * steps.
 */
package com.dranolia.maneno.database.di;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.common.base.Joiner;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTable {

    abstract public String getTableName();

    protected abstract String getColumnType(String column);

    /**
     * Builds the statement by concatenating names and types. For columns key and value, both TEXT,
     * with primary key key, the result is "CREATE TABLE app_data(key TEXT PRIMARY KEY,value
     * TEXT);".
     */
    public void createTable(SQLiteDatabase db) {
        String createTable =
                "CREATE TABLE " + getTableName() + "(";

        for (int i = 0; i < getColumns().length; ++i) {
            String columnName = getColumns()[i];
            createTable += columnName + " " + getColumnType(columnName);
            // The primary key is found by name, so if no column equals getPrimaryKey() the table
            // is created without one.
            if(columnName.equals(getPrimaryKey()))
            {
                if (isAutoIncrement()) {
                    createTable += " PRIMARY KEY AUTOINCREMENT";
                } else {
                    createTable += " PRIMARY KEY";
                }
            }

            // A comma is added only between columns, never after the last one.
            if (i < getColumns().length - 1)
                createTable += ",";
        }
        createTable += ");";
        db.execSQL(createTable);

        // Each array lists the columns of one index. The name joins them with "_" and adds "_idx",
        // so {"a","b"} on table t gives "CREATE INDEX a_b_idx ON t(a,b);". Empty arrays are
        // skipped, and a null list creates no index.
        final List<String[]> indexes = getIndexes();
        if(indexes != null) {
            for(final String[] index : indexes) {
                if(index.length > 0) {
                    String name = "";
                    String columnsString = "";
                    for(int i = 0; i < index.length; ++i) {
                        if(i > 0) {
                            name += "_";
                            columnsString += ",";
                        }
                        name += index[i];
                        columnsString += index[i];
                    }
                    db.execSQL("CREATE INDEX " + name + "_idx ON " + getTableName() + "(" + columnsString + ");");
                }
            }
        }
    }

    protected void recreateTable(SQLiteDatabase db){
        // Dropping first means every existing row is lost.
        db.execSQL("DROP TABLE IF EXISTS " + getTableName());
        createTable(db);
    }

    // Copies only the declared columns into a new table, dropping any others.
    protected void rebuildTable(SQLiteDatabase db){
        // Adding missing columns first lets the SELECT below name every declared column without
        // failing on a table that lacks some of them.
        addMissingColumns(db);
        final String columnsString = Joiner.on(", ").join(getColumns());
        final String tempTable = getTableName()+"_backup";
        // The copy goes to <name>_backup; the original is then dropped and the copy renamed into
        // its place.
        db.execSQL("CREATE TABLE " + tempTable + " AS SELECT "+ columnsString +" FROM " + getTableName());
        db.execSQL("DROP TABLE " + getTableName());
        db.execSQL("ALTER TABLE "+tempTable+" RENAME TO "+getTableName());
    }

    protected void addMissingColumns(SQLiteDatabase db){
        // WHERE 0 matches no rows, but the cursor still reports the table's current column names.
        Cursor cursor = db.rawQuery("SELECT * FROM " + getTableName() + " WHERE 0", null);
        List<String> columns = Arrays.asList(cursor.getColumnNames());
        // The cursor is closed before the ALTER statements run.
        cursor.close();

        for(String col : getColumns()) {
            if (!columns.contains(col)) {
                // Rows that already exist get NULL in the added column, since no default is given.
                db.execSQL("ALTER TABLE " + getTableName() + " ADD COLUMN " + col + " " + getColumnType(col));
            }
        }
    }

    public abstract String[] getColumns();

    public abstract String getPrimaryKey();

    /**
     * The default returns null, which makes createTable create no index.
     */
    protected List<String[]> getIndexes() {
        return null;
    }

    /**
     * The default false makes the primary key a plain PRIMARY KEY.
     */
    protected boolean isAutoIncrement() {
        return false;
    }

    // Tables from schema versions before 15 are dropped and created anew.
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // Because subclasses call this before their own steps, an upgrade from a version below 15
        // runs their later steps on an empty, freshly built table.
        if(oldVersion < 15) {
            Log.i("DB", "Recreating table: " + getTableName());
            db.execSQL("DROP TABLE IF EXISTS " + getTableName());
            createTable(db);
        }
    }
}
