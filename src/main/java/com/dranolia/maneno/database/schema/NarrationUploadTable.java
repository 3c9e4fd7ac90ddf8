/*
 * Describes the "narrations_to_upload" table. Each row records a narration upload for a book, with
 * a status code, name, date, users, MD5 checksums and file names for the narration and its
 * metadata. Rows are keyed by an INTEGER id, and isAutoIncrement returns true for it. The public
 * constants let other code name the columns without repeating the strings.
 */
package com.dranolia.maneno.database.schema;

import com.dranolia.maneno.database.di.BaseTable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NarrationUploadTable extends BaseTable {

    public static final String STATUS = "status";
    public static final String NAME = "name";
    public static final String BOOK_ID = "book_id";
    public static final String DATE = "date";
    public static final String USERS = "users";
    public static final String NARRATION_MD5 = "narration_md5";
    public static final String NARRATION_METADATA_MD5 = "narration_metadata_md5";
    public static final String NARRATION_FILE_NAME = "narration_file_name";
    public static final String NARRATION_META_FILE_NAME = "narration_meta_file_name";

    /**
     * getColumns reports the columns in this order, and every entry has a type in the map below.
     */
    private static final String[] columns = new String[]{"id", STATUS, NAME, BOOK_ID, DATE, USERS,
            NARRATION_MD5, NARRATION_METADATA_MD5, NARRATION_FILE_NAME, NARRATION_META_FILE_NAME};

    /**
     * date and users are TEXT, so both are kept as strings, and the two checksum columns are TEXT
     * as well.
     */
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> types = new HashMap<>();
        types.put("id", "INTEGER");
        types.put(STATUS, "INTEGER");
        types.put(NAME, "TEXT");
        types.put(BOOK_ID, "INTEGER");
        types.put(DATE, "TEXT");
        types.put(USERS, "TEXT");
        types.put(NARRATION_MD5, "TEXT");
        types.put(NARRATION_METADATA_MD5, "TEXT");
        types.put(NARRATION_FILE_NAME, "TEXT");
        types.put(NARRATION_META_FILE_NAME, "TEXT");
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
        return "narrations_to_upload";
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
