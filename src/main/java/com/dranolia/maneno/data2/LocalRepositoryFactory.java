/*
 * Dagger factory that builds a fully wired LocalRepository. It holds one Provider per dependency
 * and, on each get(), constructs the repository with its empty constructor and then sets every
 * field through the static setters of LocalRepositoryMembersInjector. The nineteen providers
 * correspond one to one with the nineteen injected fields of LocalRepository. Adding or removing a
 * field there therefore needs a matching provider field, constructor parameter, create parameter
 * and setter call here. The static create method forwards its arguments unchanged to the
 * constructor.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Providers are stored, not resolved, at construction, so dependencies are fetched only when an
 * instance is created.
 */
public final class LocalRepositoryFactory implements Factory<LocalRepository> {
  private final Provider<Logger> loggerProvider;

  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AuthenticationDao> authenticationDaoProvider;

  /**
   * Provider for the AppDataDao that the repository keeps in its keyValueStore field.
   */
  private final Provider<AppDataDao> keyValueStoreProvider;

  private final Provider<UserLevelDao> userLevelDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<LanguageDao> languageDaoProvider;

  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<SchoolDao> schoolDaoProvider;

  private final Provider<ColorCodeDao> colorCodeDaoProvider;

  private final Provider<DragonColorDao> dragonColorDaoProvider;

  private final Provider<EquipmentTierDao> equipmentTierDaoProvider;

  private final Provider<EquipmentTypeDao> equipmentTypeDaoProvider;

  private final Provider<EquipmentDao> equipmentDaoProvider;

  private final Provider<EquipmentImageDao> equipmentImageDaoProvider;

  private final Provider<VideoDao> videoDaoProvider;

  private final Provider<HelpVideoTypeDao> helpVideoTypeDaoProvider;

  private final Provider<BookDownloadDao> bookDownloadDaoProvider;

  public LocalRepositoryFactory(Provider<Logger> loggerProvider,
      Provider<SQLiteDatabase> databaseProvider, Provider<UserDao> userDaoProvider,
      Provider<AuthenticationDao> authenticationDaoProvider,
      Provider<AppDataDao> keyValueStoreProvider, Provider<UserLevelDao> userLevelDaoProvider,
      Provider<TagDao> tagDaoProvider, Provider<LanguageDao> languageDaoProvider,
      Provider<CountryDao> countryDaoProvider, Provider<SchoolDao> schoolDaoProvider,
      Provider<ColorCodeDao> colorCodeDaoProvider, Provider<DragonColorDao> dragonColorDaoProvider,
      Provider<EquipmentTierDao> equipmentTierDaoProvider,
      Provider<EquipmentTypeDao> equipmentTypeDaoProvider,
      Provider<EquipmentDao> equipmentDaoProvider,
      Provider<EquipmentImageDao> equipmentImageDaoProvider, Provider<VideoDao> videoDaoProvider,
      Provider<HelpVideoTypeDao> helpVideoTypeDaoProvider,
      Provider<BookDownloadDao> bookDownloadDaoProvider) {
    // Only stores the providers; no dependency is created here.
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
  public LocalRepository get() {
    return createInstance();
  }

  public LocalRepository createInstance() {
    // The no-argument constructor leaves every field null, so the instance must not be handed out
    // before the setter calls below finish.
    LocalRepository instance = new LocalRepository();
    // The setters run in declaration order and each provider is asked once per created instance.
    // If a provider throws, the exception propagates and the half-built instance is never
    // returned.
    LocalRepositoryMembersInjector.injectLogger(instance, loggerProvider.get());
    LocalRepositoryMembersInjector.injectDatabase(instance, databaseProvider.get());
    LocalRepositoryMembersInjector.injectUserDao(instance, userDaoProvider.get());
    LocalRepositoryMembersInjector.injectAuthenticationDao(instance, authenticationDaoProvider.get());
    LocalRepositoryMembersInjector.injectKeyValueStore(instance, keyValueStoreProvider.get());
    LocalRepositoryMembersInjector.injectUserLevelDao(instance, userLevelDaoProvider.get());
    LocalRepositoryMembersInjector.injectTagDao(instance, tagDaoProvider.get());
    LocalRepositoryMembersInjector.injectLanguageDao(instance, languageDaoProvider.get());
    LocalRepositoryMembersInjector.injectCountryDao(instance, countryDaoProvider.get());
    LocalRepositoryMembersInjector.injectSchoolDao(instance, schoolDaoProvider.get());
    LocalRepositoryMembersInjector.injectColorCodeDao(instance, colorCodeDaoProvider.get());
    LocalRepositoryMembersInjector.injectDragonColorDao(instance, dragonColorDaoProvider.get());
    LocalRepositoryMembersInjector.injectEquipmentTierDao(instance, equipmentTierDaoProvider.get());
    LocalRepositoryMembersInjector.injectEquipmentTypeDao(instance, equipmentTypeDaoProvider.get());
    LocalRepositoryMembersInjector.injectEquipmentDao(instance, equipmentDaoProvider.get());
    LocalRepositoryMembersInjector.injectEquipmentImageDao(instance, equipmentImageDaoProvider.get());
    LocalRepositoryMembersInjector.injectVideoDao(instance, videoDaoProvider.get());
    LocalRepositoryMembersInjector.injectHelpVideoTypeDao(instance, helpVideoTypeDaoProvider.get());
    LocalRepositoryMembersInjector.injectBookDownloadDao(instance, bookDownloadDaoProvider.get());
    return instance;
  }

  /**
   * Parameters match the constructor position for position. Because each one has a distinct
   * Provider type argument, swapping two of them fails to compile rather than wiring the wrong
   * DAO.
   */
  public static LocalRepositoryFactory create(Provider<Logger> loggerProvider,
      Provider<SQLiteDatabase> databaseProvider, Provider<UserDao> userDaoProvider,
      Provider<AuthenticationDao> authenticationDaoProvider,
      Provider<AppDataDao> keyValueStoreProvider, Provider<UserLevelDao> userLevelDaoProvider,
      Provider<TagDao> tagDaoProvider, Provider<LanguageDao> languageDaoProvider,
      Provider<CountryDao> countryDaoProvider, Provider<SchoolDao> schoolDaoProvider,
      Provider<ColorCodeDao> colorCodeDaoProvider, Provider<DragonColorDao> dragonColorDaoProvider,
      Provider<EquipmentTierDao> equipmentTierDaoProvider,
      Provider<EquipmentTypeDao> equipmentTypeDaoProvider,
      Provider<EquipmentDao> equipmentDaoProvider,
      Provider<EquipmentImageDao> equipmentImageDaoProvider, Provider<VideoDao> videoDaoProvider,
      Provider<HelpVideoTypeDao> helpVideoTypeDaoProvider,
      Provider<BookDownloadDao> bookDownloadDaoProvider) {
    return new LocalRepositoryFactory(loggerProvider, databaseProvider, userDaoProvider, authenticationDaoProvider, keyValueStoreProvider, userLevelDaoProvider, tagDaoProvider, languageDaoProvider, countryDaoProvider, schoolDaoProvider, colorCodeDaoProvider, dragonColorDaoProvider, equipmentTierDaoProvider, equipmentTypeDaoProvider, equipmentDaoProvider, equipmentImageDaoProvider, videoDaoProvider, helpVideoTypeDaoProvider, bookDownloadDaoProvider);
  }
}
