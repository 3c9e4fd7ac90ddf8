package com.dranolia.maneno.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.dranolia.maneno.ManenoApplication;
import com.dranolia.maneno.a.AnalyticsTracker;
import com.dranolia.maneno.a.AnalyticsTrackerFactory;
import com.dranolia.maneno.backend.AppSettingsEndpoint;
import com.dranolia.maneno.backend.AuthenticationEndpoint;
import com.dranolia.maneno.backend.BooksEndpoint;
import com.dranolia.maneno.backend.DictionariesEndpoint;
import com.dranolia.maneno.backend.DownloadDataEndpoint;
import com.dranolia.maneno.backend.EquipmentsEndpoint;
import com.dranolia.maneno.backend.NarrationsEndpoint;
import com.dranolia.maneno.backend.NotificationsEndpoint;
import com.dranolia.maneno.backend.UniloginAuthenticationEndpoint;
import com.dranolia.maneno.backend.UsersEndpoint;
import com.dranolia.maneno.data.FileStorage;
import com.dranolia.maneno.data.FileStorageFactory;
import com.dranolia.maneno.data.InMemoryReadingState;
import com.dranolia.maneno.data.InMemoryReadingStateFactory;
import com.dranolia.maneno.data.LocalDataRepository;
import com.dranolia.maneno.data.LocalDataRepositoryFactory;
import com.dranolia.maneno.data.database.DatabaseHelperFactory;
import com.dranolia.maneno.data2.LocalRepository;
import com.dranolia.maneno.data2.LocalRepositoryFactory;
import com.dranolia.maneno.data2.ManenoDatabaseHelper;
import com.dranolia.maneno.dao.AppDataDao;
import com.dranolia.maneno.dao.AuthenticationDao;
import com.dranolia.maneno.dao.AuthenticationDaoFactory;
import com.dranolia.maneno.dao.BookDownloadDaoFactory;
import com.dranolia.maneno.dao.ColorCodeDao;
import com.dranolia.maneno.dao.ColorCodeDaoFactory;
import com.dranolia.maneno.dao.CountryDao;
import com.dranolia.maneno.dao.CountryDaoFactory;
import com.dranolia.maneno.dao.DragonColorDao;
import com.dranolia.maneno.dao.DragonColorDaoFactory;
import com.dranolia.maneno.dao.EquipmentDao;
import com.dranolia.maneno.dao.EquipmentDaoFactory;
import com.dranolia.maneno.dao.EquipmentImageDao;
import com.dranolia.maneno.dao.EquipmentImageDaoFactory;
import com.dranolia.maneno.dao.EquipmentTierDao;
import com.dranolia.maneno.dao.EquipmentTierDaoFactory;
import com.dranolia.maneno.dao.EquipmentTypeDao;
import com.dranolia.maneno.dao.EquipmentTypeDaoFactory;
import com.dranolia.maneno.dao.HelpVideoTypeDao;
import com.dranolia.maneno.dao.HelpVideoTypeDaoFactory;
import com.dranolia.maneno.dao.LanguageDao;
import com.dranolia.maneno.dao.LanguageDaoFactory;
import com.dranolia.maneno.dao.SchoolDao;
import com.dranolia.maneno.dao.SchoolDaoFactory;
import com.dranolia.maneno.dao.SecondaryDaoFactory;
import com.dranolia.maneno.dao.TagDao;
import com.dranolia.maneno.dao.TagDaoFactory;
import com.dranolia.maneno.dao.UserDao;
import com.dranolia.maneno.dao.UserLevelDao;
import com.dranolia.maneno.dao.UserLevelDaoFactory;
import com.dranolia.maneno.dao.VideoDaoFactory;
import com.dranolia.maneno.database.di.AppDataTable;
import com.dranolia.maneno.database.di.AppDataTableFactory;
import com.dranolia.maneno.database.di.AuthenticationTable;
import com.dranolia.maneno.database.di.AuthenticationTableFactory;
import com.dranolia.maneno.database.di.BookDownloadInfoTable;
import com.dranolia.maneno.database.di.BookDownloadInfoTableFactory;
import com.dranolia.maneno.database.di.ColorCodesTable;
import com.dranolia.maneno.database.di.ColorCodesTableFactory;
import com.dranolia.maneno.database.di.CountriesTable;
import com.dranolia.maneno.database.di.CountriesTableFactory;
import com.dranolia.maneno.database.di.DragonColorsTable;
import com.dranolia.maneno.database.di.DragonColorsTableFactory;
import com.dranolia.maneno.database.di.EquipmentImagesTable;
import com.dranolia.maneno.database.di.EquipmentImagesTableFactory;
import com.dranolia.maneno.database.di.EquipmentTable;
import com.dranolia.maneno.database.di.EquipmentTableFactory;
import com.dranolia.maneno.database.di.EquipmentTierTable;
import com.dranolia.maneno.database.di.EquipmentTierTableFactory;
import com.dranolia.maneno.database.di.EquipmentTypeTable;
import com.dranolia.maneno.database.di.EquipmentTypeTableFactory;
import com.dranolia.maneno.database.di.HelpVideoTypeTable;
import com.dranolia.maneno.database.di.HelpVideoTypeTableFactory;
import com.dranolia.maneno.database.di.LanguageTable;
import com.dranolia.maneno.database.di.LanguageTableFactory;
import com.dranolia.maneno.database.di.SchoolTable;
import com.dranolia.maneno.database.di.SchoolTableFactory;
import com.dranolia.maneno.database.di.TagsTable;
import com.dranolia.maneno.database.di.TagsTableFactory;
import com.dranolia.maneno.database.di.UserLevelTable;
import com.dranolia.maneno.database.di.UserLevelTableFactory;
import com.dranolia.maneno.database.di.UserTable;
import com.dranolia.maneno.database.di.UserTableFactory;
import com.dranolia.maneno.database.di.VideosTable;
import com.dranolia.maneno.database.di.VideosTableFactory;
import com.dranolia.maneno.b.DeviceInfoProvider;
import com.dranolia.maneno.b.DeviceInfoProviderFactory;
import com.dranolia.maneno.b.IdentityManager;
import com.dranolia.maneno.b.IdentityManagerFactory;
import com.dranolia.maneno.di.modules.ApiServiceFactory;
import com.dranolia.maneno.di.modules.AppModule;
import com.dranolia.maneno.di.modules.AppModuleProvideDataSourceFactory;
import com.dranolia.maneno.di.modules.AppModuleProvideRepositoryFactory;
import com.dranolia.maneno.di.modules.AppSettingsEndpointFactory;
import com.dranolia.maneno.di.modules.AuthenticationEndpointFactory;
import com.dranolia.maneno.di.modules.BooksEndpointFactory;
import com.dranolia.maneno.di.modules.ContextFactory;
import com.dranolia.maneno.di.modules.DatabaseRepositoryFactory;
import com.dranolia.maneno.di.modules.DictionariesEndpointFactory;
import com.dranolia.maneno.di.modules.DomainApiFactory;
import com.dranolia.maneno.di.modules.DomainConfigFactory;
import com.dranolia.maneno.di.modules.DomainRepositoryFactory;
import com.dranolia.maneno.di.modules.DomainServicesFactory;
import com.dranolia.maneno.di.modules.DownloadDataEndpointFactory;
import com.dranolia.maneno.di.modules.EquipmentsEndpointFactory;
import com.dranolia.maneno.di.modules.ExecutorFactory;
import com.dranolia.maneno.di.modules.FirebaseAnalyticsFactory;
import com.dranolia.maneno.di.modules.GoogleAnalyticsFactory;
import com.dranolia.maneno.di.modules.GoogleAnalyticsTrackerFactory;
import com.dranolia.maneno.di.modules.GsonConverterFactoryProviderFactory;
import com.dranolia.maneno.di.modules.GsonFactory;
import com.dranolia.maneno.di.modules.InteractorFactory;
import com.dranolia.maneno.di.modules.ManenoApplicationFactory;
import com.dranolia.maneno.di.modules.NarrationsEndpointFactory;
import com.dranolia.maneno.di.modules.NotificationsEndpointFactory;
import com.dranolia.maneno.di.modules.OkHttpClientFactory;
import com.dranolia.maneno.di.modules.SettingsRepositoryFactory;
import com.dranolia.maneno.di.modules.SharedPreferencesFactory;
import com.dranolia.maneno.di.modules.UniloginEndpointFactory;
import com.dranolia.maneno.di.modules.UseCaseFactory;
import com.dranolia.maneno.di.modules.UseCaseFactory2;
import com.dranolia.maneno.di.modules.UsersEndpointFactory;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.api.FileStorageRepository;
import com.dranolia.maneno.domain.api.ListenerRegistry;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.settings.Settings;
import com.dranolia.maneno.domain.settings.SettingsWriter;
import com.dranolia.maneno.domain.epub.EpubParser;
import com.dranolia.maneno.domain.epub.EpubParserFactory;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.tasks.factory.GetReadingRemindersFactory;
import com.dranolia.maneno.domain.usecase2.ClearSessionTask;
import com.dranolia.maneno.domain.usecase2.ClearSessionTaskFactory;
import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.logging.AndroidLoggerFactory;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.navigation.NavigatorFactory;
import com.dranolia.maneno.network.ProgressListener;
import com.dranolia.maneno.notifications.ManenoFirebaseInstanceIdService;
import com.dranolia.maneno.notifications.ManenoFirebaseMessagingService;
import com.dranolia.maneno.reminders.ReadingReminderBootHandler;
import com.dranolia.maneno.reminders.ReadingReminderHandler;
import com.dranolia.maneno.reminders.ReminderScheduler;
import com.dranolia.maneno.reminders.ReminderScheduler_Factory;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.threading.BackgroundExecutor;
import com.dranolia.maneno.threading.BackgroundExecutorFactory;
import com.dranolia.maneno.threading.RxSchedulerProvider;
import com.dranolia.maneno.threading.RxSchedulerProviderFactory;
import com.dranolia.maneno.ui.achievements.injection.AchievementsInjector;
import com.dranolia.maneno.ui.achievements.injection.AchievementsModule;
import com.dranolia.maneno.ui.equipment_shop.di.EquipmentShopInjector;
import com.dranolia.maneno.ui.equipment_shop.di.EquipmentShopModule;
import com.dranolia.maneno.ui.friends.di.FriendsFragmentInjector;
import com.dranolia.maneno.ui.friends.di.FriendsModule;
import com.dranolia.maneno.ui.introduction.injection.IntroductionInjector;
import com.dranolia.maneno.ui.introduction.injection.IntroductionModule;
import com.dranolia.maneno.ui.leaderboard.di.LeaderboardFragmentInjector;
import com.dranolia.maneno.ui.leaderboard.di.LeaderboardModule;
import com.dranolia.maneno.ui.library.di.LibraryInjector;
import com.dranolia.maneno.ui.library.di.LibraryModule;
import com.dranolia.maneno.ui.login.di.LoginInjector;
import com.dranolia.maneno.ui.login.di.LoginModule;
import com.dranolia.maneno.ui.main.di.MainActivityComponent;
import com.dranolia.maneno.ui.main.di.MainActivityModule;
import com.dranolia.maneno.ui.notifications.di.NotificationsComponent;
import com.dranolia.maneno.ui.notifications.di.NotificationsModule;
import com.dranolia.maneno.ui.profile.di.ProfileFragmentInjector;
import com.dranolia.maneno.ui.profile.di.ProfileModule;
import com.dranolia.maneno.ui.settings.di.SettingsComponent;
import com.dranolia.maneno.ui.settings.di.SettingsModule;
import com.dranolia.maneno.ui.settings.sections.contact_us.di.ContactUsModule;
import com.dranolia.maneno.ui.settings.sections.contact_us.di.ContactUsSubcomponent;
import com.dranolia.maneno.ui.settings.sections.how_to.di.HowToSettingsModule;
import com.dranolia.maneno.ui.settings.sections.how_to.di.HowToSettingsSubcomponent;
import com.dranolia.maneno.ui.settings.sections.memberships.module.MembershipsSettingsComponent;
import com.dranolia.maneno.ui.settings.sections.memberships.module.MembershipsSettingsModule;
import com.dranolia.maneno.ui.settings.sections.notifications.di.NotificationsInjector;
import com.dranolia.maneno.ui.settings.sections.notifications.di.NotificationsSettingsModule;
import com.dranolia.maneno.ui.settings.sections.personal_info.di.PersonalInfoFragmentInjector;
import com.dranolia.maneno.ui.settings.sections.personal_info.di.PersonalInfoModule;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.di.PrivacyPolicyFragmentInjector;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.di.PrivacyPolicyModule;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.di.ReadingRemindersInjector;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.di.ReadingRemindersViewModule;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.di.TermsAndConditionsFragmentInjector;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.di.TermsAndConditionsModule;
import com.dranolia.maneno.ui.signup.di.NotaMemberSignupInjector;
import com.dranolia.maneno.ui.signup.di.NotaMemberSignupModule;
import com.dranolia.maneno.ui.signup.di.PrivateConsumerSignupInjector;
import com.dranolia.maneno.ui.signup.di.PrivateConsumerSignupModule;
import com.dranolia.maneno.ui.signup.di.SchoolUserSignupInjector;
import com.dranolia.maneno.ui.signup.di.SchoolUserSignupModule;
import com.dranolia.maneno.ui.signup.di.SignupInjector;
import com.dranolia.maneno.ui.signup.di.SignupModule;
import com.dranolia.maneno.ui.start.di.StartActivityInjector;
import com.dranolia.maneno.ui.start.di.StartActivityModule;
import com.dranolia.maneno.ui.storage_chest.injection.StorageChestInjector;
import com.dranolia.maneno.ui.storage_chest.injection.StorageChestModule;
import com.dranolia.maneno.ui.your_dragon.di.YourDragonInjector;
import com.dranolia.maneno.ui.your_dragon.di.YourDragonModule;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every field is assigned exactly once, in initialize, and never reassigned. All except
   * videoDaoFactory and bookDownloadDaoFactory hold DoubleCheck providers, so each of those yields
   * one instance per DaggerAppComponent. Building a second component gives a second, separate set.
   */
  private Provider<Context> contextProvider2;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<SQLiteDatabase> database;

  private Provider<ListenerRegistry> settingsProvider;

  private Provider<UserDao> userDao;

  private Provider<AuthenticationDao> authenticationDao;

  private Provider<AppDataDao> appDataDao;

  private Provider<UserLevelDao> userLevelDao;

  private Provider<TagDao> tagDao;

  private Provider<LanguageDao> languageDao;

  private Provider<CountryDao> countryDao;

  private Provider<SchoolDao> schoolDao;

  private Provider<ColorCodeDao> colorCodeDao;

  private Provider<DragonColorDao> dragonColorDao;

  private Provider<EquipmentTierDao> equipmentTierDao;

  private Provider<EquipmentTypeDao> equipmentTypeDao;

  private Provider<EquipmentDao> equipmentDao;

  private Provider<EquipmentImageDao> equipmentImageDao;

  private VideoDaoFactory videoDaoFactory;

  private Provider<HelpVideoTypeDao> helpVideoTypeDao;

  private BookDownloadDaoFactory bookDownloadDaoFactory;

  private Provider<LocalRepository> localRepository;

  private Provider<LocalDataRepository> localDataRepository;

  private Provider<LocalDataStore> localDataStore;

  private Provider<ManenoApplication> application;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> gsonConverterFactory;

  private Provider<ProgressListener> progressListener;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<AppSettingsEndpoint> appSettingsEndpoint;

  private Provider<AuthenticationEndpoint> authenticationEndpoint;

  private Provider<UniloginAuthenticationEndpoint> uniloginAuthenticationEndpoint;

  private Provider<BooksEndpoint> booksEndpoint;

  private Provider<DictionariesEndpoint> dictionariesEndpoint;

  private Provider<UsersEndpoint> usersEndpoint;

  private Provider<EquipmentsEndpoint> equipmentsEndpoint;

  private Provider<DownloadDataEndpoint> downloadDataEndpoint;

  private Provider<NotificationsEndpoint> notificationsEndpoint;

  private Provider<NarrationsEndpoint> narrationsEndpoint;

  private Provider<RemoteApi> bookRepository;

  private Provider<InMemoryReadingState> inMemoryReadingState;

  private Provider<ReadingSessionStore> progressRepositoryProvider;

  private Provider<com.google.android.gms.analytics.c_2> googleAnalyticsTracker;

  private Provider<com.google.android.gms.analytics.g> googleAnalytics;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<AnalyticsTracker> analyticsTracker;

  private Provider<ViewCallbacks> analyticsProvider;

  private Provider<BackgroundExecutor> backgroundExecutor;

  private Provider<Executor> executorProvider;

  private Provider<RxSchedulerProvider> rxSchedulerProvider;

  private Provider<ObservableProvider> schedulerProvider;

  private Provider<FileStorage> fileStorage;

  private Provider<FileStorageRepository> bookRepository2;

  private Provider<SpeechSynthesizer> activityNavigatorProvider;

  private Provider<Navigator> errorReporterProvider;

  private Provider<IdentityManager> identityManager;

  private Provider<SettingsWriter> achievementRepositoryProvider;

  private Provider<DeviceInfoProvider> deviceInfoProvider;

  private Provider<Settings> notificationRepositoryProvider;

  private Provider<EpubParser> epubRepositoryProvider;

  private Provider<AndroidLogger> apiProvider;

  private Provider<Logger> sessionManager;

  private Provider<UserTable> userTable;

  private Provider<AuthenticationTable> authenticationTable;

  private Provider<AppDataTable> appDataTable;

  private Provider<UserLevelTable> userLevelTable;

  private Provider<TagsTable> tagsTable;

  private Provider<CountriesTable> countriesTable;

  private Provider<LanguageTable> languageTable;

  private Provider<SchoolTable> schoolTable;

  private Provider<ColorCodesTable> colorCodesTable;

  private Provider<DragonColorsTable> dragonColorsTable;

  private Provider<EquipmentTierTable> equipmentTierTable;

  private Provider<EquipmentTypeTable> equipmentTypeTable;

  private Provider<EquipmentTable> equipmentTable;

  private Provider<EquipmentImagesTable> equipmentImagesTable;

  private Provider<VideosTable> videosTable;

  private Provider<HelpVideoTypeTable> helpVideoTypeTable;

  private Provider<BookDownloadInfoTable> bookDownloadInfoTable;

  private Provider<ManenoDatabaseHelper> databaseHelper;

  /**
   * Only the Builder can construct the component, and only after it has checked that the module is
   * set.
   */
  private DaggerAppComponent(Builder builder) {
    // All providers are wired during construction, so every inject and subcomponent method below
    // can assume the fields are non-null.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ClearSessionTask clearSessionTask() {
    // A fresh ClearSessionTask is created on each call and then passed through injectUseCase.
    return injectUseCase(ClearSessionTaskFactory.create());
  }

  private com.dranolia.maneno.domain.tasks.factory.GetReadingReminders getReadingReminders() {
    // A fresh instance is created on each call and then passed through injectTaskUseCase.
    return injectTaskUseCase(GetReadingRemindersFactory.newInstance());
  }

  /**
   * Builds a new ReminderScheduler on every call. Only the Context is shared, because it comes
   * from the scoped provider.
   */
  private ReminderScheduler reminderManager() {
    return ReminderScheduler_Factory.newInstance(contextProvider2.get());
  }

  // Scoped bindings are wrapped in DoubleCheck so each instance is created only once.
  private void initialize(final Builder builder) {
    // Context comes first because the preferences, database helper, local data, analytics, file
    // storage and device info bindings all depend on it.
    this.contextProvider2 = DoubleCheck.provider(ContextFactory.create(builder.module));
    this.sharedPreferences = DoubleCheck.provider(SharedPreferencesFactory.create(builder.module, contextProvider2));
    this.apiProvider = DoubleCheck.provider(AndroidLoggerFactory.create());
    // Logger is set up early because localRepository, localDataRepository, bookRepository and
    // epubRepositoryProvider all take it as an argument further down.
    this.sessionManager = DoubleCheck.provider(DomainRepositoryFactory.create(builder.module, apiProvider));
    this.userTable = DoubleCheck.provider(UserTableFactory.getInstance());
    this.authenticationTable = DoubleCheck.provider(AuthenticationTableFactory.getInstance());
    this.appDataTable = DoubleCheck.provider(AppDataTableFactory.getInstance());
    this.userLevelTable = DoubleCheck.provider(UserLevelTableFactory.getInstance());
    this.tagsTable = DoubleCheck.provider(TagsTableFactory.getInstance());
    this.countriesTable = DoubleCheck.provider(CountriesTableFactory.getInstance());
    this.languageTable = DoubleCheck.provider(LanguageTableFactory.getInstance());
    this.schoolTable = DoubleCheck.provider(SchoolTableFactory.getInstance());
    this.colorCodesTable = DoubleCheck.provider(ColorCodesTableFactory.getInstance());
    this.dragonColorsTable = DoubleCheck.provider(DragonColorsTableFactory.getInstance());
    this.equipmentTierTable = DoubleCheck.provider(EquipmentTierTableFactory.getInstance());
    this.equipmentTypeTable = DoubleCheck.provider(EquipmentTypeTableFactory.getInstance());
    this.equipmentTable = DoubleCheck.provider(EquipmentTableFactory.getInstance());
    this.equipmentImagesTable = DoubleCheck.provider(EquipmentImagesTableFactory.getInstance());
    this.videosTable = DoubleCheck.provider(VideosTableFactory.getInstance());
    this.helpVideoTypeTable = DoubleCheck.provider(HelpVideoTypeTableFactory.getInstance());
    this.bookDownloadInfoTable = DoubleCheck.provider(BookDownloadInfoTableFactory.getInstance());
    // Every table provider passed here is the same scoped instance later handed to the matching
    // DAO, so the helper that creates the schema and the DAO that queries it share one table
    // object per component.
    this.databaseHelper = DoubleCheck.provider(DatabaseHelperFactory.create(contextProvider2, userTable, authenticationTable, appDataTable, userLevelTable, tagsTable, countriesTable, languageTable, schoolTable, colorCodesTable, dragonColorsTable, equipmentTierTable, equipmentTypeTable, equipmentTable, equipmentImagesTable, videosTable, helpVideoTypeTable, bookDownloadInfoTable));
    // The database is built from databaseHelper, so that field must already be assigned here.
    // Reordering would pass a null Provider, and the failure would only show up on the first
    // get().
    this.database = DoubleCheck.provider(com.dranolia.maneno.di.modules.DatabaseFactory.create(builder.module, databaseHelper));
    // Each DAO gets the shared SQLiteDatabase provider plus the same scoped table instance that
    // was given to the database helper.
    this.userDao = DoubleCheck.provider(com.dranolia.maneno.dao.UserDaoFactory.create(database, userTable));
    this.authenticationDao = DoubleCheck.provider(AuthenticationDaoFactory.create(database, authenticationTable));
    this.appDataDao = DoubleCheck.provider(SecondaryDaoFactory.create(database, appDataTable));
    this.userLevelDao = DoubleCheck.provider(UserLevelDaoFactory.create(database, userLevelTable));
    this.tagDao = DoubleCheck.provider(TagDaoFactory.create(database, tagsTable));
    this.languageDao = DoubleCheck.provider(LanguageDaoFactory.create(database, languageTable));
    this.countryDao = DoubleCheck.provider(CountryDaoFactory.create(database, countriesTable));
    this.schoolDao = DoubleCheck.provider(SchoolDaoFactory.create(database, schoolTable));
    this.colorCodeDao = DoubleCheck.provider(ColorCodeDaoFactory.create(database, colorCodesTable));
    this.dragonColorDao = DoubleCheck.provider(DragonColorDaoFactory.create(database, dragonColorsTable));
    this.equipmentTierDao = DoubleCheck.provider(EquipmentTierDaoFactory.create(database, equipmentTierTable));
    this.equipmentTypeDao = DoubleCheck.provider(EquipmentTypeDaoFactory.create(database, equipmentTypeTable));
    this.equipmentDao = DoubleCheck.provider(EquipmentDaoFactory.create(database, equipmentTable));
    this.equipmentImageDao = DoubleCheck.provider(EquipmentImageDaoFactory.create(database, equipmentImagesTable));
    // VideoDaoFactory and BookDownloadDaoFactory are kept as plain factories, not wrapped in
    // DoubleCheck, so this component does not cache their instances. The factory objects
    // themselves go to LocalRepositoryFactory.
    this.videoDaoFactory = VideoDaoFactory.create(database, videosTable);
    this.helpVideoTypeDao = DoubleCheck.provider(HelpVideoTypeDaoFactory.create(database, helpVideoTypeTable));
    this.bookDownloadDaoFactory = BookDownloadDaoFactory.create(database, bookDownloadInfoTable);
    // LocalRepository receives the database provider and every DAO, so all DAO fields and both DAO
    // factories must be set before this call.
    this.localRepository = DoubleCheck.provider(LocalRepositoryFactory.create(sessionManager, database, userDao, authenticationDao, appDataDao, userLevelDao, tagDao, languageDao, countryDao, schoolDao, colorCodeDao, dragonColorDao, equipmentTierDao, equipmentTypeDao, equipmentDao, equipmentImageDao, videoDaoFactory, helpVideoTypeDao, bookDownloadDaoFactory));
    this.localDataRepository = DoubleCheck.provider(LocalDataRepositoryFactory.create(contextProvider2, sharedPreferences, localRepository, sessionManager));
    // The data store handed out to the rest of the app is derived from localDataRepository, not
    // built on its own.
    this.localDataStore = DoubleCheck.provider(AppModuleProvideDataSourceFactory.create(builder.module, localDataRepository));
    this.application = DoubleCheck.provider(ManenoApplicationFactory.create(builder.module));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.module));
    this.gsonConverterFactory = DoubleCheck.provider(GsonConverterFactoryProviderFactory.create(builder.module, gsonProvider));
    this.progressListener = DoubleCheck.provider(ApiServiceFactory.create(builder.module));
    // All endpoints below share this single OkHttpClient, and through it the one ProgressListener
    // created on the line above.
    this.okHttpClient = DoubleCheck.provider(OkHttpClientFactory.create(builder.module, progressListener));
    this.appSettingsEndpoint = DoubleCheck.provider(AppSettingsEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    this.authenticationEndpoint = DoubleCheck.provider(AuthenticationEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    this.uniloginAuthenticationEndpoint = DoubleCheck.provider(UniloginEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    this.booksEndpoint = DoubleCheck.provider(BooksEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    this.dictionariesEndpoint = DoubleCheck.provider(DictionariesEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    this.usersEndpoint = DoubleCheck.provider(UsersEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    this.equipmentsEndpoint = DoubleCheck.provider(EquipmentsEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    // Unlike the other endpoints, the download endpoint takes only the HTTP client and no
    // converter factory.
    this.downloadDataEndpoint = DoubleCheck.provider(DownloadDataEndpointFactory.create(builder.module, okHttpClient));
    this.notificationsEndpoint = DoubleCheck.provider(NotificationsEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    this.narrationsEndpoint = DoubleCheck.provider(NarrationsEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    // RemoteApi depends on the local data store, the logger and all ten endpoints, so every one of
    // those fields must be assigned above this line.
    this.bookRepository = DoubleCheck.provider(DomainServicesFactory.create(builder.module, application, localDataStore, sessionManager, appSettingsEndpoint, authenticationEndpoint, uniloginAuthenticationEndpoint, booksEndpoint, dictionariesEndpoint, usersEndpoint, equipmentsEndpoint, downloadDataEndpoint, notificationsEndpoint, narrationsEndpoint));
    this.inMemoryReadingState = DoubleCheck.provider(InMemoryReadingStateFactory.getInstance());
    this.progressRepositoryProvider = DoubleCheck.provider(UseCaseFactory2.create(builder.module, inMemoryReadingState));
    // The tracker must exist before googleAnalytics, which is built from it.
    this.googleAnalyticsTracker = DoubleCheck.provider(GoogleAnalyticsTrackerFactory.create(builder.module, contextProvider2));
    this.googleAnalytics = DoubleCheck.provider(GoogleAnalyticsFactory.create(builder.module, googleAnalyticsTracker));
    this.firebaseAnalytics = DoubleCheck.provider(FirebaseAnalyticsFactory.create(builder.module, contextProvider2));
    // AnalyticsTracker combines both analytics backends, so Google and Firebase must both be
    // assigned above.
    this.analyticsTracker = DoubleCheck.provider(AnalyticsTrackerFactory.create(googleAnalytics, firebaseAnalytics));
    this.analyticsProvider = DoubleCheck.provider(DomainApiFactory.create(builder.module, analyticsTracker));
    this.backgroundExecutor = DoubleCheck.provider(BackgroundExecutorFactory.getInstance());
    // The Executor binding is derived from the scoped BackgroundExecutor, so every consumer of
    // Executor shares that one executor.
    this.executorProvider = DoubleCheck.provider(ExecutorFactory.create(builder.module, backgroundExecutor));
    this.rxSchedulerProvider = DoubleCheck.provider(RxSchedulerProviderFactory.getInstance());
    // The ObservableProvider binding is derived from the single RxSchedulerProvider.
    this.schedulerProvider = DoubleCheck.provider(InteractorFactory.create(builder.module, rxSchedulerProvider));
    // gsonProvider is scoped, so file storage and the Retrofit converter factory share one Gson
    // instance. Changing Gson configuration in the module affects both disk and network
    // serialisation.
    this.fileStorage = DoubleCheck.provider(FileStorageFactory.create(contextProvider2, gsonProvider));
    this.bookRepository2 = DoubleCheck.provider(DatabaseRepositoryFactory.create(builder.module, fileStorage));
    this.activityNavigatorProvider = DoubleCheck.provider(SettingsRepositoryFactory.create(builder.module, apiProvider));
    this.errorReporterProvider = DoubleCheck.provider(NavigatorFactory.create());
    this.identityManager = DoubleCheck.provider(IdentityManagerFactory.create());
    // This binding is built from the one scoped IdentityManager.
    this.achievementRepositoryProvider = DoubleCheck.provider(UseCaseFactory.create(builder.module, identityManager));
    this.deviceInfoProvider = DoubleCheck.provider(DeviceInfoProviderFactory.create(contextProvider2));
    // This binding is built from the one scoped DeviceInfoProvider.
    this.notificationRepositoryProvider = DoubleCheck.provider(DomainConfigFactory.create(builder.module, deviceInfoProvider));
    this.settingsProvider = DoubleCheck.provider(AppModuleProvideRepositoryFactory.create(builder.module));
    // Set last because it needs bookRepository2, localDataStore and sessionManager, which are
    // assigned above.
    this.epubRepositoryProvider = DoubleCheck.provider(EpubParserFactory.create(bookRepository2, localDataStore, sessionManager));
  }

  @Override
  public void inject(ManenoApplication app) {
    // Member injection is delegated to a private helper. The same pattern holds for the other
    // inject overloads.
    injectApplication(app);
  }

  @Override
  public void inject(ManenoFirebaseInstanceIdService service) {
    injectInstanceIdService(service);
  }

  @Override
  public void inject(ManenoFirebaseMessagingService service) {
    injectMessagingService(service);
  }

  @Override
  public void inject(ReadingReminderBootHandler bootHandler) {
    injectBootHandler(bootHandler);
  }

  @Override
  public void inject(ReadingReminderHandler handler) {
    injectReminderHandler(handler);
  }

  @Override
  public LoginInjector loginComponent(LoginModule module) {
    // Each call returns a new subcomponent around the given module, so two calls never share an
    // instance. The same holds for every subcomponent method below.
    return new LoginSubcomponentImpl(module);
  }

  @Override
  public PrivateConsumerSignupInjector privateConsumerSignupComponent(
      PrivateConsumerSignupModule module) {
    return new SignupSubcomponentImpl(module);
  }

  @Override
  public SchoolUserSignupInjector schoolUserSignupComponent(SchoolUserSignupModule module) {
    return new SchoolUserSignupSubcomponent(module);
  }

  @Override
  public NotaMemberSignupInjector notaMemberSignupComponent(NotaMemberSignupModule module) {
    return new NotaMemberSignupSubcomponent(module);
  }

  @Override
  public SignupInjector signupComponent(SignupModule module) {
    return new SignupComponentImpl(module);
  }

  @Override
  public StartActivityInjector startComponent(StartActivityModule module) {
    return new StartSubcomponent(module);
  }

  @Override
  public YourDragonInjector yourDragonComponent(YourDragonModule module) {
    return new YourDragonSubcomponent(module);
  }

  @Override
  public EquipmentShopInjector equipmentShopComponent(EquipmentShopModule module) {
    return new EquipmentShopSubcomponent(module);
  }

  @Override
  public StorageChestInjector storageChestComponent(StorageChestModule module) {
    return new StorageChestSubcomponent(module);
  }

  @Override
  public ProfileFragmentInjector profileComponent(ProfileModule module) {
    return new ProfileSubcomponent(module);
  }

  @Override
  public AchievementsInjector achievementsComponent(AchievementsModule module) {
    return new AchievementsComponentImpl(module);
  }

  @Override
  public NotificationsComponent notificationsComponent(NotificationsModule module) {
    return new NotificationsComponentImpl(module);
  }

  @Override
  public SettingsComponent settingsComponent(SettingsModule module) {
    return new SettingsComponentImpl(module);
  }

  @Override
  public PersonalInfoFragmentInjector personalInfoComponent(PersonalInfoModule module) {
    return new PersonalInfoSubcomponent(module);
  }

  @Override
  public ReadingRemindersInjector readingRemindersComponent(
      ReadingRemindersViewModule module) {
    return new ReadingRemindersSubcomponent(module);
  }

  @Override
  public NotificationsInjector notificationsSettingsComponent(NotificationsSettingsModule module) {
    return new NotificationsSettingsSubcomponentImpl(module);
  }

  @Override
  public MembershipsSettingsComponent membershipsSettingsComponent(
      MembershipsSettingsModule module) {
    return new MembershipsSettingsSubcomponentImpl(module);
  }

  @Override
  public HowToSettingsSubcomponent howToSettingsComponent(HowToSettingsModule module) {
    return new HowToSubcomponentImpl(module);
  }

  @Override
  public ContactUsSubcomponent contactUsComponent(ContactUsModule module) {
    return new ContactUsSubcomponentImpl(module);
  }

  @Override
  public PrivacyPolicyFragmentInjector privacyPolicyComponent(PrivacyPolicyModule module) {
    return new PrivacyPolicySubcomponentImpl(module);
  }

  @Override
  public TermsAndConditionsFragmentInjector termsAndConditionsComponent(
      TermsAndConditionsModule module) {
    return new TermsAndConditionsSubcomponent(module);
  }

  @Override
  public IntroductionInjector introductionComponent(IntroductionModule module) {
    return new IntroductionSubcomponent(module);
  }

  @Override
  public LibraryInjector libraryComponent(LibraryModule module) {
    return new LibrarySubcomponent(module);
  }

  @Override
  public FriendsFragmentInjector friendsComponent(FriendsModule module) {
    return new FriendsSubcomponent(module);
  }

  @Override
  public LeaderboardFragmentInjector leaderboardComponent(LeaderboardModule module) {
    return new LeaderboardSubcomponent(module);
  }

  @Override
  public MainActivityComponent mainComponent(MainActivityModule module) {
    return new MainSubcomponentImpl(module);
  }

  /**
   * Callers must call setModule before build. No default AppModule is ever created.
   */
  public static final class Builder {
    private AppModule module;

    private Builder() {
    }

    public AppComponent build() {
      // Fails fast with IllegalStateException, naming the module class, instead of letting a null
      // module reach the factories in initialize.
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setModule(AppModule module) {
      // A null argument is rejected here with an exception from Preconditions. Calling setModule
      // again replaces the earlier module, and the last one set is the one used by build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

}
