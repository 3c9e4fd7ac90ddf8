/*
 * Wraps each Retrofit endpoint call in one of four helpers that execute it synchronously on the
 * calling thread. The helper body returns typed results, isTrue handles boolean answers, stream
 * returns a raw body left open for the caller, and text reads a raw body into a String. The
 * current AuthenticationData is a single mutable field that setAuthenticationData replaces and
 * that each request reads afresh. UNI-Login tickets recorded by getLoginStatus are looked up by
 * user name in the later token calls, so a successful getLoginStatus must come first for those. A
 * few methods deviate from the rest: getBookContent makes two requests, getAudioChapters decorates
 * its result, rateBook reads only the status, and downloadImage returns an Observable.
 */
package com.dranolia.maneno.backend;

import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.Achievement;
import com.dranolia.maneno.domain.model.ActivityLogsList;
import com.dranolia.maneno.domain.model.AudioChapter;
import com.dranolia.maneno.domain.model.AuthenticationData;
import com.dranolia.maneno.domain.model.AuthenticationResult;
import com.dranolia.maneno.domain.model.BaseBook;
import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.model.BookContent;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookInfoList;
import com.dranolia.maneno.domain.model.BookRatingsResponse;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.model.DownloadResult;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.domain.model.EquipmentType;
import com.dranolia.maneno.domain.model.HelpVideo;
import com.dranolia.maneno.domain.model.HelpVideoType;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.Leaderboard;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.model.NotificationSettingParam;
import com.dranolia.maneno.domain.model.NotificationType;
import com.dranolia.maneno.domain.model.NotificationsToken;
import com.dranolia.maneno.domain.model.PaymentUrl;
import com.dranolia.maneno.domain.model.Profile;
import com.dranolia.maneno.domain.model.ReadBookHistoryParams;
import com.dranolia.maneno.domain.model.ReadingProgress;
import com.dranolia.maneno.domain.model.ReadingStatistics;
import com.dranolia.maneno.domain.model.RemoteAppSettings;
import com.dranolia.maneno.domain.model.ResultList;
import com.dranolia.maneno.domain.model.SendSignupEmailBody;
import com.dranolia.maneno.domain.model.SendSignupEmailResult;
import com.dranolia.maneno.domain.model.SignupUserType;
import com.dranolia.maneno.domain.model.StorageUrl;
import com.dranolia.maneno.domain.model.UniloginAuthenticationResult;
import com.dranolia.maneno.domain.model.UpdateDragonParam;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.model.UserWithParent;
import com.dranolia.maneno.domain.model.UsersList;
import com.dranolia.maneno.domain.model.Video;
import com.dranolia.maneno.domain.model.narration.Narration;
import com.dranolia.maneno.domain.model.narration.NarrationUploadResult;
import com.dranolia.maneno.domain.model.tasks.Task;
import com.dranolia.maneno.domain.model.tasks.TaskResult;
import com.dranolia.maneno.domain.model.tasks.UserTaskAnswer;
import com.dranolia.maneno.domain.model.tasks.UserTasksList;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;

/**
 * The RemoteApi over the Retrofit endpoints in this package. Pre-login calls carry the StaticToken
 * header, the others "Authorization: <token_type> <access_token>" of the current authentication
 * data. A call that the server answers with an error status gives null (or false / 0 for the
 * primitive results); a failed connection throws IOException, and a 401 reaches the caller as
 * AuthTokenExpiredException.
 */
public class RemoteApiRepository implements RemoteApi {

    /** The app's pre-login key, sent as the StaticToken header. */
    static final String STATIC_TOKEN = "maneno-android";

    /** Service fields of the UNI-Login sign-in form. */
    private static final String UNILOGIN_SERVICE = "maneno";
    /**
     * Sent unchanged on every sign-in in getLoginStatus; only the timestamp, user name and
     * password vary between calls.
     */
    private static final String UNILOGIN_CONTEXT = "app";
    private static final String UNILOGIN_PROJECT = "maneno";

    private final Context application;
    private final Logger logger;
    /**
     * Retrofit service interfaces. Each public method below calls exactly one of them, except
     * getBookContent, which calls booksEndpoint twice.
     */
    private final AppSettingsEndpoint appSettingsEndpoint;
    private final AuthenticationEndpoint authenticationEndpoint;
    private final UniloginAuthenticationEndpoint uniloginAuthenticationEndpoint;
    private final BooksEndpoint booksEndpoint;
    private final DictionariesEndpoint dictionariesEndpoint;
    private final UsersEndpoint usersEndpoint;
    private final EquipmentsEndpoint equipmentsEndpoint;
    private final DownloadDataEndpoint downloadDataEndpoint;
    private final NotificationsEndpoint notificationsEndpoint;
    private final NarrationsEndpoint narrationsEndpoint;

    /**
     * Not final because setAuthenticationData replaces it. auth(), currentUserId() and
     * registerUser read it on every call, so a swap applies to the next request without rebuilding
     * the repository. It may be null before login.
     */
    private AuthenticationData authData;

    /** The UNI-Login ticket (the UTC time of the sign-in) of each user name signed in there. */
    private final Map<String, String> uniloginTickets = new HashMap<>();

    /**
     * Only stores its arguments. A null authData is allowed, and auth() then yields null until
     * setAuthenticationData supplies data.
     */
    public RemoteApiRepository(Context application,
                               AuthenticationData authData,
                               Logger logger,
                               AppSettingsEndpoint appSettingsEndpoint,
                               AuthenticationEndpoint authenticationEndpoint,
                               UniloginAuthenticationEndpoint uniloginAuthenticationEndpoint,
                               BooksEndpoint booksEndpoint,
                               DictionariesEndpoint dictionariesEndpoint,
                               UsersEndpoint usersEndpoint,
                               EquipmentsEndpoint equipmentsEndpoint,
                               DownloadDataEndpoint downloadDataEndpoint,
                               NotificationsEndpoint notificationsEndpoint,
                               NarrationsEndpoint narrationsEndpoint) {
        this.application = application;
        this.authData = authData;
        this.logger = logger;
        this.appSettingsEndpoint = appSettingsEndpoint;
        this.authenticationEndpoint = authenticationEndpoint;
        this.uniloginAuthenticationEndpoint = uniloginAuthenticationEndpoint;
        this.booksEndpoint = booksEndpoint;
        this.dictionariesEndpoint = dictionariesEndpoint;
        this.usersEndpoint = usersEndpoint;
        this.equipmentsEndpoint = equipmentsEndpoint;
        this.downloadDataEndpoint = downloadDataEndpoint;
        this.notificationsEndpoint = notificationsEndpoint;
        this.narrationsEndpoint = narrationsEndpoint;
    }

    @Override
    public void setAuthenticationData(AuthenticationData authData) {
        this.authData = authData;
    }

    /** The Authorization header of the signed-in user, null before login. */
    private String auth() {
        // Both the data and its token are checked, so a data object that has no access token also
        // yields null, which is passed to the endpoint as the header value.
        if (authData == null || authData.getAccessToken() == null) {
            return null;
        }
        // For example, token type "Bearer" and token "abc" give "Bearer abc".
        return authData.getTokenType() + " " + authData.getAccessToken();
    }

    private Integer currentUserId() {
        // Null before login; getBookIds passes this value on as it is.
        return authData != null ? authData.getUserId() : null;
    }

    /** Runs the call; the body of a successful answer, else null. */
    private <T> T body(Call<T> call) throws IOException {
        // execute() blocks the calling thread until the answer arrives and throws IOException when
        // no response is received at all.
        Response<T> response = call.execute();
        if (response.isSuccessful()) {
            // A 2xx answer with no body also gives null here, so callers cannot tell it apart from
            // an error status.
            return response.body();
        }
        // Only the status and URL are logged; the error body is never read.
        logger.logWarning("HTTP " + response.code() + " from " + call.request().url());
        if (response.errorBody() != null) {
            // The unread error body is closed so that OkHttp can release the connection it holds.
            response.errorBody().close();
        }
        return null;
    }

    private boolean isTrue(Call<Boolean> call) throws IOException {
        Boolean result = body(call);
        // A null result counts as false, so for callers of isTrue a failed request and a server
        // "false" look the same.
        return result != null && result;
    }

    /** The raw body of a successful answer as a stream the caller closes; IOException otherwise. */
    private InputStream stream(Call<ResponseBody> call) throws IOException {
        Response<ResponseBody> response = call.execute();
        // Unlike body(), an error status or a missing body throws here instead of returning null.
        if (!response.isSuccessful() || response.body() == null) {
            if (response.errorBody() != null) {
                response.errorBody().close();
            }
            // The message carries the status and URL, for example "HTTP 404 from" followed by the
            // request address.
            throw new IOException("HTTP " + response.code() + " from " + call.request().url());
        }
        // The response stays open; if the caller does not close the stream, the connection stays
        // held.
        return response.body().byteStream();
    }

    private String text(Call<ResponseBody> call) throws IOException {
        ResponseBody body = body(call);
        if (body == null) {
            return null;
        }
        try {
            // string() reads the whole body into memory. The finally block closes it even when
            // decoding throws.
            return body.string();
        } finally {
            body.close();
        }
    }

    // ----- AuthenticationEndpoint and UNI-Login

    @Override
    public AuthenticationResult login(User user) throws IOException {
        // Sends the new user under the static token, since no access token exists yet.
        return body(authenticationEndpoint.createUser(user, STATIC_TOKEN));
    }

    @Override
    public AuthenticationResult loginWithCredentials(String username, String password) throws IOException {
        // The literal "password" goes first, followed by the plain credentials. Unlike the other
        // pre-login calls, no StaticToken is sent here.
        return body(authenticationEndpoint.getToken("password", username, password));
    }

    @Override
    public AuthenticationResult loginWithToken(String username) throws IOException {
        // Needs a ticket stored by a successful getLoginStatus for this exact name; without one,
        // HashMap.get yields null and null is sent in its place.
        return body(authenticationEndpoint.obtainTokenForUnilogin(username, uniloginTickets.get(username), STATIC_TOKEN));
    }

    @Override
    public AuthenticationResult getUniloginAuthentication(String username) throws IOException {
        // Uses the same per-name ticket lookup as loginWithToken, with null when no sign-in was
        // recorded.
        return body(authenticationEndpoint.getUserFromUnilogin(username, uniloginTickets.get(username), STATIC_TOKEN));
    }

    @Override
    public AuthenticationResult loginWithParent(UserWithParent parent) throws IOException {
        return body(authenticationEndpoint.createUserWithParent(parent, STATIC_TOKEN));
    }

    @Override
    public AuthenticationResult registerUser(String username) throws IOException {
        // Without a UNI-Login ticket the signed-in parent's access token vouches for its child.
        String token = uniloginTickets.containsKey(username) || authData == null ? uniloginTickets.get(username) : authData.getAccessToken();
        // Tracing the condition above: if a ticket is stored for the name, the ticket is sent.
        // With no ticket and no authData, get() yields null. With no ticket but authData present,
        // the access token is sent. The ticket therefore always wins when one exists.
        return body(authenticationEndpoint.obtainToken(username, token, STATIC_TOKEN));
    }

    @Override
    public Boolean checkUsername(String username) throws IOException {
        return body(authenticationEndpoint.validateUsername(username, STATIC_TOKEN));
    }

    @Override
    public boolean userExists(String username) throws IOException {
        // isTrue turns an error status or empty answer into false.
        return isTrue(authenticationEndpoint.checkIfUniloginUserExists(username, STATIC_TOKEN));
    }

    /**
     * Signs in at UNI-Login; the status it answers (1 or -1 mean signed in), or 0 when it gives
     * none. The time of a successful sign-in is kept as the ticket of the later token calls.
     */
    @Override
    public int getLoginStatus(String username, String password) throws IOException {
        // A new formatter is created on every call, since SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        // UTC keeps the stamp independent of the device time zone; a sign-in at 09:05:03 UTC ends
        // in "090503".
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String utcTime = format.format(new Date());
        UniloginAuthenticationResult result = body(uniloginAuthenticationEndpoint.authenticate(
                UNILOGIN_SERVICE, utcTime, UNILOGIN_CONTEXT, UNILOGIN_PROJECT, username, password));
        // A failed request or a missing status both give 0, so unboxing into the int result never
        // sees null.
        int status = result != null && result.getStatus() != null ? result.getStatus() : 0;
        // Only 1 and -1 store the ticket; any other status leaves an earlier ticket for this name
        // in place. The exact string sent in the form is stored and later sent back as the ticket.
        if (status == 1 || status == -1) {
            uniloginTickets.put(username, utcTime);
        }
        return status;
    }

    @Override
    public Boolean isUniloginUser(String username) throws IOException {
        // Sends the stored ticket for the name, or null if none was recorded.
        return body(authenticationEndpoint.checkForUnilogin(username, uniloginTickets.get(username), STATIC_TOKEN));
    }

    @Override
    public Boolean setBookStatus(Integer parentId, Integer childId) throws IOException {
        // Passes the parent id first, then the child id, under the signed-in user's Authorization.
        return body(authenticationEndpoint.assignChildToParent(parentId, childId, auth()));
    }

    @Override
    public SendSignupEmailResult sendSignupEmail(String email, String childName, SignupUserType type) throws IOException {
        // The body is built as (childName, email, type), which is not the order of this method's
        // parameters.
        return body(authenticationEndpoint.sendSignupEmail(new SendSignupEmailBody(childName, email, type), STATIC_TOKEN));
    }

    @Override
    public Boolean validateEmail(String email) throws IOException {
        return body(authenticationEndpoint.validateEmail(email, STATIC_TOKEN));
    }

    @Override
    public Boolean markAsRead(Integer schoolId) throws IOException {
        return body(authenticationEndpoint.authorizeWithSchoolId(schoolId, STATIC_TOKEN));
    }

    @Override
    public RemoteAppSettings getAppSettings() throws IOException {
        // The endpoint takes no token argument at all, neither the static token nor auth().
        return body(appSettingsEndpoint.getRemoteAppSettings());
    }

    // ----- DictionariesEndpoint

    @Override
    public StorageUrl getUploadUrl() throws IOException {
        // Calls the schools storage endpoint with only the static token.
        return body(dictionariesEndpoint.getSchoolsStorageUrl(STATIC_TOKEN));
    }

    @Override
    public StorageUrl getStorageUrl(Integer languageId) throws IOException {
        // Here the static token comes before the language id, the reverse of getTaskVideos,
        // getTitle and getDescription.
        return body(dictionariesEndpoint.getTagsStorageUrl(STATIC_TOKEN, languageId));
    }

    @Override
    public List<Language> getLanguages() throws IOException {
        return body(dictionariesEndpoint.getLanguages(STATIC_TOKEN));
    }

    @Override
    public List<Country> getCountries() throws IOException {
        return body(dictionariesEndpoint.getCountries(STATIC_TOKEN));
    }

    @Override
    public List<ColorCode> getColorCodes() throws IOException {
        return body(dictionariesEndpoint.getColorCodes(STATIC_TOKEN));
    }

    @Override
    public List<HelpVideoType> getHelpVideoTypes() throws IOException {
        return body(dictionariesEndpoint.getHelpVideoTypes(STATIC_TOKEN));
    }

    @Override
    public List<HelpVideo> getHelpVideos() throws IOException {
        // The only dictionary call that sends auth() instead of the static token, so before login
        // it sends null.
        return body(dictionariesEndpoint.getHelpVideos(auth()));
    }

    @Override
    public List<Video> getTaskVideos(Integer languageId) throws IOException {
        return body(dictionariesEndpoint.getVideos(languageId, STATIC_TOKEN));
    }

    /** The privacy policy document. */
    @Override
    public String getTitle(Integer languageId) throws IOException {
        // text() returns the whole document as a String, or null on an error status.
        return text(dictionariesEndpoint.getPrivacyPolicy(languageId, STATIC_TOKEN));
    }

    /** The terms of use document. */
    @Override
    public String getDescription(Integer languageId) throws IOException {
        // Same shape as getTitle, over the terms endpoint.
        return text(dictionariesEndpoint.getTerms(languageId, STATIC_TOKEN));
    }

    // ----- BooksEndpoint

    @Override
    public List<BaseBook> getBaseBooks(Integer uid) throws IOException {
        return body(booksEndpoint.getAvailableBooks(uid, auth()));
    }

    @Override
    public List<BookInfo> getBooksByIds(Set<Integer> ids) throws IOException {
        return body(booksEndpoint.getBooksMetadata(ids, auth()));
    }

    /**
     * The book's zip: the download link first, then the file itself, from the given Range on. The
     * stream belongs to the caller; the headers (lower-case names) hold its etag and length.
     */
    @Override
    public BookContent getBookContent(Integer bookId, String range, String progressId) throws IOException {
        // The first request fetches the download address under the user's Authorization. The
        // second request goes to that address without auth(), carrying only the Range and
        // progressId.
        String url = body(booksEndpoint.getBookDownloadLink(bookId, auth()));
        if (url == null) {
            // Without a link no content can follow, so this throws instead of returning null.
            throw new IOException("no download link for book " + bookId);
        }
        // A Range value such as "bytes=1048576-" asks for everything from that byte offset on,
        // which lets a partial download continue.
        Response<ResponseBody> response = booksEndpoint.getBookContent(url, range, progressId).execute();
        if (!response.isSuccessful() || response.body() == null) {
            if (response.errorBody() != null) {
                response.errorBody().close();
            }
            throw new IOException("HTTP " + response.code() + " downloading book " + bookId);
        }
        // The body stream is handed over unread and open; the caller owns closing it.
        return new BookContent(response.headers().toMultimap(), response.body().byteStream());
    }

    /**
     * The chapters in order, each with its index, its start within the book in seconds, and the
     * address and Authorization header that the player streams it with.
     */
    @Override
    public List<AudioChapter> getAudioChapters(Integer bookId) throws IOException {
        // The call is built but not yet run, so its request URL can be read before execution and
        // serve as the base for the chapter file addresses.
        Call<List<AudioChapter>> call = booksEndpoint.getAudioBookContent(bookId, auth());
        // books/{bookId}/audiobooks -> books/audiofile/{fileId} on the same server
        HttpUrl url = call.request().url();
        List<AudioChapter> chapters = body(call);
        // On an error status chapters is null and is returned without decoration.
        if (chapters != null) {
            // Running sum of the earlier chapters' durations in seconds. For example, durations
            // 120, 95 and 300 give offsets 0, 120 and 215 and indexes 0, 1 and 2.
            int offset = 0;
            for (int i = 0; i < chapters.size(); i++) {
                AudioChapter chapter = chapters.get(i);
                chapter.setBookId(bookId);
                chapter.setIndex(i);
                chapter.setOffsetInBook(offset);
                // resolve works like a relative link. Base /books/42/audiobooks with fileId 7
                // becomes /books/audiofile/7 on the same host. If the endpoint path gained or lost
                // a segment, these addresses would point elsewhere.
                chapter.setApiUrl(url.resolve("../audiofile/" + chapter.getFileId()).toString());
                // The header string is copied into each chapter now, so a later change of
                // authentication does not reach chapters already fetched.
                chapter.setAuthorizationHeader(auth());
                // Added only after the chapter's own start is set, so each start excludes its own
                // duration.
                offset += chapter.getDurationInSec();
            }
        }
        return chapters;
    }

    @Override
    public List<BookInfo> getReadBookHistory(ReadBookHistoryParams params) throws IOException {
        return body(booksEndpoint.getReadBookHistory(params, auth()));
    }

    @Override
    public BookInfoList getBookInfoList(Integer userId) throws IOException {
        return body(booksEndpoint.getLikedBooks(userId, auth()));
    }

    @Override
    public List<Integer> getBookIds() throws IOException {
        // The user id comes from authData rather than a parameter, so before login null is sent.
        return body(booksEndpoint.getRecommendations(currentUserId(), auth()));
    }

    /** Recommends the book to the given users. */
    @Override
    public Boolean setBookIds(Integer bookId, List<Integer> userIds) throws IOException {
        return body(booksEndpoint.recommendBook(bookId, userIds, auth()));
    }

    /** Likes the book. */
    @Override
    public Boolean acceptFriendRequest(Integer bookId) throws IOException {
        return body(booksEndpoint.likeBook(bookId, auth()));
    }

    /** Takes the like of the book back. */
    @Override
    public Boolean rejectFriendRequest(Integer bookId) throws IOException {
        return body(booksEndpoint.unlikeBook(bookId, auth()));
    }

    @Override
    public BookRatingsResponse getBookRatings(Integer bookId) throws IOException {
        return body(booksEndpoint.getBookRatings(bookId, auth()));
    }

    /** Rates the book 1 to 5; true when the server took it. */
    @Override
    public Boolean rateBook(Integer bookId, Integer rating) throws IOException {
        // Read as Response<Void>: only the status matters and no body is parsed.
        Response<Void> response = booksEndpoint.rateBook(bookId, rating, auth()).execute();
        // Closed whether or not it is used, so the connection is released on a failure status too.
        if (response.errorBody() != null) {
            response.errorBody().close();
        }
        // Gives false rather than null on an error status, unlike most Boolean methods here.
        return response.isSuccessful();
    }

    @Override
    public ReadingProgress syncReadingStatistics(ReadingStatistics statistics) throws IOException {
        // The book id is taken out of the statistics for the path, and the whole object also goes
        // as the body. A null statistics throws NullPointerException before any request is made.
        return body(booksEndpoint.sendReadingStatistics(statistics.getBookId(), statistics, auth()));
    }

    @Override
    public UserTasksList getUserTasks(Integer bookId) throws IOException {
        return body(booksEndpoint.getTasksForBook(bookId, auth()));
    }

    @Override
    public Task getTask(Integer taskId) throws IOException {
        return body(booksEndpoint.getTask(taskId, auth()));
    }

    @Override
    public TaskResult submitTaskAnswer(Integer taskId, UserTaskAnswer answer) throws IOException {
        // Both the task id and the answer go to the endpoint unchanged.
        return body(booksEndpoint.submitAnswers(taskId, answer, auth()));
    }

    // ----- UsersEndpoint

    @Override
    public User getUser(Integer id) throws IOException {
        return body(usersEndpoint.getUser(id, auth()));
    }

    @Override
    public Profile getProfile(Integer uid) throws IOException {
        return body(usersEndpoint.getProfile(uid, auth()));
    }

    @Override
    public List<User> getAllUsers() throws IOException {
        return body(usersEndpoint.getChildren(auth()));
    }

    @Override
    public String getProfileImageUrl(Integer userId) throws IOException {
        return body(usersEndpoint.getProfileImage(userId, auth()));
    }

    @Override
    public UsersList fetchUsers(Integer userId, Integer pageSize, Integer page) throws IOException {
        // Friends of the user, one page at a time; pageSize and page are passed through as given.
        return body(usersEndpoint.getFriends(userId, pageSize, page, auth()));
    }

    @Override
    public List<BaseUser> searchUsers(String search, Boolean isFriend, Integer schoolId, String schoolName) throws IOException {
        return body(usersEndpoint.searchUsers(search, isFriend, schoolId, schoolName, auth()));
    }

    @Override
    public Boolean uploadFile(byte[] data, Integer userId, String name) throws IOException {
        // Sent as the multipart field "profileImage", declared image/jpeg whatever the bytes are,
        // with name as the part's file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("profileImage", name,
                RequestBody.create(MediaType.parse("image/jpeg"), data));
        return body(usersEndpoint.uploadProfilePicture(userId, part, auth()));
    }

    @Override
    public Integer addUser(Integer id, User user) throws IOException {
        // Same endpoint as addOrUpdateUser, with the flag fixed to true.
        return body(usersEndpoint.updateUser(id, true, user, auth()));
    }

    @Override
    public Integer addOrUpdateUser(Integer id, User user, boolean ignorePasswordUpdate) throws IOException {
        return body(usersEndpoint.updateUser(id, ignorePasswordUpdate, user, auth()));
    }

    /** Accepts the other user's friend request. */
    @Override
    public Boolean followUser(Integer userId, Integer otherUserId) throws IOException {
        return body(usersEndpoint.acceptInvite(userId, otherUserId, auth()));
    }

    /** Declines the other user's friend request. */
    @Override
    public Boolean muteUser(Integer userId, Integer otherUserId) throws IOException {
        return body(usersEndpoint.declineInvite(userId, otherUserId, auth()));
    }

    /** Sends the other user a friend request. */
    @Override
    public Boolean blockUser(Integer userId, Integer otherUserId) throws IOException {
        return body(usersEndpoint.inviteFriend(userId, otherUserId, auth()));
    }

    /** Ends the friendship (or takes back a request sent). */
    @Override
    public Boolean unfollowUser(Integer userId, Integer otherUserId) throws IOException {
        return body(usersEndpoint.removeFriend(userId, otherUserId, auth()));
    }

    /** Suggested friends. */
    @Override
    public List<BaseUser> fetchFollowing(Integer userId) throws IOException {
        return body(usersEndpoint.getSuggestedFriends(userId, auth()));
    }

    /** Friend requests received. */
    @Override
    public List<BaseUser> fetchFollowers(Integer userId) throws IOException {
        return body(usersEndpoint.getInvitations(userId, auth()));
    }

    /** Friend requests sent and not answered yet. */
    @Override
    public List<BaseUser> fetchBlockedUsers(Integer userId) throws IOException {
        return body(usersEndpoint.getPendingInvites(userId, auth()));
    }

    @Override
    public Leaderboard getLeaderboard(Integer type, Integer limit, Integer offset) throws IOException {
        // Here limit comes before offset, the reverse of getActivityLogs, getNotifications and
        // getNarrations.
        return body(usersEndpoint.getLeaderboard(type, limit, offset, auth()));
    }

    @Override
    public Boolean activatePromoCode(String code) throws IOException {
        return body(usersEndpoint.activatePromoCode(code, auth()));
    }

    @Override
    public ActivityLogsList getActivityLogs(Integer userId, Integer offset, Integer limit) throws IOException {
        // The endpoint's two extra parameters are always sent as null.
        return body(usersEndpoint.getActivityLogs(userId, offset, limit, null, null, auth()));
    }

    @Override
    public Level getLevel(Integer userId) throws IOException {
        return body(usersEndpoint.getUserLevel(userId, auth()));
    }

    @Override
    public List<Achievement> getAchievements(boolean all) throws IOException {
        // The flag is inverted on the way: all = true sends false, and all = false sends true.
        return body(usersEndpoint.getAchievements(!all, auth()));
    }

    @Override
    public PaymentUrl getPaymentUrl() throws IOException {
        return body(usersEndpoint.getPaymentUrl(auth()));
    }

    /** Registers the signed-in user's NOTA membership number. */
    @Override
    public Boolean checkCode(String ssn) throws IOException {
        return body(usersEndpoint.saveNotaMembership(ssn, auth()));
    }

    /** Asks for a password reset mail by e-mail address; true when an account has it. */
    @Override
    public Boolean resetPasswordForEmail(String email) throws IOException {
        return body(usersEndpoint.resetPasswordForEmail(email, STATIC_TOKEN));
    }

    /** Asks for a password reset mail by user name; true when the account exists. */
    @Override
    public Boolean resetPasswordForUsername(String username) throws IOException {
        return body(usersEndpoint.resetPasswordForUsername(username, STATIC_TOKEN));
    }

    @Override
    public boolean verifyNotaMembership(String ssn) throws IOException {
        // Pre-login check under the static token; an error status reads as false.
        return isTrue(usersEndpoint.verifyNotaMembership(ssn, STATIC_TOKEN));
    }

    // ----- EquipmentsEndpoint

    /** The user's equipment: (userId, dressed, type, tier, languageId). */
    @Override
    public List<Equipment> getEquipment(Integer userId, Boolean dressed, Integer type, Integer tier, Integer languageId) throws IOException {
        return body(equipmentsEndpoint.getUserEquipments(userId, dressed, type, tier, languageId, auth()));
    }

    @Override
    public List<Equipment> getEquipments(Integer languageId) throws IOException {
        // The two leading filters are always null, so only the language narrows the list.
        return body(equipmentsEndpoint.getEquipments(null, null, languageId, auth()));
    }

    @Override
    public List<EquipmentTier> getEquipmentTiers(Integer languageId) throws IOException {
        return body(equipmentsEndpoint.getEquipmentTiers(languageId, auth()));
    }

    @Override
    public List<EquipmentType> getEquipmentTypes(Integer languageId) throws IOException {
        return body(equipmentsEndpoint.getEquipmentTypes(languageId, auth()));
    }

    @Override
    public List<DragonColor> getDragonColors(Integer languageId) throws IOException {
        return body(equipmentsEndpoint.getDragonColors(languageId, auth()));
    }

    @Override
    public boolean buyEquipment(Integer equipmentId) throws IOException {
        // The endpoint takes a list, so the single id is wrapped in a one-element list.
        return isTrue(equipmentsEndpoint.purchaseEquipment(Collections.singletonList(equipmentId), auth()));
    }

    @Override
    public boolean wearEquipment(Integer equipmentId) throws IOException {
        return isTrue(equipmentsEndpoint.dressEquipment(equipmentId, auth()));
    }

    /** Takes the equipment off. */
    @Override
    public boolean loadDragonCache(Integer equipmentId) throws IOException {
        // isTrue makes an error status read as false, as with the other equipment actions.
        return isTrue(equipmentsEndpoint.undressEquipment(equipmentId, auth()));
    }

    @Override
    public boolean updateDragon(UpdateDragonParam param) throws IOException {
        return isTrue(equipmentsEndpoint.updateDragon(param, auth()));
    }

    // ----- NotificationsEndpoint

    @Override
    public ResultList<Notification> getNotifications(Boolean returnRead, Integer offset, Integer limit) throws IOException {
        return body(notificationsEndpoint.getNotifications(returnRead, offset, limit, auth()));
    }

    @Override
    public Boolean isRead(Integer notificationId) throws IOException {
        // Returns the server's Boolean answer for marking the notification read, or null on an
        // error status.
        return body(notificationsEndpoint.markNotificationAsRead(notificationId, auth()));
    }

    @Override
    public Boolean isAllRead() throws IOException {
        // Same contract as isRead, covering every notification at once.
        return body(notificationsEndpoint.markAllNotificationsAsRead(auth()));
    }

    @Override
    public List<NotificationType> getNotificationTypes() throws IOException {
        return body(notificationsEndpoint.getNotificationTypes(auth()));
    }

    @Override
    public Boolean saveNotificationSettings(Integer userId, List<NotificationSettingParam> settings) throws IOException {
        return body(notificationsEndpoint.updateNotificationSettings(userId, settings, auth()));
    }

    @Override
    public Boolean registerNotifications(NotificationsToken token) throws IOException {
        return body(notificationsEndpoint.registerToken(token, auth()));
    }

    // ----- NarrationsEndpoint

    @Override
    public ResultList<Narration> getNarrations(Integer bookId, Integer userId, Integer offset, Integer limit) throws IOException {
        return body(narrationsEndpoint.getNarrations(bookId, userId, offset, limit, auth()));
    }

    @Override
    public InputStream downloadNarration(String encr, String hash, boolean encrypt) throws IOException {
        // stream() throws on an error status instead of returning null, and the open stream must
        // be closed by the caller. encr, hash and encrypt go to the endpoint unchanged.
        return stream(narrationsEndpoint.getNarrationFile(encr, hash, encrypt, auth()));
    }

    /** Uploads the recording, its metadata file and the details JSON. */
    @Override
    public NarrationUploadResult uploadNarration(String details, File audio, File metadata) throws IOException {
        // Three parts are sent: the audio declared audio/aac, the metadata file under the field
        // "articles" as application/json, and details as a plain form field. The files are read
        // while the request is written, so they must exist until the call returns.
        return body(narrationsEndpoint.uploadNarration(
                MultipartBody.Part.createFormData("audio", audio.getName(), RequestBody.create(MediaType.parse("audio/aac"), audio)),
                MultipartBody.Part.createFormData("articles", metadata.getName(), RequestBody.create(MediaType.parse("application/json"), metadata)),
                MultipartBody.Part.createFormData("details", details),
                auth()));
    }

    // ----- DownloadDataEndpoint

    @Override
    public Observable<DownloadResult> downloadImage(String url) throws IOException {
        // The only method here that returns an Observable. The request runs when the Observable is
        // subscribed, and map turns each response into a DownloadResult.
        return downloadDataEndpoint.downloadFile(url).map(response -> {
            // Stays null on an error status or a failed read, so subscribers get a result carrying
            // the url and null data rather than an error.
            byte[] data = null;
            if (response.isSuccessful() && response.body() != null) {
                try {
                    // bytes() reads the whole body into memory and closes it.
                    data = response.body().bytes();
                } catch (IOException e) {
                    // Logged and swallowed because map's function cannot throw a checked
                    // exception.
                    logger.logWarning("download failed: " + url, e);
                }
            }
            return new DownloadResult(url, data);
        });
    }

    @Override
    public InputStream downloadCover(String url) throws IOException {
        // Same contract as downloadNarration: an open stream owned by the caller, or IOException
        // on an error status.
        return stream(downloadDataEndpoint.getFileContent(url));
    }
}
