/*
 * Serves as the app's local data layer, answering LocalDataStore calls by delegating to a shared
 * LocalRepository, to one ReadingRepository per selected user, to SharedPreferences and to app
 * assets. The selected user id, user and level are cached in fields on first read, and clearAll
 * resets them; storeAuthentication also runs clearAll before writing a new user. Books, chapters,
 * narrations, reminders, help videos and reading statistics go to the per-user database, so those
 * methods return null or do nothing while no user id is stored. Multi-row saves of reference data
 * run inside a transaction, and their exceptions are logged rather than thrown. Schools, countries
 * and tags are memoised by id in sparse arrays.
 */
package com.dranolia.maneno.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.dranolia.maneno.R;
import com.dranolia.maneno.data2.LocalRepository;
import com.dranolia.maneno.data2.ReadingRepository;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.logging.Logger;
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
import com.dranolia.maneno.domain.model.UserLevel;
import com.dranolia.maneno.domain.model.Video;
import com.dranolia.maneno.domain.model.narration.NarrationToUpload;
import com.dranolia.maneno.domain.model.settings.ReadingReminder;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton, so the in-memory caches below are shared by every caller of
 * LocalDataStore for the life of the component.
 */
@Singleton
public class LocalDataRepository implements LocalDataStore {

    /**
     * Used to build per-user databases, to resolve filter label strings and to open asset streams.
     */
    @Inject
    Context context;

    /**
     * Read and written only by the two sync flag methods; every other setting goes through
     * localDataSource.
     */
    @Inject
    SharedPreferences preferences;

    /**
     * Shared store for data not tied to one user: users, authentication, reference lists,
     * equipment, filters and preference keys.
     */
    @Inject
    LocalRepository localDataSource;

    /**
     * Receives the logged-in user on login and logout, and every exception caught in the
     * transactional saves.
     */
    @Inject
    Logger analyticsTracker;

    /**
     * Lazily filled from the stored id by getSelectedId; null means "not read yet" or "no user",
     * and the getter treats both the same way.
     */
    private Integer currentUserId;
    private User currentUser;
    private Level currentLevel;
    /**
     * Set only by updateAuthentication and read only by getLoggedInUser; storeAuthentication does
     * not touch it.
     */
    private AuthenticationResult authenticationResult;

    /**
     * Keyed by user id; entries are created on demand and kept even after clearAll, so switching
     * back to a user reuses the same instance.
     */
    private SparseArray<ReadingRepository> userDatabases;
    /**
     * Memo caches filled by the single-item getters; clearAll does not empty them and the bulk
     * save methods do not refresh them.
     */
    private SparseArray<School> schools;
    private SparseArray<Country> countries;
    private SparseArray<Tag> tags;

    /**
     * Field injection happens only after this constructor returns, so it must not use context,
     * preferences, localDataSource or analyticsTracker.
     */
    @Inject
    public LocalDataRepository(){
        userDatabases = new SparseArray<>();
        schools = new SparseArray<>();
        countries = new SparseArray<>();
        tags = new SparseArray<>();
    }

    // One database per user, created lazily for the selected user
    private ReadingRepository getUserDatabase(){
        // Stays null when no user id is stored, which every per-user method below turns into a
        // null result or a no-op.
        ReadingRepository userRepository = null;
        Integer userId = getSelectedId();
        if(userId != null){
            // The lookup and the insert run under one lock on LocalDataStore.class, so two threads
            // asking for the same id cannot each build their own ReadingRepository; getSelectedId
            // is read outside the lock.
            synchronized (LocalDataStore.class){
                userRepository = userDatabases.get(userId);
                if(userRepository == null){
                    userRepository = new ReadingRepository(context, userId);
                    userDatabases.put(userId, userRepository);
                }
            }
        }
        return userRepository;
    }

    // CURRENT USER

    @Override
    public Integer getSelectedId(){
        // A null stored id is not cached, so each later call queries the store again until an id
        // appears.
        if(currentUserId == null){
            currentUserId = localDataSource.getCurrentUserId();
        }
        return currentUserId;
    }

    @Override
    public void clearAll(){
        // Drops the three in-memory caches so the next reads rebuild them from storage.
        currentUserId = null;
        currentUser = null;
        currentLevel = null;

        // Removes the persisted id as well, so getSelectedId and getCurrentUser find no user until
        // storeAuthentication writes a new one.
        localDataSource.deletePreference("current_user_id");
        analyticsTracker.logUser((User) null);
    }

    @Override
    public User getCurrentUser() {
        // The assembled user is cached; its id is read straight from localDataSource rather than
        // through getSelectedId, and a missing user or id is not cached, so later calls retry.
        if(currentUser == null) {
            Integer selectedId = localDataSource.getCurrentUserId();
            if (selectedId != null) {
                currentUser = localDataSource.findUserById(selectedId.toString());

                if (currentUser != null) {
                    // School and country go through the memoised getters; the level comes from
                    // getLevel and may be the already cached currentLevel.
                    currentUser.setSchool(getSchool(currentUser.getSchoolId()));
                    currentUser.setCountry(getCountry(currentUser.getCountryId()));
                    Level level = getLevel(selectedId);
                    currentUser.setLevel(level);
                }
            }
        }
        return currentUser;
    }

    @Override
    public User getUser(String username) {
        // Tries the string as a username first and falls back to an email lookup, so either
        // identifier finds the user; null if both miss.
        User user = localDataSource.findUserByUserName(username);
        return user != null ? user : localDataSource.findUserByEmail(username);
    }

    @Override
    public void saveUser(User user) {
        localDataSource.saveUser(user);

        // The cache is replaced only when the saved user has the same id as the cached one; other
        // users are only persisted.
        if(currentUser != null && user != null &&
                currentUser.getId() != null && currentUser.getId().equals(user.getId())){
            currentUser = user;

            if(user.getLevel() != null){
                // Goes through setLevel so currentLevel is updated along with the stored level.
                setLevel(user.getId(), user.getLevel());
            }
        }
    }

    @Override
    public Integer getCount(){
        // Maps the user's reading level id to a tag and returns that tag's reading level, for
        // example readingLevelId 4 gives getTag(4).getReadingLevel(); null when there is no user,
        // no id or no tag.
        User user = getCurrentUser();
        Tag tag = getTag(user != null ? user.getReadingLevelId() : null);
        return tag != null ? tag.getReadingLevel() : null;
    }

    @Override
    public boolean storeAuthentication(AuthenticationResult authenticationResult){
        // Runs first so nothing cached for the previous user survives and the old current_user_id
        // key is gone before the new one is written.
        clearAll();

        // A null authenticationResult throws here, after clearAll but before any transaction is
        // opened.
        analyticsTracker.logUser(authenticationResult.getUser());

        boolean stored = false;
        localDataSource.beginTransaction();
        try {
            // A null user makes this line throw inside the try, so the exception is logged and
            // false is returned.
            currentUserId = authenticationResult.getUser().getId();

            // The id, the authentication record and the user data are written in one transaction,
            // and stored becomes true only after setTransactionSuccessful returns.
            localDataSource.putInteger("current_user_id", currentUserId);

            localDataSource.saveAuthentication(new AuthenticationData(authenticationResult));
            saveUserData(authenticationResult.getUser());

            localDataSource.setTransactionSuccessful();
            stored = true;
        } catch (Exception ex) {
            analyticsTracker.logException(ex);
        } finally {
            localDataSource.endTransaction();
        }

        return stored;
    }

    @Override
    public void updateAuthentication(AuthenticationResult authenticationResult){
        // Kept in memory only; nothing here is persisted, and it is lost when the process ends.
        this.authenticationResult = authenticationResult;
    }

    @Override
    public User getLoggedInUser() {
        return authenticationResult != null ? authenticationResult.getUser() : null;
    }

    /**
     * Uses updateUser rather than saveUser, and writes the level straight to the store without
     * touching currentLevel; clearAll has already nulled that cache, so the next getLevel reads
     * the new value.
     */
    private void saveUserData(User user){
        if(user != null) {
            localDataSource.updateUser(user);

            if(user.getLevel() != null){
                localDataSource.saveUserLevel(user.getId(), user.getLevel());
            }
        }
    }

    // PREFERENCES

    @Override
    public boolean isSyncEnabled() {
        // Returns true when the key has never been written.
        return preferences.getBoolean("show_onboarding_screen", true);
    }

    @Override
    public void setSyncEnabled(boolean enabled) {
        preferences.edit()
                .putBoolean("show_onboarding_screen", enabled)
                .apply();
    }

    @Override
    public Level getLevel(Integer userId){
        // Once currentLevel is filled, it is returned for any userId until clearAll runs or
        // setLevel is called for the selected user; with an empty cache and a null userId the
        // result is null.
        if(currentLevel == null && userId != null) {
            UserLevel userLevel = localDataSource.getUserLevel(userId);
            if(userLevel != null){
                currentLevel = userLevel.getLevel();
            }
        }
        return currentLevel;
    }

    @Override
    public AuthenticationData getAuthenticationData(){
        // Passes a null id through unchanged when no user is selected.
        return localDataSource.getAuthentication(getSelectedId());
    }

    @Override
    public boolean saveTags(List<Tag> tags){
        // A null or empty list returns false without opening a transaction; an exception from the
        // write is logged and also yields false, so true means the write returned and the
        // transaction was marked successful.
        if(tags != null && tags.size() > 0){
            boolean saved = false;
            localDataSource.beginTransaction();
            try {
                localDataSource.saveTags(tags);

                localDataSource.setTransactionSuccessful();
                saved = true;
            } catch (Exception ex) {
                analyticsTracker.logException(ex);
            } finally {
                localDataSource.endTransaction();
            }
            return saved;
        }
        return false;
    }

    @Override
    public boolean saveLanguages(List<Language> languages){
        // Same transactional pattern and return rules as saveTags.
        if(languages != null && languages.size() > 0){
            boolean saved = false;
            localDataSource.beginTransaction();
            try {
                localDataSource.saveLanguages(languages);

                localDataSource.setTransactionSuccessful();
                saved = true;
            } catch (Exception ex) {
                analyticsTracker.logException(ex);
            } finally {
                localDataSource.endTransaction();
            }
            return saved;
        }
        return false;
    }

    @Override
    public boolean saveColorCodes(List<ColorCode> colorCodes){
        // Same transactional pattern and return rules as saveTags.
        if(colorCodes != null && colorCodes.size() > 0){
            boolean saved = false;
            localDataSource.beginTransaction();
            try {
                localDataSource.saveColorCodes(colorCodes);

                localDataSource.setTransactionSuccessful();
                saved = true;
            } catch (Exception ex) {
                analyticsTracker.logException(ex);
            } finally {
                localDataSource.endTransaction();
            }
            return saved;
        }
        return false;
    }

    @Override
    public boolean saveCountries(List<Country> countries){
        // Same pattern as saveTags; the schools, countries and tags memo caches are not refreshed
        // here.
        if(countries != null && countries.size() > 0){
            boolean saved = false;
            localDataSource.beginTransaction();
            try {
                localDataSource.saveCountries(countries);
                localDataSource.setTransactionSuccessful();
                saved = true;
            } catch (Exception ex) {
                analyticsTracker.logException(ex);
            } finally {
                localDataSource.endTransaction();
            }
            return saved;
        }
        return false;
    }

    @Override
    public boolean saveSchools(List<School> schools){
        if(schools != null && schools.size() > 0){
            boolean saved = false;
            localDataSource.beginTransaction();
            try {
                localDataSource.saveSchools(schools);
                localDataSource.setTransactionSuccessful();
                saved = true;
            } catch (Exception ex) {
                analyticsTracker.logException(ex);
            } finally {
                localDataSource.endTransaction();
            }
            return saved;
        }
        return false;
    }

    @Override
    public boolean saveHelpVideoTypes(List<HelpVideoType> types){
        // Same transactional pattern and return rules as saveTags.
        if(types != null && types.size() > 0){
            boolean saved = false;
            localDataSource.beginTransaction();
            try {
                localDataSource.saveHelpVideoTypes(types);
                localDataSource.setTransactionSuccessful();
                saved = true;
            } catch (Exception ex) {
                analyticsTracker.logException(ex);
            } finally {
                localDataSource.endTransaction();
            }

            return saved;
        }
        return false;
    }

    @Override
    public List<Language> getLanguages(){
        // Read from the shared store, so the result does not depend on the selected user.
        return localDataSource.getAllLanguages();
    }

    @Override
    public List<BookInfo> getBooks(){
        List<BookInfo> books = null;

        // Null when no user is selected; otherwise the selected user's books in the order
        // getBooksByLoadDate returns them.
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            books = userRepository.getBooksByLoadDate();
        }
        return books;
    }

    // AppPreferences Methods

    @Override
    public boolean hasKey(String key) {
        // Checks only whether the key exists in the shared store; isPresent performs the identical
        // check.
        return localDataSource.containsPreference(key);
    }

    @Override
    public void setPreference(String key, boolean value) {
        localDataSource.putBoolean(key, value);
    }

    @Override
    public boolean isPresent(String key) {
        return localDataSource.containsPreference(key);
    }

    @Override
    public void setEnabled(String reminderTooltipRead, boolean value) {
        // Writes the boolean under whatever key the caller passes.
        localDataSource.putBoolean(reminderTooltipRead, value);
    }

    // Equipment Methods

    @Override
    public void saveDragonColors(Collection<DragonColor> dragonColors) {
        // The void equipment saves skip null or empty input and only log failures, so callers
        // cannot tell whether anything was written.
        if(dragonColors != null && dragonColors.size() > 0){
            localDataSource.beginTransaction();
            try {
                localDataSource.saveDragonColors(dragonColors);
                localDataSource.setTransactionSuccessful();
            } catch (Exception ex) {
                analyticsTracker.logException(ex);
            } finally {
                localDataSource.endTransaction();
            }
        }
    }

    @Override
    public void saveEquipmentTiers(List<EquipmentTier> equipmentTiers) {
        if(equipmentTiers != null && equipmentTiers.size() > 0){
            localDataSource.beginTransaction();
            try {
                localDataSource.saveEquipmentTiers(equipmentTiers);
                localDataSource.setTransactionSuccessful();
            } catch (Exception ex) {
                analyticsTracker.logException(ex);
            } finally {
                localDataSource.endTransaction();
            }
        }
    }

    @Override
    public void saveEquipmentTypes(List<EquipmentType> equipmentTypes) {
        if(equipmentTypes != null && equipmentTypes.size() > 0){
            localDataSource.beginTransaction();
            try {
                localDataSource.saveEquipmentTypes(equipmentTypes);
                localDataSource.setTransactionSuccessful();
            } catch (Exception ex) {
                analyticsTracker.logException(ex);
            } finally {
                localDataSource.endTransaction();
            }
        }
    }

    @Override
    public void saveEquipmentList(List<Equipment> equipmentList) {
        if(equipmentList != null && equipmentList.size() > 0){
            localDataSource.beginTransaction();
            try {
                localDataSource.saveEquipments(equipmentList);
                localDataSource.setTransactionSuccessful();
            } catch (Exception ex) {
                analyticsTracker.logException(ex);
            } finally {
                localDataSource.endTransaction();
            }
        }
    }

    @Override
    public void saveEquipmentImages(List<EquipmentImage> equipmentImages) {
        if(equipmentImages != null && equipmentImages.size() > 0){
            localDataSource.beginTransaction();
            try {
                localDataSource.saveEquipmentImages(equipmentImages);
                localDataSource.setTransactionSuccessful();
            } catch (Exception ex) {
                analyticsTracker.logException(ex);
            } finally {
                localDataSource.endTransaction();
            }
        }
    }

    @Override
    public List<DragonColor> getDragonColors() {
        return localDataSource.getAllDragonColors();
    }

    @Override
    public DragonColor getDragonColor(Integer colorId) {
        return localDataSource.getDragonColor(colorId);
    }

    @Override
    public List<Equipment> getEquipmentList(List<Integer> ids) {
        return localDataSource.getEquipmentsByIds(ids);
    }

    @Override
    public List<byte[]> getPageData(Integer equipId, Integer colorId) {
        return localDataSource.getEquipmentImagesByColor(equipId, colorId);
    }

    @Override
    public List<byte[]> getBookImages(Integer id) {
        return localDataSource.getEquipmentImages(id);
    }

    @Override
    public List<EquipmentTier> getEquipmentTiers() {
        return localDataSource.getAllEquipmentTiers();
    }

    @Override
    public List<EquipmentType> getEquipmentTypes() {
        return localDataSource.getAllEquipmentTypes();
    }

    @Override
    public Integer getSyncVersion(){
        // The second getCurrentUser call hits the cache unless the first returned null; the result
        // is the current user's language id.
        return getCurrentUser() != null ? getCurrentUser().getLanguageId() : null;
    }

    @Override
    public void deleteBook(Integer id) {
        // Delegates only to the shared store's equipment image deletion for this id; the per-user
        // database is not touched.
        localDataSource.deleteEquipmentImages(id);
    }

    @Override
    public void saveEquipment(Equipment equipment) {
        localDataSource.updateEquipment(equipment);
    }

    @Override
    public Map<Integer, Equipment> getEquipmentMap(List<Integer> ids) {
        // A null list gives a null map and an empty list gives an empty map; for ids [3, 3, 5] the
        // second 3 overwrites the first, leaving two entries.
        List<Equipment> equipmentList = getEquipmentList(ids);

        Map<Integer, Equipment> equipmentMap = null;
        if(equipmentList != null){
            equipmentMap = new HashMap<>();
            for(Equipment equipment : equipmentList){
                equipmentMap.put(equipment.getId(), equipment);
            }
        }
        return equipmentMap;
    }

    @Override
    public List<Equipment> findEquipment(List<Integer> tierIds, List<Integer> typeIds) {
        return localDataSource.getEquipmentsByTierAndType(tierIds, typeIds);
    }

    @Override
    public Equipment getEquipmentById(Integer id) {
        return localDataSource.getEquipment(id);
    }

    @Override
    public Equipment getEquipmentByPair(Integer id, Integer colorId) {
        Equipment equipment = localDataSource.getEquipment(id);

        if(equipment != null) {
            // Color-dependent equipment gets only the images for this color; otherwise every image
            // for the id is attached and colorId is ignored.
            if (equipment.getColorDependent()) {
                equipment.setImagesData(localDataSource.getEquipmentImagesByColor(id, colorId));
            } else {
                equipment.setImagesData(localDataSource.getEquipmentImages(id));
            }
        }

        return equipment;
    }

    @Override
    public EquipmentTier getEquipmentTier(Integer id) {
        return localDataSource.getEquipmentTier(id);
    }

    @Override
    public void setBookFlag(Integer id, boolean dressed) {
        localDataSource.setEquipmentDressed(id, dressed);
    }

    @Override
    public void setDressedEquipments(List<Integer> ids) {
        // Clearing the old dressed set and marking the new ids run inside one transaction; an
        // exception is logged and not rethrown.
        localDataSource.beginTransaction();
        try {
            localDataSource.clearDressedEquipments();
            localDataSource.markEquipmentsDressed(ids);

            localDataSource.setTransactionSuccessful();
        } catch (Exception ex) {
            analyticsTracker.logException(ex);
        } finally {
            localDataSource.endTransaction();
        }
    }

    // Reference Data

    @Override
    public School getSchool(Integer id) {
        // A null id returns null without touching the cache.
        if(id == null){
            return null;
        }
        // A null lookup result is stored, but SparseArray.get returns null for it too, so the next
        // call queries the store again.
        if(schools.get(id) == null){
            schools.put(id, localDataSource.getSchool(id));
        }
        return schools.get(id);
    }

    @Override
    public Country getCountry(Integer id) {
        if(id == null){
            return null;
        }
        if(countries.get(id) == null){
            countries.put(id, localDataSource.getCountry(id));
        }
        return countries.get(id);
    }

    @Override
    public List<School> getSchools(){
        return localDataSource.getAllSchools();
    }

    @Override
    public List<Country> getCountries(){
        return localDataSource.getAllCountries();
    }

    @Override
    public Video getVideo(String videoId) {
        return localDataSource.getVideo(videoId);
    }

    @Override
    public void saveVideo(Video video) {
        localDataSource.saveVideo(video);
    }

    @Override
    public void updateVideo(Video video) {
        // A null video is ignored here, while saveVideo passes whatever it receives to the store.
        if(video != null) {
            localDataSource.updateVideo(video);
        }
    }

    @Override
    public List<Video> getVideos(){
        return localDataSource.getAllVideos();
    }

    @Override
    public void saveToken(String token) {
        // Stored under a fixed key that getToken reads back.
        localDataSource.putString("key_notifications_token", token);
    }

    @Override
    public String getToken() {
        return localDataSource.getString("key_notifications_token");
    }

    @Override
    public Long insertNarrationUpload(NarrationToUpload narrationToUpload) {
        Long id = null;

        // Returns null when no user is selected, so callers cannot tell that case apart from a
        // null id returned by the store.
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            id = userRepository.saveNarration(narrationToUpload);
        }
        return id;
    }

    @Override
    public NarrationToUpload getNarrationUpload(Long id) {
        NarrationToUpload narration = null;

        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            narration = userRepository.getNarration(id);
        }
        return narration;
    }

    @Override
    public void updateNarrationUpload(NarrationToUpload narrationToUpload) {
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            userRepository.updateNarration(narrationToUpload);
        }
    }

    @Override
    public List<NarrationToUpload> getNarrationUploads(){
        List<NarrationToUpload> narrations = null;

        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            narrations = userRepository.getAllNarrations();
        }
        return narrations;
    }

    @Override
    public void deleteNarrationUpload(NarrationToUpload narration) {
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            userRepository.deleteNarration(narration);
        }
    }

    @Override
    public boolean isLoggedIn() {
        // True whenever this preference key exists, whatever its value; no authentication record
        // is consulted.
        return localDataSource.containsPreference("key_library_tooltips_read");
    }

    @Override
    public void saveHelpVideos(List<HelpVideo> helpVideos) {
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            userRepository.saveHelpVideos(helpVideos);
        }
    }

    @Override
    public void clearSession() {
        // Deletes only the selected user's help videos; cached user data, the selected id and the
        // other tables are left as they are.
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            userRepository.deleteHelpVideos();
        }
    }

    /**
     * Filters the selected user's help videos by numeric type, while getHelpVideos below filters
     * them by title; both return null with no user.
     */
    @Override
    public List<HelpVideo> getHelpVideosFor(Integer type){
        List<HelpVideo> videos = null;

        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            videos = userRepository.getHelpVideosByType(type);
        }
        return videos;
    }

    @Override
    public List<HelpVideo> getHelpVideos(String type){
        List<HelpVideo> videos = null;

        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            videos = userRepository.getHelpVideosByTitle(type);
        }
        return videos;
    }

    @Override
    public List<HelpVideo> getAllHelpVideos(){
        List<HelpVideo> videos = null;

        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            videos = userRepository.getAllHelpVideos();
        }
        return videos;
    }

    @Override
    public List<HelpVideoType> getHelpVideoTypes() {
        return localDataSource.getAllHelpVideoTypes();
    }

    @Override
    public List<ReadingReminder> getReminders(){
        List<ReadingReminder> reminders = null;

        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            reminders = userRepository.getReadingReminders();
        }
        return reminders;
    }

    @Override
    public void saveReminder(ReadingReminder reminder) {
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            userRepository.saveReadingReminder(reminder);
        }
    }

    @Override
    public Integer insertReminder(ReadingReminder reminder){
        Integer id = null;

        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            id = userRepository.addReadingReminder(reminder);
        }
        return id;
    }

    @Override
    public boolean deleteReminder(Integer reminderId) {
        ReadingRepository userRepository = getUserDatabase();
        // False when no user is selected, otherwise the per-user database's own result.
        return userRepository != null ? userRepository.deleteReadingReminder(reminderId) : false;
    }

    @Override
    public Tag getTag(Integer id) {
        // Memoised by id in the same way as getSchool, including re-querying ids whose lookup
        // returned null.
        if(id != null) {
            if (tags.get(id) == null) {
                tags.put(id, localDataSource.getTag(id));
            }
            return tags.get(id);
        }
        return null;
    }

    @Override
    public List<Tag> getTagsByIds(List<Integer> ids) {
        return localDataSource.getTagsByIds(ids);
    }

    @Override
    public List<Tag> getTags(){
        return localDataSource.getAllTags();
    }

    @Override
    public List<Tag> getTagsFor(Integer parentId){
        return localDataSource.getTagsByType(parentId);
    }

    @Override
    public void setLevel(Integer userId, Level level) {
        // The cached level changes only for the selected user, but the store write happens for any
        // id, including null.
        if(userId != null && userId.equals(getSelectedId())){
            currentLevel = level;
        }
        localDataSource.saveUserLevel(userId, level);
    }

    @Override
    public List<ColorCode> getColorCodes(){
        return localDataSource.getAllColorCodes();
    }

    @Override
    public BookInfo findBook(Integer id, boolean reading){
        BookInfo book = null;
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            book = userRepository.getBook(id);
            if (book != null) {
                // Chapters are attached only when reading is true and the per-user database
                // returns a non-empty list; otherwise the book keeps whatever getBook gave it.
                if(reading) {
                    List<Chapter> chapters = getBookChapters(id);
                    if (chapters != null && chapters.size() > 0) {
                        book.setChapters(chapters);
                    }
                }
            }
        }
        return book;
    }

    @Override
    public void saveBook(BookInfo book) {
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            userRepository.saveBook(book);
        }
    }

    @Override
    public List<BookInfo> getDownloadedBooks() {
        List<BookInfo> books = null;
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            books = userRepository.getAllBooks();
        }
        return books;
    }

    @Override
    public void deleteBooks(Collection<Integer> bookIds) {
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            userRepository.deleteBooks(bookIds);
        }
    }

    @Override
    public void saveBooks(Collection<BookInfo> books) {
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            userRepository.saveBooks(books);
        }
    }

    @Override
    public void saveReadingStatistics(ReadingStatistics statistics) {
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            userRepository.saveReadingStatistics(statistics);
        }
    }

    @Override
    public List<ReadingStatistics> getStatisticsFor(String sessionId) {
        List<ReadingStatistics> stats = null;
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            stats = userRepository.getReadingStatisticsBySession(sessionId);
        }

        return stats;
    }

    @Override
    public List<ReadingStatistics> getReadingStatistics() {
        List<ReadingStatistics> stats = null;
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            stats = userRepository.getAllReadingStatistics();
        }

        return stats;
    }

    @Override
    public void updateReadingStatistics(ReadingStatistics stats) {
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            // Removes the given statistics record from the selected user's database through
            // deleteReadingStatistics.
            userRepository.deleteReadingStatistics(stats);
        }
    }

    private List<Chapter> getBookChapters(Integer bookId) {
        List<Chapter> chapters = null;
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            chapters = userRepository.getChapters(bookId);
        }

        return chapters;
    }

    @Override
    public void saveChapters(Integer bookId, List<Chapter> chapters) {
        // A null bookId does nothing. deleteBookChapters runs for the book even when chapters is null.
        if(bookId != null){
            // deleteBookChapters resolves the per-user database on its own, so with no user
            // selected both the delete and the save are skipped.
            deleteBookChapters(bookId);
            if(chapters != null){
                ReadingRepository userRepository = getUserDatabase();
                if(userRepository != null) {
                    userRepository.saveChapters(chapters);
                }
            }
        }
    }

    @Override
    public void deleteBookChapters(Integer bookId) {
        ReadingRepository userRepository = getUserDatabase();
        if(userRepository != null) {
            userRepository.deleteChapters(bookId);
        }
    }

    @Override
    public List<Difficulty> getDifficulties() {
        // Holds the individual LIX values the user previously selected, which are matched against
        // each band below.
        List<Integer> filter = localDataSource.getLibraryFilterDifficulty();

        List<Difficulty> levels = new ArrayList<>();
        // Seven contiguous bands with ids 0 to 6 cover LIX values 1 to 35: 1-5, 6-10, 11-15,
        // 16-20, 21-26, 27-31 and 32-35.
        levels.add(createDifficulty(0, 1, 5, filter));
        levels.add(createDifficulty(1, 6, 10, filter));
        levels.add(createDifficulty(2, 11, 15, filter));
        levels.add(createDifficulty(3, 16, 20, filter));
        levels.add(createDifficulty(4, 21, 26, filter));
        levels.add(createDifficulty(5, 27, 31, filter));
        levels.add(createDifficulty(6, 32, 35, filter));
        return levels;
    }

    private Difficulty createDifficulty(int id, int min, int max, List<Integer> lixValues) {
        Difficulty difficulty = new Difficulty();
        difficulty.setId(id);
        difficulty.setMinLevel(min);
        difficulty.setMaxLevel(max);
        // Only the last band has min above 31, so it is named "LIX 31+" while, for example, band
        // (21, 26) is named "LIX 21-26".
        if(min > 31){
            difficulty.setName("LIX 31+");
        } else {
            difficulty.setName("LIX " + min + "-" + max);
        }
        if(ManenoUtils.isNotEmpty((Object) lixValues)){
            // Only values inside this band are copied; with a stored filter of [7, 12], band 1
            // gets [7] and band 2 gets [12] with libFilter true, while the other bands keep null
            // selectedLevels and libFilter unset.
            for(int i = min; i <= max; i++){
                if(lixValues.contains(i)){
                    if(difficulty.getSelectedLevels() == null){
                        difficulty.setSelectedLevels(new ArrayList<>());
                        difficulty.setLibFilter(true);
                    }
                    difficulty.getSelectedLevels().add(i);
                }
            }
        }

        return difficulty;
    }

    @Override
    public List<ReadStatus> getReadStatuses() {
        // Statuses have fixed ids, 0 for finished and 1 for not finished, and each is flagged when
        // its id appears in the stored filter.
        List<Integer> filter = localDataSource.getLibraryFilterReadStatus();

        ReadStatus finished = new ReadStatus();
        finished.setId(0);
        finished.setName(context.getString(R.string.finished));
        finished.setLibFilter(ManenoUtils.isNotEmpty((Object) filter) && filter.contains(finished.getId()));

        ReadStatus notFinished = new ReadStatus();
        notFinished.setId(1);
        notFinished.setName(context.getString(R.string.non_finished));
        notFinished.setLibFilter(ManenoUtils.isNotEmpty((Object) filter) && filter.contains(notFinished.getId()));

        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(finished, notFinished);
    }

    @Override
    public List<BookTypeFilter> getBookTypeFilters() {
        // Book types have fixed ids 0, 1 and 2, matched against the stored filter in the same way
        // as the read statuses.
        List<Integer> filter = localDataSource.getLibraryFilterBookType();

        BookTypeFilter ebook = new BookTypeFilter();
        ebook.setId(0);
        ebook.setName(context.getString(R.string.ebook));
        ebook.setLibFilter(ManenoUtils.isNotEmpty((Object) filter) && filter.contains(ebook.getId()));

        BookTypeFilter audio = new BookTypeFilter();
        audio.setId(1);
        audio.setName(context.getString(R.string.audio));
        audio.setLibFilter(ManenoUtils.isNotEmpty((Object) filter) && filter.contains(audio.getId()));

        BookTypeFilter ebookAndAudio = new BookTypeFilter();
        ebookAndAudio.setId(2);
        ebookAndAudio.setName(context.getString(R.string.ebook_and_audio));
        ebookAndAudio.setLibFilter(ManenoUtils.isNotEmpty((Object) filter) && filter.contains(ebookAndAudio.getId()));

        return Arrays.asList(ebook, audio, ebookAndAudio);
    }

    @Override
    public void setLibraryFilterDifficulty(Collection<Integer> levelIds) {
        // A null or empty selection stores null, so clearing every choice removes the filter and
        // the getters flag nothing; otherwise a copy of the collection is stored.
        localDataSource.setLibraryFilterDifficulty(ManenoUtils.isNotEmpty(levelIds) ? new ArrayList<>(levelIds) : null);
    }

    @Override
    public void setLibraryFilterReadStatus(Collection<Integer> readStatuses) {
        localDataSource.setLibraryFilterReadStatus(ManenoUtils.isNotEmpty(readStatuses) ? new ArrayList<>(readStatuses) : null);
    }

    @Override
    public void setLibraryFilterBookType(Collection<Integer> bookTypes) {
        localDataSource.setLibraryFilterBookType(ManenoUtils.isNotEmpty(bookTypes) ? new ArrayList<>(bookTypes) : null);
    }

    @Override
    public InputStream exportData() throws IOException {
        // Opens a bundled asset stream that the caller must close; an IOException is thrown if the
        // asset cannot be opened.
        return context.getAssets().open("fonts/timesRoman.dfont");
    }

    @Override
    public InputStream exportBackup() throws IOException {
        return context.getAssets().open("fonts/timesBold.dfont");
    }

    @Override
    public void saveDownloadInfo(BookDownloadInfo downloadInfo) {
        localDataSource.saveBookDownloadInfo(downloadInfo);
    }

    @Override
    public BookDownloadInfo getDownloadInfo(Integer bookId) {
        return localDataSource.getBookDownloadInfo(bookId);
    }

    @Override
    public void deleteChapters(Integer id) {
        // Delegates to the shared store's download-info deletion for this id; no chapter rows in
        // the per-user database are touched.
        localDataSource.deleteBookDownloadInfo(id);
    }
}
