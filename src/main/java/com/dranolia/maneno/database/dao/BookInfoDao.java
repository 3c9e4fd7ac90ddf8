/*
 * Stores and restores the full BookInfo record as one 47-column row: catalogue metadata,
 * subscription data, file paths and reading progress. insert binds each getter to the base class's
 * prepared insert statement by position. readRow reverses this, calling the matching setter for
 * each 0-based column position. update writes the same fields by column name and matches on the
 * book id. All three must list the fields in the same order with the same types, so adding a
 * column means changing all three together with the table.
 */
package com.dranolia.maneno.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.dao.BaseDao;
import com.dranolia.maneno.database.schema.BookInfoTable;
import com.dranolia.maneno.domain.model.BookInfo;

public class BookInfoDao extends BaseDao<BookInfo, BookInfoTable> {
    /**
     * Carries no injection annotations, unlike the statistics DAOs, so callers construct it with
     * an open database and its table schema.
     */
    public BookInfoDao(SQLiteDatabase db, BookInfoTable table) {
        super(db);
        // Sets the inherited table field right after super(db), so it is in place before any other
        // method of this DAO runs.
        this.table = table;
    }

    @Override
    public long insert(BookInfo bookInfo) {
        SQLiteStatement statement = getInsertStatement();
        // Wipes the bindings from the previous call, so a value from one book cannot carry into
        // the next if the statement is reused.
        statement.clearBindings();

        // The id is bound from the object like any other field, so insert takes whatever id the
        // caller set.
        bindInt(statement, 1, bookInfo.getId());
        // Dates go in through bindDate and come back through readDate; the storage format is up to
        // those helpers, so both sides must keep using that pair.
        bindDate(statement, 2, bookInfo.getBookLastUpdate());
        bindDate(statement, 3, bookInfo.getExpiryDate());
        bindBoolean(statement, 4, bookInfo.getPreviewOnly());
        bindFloat(statement, 5, bookInfo.getRecommendationScore());
        bindString(statement, 6, bookInfo.getName());
        bindInt(statement, 7, bookInfo.getAuthorId());
        bindString(statement, 8, bookInfo.getAuthorName());
        bindString(statement, 9, bookInfo.getThumbnailUrl());
        bindString(statement, 10, bookInfo.getSummary());
        bindString(statement, 11, bookInfo.getAudioSummaryUrl());
        // The tag list, and the ratings at bind 34, are stored in a single column each through
        // bindIterable and decoded by readIntList, so both lists round-trip as integer lists.
        bindIterable(statement, 12, bookInfo.getTagList());
        bindInt(statement, 13, bookInfo.getMaxDifficultyByTags());
        bindInt(statement, 14, bookInfo.getTypeId());
        bindInt(statement, 15, bookInfo.getLanguageId());
        bindBoolean(statement, 16, bookInfo.getManenosChoice());
        bindInt(statement, 17, bookInfo.getTotalWordCount());
        bindInt(statement, 18, bookInfo.getTotalPagesInfo());
        bindBoolean(statement, 19, bookInfo.getAudioTrackAvailable());
        bindBoolean(statement, 20, bookInfo.getAvailable());
        bindInt(statement, 21, bookInfo.getSubscriptionTypeId());
        bindString(statement, 22, bookInfo.getSubscriptionName());
        bindDate(statement, 23, bookInfo.getReleaseDate());
        bindDate(statement, 24, bookInfo.getPurgeDate());
        bindBoolean(statement, 25, bookInfo.getHasTasks());
        bindBoolean(statement, 26, bookInfo.getHasOriginalNarration());
        bindString(statement, 27, bookInfo.getNarrationFileName());
        bindString(statement, 28, bookInfo.getNarrationMetadataFileName());
        bindString(statement, 29, bookInfo.getSeriesName());
        bindInt(statement, 30, bookInfo.getSeriesTagId());
        bindInt(statement, 31, bookInfo.getLevel());
        bindBoolean(statement, 32, bookInfo.isLike());
        bindInt(statement, 33, bookInfo.getUsersRating());
        bindIterable(statement, 34, bookInfo.getRatings());
        bindDate(statement, 35, bookInfo.getBookLoadDate());
        bindString(statement, 36, bookInfo.getUniqueFolderName());
        bindString(statement, 37, bookInfo.getDictionaryFilePath());
        bindString(statement, 38, bookInfo.getPdfFilePath());
        bindBoolean(statement, 39, bookInfo.getHasFixedLayout());
        bindDate(statement, 40, bookInfo.getLastTimeOpened());
        bindInt(statement, 41, bookInfo.getPagesRead());
        bindInt(statement, 42, bookInfo.getTotalPagesCalc());
        bindInt(statement, 43, bookInfo.getLatestTextOffset());
        bindInt(statement, 44, bookInfo.getChapterIndex());
        bindFloat(statement, 45, bookInfo.getChapterProgress());
        bindDate(statement, 46, bookInfo.getServerLastReadDate());
        bindInt(statement, 47, bookInfo.getServerProgress());
        // Returns the new row ID from executeInsert, or -1 when SQLite reports a failure.
        return statement.executeInsert();
    }

    @Override
    protected BookInfo readRow(Cursor cursor) {
        // A null cursor yields null rather than an empty BookInfo, so callers must check the
        // result.
        if (cursor != null) {
            BookInfo bookInfo = new BookInfo();

            // Columns are read by position, so this only works if the cursor's columns arrive in
            // table order. Bind index n corresponds to column n-1; for example, bind 13 (max
            // difficulty) is read from column 12.
            bookInfo.setId(readInt(0, cursor));
            bookInfo.setBookLastUpdate(readDate(1, cursor));
            bookInfo.setExpiryDate(readDate(2, cursor));
            bookInfo.setPreviewOnly(readBoolean(3, cursor));
            bookInfo.setRecommendationScore(readFloat(4, cursor));
            bookInfo.setName(readString(5, cursor));
            bookInfo.setAuthorId(readInt(6, cursor));
            bookInfo.setAuthorName(readString(7, cursor));
            bookInfo.setThumbnailUrl(readString(8, cursor));
            bookInfo.setSummary(readString(9, cursor));
            bookInfo.setAudioSummaryUrl(readString(10, cursor));
            // Rebuilds the tag list from column 11, which holds the value bindIterable stored at
            // bind 12.
            bookInfo.setTagList(readIntList(11, cursor));
            bookInfo.setMaxDifficultyByTags(readInt(12, cursor));
            bookInfo.setTypeId(readInt(13, cursor));
            bookInfo.setLanguageId(readInt(14, cursor));
            bookInfo.setManenosChoice(readBoolean(15, cursor));
            bookInfo.setTotalWordCount(readInt(16, cursor));
            bookInfo.setTotalPagesInfo(readInt(17, cursor));
            bookInfo.setAudioTrackAvailable(readBoolean(18, cursor));
            bookInfo.setAvailable(readBoolean(19, cursor));
            bookInfo.setSubscriptionTypeId(readInt(20, cursor));
            bookInfo.setSubscriptionName(readString(21, cursor));
            bookInfo.setReleaseDate(readDate(22, cursor));
            bookInfo.setPurgeDate(readDate(23, cursor));
            bookInfo.setHasTasks(readBoolean(24, cursor));
            bookInfo.setHasOriginalNarration(readBoolean(25, cursor));
            bookInfo.setNarrationFileName(readString(26, cursor));
            bookInfo.setNarrationMetadataFileName(readString(27, cursor));
            bookInfo.setSeriesName(readString(28, cursor));
            bookInfo.setSeriesTagId(readInt(29, cursor));
            bookInfo.setLevel(readInt(30, cursor));
            // The like flag is read at column 31; insert writes it from isLike at bind 32, and
            // update writes it to the column named "like".
            bookInfo.setLike(readBoolean(31, cursor));
            bookInfo.setUsersRating(readInt(32, cursor));
            bookInfo.setRatings(readIntList(33, cursor));
            bookInfo.setBookLoadDate(readDate(34, cursor));
            bookInfo.setUniqueFolderName(readString(35, cursor));
            bookInfo.setDictionaryFilePath(readString(36, cursor));
            bookInfo.setPdfFilePath(readString(37, cursor));
            bookInfo.setHasFixedLayout(readBoolean(38, cursor));
            bookInfo.setLastTimeOpened(readDate(39, cursor));
            bookInfo.setPagesRead(readInt(40, cursor));
            bookInfo.setTotalPagesCalc(readInt(41, cursor));
            bookInfo.setLatestTextOffset(readInt(42, cursor));
            bookInfo.setChapterIndex(readInt(43, cursor));
            // Chapter progress is a float, stored with bindFloat at 45 and read with readFloat
            // from 44, the same way as the recommendation score at column 4.
            bookInfo.setChapterProgress(readFloat(44, cursor));
            bookInfo.setServerLastReadDate(readDate(45, cursor));
            // Server progress is the last column, 46; a field appended to the table would follow
            // it in insert, readRow and update alike.
            bookInfo.setServerProgress(readInt(46, cursor));
            return bookInfo;
        } else {
            return null;
        }
    }

    /**
     * Overwrites every column of the row whose id matches book.getId() and returns updateById's
     * result; a null book returns 0 and runs no query.
     */
    @Override
    public int update(BookInfo book) {
        if (book != null) {
            ContentValues cv = new ContentValues();
            // Column names here are literals and must match the table schema. Several differ from
            // the getter names: getTypeId is written to "type", and getAudioTrackAvailable to
            // "is_audio_track_available".
            putDate(cv, "book_last_update", book.getBookLastUpdate());
            putDate(cv, "expiry_date", book.getExpiryDate());
            putBoolean(cv, "preview_only", book.getPreviewOnly());
            putFloat(cv, "recommendation_score", book.getRecommendationScore());
            putString(cv, "name", book.getName());
            putInt(cv, "author_id", book.getAuthorId());
            putString(cv, "author_name", book.getAuthorName());
            putString(cv, "thumbnail_url", book.getThumbnailUrl());
            putString(cv, "summary", book.getSummary());
            putString(cv, "audio_summary_url", book.getAudioSummaryUrl());
            // Uses the same iterable encoding as bindIterable in insert, so a list written here
            // reads back through readIntList.
            putIterable(cv, "tag_list", book.getTagList());
            putInt(cv, "max_difficulty_by_tags", book.getMaxDifficultyByTags());
            putInt(cv, "type", book.getTypeId());
            putInt(cv, "language_id", book.getLanguageId());
            putBoolean(cv, "manenos_choice", book.getManenosChoice());
            putInt(cv, "total_word_count", book.getTotalWordCount());
            putInt(cv, "total_pages_info", book.getTotalPagesInfo());
            putBoolean(cv, "is_audio_track_available", book.getAudioTrackAvailable());
            putBoolean(cv, "is_available", book.getAvailable());
            putInt(cv, "subscription_type", book.getSubscriptionTypeId());
            putString(cv, "subscription_name", book.getSubscriptionName());
            putDate(cv, "release_date", book.getReleaseDate());
            putDate(cv, "purge_date", book.getPurgeDate());
            putBoolean(cv, "has_tasks", book.getHasTasks());
            putBoolean(cv, "has_original_narration", book.getHasOriginalNarration());
            putString(cv, "narration_file_name", book.getNarrationFileName());
            putString(cv, "narration_metadata_file_name", book.getNarrationMetadataFileName());
            putString(cv, "series_name", book.getSeriesName());
            putInt(cv, "series_tag_id", book.getSeriesTagId());
            putInt(cv, "level", book.getLevel());
            putBoolean(cv, "like", book.isLike());
            putInt(cv, "users_rating", book.getUsersRating());
            putIterable(cv, "ratings", book.getRatings());
            putDate(cv, "book_load_date", book.getBookLoadDate());
            putString(cv, "unique_folder_name", book.getUniqueFolderName());
            putString(cv, "dictionary_file_path", book.getDictionaryFilePath());
            putString(cv, "pdf_file_path", book.getPdfFilePath());
            putBoolean(cv, "has_fixed_layout", book.getHasFixedLayout());
            putDate(cv, "last_time_opened", book.getLastTimeOpened());
            putInt(cv, "pages_read", book.getPagesRead());
            putInt(cv, "total_pages_calc", book.getTotalPagesCalc());
            putInt(cv, "latest_text_offset", book.getLatestTextOffset());
            putInt(cv, "chapter_index", book.getChapterIndex());
            putFloat(cv, "chapter_progress", book.getChapterProgress());
            putDate(cv, "server_last_read_date", book.getServerLastReadDate());
            putInt(cv, "server_progress", book.getServerProgress());
            // The id is used only as the match key and is left out of the values, so an update
            // cannot move a book to another id. It is passed as text through String.valueOf.
            return updateById(cv, String.valueOf(book.getId()));
        } else {
            return 0;
        }
    }

}
