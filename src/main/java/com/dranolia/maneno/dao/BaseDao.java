/*
 * Generic SQLite data-access base that maps rows of one table to model objects of type M.
 * Subclasses supply readRow to turn the current cursor row into a model, and update and insert to
 * write one. The base builds WHERE clauses with ? placeholders, runs them on the shared
 * SQLiteDatabase, and passes every multi-row result through toList, which reads the cursor and
 * then closes it. Table name, columns and primary key come from the injected table object, which
 * must be set before any query runs. Inserts reuse one lazily compiled statement whose 1-based
 * bind indexes follow getColumns() order, and lists and maps are flattened to delimited strings
 * for storage.
 */
package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.dranolia.maneno.database.di.BaseTable;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public abstract class BaseDao<M, T extends BaseTable> {

	protected final SQLiteDatabase database;
	/**
	 * Compiled on first use and then reused for every insert, so it still holds the previous
	 * call's bindings until they are cleared.
	 */
	private SQLiteStatement insertStatement;

    @Inject
	protected T table;

	/**
	 * The SQL is built from getTableName() and getColumns(), so subclasses bind values by position
	 * in that column order, starting at 1. They call clearBindings first so that no value from the
	 * previous insert survives on an index they skip.
	 */
	protected SQLiteStatement getInsertStatement() {
		if (insertStatement == null) {
			insertStatement = this.database.compileStatement(buildInsertSql(getTableName(), getColumns()));
		}
		return insertStatement;
	}

	public String getTableName() {
		return this.table.getTableName();
	}

	public String[] getColumns() {
		return this.table.getColumns();
	}

	public String getIdColumn() {
		return this.table.getPrimaryKey();
	}

	/**
	 * Returns the model for the cursor's current row; toList drops a null return, so a subclass
	 * may return null to skip a row.
	 */
	protected abstract M readRow(Cursor cursor);

	public BaseDao(SQLiteDatabase database) {
		this.database = database;
	}

	public abstract int update(M m);

	public abstract long insert(M m);

	/**
	 * Tries an update first and inserts only when no row matched. It is synchronized so two saves
	 * on this DAO cannot both see 0 and insert the same row. The database is taken first, as by
	 * callers that save inside their own transaction, so the two locks are always taken in one order.
	 */
	public void save(M m) {
		database.beginTransaction();
		try {
			synchronized (this) {
				int i = update(m);
				if (i == 0) {
					insert(m);
				}
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Goes through findByColumn, so the id is matched case-insensitively via lower(); a null id
	 * throws from toLowerCase.
	 */
	public M findById(String id) {
		return findByColumn(getIdColumn(), id);
	}

	public List<M> findAll() {
		return findAllOrdered(null);
	}

	/**
	 * orderBy is passed as raw ORDER BY text; null leaves the row order to SQLite.
	 */
	public List<M> findAllOrdered(String orderBy) {
		Cursor c = this.database.query(getTableName(), getColumns(), null, null, null, null, orderBy);
		return this.toList(c);
	}

	public M findByColumn(String columnName, String valueStr) {
		return findFirstByColumn(columnName, valueStr, true);
	}

	/**
	 * Converts the integer ids to strings for the IN clause. A null or empty list returns null
	 * rather than an empty list and never reaches placeholders, which would throw on zero.
	 */
	public List<M> findByIds(List<Integer> ids) {

		if (ids != null && ids.size() > 0) {

			String[] idArray = new String[ids.size()];
			for (int i = 0; i < ids.size(); i++) {
				idArray[i] = String.valueOf(ids.get(i));
			}
			return findByIds(idArray);
		}
		return null;
	}

	/**
	 * The array must hold at least one id, because placeholders throws for length 0; with a key
	 * column named id, {"4","9"} gives "id IN (?,?)".
	 */
	public List<M> findByIds(String[] ids) {
		Cursor c = this.database.query(getTableName(), getColumns(), getIdColumn() + " IN (" + placeholders(ids.length) + ")", ids, null, null, null);
		return toList(c);
	}

	/**
	 * ANDs one IN clause per column, pairing columns[i] with ids.get(i); a null or empty list adds
	 * no clause. The arguments are then laid out in the same list order, so they line up with the
	 * placeholders. Example: columns {a,b} and ids [[1,2],[5]] give "a IN (?,?) AND b IN (?)" with
	 * args 1, 2, 5. Null columns, or no non-empty list, query the whole table.
	 */
	public List<M> findByIdSets(String[] columns, List<List<Integer>> ids) {

		// columns and ids must both be given and have equal lengths; null columns is allowed and
		// means no filter.
		if (columns != null && (ids == null || columns.length != ids.size())) {
			throw new IllegalArgumentException();
		}

		String where = null;
		String[] whereArgs = null;

		if (columns != null) {


			int argIndex = 0;
			int argCount = 0;

			for (int i = 0; i < columns.length; i++) {

				if (ids.get(i) != null && ids.get(i).size() > 0) {
					argCount += ids.get(i).size();

					String playerPart = columns[i] + " IN (" + placeholders(ids.get(i).size()) + ")";

					if (where == null) {
						where = playerPart;
					} else {
						where += " AND " + playerPart;
					}
				}
			}

			if (argCount > 0) {
				whereArgs = new String[argCount];

				for (List<Integer> idSet : ids) {
					if (idSet != null) {
						for (Integer id : idSet) {
							whereArgs[argIndex] = id.toString();
							argIndex++;
						}
					}
				}

			}
		}

		return queryRows(where, whereArgs, null);
	}

	private List<M> queryRows(String where, String[] operatorDoIds, String orderBy) {

		Cursor c = this.database.query(getTableName(), getColumns(), where, operatorDoIds, null, null, orderBy);
		return toList(c);
	}

	/**
	 * Empty results and null cursors both give an empty list, never null.
	 */
	private List<M> toList(Cursor c) {
		List<M> ms = new ArrayList<>();
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					M m = readRow(c);
					if (m != null) {
						ms.add(m);
					}
				} while (c.moveToNext());
			}
			if (!c.isClosed()) {
				c.close();
			}
		}

		return ms;
	}

	public List<M> findAllByColumn(String column, String value) {
		return findAllByColumnOrdered(column, value, null, null);
	}

	public List<M> findAllByColumnOrdered(String column, String value, String orderBy, Boolean orderDesc) {
		return findAllByColumnsOrdered(new String[]{column}, new String[]{value}, orderBy, orderDesc);
	}

	public List<M> findAllByColumns(String[] columns, String[] values) {
		return findAllByColumnsOrdered(columns, values, null, null);
	}

	/**
	 * Builds "c1 = ? AND c2 = ?" from columns, so values must hold one entry per column in the
	 * same order. Null or empty columns leave where null, which returns all rows. orderDesc
	 * appends " DESC" only when orderBy is set, so "name" with true gives "name DESC".
	 */
	public List<M> findAllByColumnsOrdered(String[] columns, String[] values, String orderBy, Boolean orderDesc) {

		String where = null;

		if (columns != null) {
			for (int i = 0; i < columns.length; i++) {
				if (i == 0) {
					where = columns[i] + " = ?";
				} else {
					where += " AND " + columns[i] + " = ?";
				}
			}
		}

		String order = orderBy;
		if (orderBy != null && orderDesc != null && orderDesc) {
			order += " DESC";
		}

		Cursor c = this.database.query(getTableName(), getColumns(), where, values, null, null, order);
		return toList(c);
	}

	/**
	 * Columns {a,b} give "a IS NOT NULL AND b IS NOT NULL"; null or empty columns query all rows.
	 */
	public List<M> findNotNull(String[] columns) {

		String where = null;

		if (columns != null) {
			for (String column : columns) {
				where = (where != null ? where + " AND " : "") + column + " IS NOT NULL";
			}
		}

		Cursor c = this.database.query(getTableName(), getColumns(), where, null, null, null, null);
		return toList(c);
	}

	/**
	 * With ignoreCase, both the column and the value are lowercased, so "Red" matches a stored
	 * "RED". The query is limited to one row, and when several rows match, SQLite decides which
	 * one is returned. Returns null when nothing matches and closes the cursor before returning.
	 */
	public M findFirstByColumn(String columnName, String valueStr, boolean ignoreCase) {
		String where;
		String[] params;

		if (ignoreCase) {
			where = "lower(" + columnName + ") = ?";
			params = new String[]{valueStr.toLowerCase()};
		} else {
			where = columnName + " = ?";
			params = new String[]{valueStr};
		}

		Cursor c = this.database.query(getTableName(), getColumns(), where, params, null, null, null, "1");
		M instance = c.moveToFirst() ? readRow(c) : null;

		if (!c.isClosed()) {
			c.close();
		}
		return instance;
	}

	/**
	 * Returns the number of rows updated, or 0 without touching the database when
	 * ManenoUtils.isNotEmpty rejects the id. A null value stores NULL.
	 */
	public int updateBooleanColumn(String column, Boolean value, String id) {

		if (ManenoUtils.isNotEmpty(id)) {
			ContentValues values = new ContentValues();
			putBoolean(values, column, value);
			return updateById(values, id);
		} else {
			return 0;
		}
	}

	protected int updateById(ContentValues values, String id) {
		return this.database.update(getTableName(), values, getIdColumn() + " = ?", new String[]{id});
	}

	/**
	 * Package-private so DAOs in this package can update a set of rows; null or empty ids return 0
	 * before placeholders could throw.
	 */
	int updateByIds(ContentValues values, List<Integer> ids) {

		if (ids != null && ids.size() > 0) {

			String[] stringIds = new String[ids.size()];
			for (int i = 0; i < ids.size(); i++) {
				stringIds[i] = ids.get(i).toString();
			}

			return updateByIdArray(values, stringIds);
		}

		return 0;
	}

	private int updateByIdArray(ContentValues values, String[] ids) {
		return this.database.update(getTableName(), values, getIdColumn() + " IN (" + placeholders(ids.length) + ")", ids);
	}

	/**
	 * Each bind helper binds SQL NULL for a null value, so nullable model fields round-trip.
	 * Booleans become 1 or 0 and dates their epoch milliseconds.
	 */
	protected void bindBoolean(SQLiteStatement stmt, int index, Boolean value) {
		if (value != null) {
			if (value) {
				stmt.bindLong(index, 1);
			} else {
				stmt.bindLong(index, 0);
			}
		} else {
			stmt.bindNull(index);
		}
	}

	protected void bindString(SQLiteStatement stmt, int index, String value) {
		if (value != null) {
			stmt.bindString(index, value);
		} else {
			stmt.bindNull(index);
		}
	}

	protected void bindLong(SQLiteStatement stmt, int index, Long value) {
		if (value != null) {
			stmt.bindLong(index, value);
		} else {
			stmt.bindNull(index);
		}
	}

	protected void bindInt(SQLiteStatement stmt, int index, Integer value) {
		if (value != null) {
			stmt.bindLong(index, value);
		} else {
			stmt.bindNull(index);
		}
	}

	protected void bindFloat(SQLiteStatement stmt, int index, Float value) {
		if (value != null) {
			stmt.bindDouble(index, value);
		} else {
			stmt.bindNull(index);
		}
	}

	protected void bindDate(SQLiteStatement stmt, int index, Date value) {
		if (value != null) {
			stmt.bindLong(index, value.getTime());
		} else {
			stmt.bindNull(index);
		}
	}

	protected void bindBlob(SQLiteStatement stmt, int index, byte[] value) {
		if (value != null) {
			stmt.bindBlob(index, value);
		} else {
			stmt.bindNull(index);
		}
	}

	// Lists and maps are stored as "|"-separated strings, map entries as key:=value.
	protected void bindMap(SQLiteStatement stmt, int index, Map<String, String> value) {
		if (value != null) {
			// A map {a=1, b=2} is stored as "a:=1|b:=2", in the map's iteration order; Guava's
			// Joiner throws on a null key or value.
			stmt.bindString(index, Joiner.on("|").withKeyValueSeparator(":=").join(value));
		} else {
			stmt.bindNull(index);
		}
	}

	protected void bindIterable(SQLiteStatement stmt, int index, Iterable<?> value) {
		if (value != null) {
			stmt.bindString(index, Joiner.on("|").join(value));
		} else {
			stmt.bindNull(index);
		}
	}

	protected void bindArray(SQLiteStatement stmt, int index, Object[] value) {
		if (value != null) {
			stmt.bindString(index, Joiner.on("|").join(value));
		} else {
			stmt.bindNull(index);
		}
	}

	protected List<Integer> readIntList(String key, Cursor c) {
		return readIntList(c.getColumnIndexOrThrow(key), c);
	}

	/**
	 * Splits a stored "3|7|12" into [3, 7, 12]. NULL or an empty string gives null, and a piece
	 * that is not an integer throws NumberFormatException.
	 */
	protected List<Integer> readIntList(int idx, Cursor c) {
		if (!c.isNull(idx)) {
			String liststr = c.getString(idx);
			if (liststr != null && liststr.length() > 0) {
				Iterable<String> split = Splitter.on("|").split(liststr);
				List<Integer> set = new ArrayList<>();

				for (String i : split) {
					set.add(Integer.valueOf(i));
				}

				return set;
			}
		}

		return null;
	}

	protected Integer[] readIntArray(String key, Cursor c) {
		return readIntArray(c.getColumnIndexOrThrow(key), c);
	}

	/**
	 * Same parsing as readIntList, returned as an array, or null wherever that method gives null.
	 */
	protected Integer[] readIntArray(int idx, Cursor c) {
		List<Integer> intList = readIntList(idx, c);
		if (intList != null) {
			return intList.toArray(new Integer[intList.size()]);
		} else {
			return null;
		}
	}

	protected List<String> readStringList(int idx, Cursor c) {
		if (!c.isNull(idx)) {
			String liststr = c.getString(idx);
			if (liststr != null && liststr.length() > 0) {
				Iterable<String> split = Splitter.on("|").split(liststr);
				List<String> set = new ArrayList<>();

				for (String i : split) {
					set.add(i);
				}

				return set;
			}
		}

		return null;
	}

	protected Map<String, String> readMap(String key, Cursor c) {
		return readMap(c.getColumnIndexOrThrow(key), c);
	}

	protected Map<String, String> readMap(int idx, Cursor c) {
		if (!c.isNull(idx)) {
			String mapstr = c.getString(idx);
			if (mapstr != null && mapstr.length() > 0) {
				// Reverses bindMap, so "a:=1|b:=2" becomes {a=1, b=2}. Guava returns an
				// unmodifiable map and throws IllegalArgumentException for an entry without ":="
				// or for a repeated key.
				return Splitter.on("|").withKeyValueSeparator(":=").split(mapstr);
			}
		}

		return null;
	}

	protected Integer readInt(String key, Cursor c) {
		return readInt(c.getColumnIndexOrThrow(key), c);
	}

	/**
	 * The typed readers return null for SQL NULL instead of the cursor's primitive, so callers can
	 * tell a missing value from zero.
	 */
	protected Integer readInt(int idx, Cursor c) {
		if (c.isNull(idx)) {
			return null;
		} else {
			return c.getInt(idx);
		}
	}

	protected Long readLong(String key, Cursor c) {
		return readLong(c.getColumnIndexOrThrow(key), c);
	}

	protected Long readLong(int idx, Cursor c) {
		if (c.isNull(idx)) {
			return null;
		} else {
			return c.getLong(idx);
		}
	}

	protected Float readFloat(String key, Cursor c) {
		return readFloat(c.getColumnIndexOrThrow(key), c);
	}

	protected Float readFloat(int idx, Cursor c) {
		if (c.isNull(idx)) {
			return null;
		} else {
			return c.getFloat(idx);
		}
	}

	protected Date readDate(int idx, Cursor c) {
		if (c.isNull(idx)) {
			return null;
		} else {
			// Dates are stored as epoch milliseconds, matching bindDate and putDate.
			return new Date(c.getLong(idx));
		}
	}

	protected String readString(String key, Cursor c) {
		return readString(c.getColumnIndexOrThrow(key), c);
	}

	protected String readString(int idx, Cursor c) {
		if (c.isNull(idx)) {
			return null;
		} else {
			return c.getString(idx);
		}
	}

	protected byte[] readBlob(String key, Cursor c) {
		return readBlob(c.getColumnIndexOrThrow(key), c);
	}

	protected byte[] readBlob(int idx, Cursor c) {
		if (c.isNull(idx)) {
			return null;
		} else {
			return c.getBlob(idx);
		}
	}

	/**
	 * Only a stored 1 reads as true; 0, or any other integer such as 2, reads as false. Unlike the
	 * other readers, this one never returns null.
	 */
	protected boolean readBoolean(String key, Cursor c) {
		return c.getInt(c.getColumnIndexOrThrow(key)) == 1;
	}

	protected boolean readBoolean(int idx, Cursor c) {
		return c.getInt(idx) == 1;
	}

	/**
	 * The put helpers mirror the bind helpers for updates built on ContentValues: NULL for a null
	 * value, and the same "|"-joined form for iterables and arrays.
	 */
	protected void putIterable(ContentValues values, String key, Iterable<?> iter) {
		if (iter != null) {
			values.put(key, Joiner.on("|").join(iter));
		} else {
			values.putNull(key);
		}
	}

	protected void putArray(ContentValues values, String key, Object[] array) {
		if (array != null) {
			values.put(key, Joiner.on("|").join(array));
		} else {
			values.putNull(key);
		}
	}

	protected void putBoolean(ContentValues values, String key, Boolean value) {
		if (value != null) {
			if (value) {
				values.put(key, 1);
			} else {
				values.put(key, 0);
			}
		} else {
			values.putNull(key);
		}
	}

	protected void putString(ContentValues values, String key, String value) {
		if (value != null) {
			values.put(key, value);
		} else {
			values.putNull(key);
		}
	}

	protected void putInt(ContentValues values, String key, Integer value) {
		if (value != null) {
			values.put(key, value);
		} else {
			values.putNull(key);
		}
	}

	protected void putFloat(ContentValues values, String key, Float value) {
		if (value != null) {
			values.put(key, value);
		} else {
			values.putNull(key);
		}
	}

	protected void putDate(ContentValues values, String key, Date value) {
		if (value != null) {
			values.put(key, value.getTime());
		} else {
			values.putNull(key);
		}
	}

	protected void putBlob(ContentValues values, String key, byte[] value) {
		if (value != null) {
			values.put(key, value);
		} else {
			values.putNull(key);
		}
	}

	/**
	 * Needs at least one column, since the last one is appended outside the loop. Example: table t
	 * with columns {id, name} gives "insert into t(id,name) values (?,?)".
	 */
	private String buildInsertSql(String tableName, String[] columns) {
		String sql = "insert into " + tableName + "(";
		int i;
		for (i = 0; i < columns.length - 1; i++) {
			sql += columns[i] + ",";
		}

		sql += columns[columns.length - 1] + ") values (";

		for (i = 0; i < columns.length - 1; i++) {
			sql += "?,";
		}

		sql += "?)";
		return sql;
	}

	/**
	 * Returns len question marks joined by commas; 3 gives "?,?,?" in a builder sized 3*2-1 = 5.
	 * Zero or less throws, since "IN ()" would not be valid SQL.
	 */
	private String placeholders(int len) {
		if (len < 1) {
			throw new RuntimeException("No possibility to create query placeholders.");
		}

		StringBuilder sb = new StringBuilder(len * 2 - 1);
		sb.append("?");

		for (int i = 1; i < len; i++) {
			sb.append(",?");
		}

		return sb.toString();
	}

	/**
	 * Returns the number of rows deleted; ids must be non-empty because of placeholders.
	 */
	public int deleteByIds(String[] ids) {
		return database.delete(getTableName(), getIdColumn() + " IN (" + placeholders(ids.length) + ")", ids);
	}

	public int deleteByColumn(String column, String value) {
		return deleteIn(column, new String[]{value});
	}

	/**
	 * values must be non-empty, and each entry binds one placeholder.
	 */
	public int deleteIn(String column, String[] values) {
		return database.delete(getTableName(), column + " IN (" + placeholders(values.length) + ")", values);
	}

	/**
	 * A null where clause deletes every row, and the return value is the count deleted.
	 */
	public int deleteAll() {
		return database.delete(getTableName(), null, null);
	}

	public List<M> findLike(String column, String value) {
		// Wraps value in % so it matches anywhere in the column, so "ed" finds "Red"; the query is
		// DISTINCT.
		return toList(database.query(true, getTableName(), getColumns(), column + " LIKE ?", new String[]{"%" + value + "%"}, null, null, null, null));
	}
}
