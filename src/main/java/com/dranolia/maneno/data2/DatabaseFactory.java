/*
 * Supplies ManenoDatabaseHelper instances to Dagger. The factory is built once with one provider
 * for the Android Context and one for each of seventeen table types. Every call to get or create
 * asks each provider for its current value and passes all of them to a new ManenoDatabaseHelper.
 * Nothing is cached here, so two calls to get yield two distinct helpers, and whether the tables
 * inside them are shared depends only on how each provider is bound. The static create method is a
 * plain alternative to the constructor and takes the same arguments in the same order.
 */
package com.dranolia.maneno.data2;

import android.content.Context;

import com.dranolia.maneno.database.di.AppDataTable;
import com.dranolia.maneno.database.di.AuthenticationTable;
import com.dranolia.maneno.database.di.BookDownloadInfoTable;
import com.dranolia.maneno.database.di.ColorCodesTable;
import com.dranolia.maneno.database.di.CountriesTable;
import com.dranolia.maneno.database.di.DragonColorsTable;
import com.dranolia.maneno.database.di.EquipmentImagesTable;
import com.dranolia.maneno.database.di.EquipmentTable;
import com.dranolia.maneno.database.di.EquipmentTierTable;
import com.dranolia.maneno.database.di.EquipmentTypeTable;
import com.dranolia.maneno.database.di.HelpVideoTypeTable;
import com.dranolia.maneno.database.di.LanguageTable;
import com.dranolia.maneno.database.di.SchoolTable;
import com.dranolia.maneno.database.di.TagsTable;
import com.dranolia.maneno.database.di.UserLevelTable;
import com.dranolia.maneno.database.di.UserTable;
import com.dranolia.maneno.database.di.VideosTable;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, never built values, so constructing the factory touches neither the
 * Context nor any table.
 */
public final class DatabaseFactory implements Factory<ManenoDatabaseHelper> {
  /**
   * Its value is always the first argument passed to the helper's constructor.
   */
  private final Provider<Context> contextProvider;

  /**
   * Yields the UserTable. Each provider is matched to a ManenoDatabaseHelper parameter only by its
   * position in create(), so go by the declared type, not the field name, when reordering or
   * adding providers.
   */
  private final Provider<UserTable> databaseModuleProvider;

  private final Provider<AuthenticationTable> bookDaoProvider;

  private final Provider<AppDataTable> audioStatisticsDaoProvider;

  private final Provider<UserLevelTable> narrationModuleProvider;

  private final Provider<TagsTable> chapterModuleProvider;

  private final Provider<CountriesTable> helpVideoModuleProvider;

  private final Provider<LanguageTable> readingStatisticsModuleProvider;

  private final Provider<SchoolTable> readingReminderModuleProvider;

  private final Provider<ColorCodesTable> readingStatisticsDaoProvider;

  private final Provider<DragonColorsTable> bookDaoModuleProvider;

  private final Provider<EquipmentTierTable> pageStatisticsModuleProvider;

  private final Provider<EquipmentTypeTable> chapterDaoModuleProvider;

  private final Provider<EquipmentTable> audioStatisticsModuleProvider;

  private final Provider<EquipmentImagesTable> helpVideoDaoModuleProvider;

  private final Provider<VideosTable> readingReminderDaoModuleProvider;

  private final Provider<HelpVideoTypeTable> bookModuleProvider;

  private final Provider<BookDownloadInfoTable> narrationDaoProviderField;

  /**
   * Stores the eighteen providers without calling any of them; values are requested only later, in
   * create().
   */
  public DatabaseFactory(Provider<Context> contextProvider,
      Provider<UserTable> databaseModuleProvider, Provider<AuthenticationTable> bookDaoProvider,
      Provider<AppDataTable> audioStatisticsDaoProvider,
      Provider<UserLevelTable> narrationModuleProvider, Provider<TagsTable> chapterModuleProvider,
      Provider<CountriesTable> helpVideoModuleProvider,
      Provider<LanguageTable> readingStatisticsModuleProvider,
      Provider<SchoolTable> readingReminderModuleProvider,
      Provider<ColorCodesTable> readingStatisticsDaoProvider,
      Provider<DragonColorsTable> bookDaoModuleProvider,
      Provider<EquipmentTierTable> pageStatisticsModuleProvider,
      Provider<EquipmentTypeTable> chapterDaoModuleProvider,
      Provider<EquipmentTable> audioStatisticsModuleProvider,
      Provider<EquipmentImagesTable> helpVideoDaoModuleProvider,
      Provider<VideosTable> readingReminderDaoModuleProvider,
      Provider<HelpVideoTypeTable> bookModuleProvider,
      Provider<BookDownloadInfoTable> narrationDaoProviderField) {
    this.contextProvider = contextProvider;
    this.databaseModuleProvider = databaseModuleProvider;
    this.bookDaoProvider = bookDaoProvider;
    this.audioStatisticsDaoProvider = audioStatisticsDaoProvider;
    this.narrationModuleProvider = narrationModuleProvider;
    this.chapterModuleProvider = chapterModuleProvider;
    this.helpVideoModuleProvider = helpVideoModuleProvider;
    this.readingStatisticsModuleProvider = readingStatisticsModuleProvider;
    this.readingReminderModuleProvider = readingReminderModuleProvider;
    this.readingStatisticsDaoProvider = readingStatisticsDaoProvider;
    this.bookDaoModuleProvider = bookDaoModuleProvider;
    this.pageStatisticsModuleProvider = pageStatisticsModuleProvider;
    this.chapterDaoModuleProvider = chapterDaoModuleProvider;
    this.audioStatisticsModuleProvider = audioStatisticsModuleProvider;
    this.helpVideoDaoModuleProvider = helpVideoDaoModuleProvider;
    this.readingReminderDaoModuleProvider = readingReminderDaoModuleProvider;
    this.bookModuleProvider = bookModuleProvider;
    this.narrationDaoProviderField = narrationDaoProviderField;
  }

  /**
   * Delegates to create(), so each request made through the Factory interface builds a fresh
   * helper rather than returning a stored one.
   */
  @Override
  public ManenoDatabaseHelper get() {
    return create();
  }

  /**
   * Calls get() once on every provider per call, in field order with the Context first and the
   * BookDownloadInfoTable provider last, and passes the results positionally. A provider that
   * builds new objects on each get therefore gives every helper its own table instances.
   */
  public ManenoDatabaseHelper create() {
    return new ManenoDatabaseHelper(
        contextProvider.get(),
        databaseModuleProvider.get(),
        bookDaoProvider.get(),
        audioStatisticsDaoProvider.get(),
        narrationModuleProvider.get(),
        chapterModuleProvider.get(),
        helpVideoModuleProvider.get(),
        readingStatisticsModuleProvider.get(),
        readingReminderModuleProvider.get(),
        readingStatisticsDaoProvider.get(),
        bookDaoModuleProvider.get(),
        pageStatisticsModuleProvider.get(),
        chapterDaoModuleProvider.get(),
        audioStatisticsModuleProvider.get(),
        helpVideoDaoModuleProvider.get(),
        readingReminderDaoModuleProvider.get(),
        bookModuleProvider.get(),
        narrationDaoProviderField.get());
  }

  /**
   * Static entry point equivalent to the constructor; the arguments must come in the same order
   * and are forwarded unchanged.
   */
  public static DatabaseFactory create(Provider<Context> contextProvider,
      Provider<UserTable> databaseModuleProvider, Provider<AuthenticationTable> bookDaoProvider,
      Provider<AppDataTable> audioStatisticsDaoProvider,
      Provider<UserLevelTable> narrationModuleProvider, Provider<TagsTable> chapterModuleProvider,
      Provider<CountriesTable> helpVideoModuleProvider,
      Provider<LanguageTable> readingStatisticsModuleProvider,
      Provider<SchoolTable> readingReminderModuleProvider,
      Provider<ColorCodesTable> readingStatisticsDaoProvider,
      Provider<DragonColorsTable> bookDaoModuleProvider,
      Provider<EquipmentTierTable> pageStatisticsModuleProvider,
      Provider<EquipmentTypeTable> chapterDaoModuleProvider,
      Provider<EquipmentTable> audioStatisticsModuleProvider,
      Provider<EquipmentImagesTable> helpVideoDaoModuleProvider,
      Provider<VideosTable> readingReminderDaoModuleProvider,
      Provider<HelpVideoTypeTable> bookModuleProvider,
      Provider<BookDownloadInfoTable> narrationDaoProviderField) {
    return new DatabaseFactory(
        contextProvider,
        databaseModuleProvider,
        bookDaoProvider,
        audioStatisticsDaoProvider,
        narrationModuleProvider,
        chapterModuleProvider,
        helpVideoModuleProvider,
        readingStatisticsModuleProvider,
        readingReminderModuleProvider,
        readingStatisticsDaoProvider,
        bookDaoModuleProvider,
        pageStatisticsModuleProvider,
        chapterDaoModuleProvider,
        audioStatisticsModuleProvider,
        helpVideoDaoModuleProvider,
        readingReminderDaoModuleProvider,
        bookModuleProvider,
        narrationDaoProviderField);
  }
}
