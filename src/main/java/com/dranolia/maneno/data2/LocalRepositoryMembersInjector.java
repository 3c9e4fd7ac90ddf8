/*
 * Dagger members injector for LocalRepository that fills the nineteen package-private fields of an
 * already constructed repository from nineteen providers. injectMembers forwards to injectFields,
 * which asks each provider for a value and passes it to a static setter that performs the single
 * field assignment. LocalRepositoryFactory also calls these static setters directly while it
 * builds new instances, so both classes write fields through the same place.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The class is in the same package as LocalRepository, which is what lets the static setters
 * assign its package-private fields directly.
 */
public final class LocalRepositoryMembersInjector implements MembersInjector<LocalRepository> {
  /**
   * Providers are kept instead of their values, so every injection pulls values from them again.
   */
  private Provider<Logger> loggerProvider;

  private Provider<SQLiteDatabase> databaseProvider;

  private Provider<UserDao> userDaoProvider;

  private Provider<AuthenticationDao> authenticationDaoProvider;

  private Provider<AppDataDao> keyValueStoreProvider;

  private Provider<UserLevelDao> userLevelDaoProvider;

  private Provider<TagDao> tagDaoProvider;

  private Provider<LanguageDao> languageDaoProvider;

  private Provider<CountryDao> countryDaoProvider;

  private Provider<SchoolDao> schoolDaoProvider;

  private Provider<ColorCodeDao> colorCodeDaoProvider;

  private Provider<DragonColorDao> dragonColorDaoProvider;

  private Provider<EquipmentTierDao> equipmentTierDaoProvider;

  private Provider<EquipmentTypeDao> equipmentTypeDaoProvider;

  private Provider<EquipmentDao> equipmentDaoProvider;

  private Provider<EquipmentImageDao> equipmentImageDaoProvider;

  private Provider<VideoDao> videoDaoProvider;

  private Provider<HelpVideoTypeDao> helpVideoTypeDaoProvider;

  private Provider<BookDownloadDao> bookDownloadDaoProvider;

  /**
   * Argument order follows the field order of LocalRepository. Each argument is only stored here,
   * and nothing is fetched until injection.
   */
  public LocalRepositoryMembersInjector(
      Provider<Logger> loggerProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<UserDao> userDaoProvider,
      Provider<AuthenticationDao> authenticationDaoProvider,
      Provider<AppDataDao> keyValueStoreProvider,
      Provider<UserLevelDao> userLevelDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<LanguageDao> languageDaoProvider,
      Provider<CountryDao> countryDaoProvider,
      Provider<SchoolDao> schoolDaoProvider,
      Provider<ColorCodeDao> colorCodeDaoProvider,
      Provider<DragonColorDao> dragonColorDaoProvider,
      Provider<EquipmentTierDao> equipmentTierDaoProvider,
      Provider<EquipmentTypeDao> equipmentTypeDaoProvider,
      Provider<EquipmentDao> equipmentDaoProvider,
      Provider<EquipmentImageDao> equipmentImageDaoProvider,
      Provider<VideoDao> videoDaoProvider,
      Provider<HelpVideoTypeDao> helpVideoTypeDaoProvider,
      Provider<BookDownloadDao> bookDownloadDaoProvider) {
    this.loggerProvider = loggerProvider;
    this.databaseProvider = databaseProvider;
    this.userDaoProvider = userDaoProvider;
    this.authenticationDaoProvider = authenticationDaoProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.userLevelDaoProvider = userLevelDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.languageDaoProvider = languageDaoProvider;
    this.countryDaoProvider = countryDaoProvider;
    this.schoolDaoProvider = schoolDaoProvider;
    this.colorCodeDaoProvider = colorCodeDaoProvider;
    this.dragonColorDaoProvider = dragonColorDaoProvider;
    this.equipmentTierDaoProvider = equipmentTierDaoProvider;
    this.equipmentTypeDaoProvider = equipmentTypeDaoProvider;
    this.equipmentDaoProvider = equipmentDaoProvider;
    this.equipmentImageDaoProvider = equipmentImageDaoProvider;
    this.videoDaoProvider = videoDaoProvider;
    this.helpVideoTypeDaoProvider = helpVideoTypeDaoProvider;
    this.bookDownloadDaoProvider = bookDownloadDaoProvider;
  }

  @Override
  public void injectMembers(LocalRepository instance) {
    injectFields(instance);
  }

  public void injectFields(LocalRepository instance) {
    // Providers are asked in the same order as in LocalRepositoryFactory.createInstance, starting
    // with the logger and database and ending with the book download DAO. If one provider throws,
    // the fields set before it keep their new values and the rest keep their old ones.
    injectLogger(instance, loggerProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectAuthenticationDao(instance, authenticationDaoProvider.get());
    injectKeyValueStore(instance, keyValueStoreProvider.get());
    injectUserLevelDao(instance, userLevelDaoProvider.get());
    injectTagDao(instance, tagDaoProvider.get());
    injectLanguageDao(instance, languageDaoProvider.get());
    injectCountryDao(instance, countryDaoProvider.get());
    injectSchoolDao(instance, schoolDaoProvider.get());
    injectColorCodeDao(instance, colorCodeDaoProvider.get());
    injectDragonColorDao(instance, dragonColorDaoProvider.get());
    injectEquipmentTierDao(instance, equipmentTierDaoProvider.get());
    injectEquipmentTypeDao(instance, equipmentTypeDaoProvider.get());
    injectEquipmentDao(instance, equipmentDaoProvider.get());
    injectEquipmentImageDao(instance, equipmentImageDaoProvider.get());
    injectVideoDao(instance, videoDaoProvider.get());
    injectHelpVideoTypeDao(instance, helpVideoTypeDaoProvider.get());
    injectBookDownloadDao(instance, bookDownloadDaoProvider.get());
  }

  /**
   * The setter is static so it can be used without an injector instance; the factory calls these
   * setters directly.
   */
  public static void injectLogger(LocalRepository instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * The database assigned here is the one LocalRepository uses for its transaction calls.
   */
  public static void injectDatabase(LocalRepository instance, SQLiteDatabase database) {
    instance.database = database;
  }

  public static void injectUserDao(LocalRepository instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectAuthenticationDao(LocalRepository instance,
      AuthenticationDao authenticationDao) {
    instance.authenticationDao = authenticationDao;
  }

  /**
   * The AppDataDao lands in the field named keyValueStore, which backs LocalRepository's
   * preference, filter and current-user-id methods.
   */
  public static void injectKeyValueStore(LocalRepository instance, AppDataDao keyValueStore) {
    instance.keyValueStore = keyValueStore;
  }

  public static void injectUserLevelDao(LocalRepository instance, UserLevelDao userLevelDao) {
    instance.userLevelDao = userLevelDao;
  }

  public static void injectTagDao(LocalRepository instance, TagDao tagDao) {
    instance.tagDao = tagDao;
  }

  public static void injectLanguageDao(LocalRepository instance, LanguageDao languageDao) {
    instance.languageDao = languageDao;
  }

  public static void injectCountryDao(LocalRepository instance, CountryDao countryDao) {
    instance.countryDao = countryDao;
  }

  public static void injectSchoolDao(LocalRepository instance, SchoolDao schoolDao) {
    instance.schoolDao = schoolDao;
  }

  public static void injectColorCodeDao(LocalRepository instance, ColorCodeDao colorCodeDao) {
    instance.colorCodeDao = colorCodeDao;
  }

  public static void injectDragonColorDao(LocalRepository instance, DragonColorDao dragonColorDao) {
    instance.dragonColorDao = dragonColorDao;
  }

  public static void injectEquipmentTierDao(LocalRepository instance,
      EquipmentTierDao equipmentTierDao) {
    instance.equipmentTierDao = equipmentTierDao;
  }

  public static void injectEquipmentTypeDao(LocalRepository instance,
      EquipmentTypeDao equipmentTypeDao) {
    instance.equipmentTypeDao = equipmentTypeDao;
  }

  public static void injectEquipmentDao(LocalRepository instance, EquipmentDao equipmentDao) {
    instance.equipmentDao = equipmentDao;
  }

  public static void injectEquipmentImageDao(LocalRepository instance,
      EquipmentImageDao equipmentImageDao) {
    instance.equipmentImageDao = equipmentImageDao;
  }

  public static void injectVideoDao(LocalRepository instance, VideoDao videoDao) {
    instance.videoDao = videoDao;
  }

  public static void injectHelpVideoTypeDao(LocalRepository instance,
      HelpVideoTypeDao helpVideoTypeDao) {
    instance.helpVideoTypeDao = helpVideoTypeDao;
  }

  public static void injectBookDownloadDao(LocalRepository instance,
      BookDownloadDao bookDownloadDao) {
    instance.bookDownloadDao = bookDownloadDao;
  }
}
