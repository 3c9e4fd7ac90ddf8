/*
 * Declares the app's local persistence contract, in groups marked by the section comments: lookups
 * by id, whole collections, filtered queries, state checks, saves, inserts, updates, deletes,
 * exports and authentication or session access. Many calls come in matching pairs over the same
 * model type, such as saveX and getX or setSyncEnabled and isSyncEnabled. Only exportData and
 * exportBackup declare IOException. Every other method declares no checked exception, so a failure
 * can reach a caller only as a return value or an unchecked exception.
 */
package com.dranolia.maneno.domain.api;

import com.dranolia.maneno.domain.model.AuthenticationData;
import com.dranolia.maneno.domain.model.AuthenticationResult;
import com.dranolia.maneno.domain.model.BookDownloadInfo;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookTypeFilter;
import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.model.Difficulty;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.EquipmentImage;
import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.domain.model.EquipmentType;
import com.dranolia.maneno.domain.model.HelpVideo;
import com.dranolia.maneno.domain.model.HelpVideoType;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.ReadStatus;
import com.dranolia.maneno.domain.model.ReadingStatistics;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.model.Video;
import com.dranolia.maneno.domain.model.narration.NarrationToUpload;
import com.dranolia.maneno.domain.model.settings.ReadingReminder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface LocalDataStore {

    // Get data by id

    Level getLevel(Integer id);

    /**
     * The boolean lets a caller ask for the book's chapters along with it. Chapters are also saved
     * and deleted on their own by book id, through saveChapters, deleteChapters and
     * deleteBookChapters.
     */
    BookInfo findBook(Integer id, boolean loadChapters);

    Tag getTag(Integer id);

    Equipment getEquipmentById(Integer id);

    EquipmentTier getEquipmentTier(Integer tierId);

    /**
     * Finds one Equipment by its type id and tier id together, whereas getEquipmentById uses the
     * equipment's own id.
     */
    Equipment getEquipmentByPair(Integer typeId, Integer tierId);

    DragonColor getDragonColor(Integer colorId);

    /**
     * Keyed by a Long, the type insertNarrationUpload returns, not by an Integer like most lookups
     * here.
     */
    NarrationToUpload getNarrationUpload(Long localId);

    /**
     * Returns raw image bytes, one array per list entry. getPageData returns the same shape for a
     * book and a chapter number.
     */
    List<byte[]> getBookImages(Integer imageId);

    Country getCountry(Integer countryId);

    School getSchool(Integer schoolId);

    Video getVideo(String externalId);

    User getCurrentUser();

    User getUser(String uid);


    // Get data collections

    List<Language> getLanguages();

    List<Tag> getTags();

    List<BookInfo> getBooks();

    List<EquipmentTier> getEquipmentTiers();

    List<EquipmentType> getEquipmentTypes();

    List<Video> getVideos();

    List<Country> getCountries();

    List<School> getSchools();

    List<NarrationToUpload> getNarrationUploads();

    /**
     * Takes a user's uid string, while getReadingStatistics takes no argument.
     */
    List<ReadingStatistics> getStatisticsFor(String uid);

    List<ColorCode> getColorCodes();

    List<DragonColor> getDragonColors();

    List<BookInfo> getDownloadedBooks();

    List<HelpVideo> getAllHelpVideos();

    List<ReadingStatistics> getReadingStatistics();

    List<Difficulty> getDifficulties();

    List<ReadStatus> getReadStatuses();

    List<BookTypeFilter> getBookTypeFilters();

    // Get collection filters

    List<HelpVideo> getHelpVideos(String sessionType);

    /**
     * Both lists hold ids, tier ids first and type ids second. This is the reverse of
     * getEquipmentByPair, which takes the type id before the tier id.
     */
    List<Equipment> findEquipment(final List<Integer> tierIds, final List<Integer> typeIds);

    List<ReadingReminder> getReminders();

    List<Tag> getTagsFor(final Integer bookId);

    List<Tag> getTagsByIds(List<Integer> tagIds);

    List<Equipment> getEquipmentList(List<Integer> ids);

    List<byte[]> getPageData(Integer book, Integer chapterNo);

    List<HelpVideoType> getHelpVideoTypes();

    List<HelpVideo> getHelpVideosFor(final Integer bookId);


    // Get other information

    Integer getSyncVersion();

    /**
     * Takes a list of equipment type ids and returns Equipment keyed by Integer, not a plain list.
     */
    Map<Integer, Equipment> getEquipmentMap(final List<Integer> equipmentTypeIds);

    // Info about local db state

    boolean isPresent(String uid);

    /**
     * Takes a String key of the same kind that setPreference stores a boolean under.
     */
    boolean hasKey(String key);

    boolean isLoggedIn();

    boolean isSyncEnabled();

    /**
     * Takes an Integer reminder id, the same type insertReminder returns, and reports the outcome
     * as a boolean.
     */
    boolean deleteReminder(Integer reminderId);

    Integer getCount();

    BookDownloadInfo getDownloadInfo(Integer bookId);

    // Store data

    boolean saveLanguages(List<Language> languages);

    boolean saveTags(final List<Tag> tags);

    /**
     * Accepts any Collection, not only a List, as saveDragonColors also does.
     */
    void saveBooks(final Collection<BookInfo> books);

    void saveEquipmentTiers(final List<EquipmentTier> equipmentTiers);

    void saveEquipmentTypes(final List<EquipmentType> equipmentTypes);

    boolean saveCountries(List<Country> countries);

    void saveEquipmentImages(final List<EquipmentImage> equipmentImages);

    boolean saveSchools(List<School> schools);

    boolean saveHelpVideoTypes(List<HelpVideoType> types);

    void saveDragonColors(Collection<DragonColor> dragonColors);

    void saveUser(User user);

    void saveEquipmentList(List<Equipment> equipmentList);

    boolean saveColorCodes(List<ColorCode> colorCodes);

    void saveVideo(Video video);

    void updateVideo(Video video);

    void saveReadingStatistics(ReadingStatistics statistics);

    void updateReadingStatistics(ReadingStatistics statistics);

    void saveHelpVideos(List<HelpVideo> helpVideos);

    void saveDownloadInfo(BookDownloadInfo downloadInfo);

    void saveBook(BookInfo book);

    void saveEquipment(Equipment equipment);

    void saveReminder(ReadingReminder reminder);

    void saveChapters(final Integer bookId, final List<Chapter> chapters);

    void setPreference(String key, boolean enabled);

    void setEnabled(String reminders, boolean enabled);

    void setBookFlag(Integer bookId, boolean toRead);

    void setLevel(Integer levelId, Level level);


    // Insert data
    Integer insertReminder(ReadingReminder reminder);

    /**
     * Returns a Long, the key type that getNarrationUpload takes. updateNarrationUpload and
     * deleteNarrationUpload take the NarrationToUpload object itself instead.
     */
    Long insertNarrationUpload(final NarrationToUpload narration);


    // Update data
    void updateNarrationUpload(NarrationToUpload narration);

    /**
     * Returns a boolean, while updateAuthentication takes the same AuthenticationResult type and
     * returns nothing.
     */
    boolean storeAuthentication(final AuthenticationResult result);

    void updateAuthentication(AuthenticationResult result);

    // Delete data
    void clearAll();

    /**
     * Stores the push notification token that getToken reads back.
     */
    void saveToken(final String token);

    /**
     * setLibraryFilterReadStatus, setLibraryFilterDifficulty and setLibraryFilterBookType each
     * take a Collection of Integer ids, one filter kind per call.
     */
    void setLibraryFilterReadStatus(final Collection<Integer> readStatusIds);

    /**
     * deleteBook takes one book id and deleteBooks takes a collection of them. deleteBookChapters
     * and deleteChapters each take a single book id.
     */
    void deleteBook(final Integer bookId);

    void deleteBooks(final Collection<Integer> bookIds);

    void deleteBookChapters(Integer bookId);

    void setDressedEquipments(final List<Integer> equipmentIds);

    void deleteNarrationUpload(NarrationToUpload narration);

    void setLibraryFilterDifficulty(final Collection<Integer> lixLevels);

    void deleteChapters(Integer bookId);

    void setLibraryFilterBookType(Collection<Integer> bookTypeIds);


    // Export data
    InputStream exportData() throws IOException;

    /**
     * Like exportData, this returns an InputStream. A caller must handle IOException from the call
     * itself and also from every later read of the stream.
     */
    InputStream exportBackup() throws IOException;


    // Auth
    AuthenticationData getAuthenticationData();

    void clearSession();

    Integer getSelectedId();

    String getToken();

    User getLoggedInUser();


    /**
     * Paired with isSyncEnabled, which reads the boolean back.
     */
    void setSyncEnabled(boolean enabled);
}
