/*
 * Exercises LocalDataRepository over real SQLite files under Robolectric, building the database
 * helper and every DAO through the app's own factories. open() closes the previous helper and
 * wires a fresh repository, so anything written before an open() and read after it must have
 * reached the files. A proxy logger collects every logException call, and noStoreFailed fails the
 * test if any store logged one. Later tests rewrite the files by hand to drive schema upgrades,
 * and run two threads against one connection.
 */
package com.dranolia.maneno.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.dao.*;
import com.dranolia.maneno.data2.DatabaseFactory;
import com.dranolia.maneno.data2.LocalRepositoryFactory;
import com.dranolia.maneno.data2.ManenoDatabaseHelper;
import com.dranolia.maneno.database.di.*;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.*;
import com.dranolia.maneno.domain.model.narration.NarrationToUpload;
import com.dranolia.maneno.domain.model.settings.DayOfWeek;
import com.dranolia.maneno.domain.model.settings.ReadingReminder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LocalDataRepository over real SQLite files, wired through the app's own factories. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataRepositoryTest {

    /**
     * Robolectric's application context; the database files and preferences it gives last for the
     * whole test, so they survive every open().
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Throwable> logged = new ArrayList<>();
    /**
     * Last helper opened; kept so open() and noStoreFailed can close it, and so tests can reach
     * its database directly.
     */
    private ManenoDatabaseHelper helper;

    @After
    public void noStoreFailed() {
        // Closed before the assertion, so the files are released even when the check fails.
        if (helper != null) helper.close();
        // Any exception a store swallowed and logged fails the test here, even if every assertion
        // in the test passed.
        assertEquals(Collections.emptyList(), logged);
    }

    private LocalDataRepository open() {
        // Closing first means the next helper opens the files anew, so reads after open() come
        // from disk rather than the previous connection.
        if (helper != null) helper.close();
        helper = openHelper(context);
        // A dynamic proxy implements every Logger method: only logException is recorded, the rest
        // do nothing and return null.
        Logger logger = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class<?>[]{Logger.class},
                (p, m, a) -> {
                    if (m.getName().equals("logException")) logged.add((Throwable) a[0]);
                    return null;
                });
        return wire(context, helper, logger);
    }

    /** The shared database, made by the app's own factory. */
    public static ManenoDatabaseHelper openHelper(Context context) {
        // Table providers are passed in the factory's parameter order; get() builds the helper
        // that every open() and the upgrade tests go through.
        return DatabaseFactory.create(() -> context, UserTableFactory.create(), AuthenticationTable::new,
                AppDataTable::new, UserLevelTableFactory.create(), TagsTable::new, CountriesTable::new,
                LanguageTable::new, SchoolTable::new, ColorCodesTable::new, DragonColorsTable::new,
                EquipmentTierTable::new, EquipmentTypeTable::new, EquipmentTable::new, EquipmentImagesTable::new,
                VideosTableFactory.create(), HelpVideoTypeTable::new, BookDownloadInfoTableFactory.create()).get();
    }

    /** LocalDataRepository over the helper's database, wired through the app's own factories. */
    public static LocalDataRepository wire(Context context, ManenoDatabaseHelper helper, Logger logger) {
        // Fetched once and handed out by every provider, so all DAOs share this connection; a
        // transaction begun on it covers writes made through any of them, which the last test
        // depends on.
        SQLiteDatabase db = helper.getWritableDatabase();
        Provider<SQLiteDatabase> d = () -> db;
        // Some DAO factories go in as ::provideInstance references and some as the factory itself,
        // matching what LocalRepositoryFactory.create takes for each parameter, in its order.
        LocalRepositoryFactory local = LocalRepositoryFactory.create(() -> logger, d,
                UserDaoFactory.create(d, UserTableFactory.create())::provideInstance,
                AuthenticationDaoFactory.create(d, AuthenticationTable::new), SecondaryDaoFactory.create(d, AppDataTable::new),
                UserLevelDaoFactory.create(d, UserLevelTableFactory.create())::provideInstance,
                TagDaoFactory.create(d, TagsTable::new)::provideInstance, LanguageDaoFactory.create(d, LanguageTable::new),
                CountryDaoFactory.create(d, CountriesTable::new), SchoolDaoFactory.create(d, SchoolTable::new)::provideInstance,
                ColorCodeDaoFactory.create(d, ColorCodesTable::new), DragonColorDaoFactory.create(d, DragonColorsTable::new),
                EquipmentTierDaoFactory.create(d, EquipmentTierTable::new), EquipmentTypeDaoFactory.create(d, EquipmentTypeTable::new),
                EquipmentDaoFactory.create(d, EquipmentTable::new), EquipmentImageDaoFactory.create(d, EquipmentImagesTable::new),
                VideoDaoFactory.create(d, VideosTableFactory.create()), HelpVideoTypeDaoFactory.create(d, HelpVideoTypeTable::new),
                BookDownloadDaoFactory.create(d, BookDownloadInfoTableFactory.create()));
        // Preferences come from the same context under one name, so every open() in a test sees
        // the same preference file.
        return LocalDataRepositoryFactory.create(() -> context,
                () -> context.getSharedPreferences("test", Context.MODE_PRIVATE), local, () -> logger).get();
    }

    /**
     * For id 7 and "tok7" this gives username user7, an email built from the id, country 45, and a
     * level named Dragon7 with 12 free points.
     */
    private static AuthenticationResult login(int userId, String token) {
        User user = new User();
        user.setId(userId);
        user.setUserName("user" + userId);
        user.setEmail("user" + userId + "@example.org");
        user.setCountryId(45);
        Level level = new Level();
        level.setDragonName("Dragon" + userId);
        level.setFreeEquipPoints(12);
        user.setLevel(level);
        AuthenticationResult result = new AuthenticationResult();
        result.setAccessToken(token);
        result.setTokenType("bearer");
        result.setUser(user);
        return result;
    }

    /**
     * Every book gets tags 3 and 8 and one fixed load date, so round-trip checks can compare them
     * exactly.
     */
    private static BookInfo book(int id, String name) {
        BookInfo book = new BookInfo();
        book.setId(id);
        book.setName(name);
        book.setTagList(Arrays.asList(3, 8));
        book.setBookLoadDate(new Date(1_500_000_000_000L));
        return book;
    }

    @Test
    public void sessionSurvivesReopenAndIsClearedOnLogout() {
        // Written through one repository and read through a new one, so the session must be on
        // disk.
        assertTrue(open().storeAuthentication(login(7, "tok7")));

        LocalDataRepository repo = open();
        assertEquals(Integer.valueOf(7), repo.getSelectedId());
        assertEquals("tok7", repo.getAuthenticationData().getAccessToken());
        assertEquals("user7", repo.getCurrentUser().getUserName());
        // The upper-case email still finds user 7, so the lookup is expected to ignore case.
        assertEquals("user7", repo.getUser("USER7@example.org").getUserName());
        assertEquals("Dragon7", repo.getLevel(7).getDragonName());

        repo.saveToken("push-token");
        repo.setSyncEnabled(false);
        // clearAll drops the session, but the push token and sync flag set just before it must
        // still be there after the reopen.
        repo.clearAll();
        repo = open();
        assertNull(repo.getSelectedId());
        assertNull(repo.getCurrentUser());
        assertEquals("push-token", repo.getToken());
        assertFalse(repo.isSyncEnabled());
    }

    @Test
    public void referenceDataAndFiltersRoundTrip() {
        LocalDataRepository repo = open();
        Language danish = new Language();
        danish.setId(1);
        danish.setName("Dansk");
        danish.setCode("da");
        // Each save returns whether it stored anything; an empty school list is expected to give
        // false.
        assertTrue(repo.saveLanguages(Collections.singletonList(danish)));
        assertTrue(repo.saveTags(Arrays.asList(new Tag(3, "Animals", 1), new Tag(8, "Short", 2))));
        Country country = new Country();
        country.setCountryId(45);
        country.setName("Danmark");
        assertTrue(repo.saveCountries(Collections.singletonList(country)));
        assertFalse(repo.saveSchools(Collections.emptyList()));
        // Download info for book 5; deleteChapters(5) below is expected to remove it.
        BookDownloadInfo info = new BookDownloadInfo(5, "etag-1", "5_123");
        repo.saveDownloadInfo(info);

        // Filters are written before the reopen and read back afterwards as flags on the
        // repository's filter lists.
        repo.setLibraryFilterDifficulty(Arrays.asList(3, 7, 12));
        repo.setLibraryFilterReadStatus(Collections.singletonList(1));
        repo.setLibraryFilterBookType(Collections.emptyList());

        repo = open();
        assertEquals("da", repo.getLanguages().get(0).getCode());
        // getTagsFor(2) is expected to match the tag built with 2 as its last argument, so "Short"
        // comes first.
        assertEquals("Short", repo.getTagsFor(2).get(0).getName());
        assertEquals(2, repo.getTagsByIds(Arrays.asList(3, 8)).size());
        assertEquals("Danmark", repo.getCountry(45).getName());
        assertEquals("etag-1", repo.getDownloadInfo(5).getETag());
        repo.deleteChapters(5);
        assertNull(repo.getDownloadInfo(5));

        // From [3, 7, 12] the first difficulty entry selects only 3, the second only 7, and the
        // fourth none; read status 1 marks the entry at position 1, not 0; the empty book-type
        // list leaves the first entry unmarked.
        List<Difficulty> difficulties = repo.getDifficulties();
        assertEquals(Collections.singletonList(3), difficulties.get(0).getSelectedLevels());
        assertEquals(Collections.singletonList(7), difficulties.get(1).getSelectedLevels());
        assertNull(difficulties.get(3).getSelectedLevels());
        assertFalse(repo.getReadStatuses().get(0).isLibFilter());
        assertTrue(repo.getReadStatuses().get(1).isLibFilter());
        assertFalse(repo.getBookTypeFilters().get(0).isLibFilter());
    }

    @Test
    public void equipmentImagesAndDressedSetRoundTrip() {
        LocalDataRepository repo = open();
        Equipment hat = new Equipment();
        hat.setId(11);
        hat.setName("Hat");
        hat.setTypeId(1);
        hat.setTierId(2);
        // Only the hat depends on colour, and it gets one image for each dragon colour 1 and 2,
        // each a single byte equal to its colour id, so a read shows which image came back.
        hat.setColorDependent(true);
        Equipment cape = new Equipment();
        cape.setId(12);
        cape.setTypeId(2);
        cape.setTierId(2);
        cape.setColorDependent(false);
        repo.saveEquipmentList(Arrays.asList(hat, cape));
        List<EquipmentImage> images = new ArrayList<>();
        for (int color = 1; color <= 2; color++) {
            EquipmentImage image = new EquipmentImage();
            image.setEquipmentId(11);
            image.setDragonColorId(color);
            image.setOrder(1);
            image.setImageData(new byte[]{(byte) color});
            images.add(image);
        }
        repo.saveEquipmentImages(images);
        // Dressing replaces the whole set: after dressing only 12, item 11 must read as not
        // dressed.
        repo.setDressedEquipments(Collections.singletonList(11));

        repo = open();
        // Asking for item 11 with colour 2 must give exactly one image, the one whose byte is 2.
        Equipment stored = repo.getEquipmentByPair(11, 2);
        assertEquals(1, stored.getImagesData().size());
        assertEquals(2, stored.getImagesData().get(0)[0]);
        // Both items are tier 2 but of different types; the test expects both from a lookup with
        // [2] as the first argument.
        assertEquals(2, repo.findEquipment(Collections.singletonList(2), null).size());
        assertTrue(repo.getEquipmentById(11).getDressed());
        repo.setDressedEquipments(Collections.singletonList(12));
        assertFalse(repo.getEquipmentById(11).getDressed());
        repo.deleteBook(11);
        assertTrue(repo.getBookImages(11).isEmpty());
    }

    @Test
    public void userDatabaseRoundTrip() {
        LocalDataRepository repo = open();
        repo.storeAuthentication(login(7, "tok7"));
        repo.saveBooks(Arrays.asList(book(5, "Five"), book(6, "Six")));
        Chapter chapter = new Chapter();
        chapter.setBookId(5);
        chapter.setIndex(0);
        chapter.setTitle("One");
        // Saving the same chapter twice for book 5 is expected to leave one chapter, so a save
        // replaces rather than appends.
        repo.saveChapters(5, Collections.singletonList(chapter));
        repo.saveChapters(5, Collections.singletonList(chapter));

        ReadingReminder reminder = new ReadingReminder(null, 7, 30, "Read", Arrays.asList(DayOfWeek.MONDAY, DayOfWeek.FRIDAY));
        // insertReminder returns the new row id, which the later save needs to update the same
        // row.
        reminder.setId(repo.insertReminder(reminder));
        reminder.setHour(8);
        repo.saveReminder(reminder);

        NarrationToUpload narration = new NarrationToUpload();
        narration.setName("recording_7_1");
        narration.setStatus(1);
        // The id from the insert is set back on the object, so the update and delete target that
        // row.
        Long narrationId = repo.insertNarrationUpload(narration);
        narration.setId(narrationId);
        narration.setStatus(2);
        repo.updateNarrationUpload(narration);

        repo = open();
        assertEquals(Arrays.asList(3, 8), repo.findBook(5, false).getTagList());
        assertEquals(1, repo.findBook(5, true).getChapters().size());
        // After deleting chapters, findBook with chapters requested gives null, not an empty list.
        repo.deleteBookChapters(5);
        assertNull(repo.findBook(5, true).getChapters());
        repo.deleteBooks(Collections.singletonList(6));
        assertEquals(1, repo.getDownloadedBooks().size());

        ReadingReminder stored = repo.getReminders().get(0);
        assertEquals(8, stored.getHour());
        assertEquals(Arrays.asList(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), stored.getRepetitionDays());
        // The second delete of the same id finds no row and returns false.
        assertTrue(repo.deleteReminder(stored.getId()));
        assertFalse(repo.deleteReminder(stored.getId()));
        assertTrue(repo.getReminders().isEmpty());

        assertEquals(Integer.valueOf(2), repo.getNarrationUpload(narrationId).getStatus());
        repo.deleteNarrationUpload(narration);
        assertTrue(repo.getNarrationUploads().isEmpty());
    }

    @Test
    public void eachUserHasOwnDatabase() {
        // Storing a login for another user switches to that user's database: book 5 saved for user
        // 7 is not visible to user 8, and logging back in as 7 brings it back along with the newer
        // token.
        LocalDataRepository repo = open();
        repo.storeAuthentication(login(7, "tok7"));
        repo.saveBook(book(5, "Five"));
        repo.storeAuthentication(login(8, "tok8"));
        assertNull(repo.findBook(5, false));
        repo.saveBook(book(6, "Six"));

        repo = open();
        assertEquals("tok8", repo.getAuthenticationData().getAccessToken());
        assertEquals(1, repo.getDownloadedBooks().size());
        assertEquals("Six", repo.getDownloadedBooks().get(0).getName());
        repo.storeAuthentication(login(7, "tok7b"));
        assertEquals("Five", repo.getDownloadedBooks().get(0).getName());
        assertEquals("tok7b", repo.getAuthenticationData().getAccessToken());
    }

    @Test
    public void upgradeFromVersion14RecreatesBothDatabases() {
        // Both the shared file and user 7's own file are created at version 14 with two small
        // tables, before any helper touches them.
        for (String name : new String[]{"maneno.db", "maneno.user_7.db"}) {
            // The databases directory may not exist yet in a fresh Robolectric context.
            context.getDatabasePath(name).getParentFile().mkdirs();
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
            old.execSQL("CREATE TABLE user(id INTEGER PRIMARY KEY, email TEXT)");
            old.execSQL("CREATE TABLE reading_statistics(uuid TEXT)");
            old.setVersion(14);
            old.close();
        }
        // The writes below use columns and tables the version-14 layout lacks, so they pass only
        // if the upgrade rebuilt both files.
        LocalDataRepository repo = open();
        repo.storeAuthentication(login(7, "tok7"));
        repo.saveDownloadInfo(new BookDownloadInfo(5, "etag", "5_1"));
        ReadingStatistics stats = new ReadingStatistics("s1", "session", null, 5, new Date(), 60, 0, 10,
                null, true, 50);
        stats.setReadPages(Collections.singletonList(new PageStatistics("s1", 1, 0, 9, 10, new Date(), 0)));
        repo.saveReadingStatistics(stats);

        repo = open();
        assertEquals("user7", repo.getCurrentUser().getUserName());
        assertEquals("5_1", repo.getDownloadInfo(5).getFileName());
        assertEquals(1, repo.getStatisticsFor("session").get(0).getReadPages().size());
        // After updateReadingStatistics the test expects no pending statistics left.
        repo.updateReadingStatistics(stats);
        assertTrue(repo.getReadingStatistics().isEmpty());
    }

    @Test
    public void upgradeFromVersion20KeepsRowsAndAddsColumns() {
        LocalDataRepository repo = open();
        repo.storeAuthentication(login(7, "tok7"));
        repo.saveTags(Collections.singletonList(new Tag(3, "Animals", 1)));
        repo.setPreference("tags_cache", true);
        // Closed before the file is opened directly, so only one connection changes it.
        helper.close();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("maneno.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        // user_level is cut back to its key column and the version set to 20, so the next open()
        // runs the upgrade from 20.
        db.execSQL("DROP TABLE user_level");
        db.execSQL("CREATE TABLE user_level(user_id INTEGER PRIMARY KEY)");
        db.setVersion(20);
        db.close();

        repo = open();
        // Rows in other tables survive this upgrade while the tags_cache preference is cleared;
        // setLevel afterwards needs the columns the upgrade adds back.
        assertEquals("user7", repo.getCurrentUser().getUserName());
        assertEquals("Animals", repo.getTag(3).getName());
        assertFalse(repo.hasKey("tags_cache"));
        Level level = new Level();
        level.setDragonName("Smaug");
        repo.setLevel(7, level);
        assertEquals("Smaug", open().getLevel(7).getDragonName());
    }

    @Test
    public void aSaveWaitingForTheDatabaseDoesNotStopOneInsideATransaction() throws Exception {
        // As when the reference lists are cached while a login stores its session in one transaction.
        LocalDataRepository repo = open();
        // The same connection the repository's DAOs use.
        SQLiteDatabase db = helper.getWritableDatabase();
        CountDownLatch inTransaction = new CountDownLatch(1);
        // This thread's save is meant to block while the other thread holds the transaction.
        Thread waiting = new Thread(() -> repo.setPreference("schools_cache", true));
        Thread login = new Thread(() -> {
            db.beginTransaction();
            try {
                inTransaction.countDown();
                // Spins until the waiting thread is parked, so the save inside the transaction
                // starts only after another save is already queued.
                while (waiting.getState() != Thread.State.TIMED_WAITING && waiting.getState() != Thread.State.WAITING) {
                    Thread.yield();
                }
                // A save on the transaction's own thread; it must finish even though the waiting
                // save is ahead of it, otherwise both threads stop.
                repo.setPreference("tags_cache", true);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        });
        login.start();
        // waiting starts only once the transaction is open.
        inTransaction.await();
        waiting.start();
        // Each join gives up after 10 seconds, so a deadlock fails the assertion below instead of
        // hanging the run.
        login.join(10_000);
        waiting.join(10_000);

        assertFalse(login.isAlive() || waiting.isAlive());
        assertTrue(repo.hasKey("tags_cache") && repo.hasKey("schools_cache"));
    }
}
