/*
 * Local storage facade that callers use instead of the individual DAOs: each method checks its
 * arguments, converts numeric ids to the String form the DAO calls here take, and delegates to one
 * DAO. Preferences, library filters and the current user id go through the AppDataDao key-value
 * store. List saves loop over single-row saves and then log a count, and transaction control is
 * passed straight to the shared SQLiteDatabase. Every collaborator arrives by field injection
 * after the empty constructor runs, so every method depends on the factory or members injector
 * having filled the fields first. Null handling differs per method: some return null, some return
 * an empty list, and some call the DAO regardless.
 */
package com.dranolia.maneno.data2;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.dao.AppDataDao;
import com.dranolia.maneno.dao.AuthenticationDao;
import com.dranolia.maneno.dao.BookDownloadDao;
import com.dranolia.maneno.dao.ColorCodeDao;
import com.dranolia.maneno.dao.CountryDao;
import com.dranolia.maneno.dao.DragonColorDao;
import com.dranolia.maneno.dao.EquipmentDao;
import com.dranolia.maneno.dao.EquipmentImageDao;
import com.dranolia.maneno.dao.EquipmentTierDao;
import com.dranolia.maneno.dao.EquipmentTypeDao;
import com.dranolia.maneno.dao.HelpVideoTypeDao;
import com.dranolia.maneno.dao.LanguageDao;
import com.dranolia.maneno.dao.SchoolDao;
import com.dranolia.maneno.dao.TagDao;
import com.dranolia.maneno.dao.UserDao;
import com.dranolia.maneno.dao.UserLevelDao;
import com.dranolia.maneno.dao.VideoDao;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.AuthenticationData;
import com.dranolia.maneno.domain.model.BookDownloadInfo;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.EquipmentImage;
import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.domain.model.EquipmentType;
import com.dranolia.maneno.domain.model.HelpVideoType;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.model.UserLevel;
import com.dranolia.maneno.domain.model.Video;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocalRepository {

  /**
   * The constructor does nothing, so every field is null until injection. Calling a method on an
   * instance created with new and never injected fails with a NullPointerException.
   */
  @Inject
  public LocalRepository() {
  }

  @Inject
  Logger logger;

  /**
   * In this class the database is used only for transaction control; all reads and writes go
   * through the DAOs.
   */
  @Inject
  SQLiteDatabase database;

  @Inject
  UserDao userDao;

  @Inject
  AuthenticationDao authenticationDao;

  /**
   * Key-value store behind the preference methods, the library filters and the current user id,
   * held under the name keyValueStore even though its type is AppDataDao.
   */
  @Inject
  AppDataDao keyValueStore;

  @Inject
  UserLevelDao userLevelDao;

  @Inject
  TagDao tagDao;

  @Inject
  LanguageDao languageDao;

  @Inject
  CountryDao countryDao;

  @Inject
  SchoolDao schoolDao;

  @Inject
  ColorCodeDao colorCodeDao;

  @Inject
  DragonColorDao dragonColorDao;

  @Inject
  EquipmentTierDao equipmentTierDao;

  @Inject
  EquipmentTypeDao equipmentTypeDao;

  @Inject
  EquipmentDao equipmentDao;

  @Inject
  EquipmentImageDao equipmentImageDao;

  @Inject
  VideoDao videoDao;

  @Inject
  HelpVideoTypeDao helpVideoTypeDao;

  @Inject
  BookDownloadDao bookDownloadDao;

  public void saveAuthentication(AuthenticationData authenticationData) {
    authenticationDao.save(authenticationData);
  }

  public User findUserByEmail(String email) {
    return userDao.findFirstByColumn("email", email, true);
  }

  public User findUserByUserName(String username) {
    return userDao.findFirstByColumn("user_name", username, true);
  }

  public User findUserById(String id) {
    return userDao.findById(id);
  }

  public void saveUser(User user) {
    userDao.save(user);
  }

  /**
   * The id is stored as a string and parsed here, e.g. a stored "42" returns 42. The method
   * returns null when the check reports the value empty. A stored value that is not a decimal
   * integer makes Integer.parseInt throw NumberFormatException.
   */
  public Integer getCurrentUserId() {
    String currentUserId = keyValueStore.getString("current_user_id");
    if (ManenoUtils.isNotEmpty((Object) currentUserId)) {
      return Integer.parseInt(currentUserId);
    } else {
      return null;
    }
  }

  /**
   * These three methods follow the usual SQLiteDatabase pattern: call beginTransaction, do the
   * writes (for example several save calls), call setTransactionSuccessful, then call
   * endTransaction in a finally block. Ending without marking success rolls the writes back.
   */
  public void beginTransaction() {
    database.beginTransaction();
  }

  public void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  public void endTransaction() {
    database.endTransaction();
  }

  /**
   * A key that the check reports as empty is dropped silently, with no write and no error.
   * putBoolean, putInteger, deletePreference and getString use the same guard.
   */
  public void putString(String key, String value) {
    if (ManenoUtils.isNotEmpty((Object) key)) {
      keyValueStore.putString(key, value);
    }
  }

  public void putBoolean(String key, boolean value) {
    if (ManenoUtils.isNotEmpty((Object) key)) {
      keyValueStore.putBoolean(key, value);
    }
  }

  /**
   * The answer is the stored boolean, not whether the key exists: a key saved with putBoolean(key,
   * false) yields false here.
   */
  public boolean containsPreference(String key) {
    return ManenoUtils.isNotEmpty((Object) key) && keyValueStore.getBoolean(key);
  }

  public void putInteger(String key, Integer value) {
    if (ManenoUtils.isNotEmpty((Object) key)) {
      keyValueStore.putInteger(key, value);
    }
  }

  /**
   * Unlike saveUser, this method skips a null user instead of passing it to the DAO.
   */
  public void updateUser(User user) {
    if (user != null) {
      userDao.save(user);
    }
  }

  /**
   * Both arguments must be non-null; otherwise nothing is written and no error is raised.
   */
  public void saveUserLevel(Integer userId, Level level) {
    if (userId != null && level != null) {
      userLevelDao.save(new UserLevel(userId, level));
    }
  }

  public UserLevel getUserLevel(Integer userId) {
    // There is no null check here. String.valueOf on a null Integer gives the text "null", which
    // is then passed as the user_id value.
    return userLevelDao.findByColumn("user_id", String.valueOf(userId));
  }

  /**
   * Unlike getUserLevel, a null userId returns null without a query.
   */
  public AuthenticationData getAuthentication(Integer userId) {
    if (userId != null) {
      return authenticationDao.findByColumn("user_id", String.valueOf(userId));
    }
    return null;
  }

  /**
   * Each tag is saved with its own DAO call and the count is logged afterwards, so an empty list
   * logs "Saved 0 tags." and a null list logs nothing. The other list and collection save methods
   * below follow the same shape.
   */
  public void saveTags(List<Tag> tags) {
    if (tags != null) {
      for (Tag tag : tags) {
        tagDao.save(tag);
      }
      logger.logInfo("Saved " + tags.size() + " tags.");
    }
  }

  public void saveLanguages(List<Language> languages) {
    if (languages != null) {
      for (Language language : languages) {
        languageDao.save(language);
      }
      logger.logInfo("Saved " + languages.size() + " languages.");
    }
  }

  public void saveColorCodes(List<ColorCode> colorCodes) {
    if (colorCodes != null) {
      for (ColorCode colorCode : colorCodes) {
        colorCodeDao.save(colorCode);
      }
      logger.logInfo("Saved " + colorCodes.size() + " color codes.");
    }
  }

  public void saveCountries(List<Country> countries) {
    if (countries != null) {
      for (Country country : countries) {
        countryDao.save(country);
      }
      logger.logInfo("Saved " + countries.size() + " countries.");
    }
  }

  public void saveSchools(List<School> schools) {
    if (schools != null) {
      for (School school : schools) {
        schoolDao.save(school);
      }
      logger.logInfo("Saved " + schools.size() + " schools.");
    }
  }

  public void saveHelpVideoTypes(List<HelpVideoType> helpVideoTypes) {
    if (helpVideoTypes != null) {
      for (HelpVideoType helpVideoType : helpVideoTypes) {
        helpVideoTypeDao.save(helpVideoType);
      }
      logger.logInfo("Saved " + helpVideoTypes.size() + " help video types.");
    }
  }

  /**
   * A null id returns null without a query. Otherwise the id is converted to its decimal string,
   * e.g. 7 becomes "7", because the DAO lookups here are called with String ids.
   */
  public Tag getTag(Integer id) {
    if (id != null) {
      return tagDao.findById(String.valueOf(id));
    }
    return null;
  }

  /**
   * Null or empty ids return a fresh empty ArrayList without touching the DAO; otherwise the DAO's
   * own list replaces it.
   */
  public List<Tag> getTagsByIds(List<Integer> ids) {
    List<Tag> result = new ArrayList<>();
    if (ids != null && ids.size() > 0) {
      result = tagDao.findByIds(ids);
    }
    return result;
  }

  public List<Tag> getAllTags() {
    return tagDao.findAll();
  }

  /**
   * A null typeId returns null rather than an empty list, so callers must check for null.
   */
  public List<Tag> getTagsByType(Integer typeId) {
    if (typeId != null) {
      return tagDao.findAllByColumn("type_id", String.valueOf(typeId));
    }
    return null;
  }

  public List<ColorCode> getAllColorCodes() {
    return colorCodeDao.findAll();
  }

  public List<Language> getAllLanguages() {
    return languageDao.findAll();
  }

  /**
   * Accepts any Collection, not only a List, because the method only iterates the elements and
   * reads the size.
   */
  public void saveDragonColors(Collection<DragonColor> dragonColors) {
    if (dragonColors != null) {
      for (DragonColor color : dragonColors) {
        dragonColorDao.save(color);
      }
      logger.logInfo("Saved " + dragonColors.size() + " dragonColors.");
    }
  }

  public void saveEquipmentTiers(List<EquipmentTier> equipmentTiers) {
    if (equipmentTiers != null) {
      for (EquipmentTier tier : equipmentTiers) {
        equipmentTierDao.save(tier);
      }
      logger.logInfo("Saved " + equipmentTiers.size() + " equipmentTiers.");
    }
  }

  public void saveEquipmentTypes(List<EquipmentType> equipmentTypes) {
    if (equipmentTypes != null) {
      for (EquipmentType type : equipmentTypes) {
        equipmentTypeDao.save(type);
      }
      logger.logInfo("Saved " + equipmentTypes.size() + " equipmentTypes.");
    }
  }

  public void saveEquipments(List<Equipment> equipments) {
    if (equipments != null) {
      for (Equipment equipment : equipments) {
        equipmentDao.save(equipment);
      }
      logger.logInfo("Saved " + equipments.size() + " equipments.");
    }
  }

  public void saveEquipmentImages(List<EquipmentImage> equipmentImages) {
    if (equipmentImages != null) {
      for (EquipmentImage image : equipmentImages) {
        equipmentImageDao.save(image);
      }
      logger.logInfo("Saved " + equipmentImages.size() + " images.");
    }
  }

  public DragonColor getDragonColor(Integer id) {
    if (id != null) {
      return dragonColorDao.findById(id.toString());
    }
    return null;
  }

  public List<DragonColor> getAllDragonColors() {
    return dragonColorDao.findAll();
  }

  /**
   * There is no guard here: a null or empty ids list goes straight to the DAO.
   */
  public List<Equipment> getEquipmentsByIds(List<Integer> ids) {
    return equipmentDao.findByIds(ids);
  }

  /**
   * Never returns null: a null id or a null DAO result leaves the list empty. Rows for the
   * equipment are fetched sorted on order_col with the DAO's false flag, and only their image
   * bytes are kept, in that order.
   */
  public List<byte[]> getEquipmentImages(Integer equipmentId) {
    List<byte[]> result = new ArrayList<>();
    if (equipmentId != null) {
      List<EquipmentImage> equipmentImages =
          equipmentImageDao.findAllByColumnOrdered("equipment_id",
              equipmentId.toString(),
              "order_col", false);
      if (equipmentImages != null) {
        for (EquipmentImage image : equipmentImages) {
          result.add(image.getImageData());
        }
      }
    }
    return result;
  }

  public List<byte[]> getEquipmentImagesByColor(Integer equipmentId, Integer colorId) {
    List<byte[]> result = new ArrayList<>();
    if (equipmentId != null && colorId != null) {
      // columns and values are matched by index, so equipment_id pairs with the equipment id and
      // dragon_color_id pairs with the color id. Both arrays must keep the same order and length.
      String[] columns = {
          "equipment_id",
          "dragon_color_id"
      };
      String[] values = {
          equipmentId.toString(),
          colorId.toString()
      };
      List<EquipmentImage> equipmentImages =
          equipmentImageDao.findAllByColumns(columns, values);
      if (equipmentImages != null) {
        for (EquipmentImage image : equipmentImages) {
          result.add(image.getImageData());
        }
      }
    }
    return result;
  }

  public List<EquipmentTier> getAllEquipmentTiers() {
    return equipmentTierDao.findAll();
  }

  public List<EquipmentType> getAllEquipmentTypes() {
    return equipmentTypeDao.findAll();
  }

  /**
   * Removes every image row whose equipment_id matches the given id; a null id deletes nothing.
   */
  public void deleteEquipmentImages(Integer equipmentId) {
    if (equipmentId != null) {
      equipmentImageDao.deleteByColumn("equipment_id",
          equipmentId.toString());
    }
  }

  public void updateEquipment(Equipment equipment) {
    equipmentDao.updateEquipment(equipment);
  }

  /**
   * An empty tiers or types list can match nothing, so the method returns an empty list without a
   * query; e.g. tiers=[1,2] with types=[] gives []. A null list is not treated this way and is
   * passed to the DAO inside idSets.
   */
  public List<Equipment> getEquipmentsByTierAndType(List<Integer> tiers, List<Integer> types) {
    if ((tiers != null && tiers.isEmpty()) || (types != null && types.isEmpty())) {
      return new ArrayList<>();
    }
    // idSets is positional: index 0 holds the tier ids for tier_id and index 1 holds the type ids
    // for type_id, matching the column array below.
    List<List<Integer>> idSets = new ArrayList<>();
    idSets.add(tiers);
    idSets.add(types);
    return equipmentDao.findByIdSets(new String[]
        {"tier_id", "type_id"}, idSets);
  }

  public Equipment getEquipment(Integer equipmentId) {
    if (equipmentId != null) {
      return equipmentDao.findById(String.valueOf(equipmentId));
    }
    return null;
  }

  public EquipmentTier getEquipmentTier(Integer equipmentTierId) {
    if (equipmentTierId != null) {
      return equipmentTierDao.findById(String.valueOf(equipmentTierId));
    }
    return null;
  }

  /**
   * Writes the is_dressed flag for a single equipment row; a null id does nothing.
   */
  public void setEquipmentDressed(Integer equipmentId, boolean dressed) {
    if (equipmentId != null) {
      equipmentDao.updateBooleanColumn("is_dressed", dressed,
          equipmentId.toString());
    }
  }

  public void clearDressedEquipments() {
    equipmentDao.clearDressed();
  }

  public void markEquipmentsDressed(List<Integer> ids) {
    equipmentDao.markDressed(ids);
  }

  public School getSchool(Integer schoolId) {
    if (schoolId != null) {
      return schoolDao.findById(String.valueOf(schoolId));
    }
    return null;
  }

  public Country getCountry(Integer countryId) {
    if (countryId != null) {
      return countryDao.findById(String.valueOf(countryId));
    }
    return null;
  }

  public List<School> getAllSchools() {
    return schoolDao.findAll();
  }

  public List<Country> getAllCountries() {
    return countryDao.findAll();
  }

  public Video getVideo(String videoId) {
    return videoDao.findById(videoId);
  }

  public void saveVideo(Video video) {
    videoDao.insertVideo(video);
  }

  public void updateVideo(Video video) {
    videoDao.updateVideo(video);
  }

  public List<Video> getAllVideos() {
    return videoDao.findAll();
  }

  /**
   * An empty key is ignored, so nothing is cleared for it.
   */
  public void deletePreference(String key) {
    if (ManenoUtils.isNotEmpty((Object) key)) {
      keyValueStore.clearValue(key);
    }
  }

  public String getString(String key) {
    if (ManenoUtils.isNotEmpty((Object) key)) {
      return keyValueStore.getString(key);
    }
    return null;
  }

  public List<HelpVideoType> getAllHelpVideoTypes() {
    return helpVideoTypeDao.findAll();
  }

  /**
   * The three filter getters and setters pair up on fixed keys, so a getter reads exactly what the
   * setter with the same key string last stored.
   */
  public List<Integer> getLibraryFilterDifficulty() {
    return keyValueStore.getIntegerList("key_library_filter_difficulty");
  }

  public List<Integer> getLibraryFilterReadStatus() {
    return keyValueStore.getIntegerList("key_library_filter_read_status");
  }

  public List<Integer> getLibraryFilterBookType() {
    return keyValueStore.getIntegerList("key_library_filter_book_type");
  }

  public void setLibraryFilterDifficulty(List<Integer> values) {
    keyValueStore.putIntegerList("key_library_filter_difficulty", values);
  }

  public void setLibraryFilterReadStatus(List<Integer> values) {
    keyValueStore.putIntegerList("key_library_filter_read_status", values);
  }

  public void setLibraryFilterBookType(List<Integer> values) {
    keyValueStore.putIntegerList("key_library_filter_book_type", values);
  }

  /**
   * A null info is skipped without error.
   */
  public void saveBookDownloadInfo(BookDownloadInfo info) {
    if (info != null) {
      bookDownloadDao.save(info);
    }
  }

  public BookDownloadInfo getBookDownloadInfo(Integer bookId) {
    if (bookId != null) {
      return bookDownloadDao.findById(String.valueOf(bookId));
    }
    return null;
  }

  /**
   * The single id is wrapped in a one-element array because the DAO deletes by an array of ids; a
   * null id deletes nothing.
   */
  public void deleteBookDownloadInfo(Integer bookId) {
    if (bookId != null) {
      bookDownloadDao.deleteByIds(new String[]{String.valueOf(bookId)});
    }
  }
}
