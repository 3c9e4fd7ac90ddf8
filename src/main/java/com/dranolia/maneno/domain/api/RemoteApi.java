/*
 * Declares the server calls the app makes, covering login and registration, books and their
 * content, equipment and dragons, reading statistics, following and blocking other users,
 * notifications, tasks, narrations and file transfer. Every method except setAuthenticationData
 * declares IOException, so each remote call needs error handling at the call site. Results mix
 * primitive booleans, boxed Booleans, lists, paged ResultList and list-wrapper types, raw
 * InputStreams and one rx Observable. Unboxing a null Boolean into a boolean throws
 * NullPointerException.
 */
package com.dranolia.maneno.domain.api;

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
import com.dranolia.maneno.domain.model.SendSignupEmailResult;
import com.dranolia.maneno.domain.model.SignupUserType;
import com.dranolia.maneno.domain.model.StorageUrl;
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

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Set;

import rx.Observable;

public interface RemoteApi {

    /**
     * All five parameters are boxed, so null is a legal argument for each one at the type level.
     * page and pageSize control paging, and active, typeId and tierId narrow the result.
     */
    List<Equipment> getEquipment(Integer page, Boolean active, Integer pageSize, Integer typeId, Integer tierId) throws IOException;

    void setAuthenticationData(AuthenticationData authData);

    /**
     * login, loginWithCredentials, loginWithToken, getUniloginAuthentication, loginWithParent and
     * registerUser all return AuthenticationResult. That is the type
     * LocalDataStore.storeAuthentication and updateAuthentication accept.
     */
    AuthenticationResult login(User user) throws IOException;

    AuthenticationResult loginWithCredentials(String username, String password) throws IOException;

    AuthenticationResult loginWithToken(String token) throws IOException;

    AuthenticationResult getUniloginAuthentication(String username) throws IOException;

    AuthenticationResult loginWithParent(UserWithParent parent) throws IOException;

    AuthenticationResult registerUser(String username) throws IOException;

    /**
     * Returns a boxed Boolean that may be null, while userExists below returns a primitive
     * boolean.
     */
    Boolean checkUsername(String username) throws IOException;

    boolean userExists(String username) throws IOException;

    /**
     * Returns a primitive int status for the credentials rather than an AuthenticationResult.
     */
    int getLoginStatus(String username, String password) throws IOException;

    /**
     * getUploadUrl takes no argument and getStorageUrl takes a content id. Both return a
     * StorageUrl.
     */
    StorageUrl getUploadUrl() throws IOException;

    StorageUrl getStorageUrl(Integer contentId) throws IOException;

    /**
     * Content for one book is chosen by a type string and a language string as well as the book
     * id.
     */
    BookContent getBookContent(Integer bookId, String type, String language) throws IOException;

    Level getLevel(Integer id) throws IOException;

    /**
     * Takes a Set, so duplicate ids cannot be passed, and returns a List.
     */
    List<BookInfo> getBooksByIds(Set<Integer> ids) throws IOException;

    /**
     * Primitive boolean result, unlike the boxed Boolean returned by checkCode.
     */
    boolean buyEquipment(Integer equipmentId) throws IOException;

    List<User> getAllUsers() throws IOException;

    Profile getProfile(Integer uid) throws IOException;

    List<BaseBook> getBaseBooks(Integer uid) throws IOException;

    /**
     * Sends one ReadingStatistics and gets a ReadingProgress back. LocalDataStore stores the same
     * ReadingStatistics type through its save and update calls.
     */
    ReadingProgress syncReadingStatistics(ReadingStatistics statistics) throws IOException;

    Leaderboard getLeaderboard(Integer page, Integer yearMonth, Integer school) throws IOException;

    List<Achievement> getAchievements(boolean all) throws IOException;

    boolean updateDragon(UpdateDragonParam param) throws IOException;

    boolean verifyNotaMembership(String ssn) throws IOException;

    SendSignupEmailResult sendSignupEmail(String email, String childName, SignupUserType parentID) throws IOException;

    RemoteAppSettings getAppSettings() throws IOException;

    PaymentUrl getPaymentUrl() throws IOException;

    Boolean resetPasswordForEmail(String email) throws IOException;

    boolean loadDragonCache(Integer equipmentId) throws IOException;

    List<AudioChapter> getAudioChapters(Integer audioId) throws IOException;

    /**
     * Takes both page and start/limit style Integers plus a comments Integer, and returns a paged
     * ResultList of Narration.
     */
    ResultList<Narration> getNarrations(Integer page, Integer start, Integer limit, Integer comments) throws IOException;

    Boolean resetPasswordForUsername(String username) throws IOException;

    Boolean isUniloginUser(String username) throws IOException;

    List<Integer> getBookIds() throws IOException;

    Boolean checkCode(String ssn) throws IOException;

    /**
     * Takes a user id and a list of book ids, whereas getBookIds takes no user at all.
     */
    Boolean setBookIds(Integer userId, List<Integer> bookIds) throws IOException;

    /**
     * POST books/{id}/rate with a rating of 1 to 5 (SetPositionTask).
     */
    Boolean rateBook(Integer bookId, Integer rating) throws IOException;

    List<Language> getLanguages() throws IOException;

    Boolean setBookStatus(Integer bookId, Integer status) throws IOException;

    /**
     * read is a boxed Boolean filter passed alongside page and pageSize. The result is a paged
     * ResultList, as with getNarrations.
     */
    ResultList<Notification> getNotifications(Boolean read, Integer page, Integer pageSize) throws IOException;

    Boolean markAsRead(Integer id) throws IOException;

    /**
     * Takes a NotificationsToken object rather than a raw String.
     */
    Boolean registerNotifications(NotificationsToken token) throws IOException;

    BookInfoList getBookInfoList(Integer page) throws IOException;

    List<BookInfo> getReadBookHistory(ReadBookHistoryParams params) throws IOException;

    /**
     * Returns Observable<DownloadResult> instead of a stream. downloadNarration below is the stream form.
     */
    Observable<DownloadResult> downloadImage(String url) throws IOException;

    /**
     * Returns a raw InputStream that the caller reads itself. Reads from it can throw IOException
     * after this call has returned.
     */
    InputStream downloadNarration(String encr, String hash, boolean encrypt) throws IOException;

    /**
     * Takes the cover id as a String, unlike most ids in this interface, which are Integer.
     */
    InputStream downloadCover(String id) throws IOException;

    Boolean validateEmail(String email) throws IOException;

    User getUser(Integer id) throws IOException;

    List<NotificationType> getNotificationTypes() throws IOException;

    /**
     * Equipment types, equipments and dragon colors are fetched per language id, while equipment
     * tiers are fetched per user id.
     */
    List<EquipmentType> getEquipmentTypes(Integer languageId) throws IOException;

    List<EquipmentTier> getEquipmentTiers(Integer userId) throws IOException;

    List<Equipment> getEquipments(Integer languageId) throws IOException;

    List<DragonColor> getDragonColors(Integer languageId) throws IOException;

    Boolean saveNotificationSettings(Integer userId, List<NotificationSettingParam> notificationSettings) throws IOException;

    /**
     * fetchFollowing, fetchFollowers and fetchBlockedUsers each take one user id and return a
     * plain list of BaseUser. fetchUsers instead pages with pageSize and page and returns a
     * UsersList.
     */
    List<BaseUser> fetchFollowing(Integer userId) throws IOException;

    List<BaseUser> fetchFollowers(Integer userId) throws IOException;

    List<BaseUser> fetchBlockedUsers(Integer userId) throws IOException;

    boolean wearEquipment(Integer equipmentId) throws IOException;

    /**
     * The upload is a byte array held fully in memory, tied to a narration id and a name.
     * uploadNarration takes File objects instead.
     */
    Boolean uploadFile(byte[] data, Integer narrationId, String name) throws IOException;

    List<Country> getCountries() throws IOException;

    List<BaseUser> searchUsers(String parent, Boolean unassigned, Integer id, String includeLastChildNames) throws IOException;

    Integer addUser(Integer id, User child) throws IOException;

    /**
     * The create flag is passed with the parent id and the user object. The result is an Integer,
     * as with addUser.
     */
    Integer addOrUpdateUser(Integer parentId, User childCopy, boolean create) throws IOException;

    List<ColorCode> getColorCodes() throws IOException;

    /**
     * Sends two files, audio and cover, to a path string and returns a NarrationUploadResult.
     */
    NarrationUploadResult uploadNarration(String path, File audio, File cover) throws IOException;

    /**
     * followUser, muteUser, unfollowUser and blockUser take the acting user's id first and the
     * other user's id second. acceptFriendRequest and rejectFriendRequest take only a friend
     * request id.
     */
    Boolean followUser(Integer userId, Integer otherUserId) throws IOException;

    UsersList fetchUsers(Integer userId, Integer pageSize, Integer page) throws IOException;

    Boolean muteUser(Integer userId, Integer otherUserId) throws IOException;

    Boolean unfollowUser(Integer userId, Integer otherUserId) throws IOException;

    Boolean acceptFriendRequest(Integer friendRequestId) throws IOException;

    Boolean rejectFriendRequest(Integer friendRequestId) throws IOException;

    List<HelpVideoType> getHelpVideoTypes() throws IOException;

    List<HelpVideo> getHelpVideos() throws IOException;

    Boolean isRead(Integer notificationId) throws IOException;

    /**
     * Tasks are listed per user and fetched by task id. submitTaskAnswer takes a task id with a
     * UserTaskAnswer and returns a TaskResult.
     */
    UserTasksList getUserTasks(Integer userId) throws IOException;

    Task getTask(Integer taskId) throws IOException;

    BookRatingsResponse getBookRatings(Integer bookId) throws IOException;

    Boolean blockUser(Integer userId, Integer otherUserId) throws IOException;

    ActivityLogsList getActivityLogs(Integer userId, Integer page, Integer pageSize) throws IOException;

    TaskResult submitTaskAnswer(Integer taskId, UserTaskAnswer answer) throws IOException;

    String getProfileImageUrl(Integer userId) throws IOException;

    List<Video> getTaskVideos(Integer taskId) throws IOException;

    /**
     * getTitle and getDescription both take a language id and return a plain String.
     */
    String getTitle(Integer languageId) throws IOException;

    String getDescription(Integer languageId) throws IOException;

    Boolean isAllRead() throws IOException;

    /**
     * Returns a boxed Boolean, as most yes/no calls here do. Only userExists, buyEquipment,
     * updateDragon, verifyNotaMembership, loadDragonCache and wearEquipment return a primitive
     * boolean.
     */
    Boolean activatePromoCode(String code) throws IOException;
}
