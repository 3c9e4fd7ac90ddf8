/*
 * Drives RemoteApiRepository over real HTTP against a StubServer loaded from files, so each test
 * checks both the request the repository sends and how it maps the JSON or binary answer into the
 * app's models. Each test gets a new server, and repository() builds the client. signedIn() adds a
 * token from a real login. Failed calls are observed through warnings, which WarningLogger fills
 * in the order the repository logs them.
 */
package com.dranolia.maneno.backend;

import com.dranolia.maneno.di.modules.type_adapters.AudioSourceTypeAdapter;
import com.dranolia.maneno.di.modules.type_adapters.BookFileTypeDeserializer;
import com.dranolia.maneno.di.modules.type_adapters.BookTypeDeserializer;
import com.dranolia.maneno.di.modules.type_adapters.DateTypeAdapter;
import com.dranolia.maneno.di.modules.type_adapters.PrivateUserSignupTypeDeserializer;
import com.dranolia.maneno.di.modules.type_adapters.SubscriptionTypeDeserializer;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.AudioChapter;
import com.dranolia.maneno.domain.model.AudioSourceType;
import com.dranolia.maneno.domain.model.AuthenticationData;
import com.dranolia.maneno.domain.model.AuthenticationResult;
import com.dranolia.maneno.domain.model.BaseBook;
import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.model.BookContent;
import com.dranolia.maneno.domain.model.BookFileType;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookType;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.PrivateUserSignupType;
import com.dranolia.maneno.domain.model.ReadingProgress;
import com.dranolia.maneno.domain.model.ReadingStatistics;
import com.dranolia.maneno.domain.model.SubscriptionType;
import com.dranolia.maneno.domain.model.User;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * RemoteApiRepository against the backend stand-in started in-process on a free port. Robolectric
 * runs it because Retrofit picks its Android platform when android.os.Build is present.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteApiRepositoryTest {

    /**
     * Replaced before every test, so anything one test changes through setPaid or
     * setSchoolSubscription stays with that test's instance.
     */
    private StubServer server;
    /**
     * Messages passed to WarningLogger's two message-taking logWarning overloads, in call order;
     * JUnit builds a new test object per test method, so index 0 is always the first warning of
     * the current test.
     */
    private final List<String> warnings = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port; the data path is resolved against the
        // directory the test runs in.
        server = new StubServer(new File("stubs/server/data")).start(0);
    }

    @After
    public void stopServer() {
        // Runs even when a test failed, so a failed assertion does not leave the server listening.
        server.stop();
    }

    /** A repository built the way AppModule builds it, with the stand-in's base URLs. */
    private RemoteApiRepository repository() {
        // Only @Expose fields are read or written, and Date plus the five listed model types go
        // through the app's own adapters, so the server's JSON is parsed with the same rules the
        // app uses.
        GsonConverterFactory gson = GsonConverterFactory.create(new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .registerTypeAdapter(BookType.class, new BookTypeDeserializer())
                .registerTypeAdapter(BookFileType.class, new BookFileTypeDeserializer())
                .registerTypeAdapter(SubscriptionType.class, new SubscriptionTypeDeserializer())
                .registerTypeAdapter(AudioSourceType.class, new AudioSourceTypeAdapter())
                .registerTypeAdapter(PrivateUserSignupType.class, new PrivateUserSignupTypeDeserializer())
                .create());
        // One client shared by all three Retrofit instances, so they share its connection pool.
        OkHttpClient client = new OkHttpClient();
        Retrofit api = new Retrofit.Builder().baseUrl(server.apiUrl()).addConverterFactory(gson).client(client).build();
        // The unilogin interface has its own base URL on the same server, taken from
        // uniloginUrl().
        Retrofit unilogin = new Retrofit.Builder().baseUrl(server.uniloginUrl()).addConverterFactory(gson).client(client).build();
        // No Gson converter here, only the RxJava call adapter, so DownloadDataEndpoint bodies are
        // not parsed by Gson.
        Retrofit download = new Retrofit.Builder().baseUrl(server.apiUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client).build();
        // The endpoint arguments follow the constructor's parameter order; the logger is
        // WarningLogger so failed calls become entries in warnings.
        return new RemoteApiRepository(null, null, new WarningLogger(),
                api.create(AppSettingsEndpoint.class), api.create(AuthenticationEndpoint.class),
                unilogin.create(UniloginAuthenticationEndpoint.class), api.create(BooksEndpoint.class),
                api.create(DictionariesEndpoint.class), api.create(UsersEndpoint.class),
                api.create(EquipmentsEndpoint.class), download.create(DownloadDataEndpoint.class),
                api.create(NotificationsEndpoint.class), api.create(NarrationsEndpoint.class));
    }

    /**
     * Logs in with real credentials and installs the returned token; it does not check that the
     * login succeeded.
     */
    private RemoteApiRepository signedIn(String user, String password) throws Exception {
        RemoteApiRepository repo = repository();
        AuthenticationResult result = repo.loginWithCredentials(user, password);
        repo.setAuthenticationData(new AuthenticationData(result));
        return repo;
    }

    @Test
    public void loginGivesTheUserAndATokenThatLaterCallsCarry() throws Exception {
        RemoteApiRepository repo = repository();
        // The login result must already hold the token and the mapped user before anything is
        // stored on the repository.
        AuthenticationResult result = repo.loginWithCredentials("anna", "anna123");

        assertNotNull(result.getAccessToken());
        assertEquals(Integer.valueOf(1), result.getUser().getId());
        assertEquals("Anna Andersen", result.getUser().getName());

        // getLevel is asserted only after the token is set, so it exercises the authenticated
        // path; seven daily readings is what the server data holds for user 1.
        repo.setAuthenticationData(new AuthenticationData(result));
        assertEquals("Flammy", repo.getLevel(1).getDragonName());
        assertEquals(7, repo.getLevel(1).getDailyReadings().size());
    }

    @Test
    public void badPasswordAnswers400AndBadTokenAnswers401() throws Exception {
        RemoteApiRepository repo = repository();
        // A wrong password is expected to make loginWithCredentials return null rather than throw,
        // with a warning whose text begins with the HTTP status.
        assertNull(repo.loginWithCredentials("anna", "wrong"));
        assertTrue(warnings.get(0).startsWith("HTTP 400"));

        // A token the server never issued; getUser must return null and log the 401 as the second
        // warning of this test.
        AuthenticationData stale = new AuthenticationData();
        stale.setTokenType("bearer");
        stale.setAccessToken("expired");
        repo.setAuthenticationData(stale);
        assertNull(repo.getUser(1));
        assertTrue(warnings.get(1).startsWith("HTTP 401"));
    }

    @Test
    public void listsComeBackAsTheAppsModels() throws Exception {
        RemoteApiRepository repo = signedIn("anna", "anna123");

        assertEquals(4, repo.getLanguages().size());
        List<BaseBook> books = repo.getBaseBooks(1);
        assertEquals(4, books.size());
        // The first BookInfo must carry book 1's name and a type mapped to BookType.EPUB by the
        // registered BookType adapter.
        List<BookInfo> infos = repo.getBooksByIds(new HashSet<>(Arrays.asList(1, 3)));
        assertEquals("Dragen og månen", infos.get(0).getName());
        assertEquals(BookType.EPUB, infos.get(0).getType());
    }

    @Test
    public void purchaseNeedsTheDiamondsAndShowsInTheInventory() throws Exception {
        RemoteApiRepository repo = signedIn("anna", "anna123");

        // Buying item 3 succeeds and leaves 25 free points; the failed purchase of item 2 below
        // must leave those 25 untouched.
        assertTrue(repo.buyEquipment(3));
        assertEquals(Integer.valueOf(25), repo.getLevel(1).getFreeEquipPoints());
        List<Integer> owned = new ArrayList<>();
        // Only the user id is set in this call; the later calls pass true in the next slot and
        // count worn items instead.
        for (Equipment e : repo.getEquipment(1, null, null, null, null)) {
            owned.add(e.getId());
        }
        assertTrue(owned.contains(3));

        // the crown costs 50 diamonds
        assertFalse(repo.buyEquipment(2));
        assertEquals(Integer.valueOf(25), repo.getLevel(1).getFreeEquipPoints());
        assertTrue(repo.wearEquipment(3));
        // Two worn after wearing item 3 means one item was already worn before; wearing item 4
        // raises it to three.
        assertEquals(2, repo.getEquipment(1, true, null, null, null).size());

        // The scarf is of the wings' type: both are worn, as the app draws them.
        assertTrue(repo.buyEquipment(4));
        assertTrue(repo.wearEquipment(4));
        assertEquals(3, repo.getEquipment(1, true, null, null, null).size());
    }

    @Test
    public void friendRequestIsSeenByTheOtherUserAndBecomesAFriendship() throws Exception {
        RemoteApiRepository carl = signedIn("carl", "carl123");
        RemoteApiRepository anna = signedIn("anna", "anna123");

        // blockUser(4, 1) sent from the second user's repository is expected to appear to user 1
        // as one entry in fetchFollowers(1) and one notification in the first page of ten.
        assertTrue(carl.blockUser(4, 1));
        List<BaseUser> received = anna.fetchFollowers(1);
        assertEquals(1, received.size());
        assertEquals("carl", received.get(0).getUsername());
        assertEquals(1, anna.getNotifications(false, 0, 10).getRows().size());

        // followUser(1, 4) answers the request: the pending list becomes empty and fetchUsers
        // reports two rows in total.
        assertTrue(anna.followUser(1, 4));
        assertEquals(Integer.valueOf(2), anna.fetchUsers(1, 10, 0).getTotalRows());
        assertTrue(anna.fetchFollowers(1).isEmpty());
    }

    @Test
    public void readingStatisticsChangeProgressAndLevel() throws Exception {
        RemoteApiRepository repo = signedIn("anna", "anna123");
        // Constructor arguments are positional; with these figures the server answers 2 equip
        // points, after which the level reports 32 free points and the profile 1 book read.
        ReadingStatistics statistics = new ReadingStatistics("s-1", "session-1", null, 1, new Date(),
                125, 0, 40, new ArrayList<>(), true, 100);

        ReadingProgress progress = repo.syncReadingStatistics(statistics);

        assertNotNull(progress.getReadingSessionId());
        assertEquals(Integer.valueOf(2), progress.getEquipPoints());
        assertEquals(Integer.valueOf(32), repo.getLevel(1).getFreeEquipPoints());
        assertEquals(Integer.valueOf(1), repo.getProfile(1).getBooksRead());
    }

    @Test
    public void bookZipResumesWithTheSameEtag() throws Exception {
        RemoteApiRepository repo = signedIn("anna", "anna123");

        // Null range and null third argument fetch the whole ZIP; the etag of that answer is kept
        // to compare with the resumed request.
        BookContent whole = repo.getBookContent(1, null, null);
        byte[] zip = readAll(whole.getInputStream());
        String etag = whole.getHeaders().get("etag").get(0);
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // getNextEntry returns null after the last entry, which ends the loop; entries are
            // only listed, not read.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                names.add(e.getName());
            }
        }
        assertTrue(names.contains("dragen.epub"));

        // The range asks for everything from byte 100 on: for a 1,000-byte ZIP the second body
        // must be 900 bytes, and its etag must equal the first so both parts belong to the same
        // file.
        BookContent rest = repo.getBookContent(1, "bytes=100-", null);
        assertEquals(etag, rest.getHeaders().get("etag").get(0));
        assertEquals(zip.length - 100, readAll(rest.getInputStream()).length);
    }

    @Test
    public void audioChaptersGetTheirPlaceInTheBookAndAPlayableAddress() throws Exception {
        RemoteApiRepository repo = signedIn("anna", "anna123");

        List<AudioChapter> chapters = repo.getAudioChapters(2);

        // The chapter at list position 1 must have index 1 and an offset of 4 within the book.
        assertEquals(Integer.valueOf(1), chapters.get(1).getIndex());
        assertEquals(4, chapters.get(1).getOffsetInBook());
        // The address is absolute, built on the server's API base, and the header uses the token
        // type from the login.
        assertEquals(server.apiUrl() + "books/audiofile/22", chapters.get(1).getApiUrl());
        assertTrue(chapters.get(1).getAuthorizationHeader().startsWith("bearer "));
    }

    @Test
    public void premiumAndSchoolSubscriptionStayUnpaidUntilSet() throws Exception {
        RemoteApiRepository repo = signedIn("anna", "anna123");
        // Book 3 is preview only and markAsRead(1) is refused; the test switches both server flags
        // on for id 1 before checking again.
        assertTrue(premiumBook(repo).getPreviewOnly());
        assertFalse(repo.markAsRead(1));

        server.setPaid(1, true);
        server.setSchoolSubscription(1, true);
        assertFalse(premiumBook(repo).getPreviewOnly());
        assertTrue(repo.markAsRead(1));
    }

    @Test
    public void uniloginSignInLeadsToAToken() throws Exception {
        RemoteApiRepository repo = repository();
        // The status values as the test expects them: -2 for a wrong password, 1 for the right
        // one.
        assertEquals(-2, repo.getLoginStatus("dorte", "wrong"));
        assertEquals(1, repo.getLoginStatus("dorte", "dorte123"));
        assertTrue(repo.userExists("dorte"));
        // The second account passes isUniloginUser while userExists is false, so the two checks
        // answer differently for the same name.
        assertTrue(repo.isUniloginUser("emil"));
        assertFalse(repo.userExists("emil"));
        // No earlier login on this repository is needed; loginWithToken is called with the
        // username alone.
        User user = repo.loginWithToken("dorte").getUser();
        assertEquals("Dorte Dahl", user.getName());
    }

    /**
     * Fails the test with a clear message when book 3 is absent, instead of a NullPointerException
     * in the caller.
     */
    private static BaseBook premiumBook(RemoteApiRepository repo) throws Exception {
        for (BaseBook b : repo.getBaseBooks(1)) {
            if (b.getId() == 3) {
                return b;
            }
        }
        throw new AssertionError("book 3 missing");
    }

    /**
     * Closes the stream even on failure; readAllBytes needs Java 9 or later.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }

    /**
     * Inner class so it can add to the test's warnings list; only the two message-taking
     * logWarning overloads record, while the throwable-only overload and all other levels are
     * dropped.
     */
    private class WarningLogger implements Logger {
        @Override public void logUser(User currentUser) { }
        @Override public void logInfo(String message) { }
        @Override public void logError(String message, Throwable exception) { }
        @Override public void logException(Throwable exception) { }
        @Override public void logWarning(String message) { warnings.add(message); }
        @Override public void logWarning(String message, Throwable exception) { warnings.add(message); }
        @Override public void logWarning(Throwable exception) { }
        @Override public void logDebug(String message) { }
    }
}
