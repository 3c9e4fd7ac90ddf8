/*
 * Opens one SQLite database file per user and keeps the schema object for each of its eight
 * tables. SQLiteOpenHelper calls onCreate on a new file and onUpgrade when the stored version is
 * below DB_VERSION. Both methods walk the same schemas array, so a table added to the fields must
 * also be added there to be created or migrated. The getters hand out these same schema instances,
 * which ReadingRepository passes to its DAOs.
 */
package com.dranolia.maneno.data2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranolia.maneno.database.di.BaseTable;
import com.dranolia.maneno.database.schema.AudioStatisticsTable;
import com.dranolia.maneno.database.schema.BookInfoTable;
import com.dranolia.maneno.database.schema.ChapterTable;
import com.dranolia.maneno.database.schema.HelpVideoTable;
import com.dranolia.maneno.database.schema.NarrationUploadTable;
import com.dranolia.maneno.database.schema.PageStatisticsTable;
import com.dranolia.maneno.database.schema.ReadingReminderTable;
import com.dranolia.maneno.database.schema.ReadingStatisticsTable;

class UserDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Database version increment for every database upgrade required
     */
    private static final int DB_VERSION = 22;
    private final BookInfoTable bookSchema = new BookInfoTable();
    private final ChapterTable chapterSchema = new ChapterTable();
    private final NarrationUploadTable narrationSchema = new NarrationUploadTable();
    private final HelpVideoTable helpVideoSchema = new HelpVideoTable();
    private final ReadingReminderTable readingReminderSchema = new ReadingReminderTable();
    private final ReadingStatisticsTable readingStatisticsSchema = new ReadingStatisticsTable();
    private final PageStatisticsTable pageStatisticsSchema = new PageStatisticsTable();
    private final AudioStatisticsTable audioStatisticsSchema = new AudioStatisticsTable();

    /**
     * Field initializers run in textual order, so the schema fields above are already set when
     * this array is built. Creation and upgrade follow this order, book table first and audio
     * statistics last.
     */
    private final BaseTable[] schemas = new BaseTable[] {
                                                    bookSchema, chapterSchema, narrationSchema, helpVideoSchema,
                                                    readingReminderSchema, readingStatisticsSchema,
                                                    pageStatisticsSchema, audioStatisticsSchema };

    UserDatabaseHelper(Context context, Integer userId) {
        // The file name comes from DatabaseNames: user 7 opens maneno.user_7.db, and a null id
        // concatenates to maneno.user_null.db. The null CursorFactory selects the default cursors.
        super(context, DatabaseNames.userDatabaseName(userId), null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (BaseTable schema : schemas) {
            schema.createTable(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each table receives both versions and decides for itself which migration steps apply;
        // nothing here drops or recreates tables.
        for (BaseTable schema : schemas) {
            schema.onUpgrade(db, oldVersion, newVersion);
        }
    }

    BookInfoTable getBookSchema() {
        return bookSchema;
    }

    ChapterTable getChapterSchema() {
        return chapterSchema;
    }

    NarrationUploadTable getNarrationSchema() {
        return narrationSchema;
    }

    HelpVideoTable getHelpVideoSchema() {
        return helpVideoSchema;
    }

    ReadingReminderTable getReadingReminderSchema() {
        return readingReminderSchema;
    }

    ReadingStatisticsTable getReadingStatisticsSchema() {
        return readingStatisticsSchema;
    }

    PageStatisticsTable getPageStatisticsSchema() {
        return pageStatisticsSchema;
    }

    AudioStatisticsTable getAudioStatisticsSchema() {
        return audioStatisticsSchema;
    }
}
