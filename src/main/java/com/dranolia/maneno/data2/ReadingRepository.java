/*
 * Gives the rest of the app one object for reading and writing a single user's local data: books,
 * chapters, narrations waiting for upload, help videos, reading reminders, and reading statistics
 * with their page and audio details. The constructor opens that user's database through
 * UserDatabaseHelper and builds one DAO per table, each handed the same SQLiteDatabase, so the
 * transactions started on it here enclose the DAO writes made inside them. Most methods guard
 * against a null argument and then forward one call to a DAO. Reading statistics are the
 * exception: they are stored as a parent row plus page and audio child rows, which this class
 * writes, loads and deletes together, keyed by the parent's uuid.
 */
package com.dranolia.maneno.data2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.database.dao.AudioStatisticsDao;
import com.dranolia.maneno.database.dao.BookInfoDao;
import com.dranolia.maneno.database.dao.ChapterDao;
import com.dranolia.maneno.database.dao.HelpVideoDao;
import com.dranolia.maneno.database.dao.NarrationToUploadDao;
import com.dranolia.maneno.database.dao.PageStatisticsDao;
import com.dranolia.maneno.database.dao.ReadingReminderDao;
import com.dranolia.maneno.database.dao.ReadingStatisticsDao;
import com.dranolia.maneno.domain.model.AudioStatistics;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.model.HelpVideo;
import com.dranolia.maneno.domain.model.PageStatistics;
import com.dranolia.maneno.domain.model.ReadingStatistics;
import com.dranolia.maneno.domain.model.narration.NarrationToUpload;
import com.dranolia.maneno.domain.model.settings.ReadingReminder;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReadingRepository {

    private final SQLiteDatabase database;
    private final BookInfoDao bookDao;
    private final ChapterDao chapterDao;
    private final NarrationToUploadDao narrationDao;
    private final HelpVideoDao helpVideoDao;
    private final ReadingReminderDao readingReminderDao;
    private final ReadingStatisticsDao readingStatisticsDao;
    private final PageStatisticsDao pageStatisticsDao;
    private final AudioStatisticsDao audioStatisticsDao;

    /**
     * Opening is eager: getWritableDatabase creates the file or runs the upgrade if needed before
     * any DAO exists, so construction may do disk work. Each DAO receives the same schema object
     * the helper used to create its table.
     */
    public ReadingRepository(Context context, Integer userId) {
        UserDatabaseHelper helper = new UserDatabaseHelper(context, userId);
        this.database = helper.getWritableDatabase();
        this.bookDao = new BookInfoDao(database, helper.getBookSchema());
        this.chapterDao = new ChapterDao(database, helper.getChapterSchema());
        this.narrationDao = new NarrationToUploadDao(database, helper.getNarrationSchema());
        this.helpVideoDao = new HelpVideoDao(database, helper.getHelpVideoSchema());
        this.readingReminderDao = new ReadingReminderDao(database, helper.getReadingReminderSchema());
        this.readingStatisticsDao = new ReadingStatisticsDao(database, helper.getReadingStatisticsSchema());
        this.pageStatisticsDao = new PageStatisticsDao(database, helper.getPageStatisticsSchema());
        this.audioStatisticsDao = new AudioStatisticsDao(database, helper.getAudioStatisticsSchema());
    }

    /*
     * BOOKS
     * */

    public BookInfo getBook(Integer bookId) {
        // A null id returns null without a query; otherwise the id is looked up as a string key.
        if (bookId == null) {
            return null;
        }

        return bookDao.findById(bookId.toString());
    }

    public void saveBook(BookInfo book) {
        if (book != null) {
            bookDao.save(book);
        }
    }

    /**
     * All saves run in one transaction. If any save throws, setTransactionSuccessful is skipped
     * and endTransaction rolls back every book in the batch. Null or empty input does nothing.
     */
    public void saveBooks(Collection<BookInfo> books) {
        if (books != null && books.size() > 0) {
            database.beginTransaction();
            try {
                for (BookInfo book : books) {
                    bookDao.save(book);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    /*
     * READING STATISTICS
     * */

    public void saveReadingStatistics(ReadingStatistics readingStatistics) {
        if (readingStatistics == null) {
            return;
        }

        // The parent row is inserted outside both transactions below. A failure while inserting
        // pages or audios therefore rolls back only that child batch and leaves the parent row,
        // plus any batch already committed.
        readingStatisticsDao.insert(readingStatistics);
        // Page rows and audio rows are committed in two separate transactions, each only when
        // ManenoUtils judges its list non-empty.
        if (ManenoUtils.isNotEmpty((Object) readingStatistics.getReadPages())) {
            database.beginTransaction();
            try {
                for (PageStatistics pageStatistics : readingStatistics.getReadPages()) {
                    pageStatisticsDao.insert(pageStatistics);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        if (ManenoUtils.isNotEmpty((Object) readingStatistics.getListenedAudios())) {
            database.beginTransaction();
            try {
                for (AudioStatistics audioStatistics : readingStatistics.getListenedAudios()) {
                    audioStatisticsDao.insert(audioStatistics);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Loads the parent rows for one session, then fills each with its pages and audios through two
     * more queries per row. A null or empty result is returned as it came from the DAO.
     */
    public List<ReadingStatistics> getReadingStatisticsBySession(String sessionUuid) {
        List<ReadingStatistics> readingStatisticsList =
                                    readingStatisticsDao.findAllByColumn("session_uuid", sessionUuid);
        if (readingStatisticsList != null && readingStatisticsList.size() > 0) {
            for (ReadingStatistics readingStatistics: readingStatisticsList) {
                loadStatisticsDetails(readingStatistics);
            }
        }
        return readingStatisticsList;
    }

    public List<ReadingStatistics> getAllReadingStatistics() {
        List<ReadingStatistics> readingStatisticsList = readingStatisticsDao.findAll();
        if (readingStatisticsList != null && readingStatisticsList.size() > 0) {
            for (ReadingStatistics readingStatistics: readingStatisticsList) {
                loadStatisticsDetails(readingStatistics);
            }
        }
        return readingStatisticsList;
    }

    /**
     * readingStatistics must not be null, since getUuid is called on it directly. The three
     * deletes run without a transaction: the parent first, then its page and audio rows matched on
     * reading_statistics_uuid.
     */
    public void deleteReadingStatistics(ReadingStatistics readingStatistics) {
        readingStatisticsDao.deleteByIds(new String[] { readingStatistics.getUuid() });
        pageStatisticsDao.deleteByColumn("reading_statistics_uuid", readingStatistics.getUuid());
        audioStatisticsDao.deleteByColumn("reading_statistics_uuid", readingStatistics.getUuid());
    }

    /**
     * Replaces whatever page and audio lists the object held with the rows currently stored under
     * its uuid.
     */
    private void loadStatisticsDetails(ReadingStatistics readingStatistics) {
        readingStatistics.setReadPages(pageStatisticsDao.findAllByColumn("reading_statistics_uuid",
                                                                readingStatistics.getUuid()));
        readingStatistics.setListenedAudios(audioStatisticsDao.findAllByColumn("reading_statistics_uuid",
                                                                readingStatistics.getUuid()));
    }

    /*
     * CHAPTERS
     * */

    public void saveChapters(List<Chapter> chapters) {
        // Inserts one chapter at a time with no transaction, so an exception partway through
        // leaves the earlier chapters stored. A null list does nothing.
        if (chapters != null) {
            for (Chapter chapter : chapters) {
                chapterDao.insert(chapter);
            }
        }
    }

    /**
     * Returns the count the DAO reports for rows whose book_id matches, or 0 for a null id without
     * touching the database.
     */
    public int deleteChapters(Integer bookId) {
        if (bookId != null) {
            return chapterDao.deleteByColumn("book_id", bookId.toString());
        }
        return 0;
    }

    public List<Chapter> getChapters(Integer bookId) {
        if (bookId != null) {
            return chapterDao.findAllByColumn("book_id", bookId.toString());
        }
        return null;
    }

    public List<BookInfo> getAllBooks() {
        return bookDao.findAllOrdered("id");
    }

    public List<BookInfo> getBooksByLoadDate() {
        // Selects books whose book_load_date is not null; no ordering column is passed to the DAO.
        return bookDao.findNotNull(new String[] { "book_load_date" });
    }

    public void deleteBooks(Collection<Integer> bookIds) {
        // The ids are copied into a list because a Collection cannot be sliced. Example: 1200 ids
        // give the sublists [0,500), [500,1000) and [1000,1200), so three batches. Null or empty
        // input deletes nothing.
        if (bookIds != null && bookIds.size() > 0) {
            // Delete the books in batches of at most 500 ids
            List<Integer> bookIdList = new ArrayList<>(bookIds);
            for (int i = 0; i < bookIdList.size(); i += 500) {
                deleteBookBatch(bookIdList.subList(i, Math.min(bookIdList.size(), i + 500)));
            }
        }
    }

    /**
     * Converts the ids to strings for the DAO, then deletes the book rows and the chapters whose
     * book_id is among them; the two deletes are not in a transaction.
     */
    private void deleteBookBatch(Collection<Integer> bookIds) {
        String[] values = new String[bookIds.size()];
        int i = 0;
        for (Integer bookId : bookIds) {
            values[i++] = String.valueOf(bookId);
        }

        bookDao.deleteByIds(values);
        chapterDao.deleteIn("book_id", values);
    }

    /*
     * NARRATIONS TO UPLOAD
     * */
    public Long saveNarration(NarrationToUpload narration) {
        // Returns the value insert gives back for the new narration, or null when no narration is
        // passed.
        if (narration != null) {
            return narrationDao.insert(narration);
        }
        return null;
    }

    public NarrationToUpload getNarration(Long narrationId) {
        if (narrationId != null) {
            return narrationDao.findById(narrationId.toString());
        }
        return null;
    }

    public void updateNarration(NarrationToUpload narration) {
        if (narration != null) {
            // Only narrations that already carry an id are updated; others are ignored without
            // error, so new ones go through saveNarration.
            if (narration.getId() != null) {
                narrationDao.update(narration);
            }
        }
    }

    public List<NarrationToUpload> getAllNarrations() {
        return narrationDao.findAll();
    }

    public void deleteNarration(NarrationToUpload narration) {
        if (narration != null) {
            if (narration.getId() != null) {
                narrationDao.deleteByIds(new String[] { narration.getId().toString() });
            }
        }
    }

    /*
     * HELP VIDEOS
     * */
    public void saveHelpVideos(List<HelpVideo> helpVideos) {
        // Inserts each video with no transaction; a null or empty list does nothing.
        if (helpVideos != null && helpVideos.size() > 0) {
            for (HelpVideo helpVideo: helpVideos) {
                helpVideoDao.insert(helpVideo);
            }
        }
    }
    public void deleteHelpVideos() {
        helpVideoDao.deleteAll();
    }

    public List<HelpVideo> getHelpVideosByType(Integer videoType) {
        if (videoType != null) {
            return helpVideoDao.findAllByColumn("video_type", videoType.toString());
        }
        return null;
    }

    /**
     * A title that ManenoUtils judges empty gives null rather than an empty list; otherwise
     * matching is left to the DAO's findLike on the title column.
     */
    public List<HelpVideo> getHelpVideosByTitle(String title) {
        if (ManenoUtils.isNotEmpty((Object) title)) {
            return helpVideoDao.findLike("title", title);
        }
        return null;
    }

    public List<HelpVideo> getAllHelpVideos() {
        return helpVideoDao.findAll();
    }

    /*
     * READING REMINDERS
     * */
    public List<ReadingReminder> getReadingReminders() {
        return readingReminderDao.findAll();
    }

    /**
     * Writes through update; new reminders are added with addReadingReminder, which inserts.
     */
    public void saveReadingReminder(ReadingReminder readingReminder) {
        readingReminderDao.update(readingReminder);
    }

    public Integer addReadingReminder(ReadingReminder reminder) {
        // The long returned by insert is narrowed with intValue, so a value beyond the int range
        // wraps.
        return Long.valueOf(readingReminderDao.insert(reminder)).intValue();
    }

    public boolean deleteReadingReminder(Integer id) {
        // Short-circuits to false for a null id. Otherwise it is true only when exactly one row
        // was deleted, so zero matches give false.
        return id != null && readingReminderDao.deleteByIds(new String[] { id.toString() }) == 1;
    }
}
