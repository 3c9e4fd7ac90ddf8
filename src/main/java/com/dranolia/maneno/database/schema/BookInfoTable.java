/*
 * Describes the "book_info" table, one row per book keyed by an INTEGER id. It covers catalogue
 * fields, subscription and availability flags, narration file names, local file paths and reading
 * progress. getColumns gives the column order, and getColumnType maps each name to INTEGER, REAL
 * or TEXT from a static map built once at class load. onUpgrade picks one of two migration paths
 * by the old schema version, after BaseTable's steps run. Unlike several sibling tables, it has no
 * @Inject constructor and no @Singleton scope.
 */
package com.dranolia.maneno.database.schema;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.di.BaseTable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BookInfoTable extends BaseTable {

    private static final String[] columns = new String[]{"id", "book_last_update", "expiry_date", "preview_only", "recommendation_score", "name",
            "author_id", "author_name", "thumbnail_url", "summary", "audio_summary_url", "tag_list", "max_difficulty_by_tags", "type",
            "language_id", "manenos_choice", "total_word_count",
            "total_pages_info", "is_audio_track_available", "is_available", "subscription_type", "subscription_name", "release_date",
            "purge_date", "has_tasks", "has_original_narration", "narration_file_name", "narration_metadata_file_name", "series_name",
            "series_tag_id", "level", "like", "users_rating", "ratings", "book_load_date", "unique_folder_name", "dictionary_file_path",
            "pdf_file_path", "has_fixed_layout", "last_time_opened", "pages_read", "total_pages_calc", "latest_text_offset",
            "chapter_index", "chapter_progress", "server_last_read_date", "server_progress"};

    /**
     * Each of the 47 names in columns has an entry. REAL is used only for recommendation_score and
     * chapter_progress, and date columns such as expiry_date and last_time_opened are INTEGER.
     */
    private static Map<String, String> columnTypes;

    static {
        Map<String, String> types = new HashMap<>();
        types.put("id", "INTEGER");
        types.put("book_last_update", "INTEGER");
        types.put("expiry_date", "INTEGER");
        types.put("preview_only", "INTEGER");
        types.put("recommendation_score", "REAL");
        types.put("name", "TEXT");
        types.put("author_id", "INTEGER");
        types.put("author_name", "TEXT");
        types.put("thumbnail_url", "TEXT");
        types.put("summary", "TEXT");
        types.put("audio_summary_url", "TEXT");
        types.put("tag_list", "TEXT");
        types.put("max_difficulty_by_tags", "INTEGER");
        types.put("type", "INTEGER");
        types.put("language_id", "INTEGER");
        types.put("manenos_choice", "INTEGER");
        types.put("total_word_count", "INTEGER");
        types.put("total_pages_info", "INTEGER");
        types.put("is_audio_track_available", "INTEGER");
        types.put("is_available", "INTEGER");
        types.put("subscription_type", "INTEGER");
        types.put("subscription_name", "TEXT");
        types.put("release_date", "INTEGER");
        types.put("purge_date", "INTEGER");
        types.put("has_tasks", "INTEGER");
        types.put("has_original_narration", "INTEGER");
        types.put("narration_file_name", "TEXT");
        types.put("narration_metadata_file_name", "TEXT");
        types.put("series_name", "TEXT");
        types.put("series_tag_id", "INTEGER");
        types.put("level", "INTEGER");
        types.put("like", "INTEGER");
        types.put("users_rating", "INTEGER");
        types.put("ratings", "TEXT");
        types.put("book_load_date", "INTEGER");
        types.put("unique_folder_name", "TEXT");
        types.put("dictionary_file_path", "TEXT");
        types.put("pdf_file_path", "TEXT");
        types.put("has_fixed_layout", "INTEGER");
        types.put("last_time_opened", "INTEGER");
        types.put("pages_read", "INTEGER");
        types.put("total_pages_calc", "INTEGER");
        types.put("latest_text_offset", "INTEGER");
        types.put("chapter_index", "INTEGER");
        types.put("chapter_progress", "REAL");
        types.put("server_last_read_date", "INTEGER");
        types.put("server_progress", "INTEGER");
        columnTypes = Collections.unmodifiableMap(types);
    }

    @Override
    public String[] getColumns() {
        return columns;
    }

    @Override
    protected String getColumnType(String column) {
        // A name outside the map, such as a misspelt column, yields null rather than a default
        // type.
        return columnTypes.get(column);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Versions are tested from the oldest. From 17 or below the table goes through
        // recreateTable, from 18 or 19 only addMissingColumns runs, and from 20 on neither does.
        // The else keeps a pre-18 database from also taking the addMissingColumns path.
        if (oldVersion < 18) {
            recreateTable(db);
        } else if (oldVersion < 20) {
            addMissingColumns(db);
        }
    }

    @Override
    public String getTableName() {
        return "book_info";
    }

    @Override
    public String getPrimaryKey() {
        return "id";
    }
}
