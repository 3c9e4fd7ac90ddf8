/*
 * Builds and holds the application's object graph. A Builder takes one AppModule, and the private
 * constructor runs initialize(), which creates every root provider in dependency order, from
 * Context, logger and database tables up to the remote API, analytics, schedulers and settings.
 * The component injects the application, two messaging services and two reminder handlers itself,
 * and each plus method, plus settingsComponent and createAppModuleComponent, returns a new inner
 * subcomponent tied to one screen module. Subcomponents read the root providers and either cache
 * one presenter per subcomponent through DoubleCheck or build a new presenter and its use cases on
 * every inject call. Most use cases take the same nine root members: executor, scheduler provider,
 * remote API, local data store, reading session store, file storage, view callbacks, logger and
 * Gson.
 */
package com.dranolia.maneno.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.dranolia.maneno.ManenoApplication;
import com.dranolia.maneno.view.AndroidViewCallbacks;
import com.dranolia.maneno.view.AndroidViewCallbacksFactory;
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
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.data.FileStorageFactory;
import com.dranolia.maneno.data.InMemoryReadingState;
import com.dranolia.maneno.data.InMemoryReadingStateFactory;
import com.dranolia.maneno.data.LocalDataRepository;
import com.dranolia.maneno.data.LocalDataRepositoryFactory;
import com.dranolia.maneno.data2.DatabaseFactory;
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
import com.dranolia.maneno.settings.LocalSettings;
import com.dranolia.maneno.settings.LocalSettingsFactory;
import com.dranolia.maneno.settings.LocalSettingsWriter;
import com.dranolia.maneno.settings.LocalSettingsWriterFactory;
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
import com.dranolia.maneno.ui.settings.sections.personal_info.di.PersonalInfoModule;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.di.PrivacyPolicyModule;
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
import com.dranolia.maneno.di.modules.DialogCaster;
import com.dranolia.maneno.di.modules.NarrationsDialogFactory;
import com.dranolia.maneno.di.modules.SelectFriendsDialogFactory;
import com.dranolia.maneno.domain.account.FirstTaskFactory;
import com.dranolia.maneno.domain.account.LoginTypeCheckerFactory;
import com.dranolia.maneno.domain.account.NameAvailabilityTask;
import com.dranolia.maneno.domain.account.NameAvailabilityTaskFactory;
import com.dranolia.maneno.domain.account.PasswordChanger;
import com.dranolia.maneno.domain.account.PasswordCheckTask;
import com.dranolia.maneno.domain.account.PasswordCheckTaskFactory;
import com.dranolia.maneno.domain.account.ProfileTaskFactory;
import com.dranolia.maneno.domain.account.ReadingProgressLoader;
import com.dranolia.maneno.domain.account.ReadingProgressLoaderFactory;
import com.dranolia.maneno.domain.account.ReadingUseCaseFactory;
import com.dranolia.maneno.domain.account.SessionLoadTask;
import com.dranolia.maneno.domain.account.SessionLoadTaskFactory;
import com.dranolia.maneno.domain.account.SessionRefreshTask;
import com.dranolia.maneno.domain.account.SignupTask;
import com.dranolia.maneno.domain.account.SignupTaskFactory;
import com.dranolia.maneno.domain.account.TodayProgressUseCaseFactory;
import com.dranolia.maneno.domain.account.UpdateUserTask;
import com.dranolia.maneno.domain.account.UpdateUserTaskFactory;
import com.dranolia.maneno.domain.account.UploadProfilePictureTaskFactory;
import com.dranolia.maneno.domain.account.UserListTaskFactory;
import com.dranolia.maneno.domain.account.UserSessionFactory;
import com.dranolia.maneno.domain.account.UsernameCheckTask;
import com.dranolia.maneno.domain.account.UsernameCheckTaskFactory;
import com.dranolia.maneno.domain.account.ValidateUsernameTask;
import com.dranolia.maneno.domain.achievements.AchievementsUseCaseFactory;
import com.dranolia.maneno.domain.activitylogs.ActivityLogsUseCaseFactory;
import com.dranolia.maneno.domain.bookfilter.BookFilterUseCaseFactory;
import com.dranolia.maneno.domain.bookfilter.SaveBookFilterUseCaseFactory;
import com.dranolia.maneno.domain.dragon.CacheEquipmentImagesFactory;
import com.dranolia.maneno.domain.dragon.CheckDragonCacheFactory;
import com.dranolia.maneno.domain.dragon.DragonLoaderFactory;
import com.dranolia.maneno.domain.dragon.EquipmentScreenFactory;
import com.dranolia.maneno.domain.dragon.LevelLoaderFactory;
import com.dranolia.maneno.domain.dragon.PreloadDragonImagesFactory;
import com.dranolia.maneno.domain.dragon.UpdateDragonFactory;
import com.dranolia.maneno.domain.helpvideo.HelpVideoTypesUseCase;
import com.dranolia.maneno.domain.helpvideo.HelpVideoTypesUseCaseFactory;
import com.dranolia.maneno.domain.helpvideo.HelpVideosUseCase;
import com.dranolia.maneno.domain.helpvideo.HelpVideosUseCaseFactory;
import com.dranolia.maneno.domain.login.LoginUseCase2;
import com.dranolia.maneno.domain.login.LoginUseCaseFactory;
import com.dranolia.maneno.domain.login.LoginUseCaseMembersInjector;
import com.dranolia.maneno.domain.login.LoginUseCase_Factory;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase_Factory;
import com.dranolia.maneno.domain.login.LogoutUseCase_MembersInjector;
import com.dranolia.maneno.domain.login.SendSignupEmailUseCase;
import com.dranolia.maneno.domain.login.SendSignupEmailUseCaseFactory;
import com.dranolia.maneno.domain.login.SignupTypeUseCase_Factory;
import com.dranolia.maneno.domain.narration.EpubAudioClipsUseCaseFactory;
import com.dranolia.maneno.domain.narration.NarrationFileLoaderFactory;
import com.dranolia.maneno.domain.narration.NarrationListUseCaseFactory;
import com.dranolia.maneno.domain.narration.NarrationLoaderFactory;
import com.dranolia.maneno.domain.narration.NarrationUserAssignerFactory;
import com.dranolia.maneno.domain.narration.PendingNarrationUploaderFactory;
import com.dranolia.maneno.domain.narration.RecordingUploadCreatorFactory;
import com.dranolia.maneno.domain.notifications.CheckAllNotificationsRead;
import com.dranolia.maneno.domain.notifications.CheckAllNotificationsReadFactory;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.notifications.EnrichNotificationFactory;
import com.dranolia.maneno.domain.notifications.LoadNotifications;
import com.dranolia.maneno.domain.notifications.LoadNotificationsFactory;
import com.dranolia.maneno.domain.notifications.SplitNotificationsFactory;
import com.dranolia.maneno.domain.sync.RememberMeStateTaskFactory;
import com.dranolia.maneno.domain.sync.SyncTaskFactory;
import com.dranolia.maneno.domain.sync.VideoPrecacheTaskFactory;
import com.dranolia.maneno.domain.tasks.factory.CodeValidator;
import com.dranolia.maneno.domain.tasks.factory.CodeValidatorFactory;
import com.dranolia.maneno.domain.tasks.factory.FeedbackInfo;
import com.dranolia.maneno.domain.tasks.factory.FeedbackInfoFactory;
import com.dranolia.maneno.domain.tasks.factory.FeedbackInfoMembersInjector;
import com.dranolia.maneno.domain.tasks.factory.GetNotificationTypes;
import com.dranolia.maneno.domain.tasks.factory.GetNotificationTypesFactory;
import com.dranolia.maneno.domain.tasks.factory.IdValidator;
import com.dranolia.maneno.domain.tasks.factory.IdValidatorFactory;
import com.dranolia.maneno.domain.tasks.factory.LocalizedText;
import com.dranolia.maneno.domain.tasks.factory.LocalizedTextFactory;
import com.dranolia.maneno.domain.tasks.factory.SaveNotificationSettings;
import com.dranolia.maneno.domain.tasks.factory.SaveNotificationSettingsFactory;
import com.dranolia.maneno.domain.tasks.factory.SaveReadingReminder;
import com.dranolia.maneno.domain.tasks.factory.UsernameValidator;
import com.dranolia.maneno.domain.tasks.factory.UsernameValidatorFactory;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.account.SchoolLoader;
import com.dranolia.maneno.domain.account.SchoolLoaderFactory;
import com.dranolia.maneno.domain.usecase.reading.AddListenedAudioUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.ClearSessionUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.ClearStatisticsUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.ReadingDurationUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.ReadingTrackerFactory;
import com.dranolia.maneno.domain.usecase.reading.ResumeSessionUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.SaveReadingProgressUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.StartReadingSessionUseCaseFactory;
import com.dranolia.maneno.domain.usecase.reading.UpdatePagesUseCaseFactory;
import com.dranolia.maneno.domain.account.UserSearch;
import com.dranolia.maneno.domain.account.UserSearchFactory;
import com.dranolia.maneno.domain.usecase2.BookInfoUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.BookListUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.BookLoadUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.BookShelfUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.BookLikeUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.RemoveBookmarksTaskFactory;
import com.dranolia.maneno.domain.usecase2.RepositoryBundleFactory;
import com.dranolia.maneno.domain.usecase2.ServerBookListUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.SetPositionTaskFactory;
import com.dranolia.maneno.domain.usecase2.ShelfFilterFactory;
import com.dranolia.maneno.domain.usecase2.ShelfSummaryUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.SubmitAnswersTaskFactory;
import com.dranolia.maneno.domain.usecase2.TagBooksUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.TaskFetcherFactory;
import com.dranolia.maneno.domain.usecase2.UpdateUserSettingsTaskFactory;
import com.dranolia.maneno.domain.usecase2.UserTaskUseCaseFactory;
import com.dranolia.maneno.domain.user.BlockUserUseCase;
import com.dranolia.maneno.domain.user.BlockUserUseCaseFactory;
import com.dranolia.maneno.domain.user.FetchBlockedUsersUseCase;
import com.dranolia.maneno.domain.user.FetchBlockedUsersUseCaseFactory;
import com.dranolia.maneno.domain.user.FetchFollowingUseCaseFactory;
import com.dranolia.maneno.domain.user.FetchUserListsUseCase;
import com.dranolia.maneno.domain.user.FetchUserListsUseCaseFactory;
import com.dranolia.maneno.domain.user.FetchUsersUseCase;
import com.dranolia.maneno.domain.user.FetchUsersUseCaseFactory;
import com.dranolia.maneno.domain.user.FollowUserUseCase;
import com.dranolia.maneno.domain.user.FollowUserUseCaseFactory;
import com.dranolia.maneno.domain.user.MuteUserUseCase;
import com.dranolia.maneno.domain.user.MuteUserUseCaseFactory;
import com.dranolia.maneno.domain.user.UnfollowUserUseCase;
import com.dranolia.maneno.domain.user.UnfollowUserUseCaseFactory;
import com.dranolia.maneno.ui.achievements.AchievementsFragment;
import com.dranolia.maneno.ui.achievements.AchievementsFragment_MembersInjector;
import com.dranolia.maneno.ui.achievements.AchievementsPresenter;
import com.dranolia.maneno.ui.achievements.AchievementsPresenter_Factory;
import com.dranolia.maneno.ui.achievements.AchievementsView;
import com.dranolia.maneno.ui.achievements.injection.AchievementsModule_ProvidePresenterFactory;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.bookdetails.BookDetailsFragment;
import com.dranolia.maneno.ui.bookdetails.BookDetailsFragment_MembersInjector;
import com.dranolia.maneno.ui.bookdetails.BookDetailsPresenter;
import com.dranolia.maneno.ui.bookdetails.BookDetailsPresenter_Factory;
import com.dranolia.maneno.ui.bookdetails.BookDetailsView;
import com.dranolia.maneno.ui.bookdetails.di.BookDetailsModule;
import com.dranolia.maneno.ui.bookdetails.di.BookDetailsModuleProvideFactory;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopFragment;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopFragmentMembersInjector;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopPresenter;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopPresenterFactory;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopView;
import com.dranolia.maneno.ui.friends.FriendsFragment;
import com.dranolia.maneno.ui.friends.FriendsFragment_MembersInjector;
import com.dranolia.maneno.ui.friends.FriendsPresenter_Factory;
import com.dranolia.maneno.ui.friends.FriendsPresenter_MembersInjector;
import com.dranolia.maneno.ui.friends.FriendsView;
import com.dranolia.maneno.ui.help_center.HelpCenterFragment;
import com.dranolia.maneno.ui.help_center.HelpCenterFragment_MembersInjector;
import com.dranolia.maneno.ui.help_center.HelpCenterPresenter;
import com.dranolia.maneno.ui.help_center.HelpCenterPresenterFactory;
import com.dranolia.maneno.ui.help_center.HelpCenterPresenterMembersInjector;
import com.dranolia.maneno.ui.help_center.HelpCenterView;
import com.dranolia.maneno.ui.help_center.injection.HelpCenterInjector;
import com.dranolia.maneno.ui.help_center.injection.HelpCenterModule;
import com.dranolia.maneno.ui.help_center.injection.HelpCenterModuleProvideFactory;
import com.dranolia.maneno.ui.introduction.IntroductionFragment;
import com.dranolia.maneno.ui.introduction.IntroductionFragment_MembersInjector;
import com.dranolia.maneno.ui.introduction.IntroductionPresenter_Factory;
import com.dranolia.maneno.ui.introduction.IntroductionView;
import com.dranolia.maneno.ui.introduction.injection.IntroductionModule_ProvidePresenterFactory;
import com.dranolia.maneno.ui.leaderboard.LeaderboardFragment;
import com.dranolia.maneno.ui.leaderboard.LeaderboardFragment_MembersInjector;
import com.dranolia.maneno.ui.leaderboard.LeaderboardPresenter;
import com.dranolia.maneno.ui.leaderboard.LeaderboardPresenter_Factory;
import com.dranolia.maneno.ui.leaderboard.LeaderboardView;
import com.dranolia.maneno.ui.library.LibraryFragment;
import com.dranolia.maneno.ui.library.LibraryFragmentMembersInjector;
import com.dranolia.maneno.ui.library.LibraryPresenterFactory;
import com.dranolia.maneno.ui.library.LibraryView;
import com.dranolia.maneno.ui.login.LoginActivity;
import com.dranolia.maneno.ui.login.LoginActivity_MembersInjector;
import com.dranolia.maneno.ui.login.LoginView;
import com.dranolia.maneno.ui.login.LoginPresenter;
import com.dranolia.maneno.ui.login.LoginPresenter_Factory;
import com.dranolia.maneno.ui.login.di.LoginModuleProvideFactory;
import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.main.MainActivity_MembersInjector;
import com.dranolia.maneno.ui.main.MainPresenter;
import com.dranolia.maneno.ui.main.MainPresenter_Factory;
import com.dranolia.maneno.ui.main.MainView;
import com.dranolia.maneno.ui.main.di.MainActivityModule_ProvideViewFactory;
import com.dranolia.maneno.ui.narrations.NarrationsDialog;
import com.dranolia.maneno.ui.narrations.NarrationsDialog_MembersInjector;
import com.dranolia.maneno.ui.narrations.NarrationsPresenter_Factory;
import com.dranolia.maneno.ui.notifications.NotificationFragment;
import com.dranolia.maneno.ui.notifications.NotificationFragment_MembersInjector;
import com.dranolia.maneno.ui.notifications.NotificationPresenter_Factory;
import com.dranolia.maneno.ui.notifications.NotificationsView;
import com.dranolia.maneno.ui.notifications.NotificationView;
import com.dranolia.maneno.ui.notifications.NotificationsFragment;
import com.dranolia.maneno.ui.notifications.NotificationsFragment_MembersInjector;
import com.dranolia.maneno.ui.notifications.di.NotificationsModule_ProvideNotificationViewFactory;
import com.dranolia.maneno.ui.notifications.di.NotificationsModule_ProvideNotificationsViewFactory;
import com.dranolia.maneno.ui.profile.ProfileFragment;
import com.dranolia.maneno.ui.profile.ProfileFragmentMembersInjector;
import com.dranolia.maneno.ui.profile.ProfilePresenter;
import com.dranolia.maneno.ui.profile.ProfilePresenter_Factory;
import com.dranolia.maneno.ui.profile.ProfileView;
import com.dranolia.maneno.ui.profile.di.ProfileModule_ProvideProfileFactory;
import com.dranolia.maneno.ui.reading.NarrationPlayer;
import com.dranolia.maneno.ui.reading.NarrationRecorder;
import com.dranolia.maneno.ui.reading.ReadingActivity;
import com.dranolia.maneno.ui.reading.ReadingActivityMembersInjector;
import com.dranolia.maneno.ui.reading.ReadingPresenter;
import com.dranolia.maneno.ui.reading.ReadingPresenterFactory;
import com.dranolia.maneno.ui.reading.ReadingView;
import com.dranolia.maneno.ui.reading.audio.AudioReadingActivity;
import com.dranolia.maneno.ui.reading.audio.AudioReadingActivity_MembersInjector;
import com.dranolia.maneno.ui.reading.audio.AudioReadingPresenter;
import com.dranolia.maneno.ui.reading.audio.AudioReadingPresenter_Factory;
import com.dranolia.maneno.ui.reading.audio.AudioReadingView;
import com.dranolia.maneno.ui.reading.di.AudioReadingModule;
import com.dranolia.maneno.ui.reading.di.AudioReadingModule_ProvideViewFactory;
import com.dranolia.maneno.ui.reading.di.EpubReadingModule;
import com.dranolia.maneno.ui.reading.di.EpubReadingModule_ProvideEpubReaderFactory;
import com.dranolia.maneno.ui.reading.di.ReadingModule;
import com.dranolia.maneno.ui.reading.di.ReadingModule_ProvideActivityFactory;
import com.dranolia.maneno.ui.reading.di.ReadingModule_ProvidePresenterFactory;
import com.dranolia.maneno.ui.reading.di.ReadingModule_ProvideSettingsFactory;
import com.dranolia.maneno.ui.reading.epub.EpubReaderView;
import com.dranolia.maneno.ui.reading.epub.EpubReadingActivity;
import com.dranolia.maneno.ui.reading.epub.EpubReadingActivityMembersInjector;
import com.dranolia.maneno.ui.reading.epub.EpubReadingPresenter;
import com.dranolia.maneno.ui.reading.epub.ReadingListener;
import com.dranolia.maneno.ui.select_friends.SelectFriendsDialog;
import com.dranolia.maneno.ui.select_friends.SelectFriendsDialog_MembersInjector;
import com.dranolia.maneno.ui.select_friends.SelectFriendsPresenter;
import com.dranolia.maneno.ui.select_friends.SelectFriendsPresenter_Factory;
import com.dranolia.maneno.ui.select_friends.SelectFriendsPresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.SettingsFragment;
import com.dranolia.maneno.ui.settings.SettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.SettingsPresenter;
import com.dranolia.maneno.ui.settings.SettingsPresenter_Factory;
import com.dranolia.maneno.ui.settings.SettingsView;
import com.dranolia.maneno.ui.settings.di.SettingsModule_ProvideSettingsViewFactory;
import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsPresenter;
import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsPresenter_Factory;
import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsPresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsSettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsView;
import com.dranolia.maneno.ui.settings.sections.contact_us.di.ContactUsModule_ProvideViewFactory;
import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsPresenter;
import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsPresenter_Factory;
import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsView;
import com.dranolia.maneno.ui.settings.sections.how_to.di.HowToSettingsModule_ProvideViewFactory;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipNumberFormDialog;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsPresenter;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsPresenter_Factory;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsPresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsView;
import com.dranolia.maneno.ui.settings.sections.memberships.module.MembershipsSettingsModule_ProvideViewFactory;
import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsPresenter;
import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsPresenter_Factory;
import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsPresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsView;
import com.dranolia.maneno.ui.settings.sections.notifications.di.NotificationsProvidesFactory;
import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsPresenter;
import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsPresenter_Factory;
import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsPresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsView;
import com.dranolia.maneno.ui.settings.sections.personal_info.di.PersonalInfoModule_ProvideViewFactory;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicyPresenter;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicyPresenter_Factory;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicyPresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicySettingsFragment;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicySettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicyView;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.di.PrivacyPolicyModule_ProvideViewFactory;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersPresenter;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersSettingsFragmentFactory;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersSettingsFragmentMembersInjector;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersSettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersView;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.di.ReadingRemindersViewFactory;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsPresenter;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsPresenterFactory;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsPresenterMembersInjector;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsSettingsFragmentMembersInjector;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsView;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.di.TermsAndConditionsProvideFactory;
import com.dranolia.maneno.ui.signup.NotaMemberSignupActivity;
import com.dranolia.maneno.ui.signup.NotaMemberSignupPresenterFactory;
import com.dranolia.maneno.ui.signup.NotaMemberSignupPresenterMembersInjector;
import com.dranolia.maneno.ui.signup.PrivateConsumerSignupActivity;
import com.dranolia.maneno.ui.signup.PrivateConsumerSignupActivityInjector;
import com.dranolia.maneno.ui.signup.PrivateConsumerSignupPresenter;
import com.dranolia.maneno.ui.signup.PrivateConsumerSignupPresenterFactory;
import com.dranolia.maneno.ui.signup.SchoolUserSignupActivity;
import com.dranolia.maneno.ui.signup.SchoolUserSignupPresenter;
import com.dranolia.maneno.ui.signup.SchoolUserSignupPresenterFactory;
import com.dranolia.maneno.ui.signup.SchoolUserSignupPresenterMembersInjector;
import com.dranolia.maneno.ui.signup.SignupActivity;
import com.dranolia.maneno.ui.signup.SignupActivity_MembersInjector;
import com.dranolia.maneno.ui.signup.SignupPresenter;
import com.dranolia.maneno.ui.signup.SignupPresenter_Factory;
import com.dranolia.maneno.ui.signup.SignupPresenter_MembersInjector;
import com.dranolia.maneno.ui.signup.SignupView2;
import com.dranolia.maneno.ui.signup.SignupView;
import com.dranolia.maneno.ui.signup.di.PrivateConsumerSignupRouterFactory;
import com.dranolia.maneno.ui.signup.di.SignupRouterFactory;
import com.dranolia.maneno.ui.start.StartActivity;
import com.dranolia.maneno.ui.start.StartActivityMembersInjector;
import com.dranolia.maneno.ui.start.StartPresenter;
import com.dranolia.maneno.ui.start.StartPresenter_Factory;
import com.dranolia.maneno.ui.start.StartView;
import com.dranolia.maneno.ui.start.di.StartActivityModuleProvider;
import com.dranolia.maneno.ui.storage_chest.StorageChestFragment;
import com.dranolia.maneno.ui.storage_chest.StorageChestFragmentMembersInjector;
import com.dranolia.maneno.ui.storage_chest.StorageChestPresenter;
import com.dranolia.maneno.ui.storage_chest.StorageChestPresenterFactory;
import com.dranolia.maneno.ui.storage_chest.StorageChestView;
import com.dranolia.maneno.ui.storage_chest.injection.StorageChestModuleFactory;
import com.dranolia.maneno.ui.your_dragon.YourDragonFragment;
import com.dranolia.maneno.ui.your_dragon.YourDragonFragment_MembersInjector;
import com.dranolia.maneno.ui.your_dragon.YourDragonPresenter;
import com.dranolia.maneno.ui.your_dragon.YourDragonPresenter_Factory;
import com.dranolia.maneno.ui.your_dragon.YourDragonView;
import com.dranolia.maneno.ui.your_dragon.di.YourDragonModuleFactory;
import com.dranolia.maneno.ui.reading.di.AudioReadingMembersInjector;
import com.dranolia.maneno.ui.reading.di.EpubReadingMembersInjector;
import com.dranolia.maneno.ui.reading.di.ReadingMembersInjector;
import com.dranolia.maneno.ui.bookdetails.di.BookDetailsFragmentInjector;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.di.PrivacyPolicyFragmentComponent;
import com.dranolia.maneno.ui.settings.sections.personal_info.di.PersonalInfoFragmentComponent;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.di.ReadingRemindersSubcomponent;
import com.dranolia.maneno.domain.account.PaymentUrlTaskFactory;
import com.dranolia.maneno.domain.sync.ClearLoginFlagTaskFactory;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.ui.base.ActivityView;
import com.dranolia.maneno.ui.onboarding.OnboardingActivity;
import com.dranolia.maneno.ui.onboarding.OnboardingActivity_MembersInjector;
import com.dranolia.maneno.ui.onboarding.OnboardingPresenter;
import com.dranolia.maneno.ui.onboarding.OnboardingPresenterImpl;
import com.dranolia.maneno.ui.onboarding.OnboardingPresenter_Factory;
import com.dranolia.maneno.ui.onboarding.di.OnboardingInjector;
import com.dranolia.maneno.ui.onboarding.di.OnboardingModule;
import com.dranolia.maneno.ui.onboarding.di.OnboardingModuleFactory;
import com.dranolia.maneno.ui.subscription.SubscriptionPresenter;
import com.dranolia.maneno.ui.subscription.SubscriptionPresenterFactory;
import com.dranolia.maneno.ui.subscription.SubscriptionPresenterMembersInjector;
import com.dranolia.maneno.ui.subscription.SubscriptionRequiredActivity;
import com.dranolia.maneno.ui.subscription.SubscriptionRequiredActivityMembersInjector;
import com.dranolia.maneno.ui.subscription.injection.SubscriptionInjector;
import com.dranolia.maneno.ui.subscription.injection.SubscriptionModule;
import com.dranolia.maneno.ui.subscription.injection.SubscriptionModuleFactory;
import com.dranolia.maneno.notifications.FirebaseInstanceIdServiceInjector;
import com.dranolia.maneno.notifications.FirebaseMessagingServiceInjector;
import com.dranolia.maneno.reminders.ReadingReminderBootHandlerInjector;
import com.dranolia.maneno.reminders.ReadingReminderHandlerInjector;
import com.dranolia.maneno.ui.signup.SignupNotaView;
import com.dranolia.maneno.ui.signup.SchoolSignupView;
import com.dranolia.maneno.ui.signup.di.NotaMemberSignupRouterFactory;
import com.dranolia.maneno.ui.signup.di.SchoolUserSignupRouterFactory;
import com.dranolia.maneno.ui.signup.NotaMemberSignupActivityInjector;
import com.dranolia.maneno.ui.signup.SchoolUserSignupActivityInjector;
import com.dranolia.maneno.ui.signup.NotaMemberSignupPresenter;
import com.dranolia.maneno.ui.signup.SignupPresenterMembersInjector;
import com.dranolia.maneno.domain.login.SchoolsUseCase_Factory;
import com.dranolia.maneno.domain.login.UserCheck_Factory;
import com.dranolia.maneno.ui.notifications.NotificationsPresenter_Factory;
import com.dranolia.maneno.ui.notifications.NotificationsPresenter_MembersInjector;
import com.dranolia.maneno.domain.dragon.EquipmentAffordabilityCheckFactory;
import com.dranolia.maneno.ui.reading.di.EpubReadingModule_ProvideSettingsFactory;
import com.dranolia.maneno.ui.reading.di.EpubReadingModule_ProvidePresenterFactory;
import com.dranolia.maneno.ui.reading.di.EpubReadingModule_ProvideDocumentLoaderFactory;
import com.dranolia.maneno.ui.reading.epub.EpubReaderFactory;
import com.dranolia.maneno.ui.leaderboard.di.LeaderboardPresenterFactory;
import com.dranolia.maneno.ui.friends.di.FriendsModule_ProvideFriendsPresenterFactory;
import com.dranolia.maneno.ui.equipment_shop.di.EquipmentShopModule_ProvideShopViewFactory;
import com.dranolia.maneno.domain.leaderboard.LeaderboardUseCaseFactory;
import com.dranolia.maneno.ui.library.di.LibraryModule_ProvidePresenterFactory;


/**
 * Each root field is assigned once, in initialize(), and is not reassigned anywhere in this class.
 * Because initialize() runs inside the constructor, every root field is set before a caller can
 * reach an inject or plus method, so the inner subcomponents can read them through
 * DaggerAppComponent.this without null checks. Most Provider fields are DoubleCheck wrappers,
 * which create their object on the first get() and return that same object afterwards.
 * videoDaoFactory and bookDownloadDaoFactory are stored as bare factories, so this class adds no
 * caching to them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This holds the cached Context from the module, and it is assigned first in initialize()
   * because so much else depends on it. The shared preferences, database helper, local data
   * repository, both analytics sources, file storage, local settings and every ReminderScheduler
   * built by reminderManager() read this provider. If a later step took it while it was still
   * unset, that factory would hold a null provider and fail when first asked for a value.
   */
  private Provider<Context> contextProvider2;

  /**
   * These SharedPreferences come from the module through the cached Context. In this class they
   * are read only by LocalDataRepositoryFactory, so changing how they are built affects only
   * localDataRepository and what sits on top of it.
   */
  private Provider<SharedPreferences> sharedPreferences;

  /**
   * This is the single SQLiteDatabase, opened through the module's DatabaseFactory from
   * databaseHelper. Every DAO provider and LocalRepositoryFactory receive this provider, not the
   * database itself. The database is therefore opened on the first DAO or repository get(), not
   * when the component is built.
   */
  private Provider<SQLiteDatabase> database;

  /**
   * This ListenerRegistry comes from the module with no other input. It is declared first but
   * assigned near the end of initialize(), and that works because it is only read by
   * ShelfFilterFactory.create calls inside subcomponents, which can exist only after the
   * constructor has finished.
   */
  private Provider<ListenerRegistry> settingsProvider;

  /**
   * Each DAO provider in this group is a DoubleCheck over a factory given the database provider
   * and the matching table provider, so the component keeps one instance of each DAO. The full set
   * goes to LocalRepositoryFactory.create as positional arguments. Adding a DAO means adding a
   * field, a create call and an argument in the matching place.
   */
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

  /**
   * This one is kept as the factory object itself, not wrapped in DoubleCheck, so this class does
   * not cache the video DAO it yields. It is passed to LocalRepositoryFactory in the slot between
   * equipmentImageDao and helpVideoTypeDao.
   */
  private VideoDaoFactory videoDaoFactory;

  private Provider<HelpVideoTypeDao> helpVideoTypeDao;

  /**
   * Like videoDaoFactory, this is stored unwrapped and passed as the last argument to
   * LocalRepositoryFactory, so no caching is added here for book download rows.
   */
  private BookDownloadDaoFactory bookDownloadDaoFactory;

  /**
   * This LocalRepository is built from the logger, the database and all seventeen DAO sources. It
   * is the only consumer of the DAOs in this class, and in turn it is consumed only by
   * LocalDataRepositoryFactory.
   */
  private Provider<LocalRepository> localRepository;

  /**
   * This joins Context, shared preferences, the SQL-backed local repository and the logger into
   * one data-layer object. The module then exposes it as the LocalDataStore held in
   * bookRepositoryProvider.
   */
  private Provider<LocalDataRepository> localDataRepository;

  /**
   * The LocalDataStore passed as the fourth of the nine use-case members. It is also given
   * straight to the RemoteApi, the EpubParser, ShelfFilterFactory, the help centre and several
   * reading and book presenters, and to both Firebase services. Because it is cached, all of them
   * share one store.
   */
  private Provider<LocalDataStore> bookRepositoryProvider;

  /**
   * The application object supplied by the module. In this class its only reader is
   * DomainServicesFactory, which builds the RemoteApi.
   */
  private Provider<ManenoApplication> application;

  /**
   * One Gson instance, shared by the Retrofit converter factory, the data-layer file storage and
   * the ninth member of every use case. Changing its configuration changes both network parsing
   * and whatever file storage writes.
   */
  private Provider<Gson> gsonProvider;

  /**
   * The Gson converter built from gsonProvider. Nine of the ten endpoint factories receive it;
   * downloadDataEndpoint is the one that does not.
   */
  private Provider<GsonConverterFactory> gsonConverterFactory;

  /**
   * A ProgressListener produced by the module's ApiServiceFactory. Its only reader here is
   * OkHttpClientFactory, so the one HTTP client, and every endpoint using it, shares this
   * listener.
   */
  private Provider<ProgressListener> progressListener;

  /**
   * One OkHttpClient, shared by all ten endpoint providers. Because it is cached, connection
   * settings and the progress listener apply across every backend call made through these
   * endpoints.
   */
  private Provider<OkHttpClient> okHttpClient;

  /**
   * Each endpoint below is a cached Retrofit-style service built by a module factory from the
   * converter factory and the shared client. downloadDataEndpoint is built from the client alone.
   * All ten feed DomainServicesFactory in a fixed order.
   */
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

  /**
   * The RemoteApi passed as the third use-case member. It is built from the application, the local
   * data store, the logger and all ten endpoints. The instance-id service also receives it, as its
   * token saver.
   */
  private Provider<RemoteApi> bookRepository;

  /**
   * The single InMemoryReadingState, created by a factory that takes no arguments. It is read only
   * by UseCaseFactory2, which exposes it as the ReadingSessionStore.
   */
  private Provider<InMemoryReadingState> inMemoryReadingState;

  /**
   * The ReadingSessionStore backed by the one InMemoryReadingState, so every consumer works on the
   * same state object. It is the fifth use-case member and LogoutUseCase's extra session store. It
   * is also the store that BasePresenter setters receive, whether named book repository or
   * session, and the instance-id service's token store.
   */
  private Provider<ReadingSessionStore> progressRepositoryProvider;

  /**
   * Despite its name this field holds the GoogleAnalytics object built from Context. The Tracker
   * in googleAnalytics is derived from it, so this one must be assigned first.
   */
  private Provider<com.google.android.gms.analytics.GoogleAnalytics> googleAnalyticsTracker;

  /**
   * The analytics Tracker, made by the module from the GoogleAnalytics provider above. Together
   * with Firebase it forms AndroidViewCallbacks.
   */
  private Provider<com.google.android.gms.analytics.Tracker> googleAnalytics;

  /**
   * FirebaseAnalytics, built by the module from the cached Context and read only by
   * AndroidViewCallbacksFactory.
   */
  private Provider<FirebaseAnalytics> firebaseAnalytics;

  /**
   * AndroidViewCallbacks combining the Tracker and FirebaseAnalytics. The module narrows it to the
   * domain ViewCallbacks held in analyticsProvider.
   */
  private Provider<AndroidViewCallbacks> analyticsTracker;

  /**
   * The ViewCallbacks passed as the seventh use-case member, and given to BaseFragment analytics
   * setters, to BasePresenter setters, to the messaging service as activity tracker and to
   * SignupActivity. Since it is cached, every screen reports through one object.
   */
  private Provider<ViewCallbacks> analyticsProvider;

  private Provider<BackgroundExecutor> backgroundExecutor;

  /**
   * The Executor passed as the first use-case member. It is the module's view of the cached
   * BackgroundExecutor, so all use cases share one executor.
   */
  private Provider<Executor> executorProvider;

  private Provider<RxSchedulerProvider> rxSchedulerProvider;

  /**
   * The ObservableProvider passed as the second use-case member, built by the module from the
   * shared RxSchedulerProvider. The setter for this slot is named injectCache,
   * injectObservableProvider or injectObservable in different methods of this class.
   */
  private Provider<ObservableProvider> schedulerProvider;

  /**
   * The data-layer FileStorage, written with its full name because the simple name FileStorage is
   * imported for the domain interface. It is built from Context and Gson.
   */
  private Provider<com.dranolia.maneno.data.FileStorage> fileStorage;

  /**
   * The domain FileStorage passed as the sixth use-case member, and given directly to
   * ShelfFilterFactory, the EpubParser and the book details presenter. It wraps the data-layer
   * fileStorage through the module.
   */
  private Provider<FileStorage> bookRepository2;

  /**
   * A SpeechSynthesizer built by the module from the AndroidLogger. Every activity receives it
   * through BaseActivity_MembersInjector, and the reading, epub and book details presenters also
   * get it.
   */
  private Provider<SpeechSynthesizer> activityNavigatorProvider;

  /**
   * The Navigator that every BasePresenter receives as its navigator. Its factory takes no module,
   * and it is cached, so all presenters share one navigator.
   */
  private Provider<Navigator> errorReporterProvider;

  private Provider<LocalSettingsWriter> identityManager;

  /**
   * The SettingsWriter wrapping LocalSettingsWriter. LoginUseCase2 and LoginUseCase_Factory
   * receive it as a user repository, and the school signup presenter receives it as its support
   * request use case.
   */
  private Provider<SettingsWriter> achievementRepositoryProvider;

  private Provider<LocalSettings> deviceInfoProvider;

  /**
   * The Settings view over LocalSettings built from Context. FeedbackInfo takes it as device info,
   * and the school signup presenter takes it as device info provider.
   */
  private Provider<Settings> notificationRepositoryProvider;

  /**
   * The EpubParser, built from the domain file storage, the local data store and the logger. The
   * existing note explains why it is assigned last; BookLoadUseCaseFactory is its only reader
   * here.
   */
  private Provider<EpubParser> epubRepositoryProvider;

  /**
   * The AndroidLogger with no inputs. The Logger in sessionManager and the SpeechSynthesizer are
   * both built from it, so it is created early.
   */
  private Provider<AndroidLogger> apiProvider;

  /**
   * The Logger passed as the eighth use-case member. It is also given to BaseActivity and
   * BaseFragment logger setters, most BasePresenter logger setters, the data layer, the RemoteApi
   * and the EpubParser. It is assigned second in initialize() because LocalRepository and
   * LocalDataRepository need it.
   */
  private Provider<Logger> sessionManager;

  /**
   * Each table provider below is a DoubleCheck over a factory with no arguments. Every table is
   * read twice: once by the database helper and once by its DAO factory. Caching means both see
   * the same table object.
   */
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

  /**
   * The database helper, built from Context and all seventeen table providers. It is the only
   * source of the SQLiteDatabase, so every DAO depends on it through the database provider.
   */
  private Provider<ManenoDatabaseHelper> databaseHelper;

  /**
   * Private so that the only way in is builder().build(), which first checks that the module is
   * set. initialize() runs here, so a finished component never has unset root providers.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * This is the start of the only construction path. For example,
   * DaggerAppComponent.builder().setModule(module).build() returns an AppComponent with all root
   * providers in place.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new ClearSessionTask on each call, with the nine shared members filled in. The
   * messaging service gets a fresh one every time it is injected.
   */
  private ClearSessionTask clearSessionTask() {
    return injectUseCase(ClearSessionTaskFactory.create());
  }

  /**
   * Makes a new GetReadingReminders on each call. Both reminder handlers and the reading reminders
   * presenter use it, so none of them share an instance.
   */
  private com.dranolia.maneno.domain.tasks.factory.GetReadingReminders getReadingReminders() {
    return injectTaskUseCase(GetReadingRemindersFactory.newInstance());
  }

  /**
   * Makes a new ReminderScheduler on every call, but each one is given the same cached Context.
   * The boot handler, the reminder handler and the reading reminders presenter each get their own
   * scheduler.
   */
  private ReminderScheduler reminderManager() {
    return ReminderScheduler_Factory.newInstance(contextProvider2.get());
  }

  /**
   * The nine UseCase members, from the root providers, in the order of the factories.
   */
  private ClearSessionTask injectUseCase(ClearSessionTask instance) {
    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
    UseCaseMembersInjector.injectCache(instance, schedulerProvider.get());
    UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
    UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
    // The sixth member slot is called injectSettings here, and it receives bookRepository2, the
    // domain FileStorage, in the same position that other methods fill through injectFileStorage.
    UseCaseMembersInjector.injectSettings(instance, bookRepository2.get());
    UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
    UseCaseMembersInjector.injectErrorHandler(instance, sessionManager.get());
    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Fills the same nine members as injectUseCase, in the same order, for GetReadingReminders. It
   * is kept separate because the parameter type differs and the method is not generic.
   */
  private com.dranolia.maneno.domain.tasks.factory.GetReadingReminders injectTaskUseCase(
      com.dranolia.maneno.domain.tasks.factory.GetReadingReminders instance) {
    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
    UseCaseMembersInjector.injectCache(instance, schedulerProvider.get());
    UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
    UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
    UseCaseMembersInjector.injectSettings(instance, bookRepository2.get());
    UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
    UseCaseMembersInjector.injectErrorHandler(instance, sessionManager.get());
    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * The nine UseCase members, from the root providers, for graphs that build a use case by hand.
   */
  @SuppressWarnings("unchecked")
  private <T extends UseCase> T injectUseCaseMembers(T instance) {
    // Generic over UseCase and returning the same object it was given, so a call such as
    // injectUseCaseMembers(LogoutUseCase_Factory.newInstance()) still yields a LogoutUseCase that
    // the caller can keep filling. The nine get() calls return cached root objects, so nothing new
    // is created here apart from what the caller passed in.
    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
    UseCaseMembersInjector.injectCache(instance, schedulerProvider.get());
    UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
    UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
    UseCaseMembersInjector.injectSettings(instance, bookRepository2.get());
    UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
    UseCaseMembersInjector.injectErrorHandler(instance, sessionManager.get());
    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * The six BasePresenter members, with a new logout and notification use case each time.
   */
  private void injectBasePresenterMembers(BasePresenter<?> presenter) {
    BasePresenter_MembersInjector.injectSession(presenter, sessionManager.get());
    BasePresenter_MembersInjector.injectNavigator(presenter, errorReporterProvider.get());
    // LogoutUseCase needs one more member beyond the nine, its session store, so the nine-member
    // helper runs first and the extra setter follows on the next line. Every BasePresenter filled
    // here gets its own new LogoutUseCase.
    LogoutUseCase logoutUseCase = injectUseCaseMembers(LogoutUseCase_Factory.newInstance());
    LogoutUseCase_MembersInjector.injectSessionStore(logoutUseCase, progressRepositoryProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(presenter, logoutUseCase);
    BasePresenter_MembersInjector.injectPreferences(presenter, analyticsProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(presenter, progressRepositoryProvider.get());
    // A new EnrichNotification is built and filled on each call, so two presenters filled through
    // this method never share a notification use case.
    BasePresenter_MembersInjector.injectNotificationUseCase(presenter, injectUseCaseMembers(EnrichNotificationFactory.newInstance()));
  }

  // ManenoApplication has no injected fields.
  private ManenoApplication injectApplication(ManenoApplication instance) {
    return instance;
  }

  /**
   * Sets four members on the instance-id service, all from cached root providers: the logger, the
   * local data store, the RemoteApi as token saver and the reading session store as token store.
   * Injecting a second service instance therefore hands it the same four objects.
   */
  private ManenoFirebaseInstanceIdService injectInstanceIdService(ManenoFirebaseInstanceIdService instance) {
    FirebaseInstanceIdServiceInjector.injectErrorHandler(instance, sessionManager.get());
    FirebaseInstanceIdServiceInjector.injectSessionStore(instance, bookRepositoryProvider.get());
    FirebaseInstanceIdServiceInjector.injectTokenSaver(instance, bookRepository.get());
    FirebaseInstanceIdServiceInjector.injectTokenStore(instance, progressRepositoryProvider.get());
    return instance;
  }

  private ManenoFirebaseMessagingService injectMessagingService(ManenoFirebaseMessagingService instance) {
    // Uses clearSessionTask(), so each injected messaging service gets its own ClearSessionTask,
    // while the other three members are shared cached objects.
    FirebaseMessagingServiceInjector.injectUseCase(instance, clearSessionTask());
    FirebaseMessagingServiceInjector.injectActivityTracker(instance, analyticsProvider.get());
    FirebaseMessagingServiceInjector.injectSessionStore(instance, bookRepositoryProvider.get());
    FirebaseMessagingServiceInjector.injectErrorHandler(instance, sessionManager.get());
    return instance;
  }

  private ReadingReminderBootHandler injectBootHandler(ReadingReminderBootHandler instance) {
    // Each boot handler injection builds a new GetReadingReminders and, two lines below, a new
    // ReminderScheduler. Only the logger is a shared object.
    ReadingReminderBootHandlerInjector.injectReadingRemindersUseCase(instance, getReadingReminders());
    ReadingReminderBootHandlerInjector.injectErrorHandler(instance, sessionManager.get());
    ReadingReminderBootHandlerInjector.injectScheduler(instance, reminderManager());
    return instance;
  }

  private ReadingReminderHandler injectReminderHandler(ReadingReminderHandler instance) {
    // Same three members as the boot handler, each set through this handler's own injector. The
    // scheduler and the reminders use case are again new per injection.
    ReadingReminderHandlerInjector.injectScheduler(instance, reminderManager());
    ReadingReminderHandlerInjector.injectReadingRemindersUseCase(instance, getReadingReminders());
    ReadingReminderHandlerInjector.injectErrorHandler(instance, sessionManager.get());
    return instance;
  }

  // Scoped bindings are wrapped in DoubleCheck so each instance is created only once.
  private void initialize(final Builder builder) {
    // The Context provider comes first because shared preferences, the database helper and several
    // later factories take it as an argument. Each argument is read when the create call runs, so
    // a provider that had not been assigned yet would be captured as null.
    this.contextProvider2 = DoubleCheck.provider(ContextFactory.create(builder.module));
    this.sharedPreferences = DoubleCheck.provider(SharedPreferencesFactory.create(builder.module, contextProvider2));
    this.apiProvider = DoubleCheck.provider(AndroidLoggerFactory.create());
    // The Logger is built right after the AndroidLogger and before the tables, because
    // LocalRepositoryFactory and LocalDataRepositoryFactory, a few steps later, take it as an
    // argument.
    this.sessionManager = DoubleCheck.provider(DomainRepositoryFactory.create(builder.module, apiProvider));
    // The seventeen table providers are created before the helper and the DAOs that take them.
    // Their factories need no input, so their order among themselves does not matter.
    this.userTable = DoubleCheck.provider(UserTableFactory.create());
    this.authenticationTable = DoubleCheck.provider(AuthenticationTableFactory.create());
    this.appDataTable = DoubleCheck.provider(AppDataTableFactory.create());
    this.userLevelTable = DoubleCheck.provider(UserLevelTableFactory.create());
    this.tagsTable = DoubleCheck.provider(TagsTableFactory.create());
    this.countriesTable = DoubleCheck.provider(CountriesTableFactory.create());
    this.languageTable = DoubleCheck.provider(LanguageTableFactory.create());
    this.schoolTable = DoubleCheck.provider(SchoolTableFactory.create());
    this.colorCodesTable = DoubleCheck.provider(ColorCodesTableFactory.create());
    this.dragonColorsTable = DoubleCheck.provider(DragonColorsTableFactory.create());
    this.equipmentTierTable = DoubleCheck.provider(EquipmentTierTableFactory.create());
    this.equipmentTypeTable = DoubleCheck.provider(EquipmentTypeTableFactory.create());
    this.equipmentTable = DoubleCheck.provider(EquipmentTableFactory.create());
    this.equipmentImagesTable = DoubleCheck.provider(EquipmentImagesTableFactory.create());
    this.videosTable = DoubleCheck.provider(VideosTableFactory.create());
    this.helpVideoTypeTable = DoubleCheck.provider(HelpVideoTypeTableFactory.create());
    this.bookDownloadInfoTable = DoubleCheck.provider(BookDownloadInfoTableFactory.create());
    // Takes Context plus the seventeen table providers, eighteen arguments in all and matched by
    // position. Adding a table means adding it here and to the helper factory in the same place.
    this.databaseHelper = DoubleCheck.provider(DatabaseFactory.create(contextProvider2, userTable, authenticationTable, appDataTable, userLevelTable, tagsTable, countriesTable, languageTable, schoolTable, colorCodesTable, dragonColorsTable, equipmentTierTable, equipmentTypeTable, equipmentTable, equipmentImagesTable, videosTable, helpVideoTypeTable, bookDownloadInfoTable));
    // Written with the full name because data2.DatabaseFactory is imported for the helper step
    // above. This module factory turns the helper into the SQLiteDatabase.
    this.database = DoubleCheck.provider(com.dranolia.maneno.di.modules.DatabaseFactory.create(builder.module, databaseHelper));
    this.userDao = DoubleCheck.provider(com.dranolia.maneno.dao.UserDaoFactory.create(database, userTable));
    this.authenticationDao = DoubleCheck.provider(AuthenticationDaoFactory.create(database, authenticationTable));
    // The AppDataDao comes from SecondaryDaoFactory rather than a factory named after the DAO,
    // given the database and the app data table like the others.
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
    // Not wrapped in DoubleCheck; the factory object itself is kept and handed on, so each value
    // it yields is not cached by this class.
    this.videoDaoFactory = VideoDaoFactory.create(database, videosTable);
    this.helpVideoTypeDao = DoubleCheck.provider(HelpVideoTypeDaoFactory.create(database, helpVideoTypeTable));
    this.bookDownloadDaoFactory = BookDownloadDaoFactory.create(database, bookDownloadInfoTable);
    // Nineteen positional arguments: the logger, the database, then the DAO sources. tagDao,
    // languageDao and countryDao follow this order even though the table providers were created
    // countries-first, so keep the argument order in step with LocalRepositoryFactory.create, not
    // with the table list.
    this.localRepository = DoubleCheck.provider(LocalRepositoryFactory.create(sessionManager, database, userDao, authenticationDao, appDataDao, userLevelDao, tagDao, languageDao, countryDao, schoolDao, colorCodeDao, dragonColorDao, equipmentTierDao, equipmentTypeDao, equipmentDao, equipmentImageDao, videoDaoFactory, helpVideoTypeDao, bookDownloadDaoFactory));
    this.localDataRepository = DoubleCheck.provider(LocalDataRepositoryFactory.create(contextProvider2, sharedPreferences, localRepository, sessionManager));
    // The module turns the concrete data repository into the LocalDataStore. Everything after this
    // point that needs local data takes this provider.
    this.bookRepositoryProvider = DoubleCheck.provider(AppModuleProvideDataSourceFactory.create(builder.module, localDataRepository));
    this.application = DoubleCheck.provider(ManenoApplicationFactory.create(builder.module));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.module));
    // The converter factory needs Gson, so gsonProvider is assigned on the line before it.
    this.gsonConverterFactory = DoubleCheck.provider(GsonConverterFactoryProviderFactory.create(builder.module, gsonProvider));
    this.progressListener = DoubleCheck.provider(ApiServiceFactory.create(builder.module));
    // The HTTP client wraps the progress listener from the previous line. All endpoint factories
    // below take this one client provider.
    this.okHttpClient = DoubleCheck.provider(OkHttpClientFactory.create(builder.module, progressListener));
    this.appSettingsEndpoint = DoubleCheck.provider(AppSettingsEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    this.authenticationEndpoint = DoubleCheck.provider(AuthenticationEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    this.uniloginAuthenticationEndpoint = DoubleCheck.provider(UniloginEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    this.booksEndpoint = DoubleCheck.provider(BooksEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    this.dictionariesEndpoint = DoubleCheck.provider(DictionariesEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    this.usersEndpoint = DoubleCheck.provider(UsersEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    this.equipmentsEndpoint = DoubleCheck.provider(EquipmentsEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    // The only endpoint built without the Gson converter factory; its factory takes the module and
    // the client alone.
    this.downloadDataEndpoint = DoubleCheck.provider(DownloadDataEndpointFactory.create(builder.module, okHttpClient));
    this.notificationsEndpoint = DoubleCheck.provider(NotificationsEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    this.narrationsEndpoint = DoubleCheck.provider(NarrationsEndpointFactory.create(builder.module, gsonConverterFactory, okHttpClient));
    // Fourteen arguments: the module, the application, the local data store, the logger and the
    // ten endpoints in a fixed order. Every one of them must be assigned above this line.
    this.bookRepository = DoubleCheck.provider(DomainServicesFactory.create(builder.module, application, bookRepositoryProvider, sessionManager, appSettingsEndpoint, authenticationEndpoint, uniloginAuthenticationEndpoint, booksEndpoint, dictionariesEndpoint, usersEndpoint, equipmentsEndpoint, downloadDataEndpoint, notificationsEndpoint, narrationsEndpoint));
    this.inMemoryReadingState = DoubleCheck.provider(InMemoryReadingStateFactory.create());
    // The module's UseCaseFactory2 exposes the in-memory state as the ReadingSessionStore that the
    // use cases and presenters share.
    this.progressRepositoryProvider = DoubleCheck.provider(UseCaseFactory2.create(builder.module, inMemoryReadingState));
    this.googleAnalyticsTracker = DoubleCheck.provider(GoogleAnalyticsTrackerFactory.create(builder.module, contextProvider2));
    // The Tracker is made from the GoogleAnalytics provider assigned on the previous line. The
    // field names read the other way round, so go by the types when changing this chain.
    this.googleAnalytics = DoubleCheck.provider(GoogleAnalyticsFactory.create(builder.module, googleAnalyticsTracker));
    this.firebaseAnalytics = DoubleCheck.provider(FirebaseAnalyticsFactory.create(builder.module, contextProvider2));
    // AndroidViewCallbacks takes the Tracker and FirebaseAnalytics providers, so both must already
    // be assigned; the module then narrows it to ViewCallbacks.
    this.analyticsTracker = DoubleCheck.provider(AndroidViewCallbacksFactory.create(googleAnalytics, firebaseAnalytics));
    this.analyticsProvider = DoubleCheck.provider(DomainApiFactory.create(builder.module, analyticsTracker));
    // The background executor factory is obtained with getInstance() and takes no arguments; the
    // module then exposes it as the shared Executor.
    this.backgroundExecutor = DoubleCheck.provider(BackgroundExecutorFactory.getInstance());
    this.executorProvider = DoubleCheck.provider(ExecutorFactory.create(builder.module, backgroundExecutor));
    this.rxSchedulerProvider = DoubleCheck.provider(RxSchedulerProviderFactory.getInstance());
    this.schedulerProvider = DoubleCheck.provider(InteractorFactory.create(builder.module, rxSchedulerProvider));
    // The data-layer file storage needs Context and Gson, both assigned earlier; the domain
    // FileStorage on the next line wraps it.
    this.fileStorage = DoubleCheck.provider(FileStorageFactory.create(contextProvider2, gsonProvider));
    this.bookRepository2 = DoubleCheck.provider(DatabaseRepositoryFactory.create(builder.module, fileStorage));
    // The SpeechSynthesizer comes from SettingsRepositoryFactory over the AndroidLogger. Every
    // activity injection reads this provider.
    this.activityNavigatorProvider = DoubleCheck.provider(SettingsRepositoryFactory.create(builder.module, apiProvider));
    this.errorReporterProvider = DoubleCheck.provider(NavigatorFactory.create());
    this.identityManager = DoubleCheck.provider(LocalSettingsWriterFactory.create());
    // The SettingsWriter is built from LocalSettingsWriter through the module's UseCaseFactory.
    this.achievementRepositoryProvider = DoubleCheck.provider(UseCaseFactory.create(builder.module, identityManager));
    this.deviceInfoProvider = DoubleCheck.provider(LocalSettingsFactory.create(contextProvider2));
    // The Settings view is built from LocalSettings, which was made from Context on the line
    // above.
    this.notificationRepositoryProvider = DoubleCheck.provider(DomainConfigFactory.create(builder.module, deviceInfoProvider));
    // This ListenerRegistry needs only the module, so its place in the sequence is free as long as
    // it comes before any subcomponent is created.
    this.settingsProvider = DoubleCheck.provider(AppModuleProvideRepositoryFactory.create(builder.module));
    // Set last because it needs bookRepository2, bookRepositoryProvider and sessionManager, which are
    // assigned above.
    this.epubRepositoryProvider = DoubleCheck.provider(EpubParserFactory.create(bookRepository2, bookRepositoryProvider, sessionManager));
  }

  @Override
  public void inject(ManenoApplication app) {
    // Member injection for the application sets nothing; the call exists so that
    // AppComponent.inject(ManenoApplication) has an implementation.
    injectApplication(app);
  }

  @Override
  public void inject(ManenoFirebaseInstanceIdService service) {
    // Delegates to injectInstanceIdService, which sets four shared members on the service.
    injectInstanceIdService(service);
  }

  @Override
  public void inject(ManenoFirebaseMessagingService service) {
    // Delegates to injectMessagingService; each call builds a new ClearSessionTask for the
    // service.
    injectMessagingService(service);
  }

  @Override
  public void inject(ReadingReminderBootHandler bootHandler) {
    // Delegates to injectBootHandler; each call builds a new reminders use case and a new
    // scheduler.
    injectBootHandler(bootHandler);
  }

  @Override
  public void inject(ReadingReminderHandler handler) {
    // Delegates to injectReminderHandler, with the same fresh use case and scheduler on every
    // call.
    injectReminderHandler(handler);
  }

  @Override
  public LoginInjector plus(LoginModule module) {
    // Each call returns a new login subcomponent, which runs its own initialize. Its DoubleCheck
    // presenter is shared by injections through that one subcomponent object, but a second plus
    // call gives a different presenter.
    return new LoginSubcomponentImpl(module);
  }

  @Override
  public PrivateConsumerSignupInjector plus(
      PrivateConsumerSignupModule module) {
    // A PrivateConsumerSignupModule yields a SignupSubcomponentImpl; the class name and the module
    // name do not match, so find the class by this return.
    return new SignupSubcomponentImpl(module);
  }

  @Override
  public SchoolUserSignupInjector plus(SchoolUserSignupModule module) {
    // Returns a new school-user signup subcomponent; its presenter is rebuilt on every inject.
    return new SchoolUserSignupSubcomponent(module);
  }

  @Override
  public NotaMemberSignupInjector plus(NotaMemberSignupModule module) {
    // Returns a new NOTA-member signup subcomponent, whose presenter and use cases are rebuilt on
    // each inject.
    return new NotaMemberSignupSubcomponent(module);
  }

  @Override
  public SignupInjector plus(SignupModule module) {
    // A plain SignupModule maps to SignupComponentImpl, a different class from the one used for
    // PrivateConsumerSignupModule.
    return new SignupComponentImpl(module);
  }

  @Override
  public StartActivityInjector plus(StartActivityModule module) {
    // Returns a new start-screen subcomponent; its presenter is cached per subcomponent object.
    return new StartSubcomponent(module);
  }

  @Override
  public YourDragonInjector plus(YourDragonModule module) {
    // Returns a new dragon-screen subcomponent, which caches its presenter per subcomponent
    // object.
    return new YourDragonSubcomponent(module);
  }

  @Override
  public EquipmentShopInjector plus(EquipmentShopModule module) {
    return new EquipmentShopSubcomponent(module);
  }

  @Override
  public StorageChestInjector plus(StorageChestModule module) {
    return new StorageChestSubcomponent(module);
  }

  @Override
  public ProfileFragmentInjector plus(ProfileModule module) {
    return new ProfileSubcomponent(module);
  }

  @Override
  public AchievementsInjector plus(AchievementsModule module) {
    // Returns a new achievements subcomponent; the presenter is cached inside that subcomponent.
    return new AchievementsComponentImpl(module);
  }

  @Override
  public NotificationsComponent plus(NotificationsModule module) {
    // This plus takes the ui.notifications.di.NotificationsModule; the overload further down takes
    // the settings-section class with the same simple name, and Java picks between them by the
    // argument's type.
    return new NotificationsComponentImpl(module);
  }

  @Override
  public SettingsComponent settingsComponent(SettingsModule module) {
    // Named settingsComponent rather than plus, as the AppComponent interface declares it. Each
    // call builds a new SettingsComponentImpl.
    return new SettingsComponentImpl(module);
  }

  @Override
  public PersonalInfoFragmentComponent plus(PersonalInfoModule module) {
    // Returns a new personal-info subcomponent; its presenter is rebuilt on each inject.
    return new PersonalInfoSubcomponent(module);
  }

  @Override
  public ReadingRemindersSubcomponent plus(
      ReadingRemindersViewModule module) {
    return new ReadingRemindersSubcomponentImpl(module);
  }

  @Override
  public NotificationsInjector plus(com.dranolia.maneno.ui.settings.sections.notifications.di.NotificationsModule module) {
    // The full type name is needed because NotificationsModule is imported from the other
    // notifications package.
    return new NotificationsSettingsSubcomponentImpl(module);
  }

  @Override
  public MembershipsSettingsComponent plus(
      MembershipsSettingsModule module) {
    // Returns a new memberships settings subcomponent, which builds its presenter per inject.
    return new MembershipsSettingsSubcomponentImpl(module);
  }

  @Override
  public HowToSettingsSubcomponent plus(HowToSettingsModule module) {
    return new HowToSubcomponentImpl(module);
  }

  @Override
  public ContactUsSubcomponent plus(ContactUsModule module) {
    return new ContactUsSubcomponentImpl(module);
  }

  @Override
  public PrivacyPolicyFragmentComponent plus(PrivacyPolicyModule module) {
    return new PrivacyPolicySubcomponentImpl(module);
  }

  @Override
  public TermsAndConditionsFragmentInjector plus(
      TermsAndConditionsModule module) {
    return new TermsAndConditionsSubcomponent(module);
  }

  @Override
  public IntroductionInjector plus(IntroductionModule module) {
    return new IntroductionSubcomponent(module);
  }

  @Override
  public LibraryInjector plus(LibraryModule module) {
    // Returns a new library subcomponent, whose presenter is cached per subcomponent object.
    return new LibrarySubcomponent(module);
  }

  @Override
  public FriendsFragmentInjector plus(FriendsModule module) {
    // Returns a new friends subcomponent; its presenter and nine use cases are built on each
    // inject.
    return new FriendsSubcomponent(module);
  }

  @Override
  public LeaderboardFragmentInjector plus(LeaderboardModule module) {
    return new LeaderboardSubcomponentImpl(module);
  }

  @Override
  public MainActivityComponent plus(MainActivityModule module) {
    // Returns a new main-screen subcomponent with a cached presenter.
    return new MainSubcomponentImpl(module);
  }

  @Override
  public BookDetailsFragmentInjector plus(BookDetailsModule module) {
    return new BookDetailsSubcomponentImpl(module);
  }

  @Override
  public HelpCenterInjector plus(HelpCenterModule module) {
    return new HelpCenterSubcomponentImpl(module);
  }

  @Override
  public DialogComponent createAppModuleComponent(DialogCaster module) {
    // Unlike the plus methods, this takes a DialogCaster and returns the dialog subcomponent that
    // serves the narrations, membership number and select-friends dialogs.
    return new DialogComponentImpl(module);
  }

  @Override
  public ReadingMembersInjector plus(ReadingModule module) {
    // Returns a new reading subcomponent, whose presenter is cached per subcomponent object.
    return new ReadingSubcomponentImpl(module);
  }

  @Override
  public AudioReadingMembersInjector plus(AudioReadingModule module) {
    return new AudioReadingSubcomponentImpl(module);
  }

  @Override
  public EpubReadingMembersInjector plus(EpubReadingModule module) {
    // Returns a new epub reading subcomponent; its presenter and narration parts are cached per
    // subcomponent object.
    return new EpubReadingSubcomponentImpl(module);
  }

  @Override
  public OnboardingInjector plus(OnboardingModule module) {
    return new OnboardingSubcomponentImpl(module);
  }

  @Override
  public SubscriptionInjector plus(SubscriptionModule module) {
    // Returns a new subscription subcomponent; its view provider is set in the constructor itself.
    return new SubscriptionSubcomponentImpl(module);
  }

    /**
     * One DialogCaster backs two cached dialog providers. The narrations presenter is built once
     * through DoubleCheck from factories over the root providers. The select-friends presenter and
     * its use cases are built by hand on every injection, so the two dialogs follow different
     * reuse rules.
     */
    private final class DialogComponentImpl implements DialogComponent {
        private Provider<SelectFriendsDialog> selectFriendsDialogProvider;

        private EnrichNotificationFactory enrichNotificationFactory;

        private NarrationListUseCaseFactory narrationListUseCaseFactory;

        /**
         * A raw Provider, so get() yields Object. injectNarrationsDialog passes that object
         * straight to the members injector, and no cast happens in this class.
         */
        private Provider narrationsPresenterProvider;

        private Provider<NarrationsDialog> narrationsDialogProvider;

        private LogoutUseCase_Factory logoutUseCaseFactory;

        private final DialogCaster caster;

        /**
         * checkNotNull throws NullPointerException for a null caster before initialize runs, so no
         * dialog factory ever holds a null caster.
         */
        private DialogComponentImpl(DialogCaster caster) {
            this.caster = Preconditions.checkNotNull(caster);
            initialize();
        }

        private LogoutUseCase logoutUseCase() {
            return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
        }

        private EnrichNotification enrichNotification() {
            return injectEnrichNotification(EnrichNotificationFactory.newInstance());
        }

        private FetchUsersUseCase fetchUsersUseCase() {
            return injectFetchUsersUseCase(FetchUsersUseCaseFactory.create());
        }

        private SelectFriendsPresenter selectFriendsPresenter() {
            // The view given to the new presenter comes from selectFriendsDialogProvider, which is
            // cached and backed by the caster. It is not the dialog passed to
            // inject(SelectFriendsDialog).
            return injectSelectFriendsPresenter(SelectFriendsPresenter_Factory.create(selectFriendsDialogProvider.get()));
        }

        private void initialize() {
            // The narrations dialog provider is assigned first because
            // NarrationsPresenter_Factory, four lines down, takes it as its first argument.
            this.narrationsDialogProvider = DoubleCheck.provider(NarrationsDialogFactory.create(caster));
            this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
            this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
            this.narrationListUseCaseFactory = NarrationListUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
            // Eight arguments: the dialog, the logger, the navigator, the logout factory, view
            // callbacks, the session store, the notification factory and the narration list
            // factory. Each factory argument must be assigned above this line.
            this.narrationsPresenterProvider = DoubleCheck.provider(NarrationsPresenter_Factory.create(narrationsDialogProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, narrationListUseCaseFactory));
            // The select-friends dialog provider is read only inside selectFriendsPresenter(), at
            // inject time, so assigning it after the narrations presenter is safe.
            this.selectFriendsDialogProvider = DoubleCheck.provider(SelectFriendsDialogFactory.create(caster));
        }

        @Override
        public void inject(NarrationsDialog narrationsDialog) {
            injectNarrationsDialog(narrationsDialog);
        }

        // Nothing to inject.
        @Override
        public void inject(MembershipNumberFormDialog dialog) {
        }

        @Override
        public void inject(SelectFriendsDialog dialog) {
            injectSelectFriendsDialog(dialog);
        }

        private NarrationsDialog injectNarrationsDialog(NarrationsDialog instance) {
            // The presenter comes from the cached provider, so injecting a second NarrationsDialog
            // through the same DialogComponentImpl hands it the same presenter object.
            NarrationsDialog_MembersInjector.injectPresenterField(instance, narrationsPresenterProvider.get());
            return instance;
        }

        private LogoutUseCase injectLogoutUseCase(LogoutUseCase instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            // The session store set here is the same cached ReadingSessionStore passed as the
            // fifth member a few lines up.
            LogoutUseCase_MembersInjector.injectSessionStore(instance, progressRepositoryProvider.get());
            return instance;
        }

        private EnrichNotification injectEnrichNotification(EnrichNotification instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }

        private FetchUsersUseCase injectFetchUsersUseCase(FetchUsersUseCase instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }

        /**
         * Each call builds a new LogoutUseCase, EnrichNotification and FetchUsersUseCase for the
         * presenter. The other base members are shared root objects.
         */
        private SelectFriendsPresenter injectSelectFriendsPresenter(SelectFriendsPresenter instance) {
            BasePresenter_MembersInjector.injectLogger(instance, sessionManager.get());
            BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
            BasePresenter_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
            BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            BasePresenter_MembersInjector.injectBookRepository(instance, progressRepositoryProvider.get());
            BasePresenter_MembersInjector.injectNotificationUseCase(instance, enrichNotification());
            SelectFriendsPresenter_MembersInjector.injectFriendsUseCase(instance, fetchUsersUseCase());
            return instance;
        }

        private SelectFriendsDialog injectSelectFriendsDialog(SelectFriendsDialog instance) {
            // A new SelectFriendsPresenter is set on every injection, so recreating the dialog and
            // injecting it again discards the previous presenter's use cases.
            SelectFriendsDialog_MembersInjector.setPresenter(instance, selectFriendsPresenter());
            return instance;
        }
    }

    /**
     * Only the view provider is cached here. Every inject call builds a new HelpCenterPresenter
     * with new logout, notification, video-type and video use cases, so a recreated fragment
     * starts from fresh presenter state.
     */
    private final class HelpCenterSubcomponentImpl implements HelpCenterInjector {
        private Provider<HelpCenterView> helpCenterPresenter;

        private final HelpCenterModule helpCenterModule;

        private HelpCenterSubcomponentImpl(HelpCenterModule helpCenterModule) {
            this.helpCenterModule = Preconditions.checkNotNull(helpCenterModule);
            initialize();
        }

        /**
         * Despite its name this returns a new LogoutUseCase; provideRemindersPresenter,
         * provideBookPresenter and provideProgressPresenter likewise return use cases, and each
         * call makes a new one.
         */
        private LogoutUseCase providePresenter() {
            return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
        }

        private EnrichNotification provideRemindersPresenter() {
            return injectEnrichNotification(EnrichNotificationFactory.newInstance());
        }

        private HelpVideoTypesUseCase provideBookPresenter() {
            return injectHelpVideoTypesUseCase(HelpVideoTypesUseCaseFactory.newInstance());
        }

        private HelpVideosUseCase provideProgressPresenter() {
            return injectHelpVideosUseCase(HelpVideosUseCaseFactory.newInstance());
        }

        private HelpCenterPresenter createHelpCenterViewModel() {
            // The presenter is made from the cached view and then member-injected. Nothing keeps
            // it, so each fragment injection gets its own presenter.
            return injectHelpCenterPresenter(HelpCenterPresenterFactory.createPresenter(helpCenterPresenter.get()));
        }

        private void initialize() {
            // The view provider is cached, so every presenter built by this subcomponent is given
            // the same HelpCenterView object.
            this.helpCenterPresenter = DoubleCheck.provider(HelpCenterModuleProvideFactory.create(helpCenterModule));
        }

        @Override
        public void inject(HelpCenterFragment helpCenterFragment) {
            injectFragment(helpCenterFragment);
        }

        private LogoutUseCase injectLogoutUseCase(LogoutUseCase instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            LogoutUseCase_MembersInjector.injectSessionStore(instance, progressRepositoryProvider.get());
            return instance;
        }

        private EnrichNotification injectEnrichNotification(EnrichNotification instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }

        private HelpVideoTypesUseCase injectHelpVideoTypesUseCase(HelpVideoTypesUseCase instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }

        private HelpVideosUseCase injectHelpVideosUseCase(HelpVideosUseCase instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }

        private HelpCenterPresenter injectHelpCenterPresenter(HelpCenterPresenter instance) {
            BasePresenter_MembersInjector.injectLogger(instance, sessionManager.get());
            BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
            BasePresenter_MembersInjector.injectLogoutUseCase(instance, providePresenter());
            BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            BasePresenter_MembersInjector.injectBookRepository(instance, progressRepositoryProvider.get());
            BasePresenter_MembersInjector.injectNotificationUseCase(instance, provideRemindersPresenter());
            // The local data store, taken directly from the root provider, is set as the
            // presenter's video type repository, in addition to the use cases that also hold it as
            // their fourth member.
            HelpCenterPresenterMembersInjector.injectVideoTypeRepository(instance, bookRepositoryProvider.get());
            // The two help video use cases are built on each call through provideBookPresenter and
            // provideProgressPresenter, so they are not shared between presenters.
            HelpCenterPresenterMembersInjector.injectGetVideoTypes(instance, provideBookPresenter());
            HelpCenterPresenterMembersInjector.injectGetVideos(instance, provideProgressPresenter());
            return instance;
        }

        /**
         * The analytics and logger members are shared root objects; only the presenter set on the
         * next-but-one line is new per injection.
         */
        private HelpCenterFragment injectFragment(HelpCenterFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
            HelpCenterFragment_MembersInjector.injectPresenter(instance, createHelpCenterViewModel());
            return instance;
        }
    }

  /**
   * All use-case inputs are stored as factories over the root providers, and the presenter is
   * built once through DoubleCheck. Every activity injected through one instance of this
   * subcomponent gets the same AudioReadingPresenter.
   */
  private final class AudioReadingSubcomponentImpl implements AudioReadingMembersInjector {
    private Provider<AudioReadingView> audioReadingViewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private ClearSessionUseCaseFactory clearSessionUseCaseFactory;

    private RemoveBookmarksTaskFactory removeBookmarksTaskFactory;

    private UserTaskUseCaseFactory userTaskUseCaseFactory;

    private TaskFetcherFactory taskFetcherFactory;

    private SubmitAnswersTaskFactory submitAnswersTaskFactory;

    private SetPositionTaskFactory setPositionTaskFactory;

    private BookListUseCaseFactory bookListUseCaseFactory;

    private RepositoryBundleFactory repositoryBundleFactory;

    private TodayProgressUseCaseFactory todayProgressUseCaseFactory;

    private StartReadingSessionUseCaseFactory startReadingSessionUseCaseFactory;

    private ResumeSessionUseCaseFactory resumeSessionUseCaseFactory;

    private AddListenedAudioUseCaseFactory addListenedAudioUseCaseFactory;

    private SaveReadingProgressUseCaseFactory saveReadingProgressUseCaseFactory;

    private Provider<AudioReadingPresenter> audioReadingPresenterProvider;

    private final AudioReadingModule audioReadingModule;

    /**
     * checkNotNull rejects a null module with NullPointerException before initialize, so the view
     * factory never holds a null module.
     */
    private AudioReadingSubcomponentImpl(AudioReadingModule audioReadingModuleParam) {
      this.audioReadingModule = Preconditions.checkNotNull(audioReadingModuleParam);
      initialize();
    }

    private void initialize() {
      // The view provider is created first because the presenter factory at the end of initialize
      // takes it as its first argument.
      this.audioReadingViewProvider =
          DoubleCheck.provider(AudioReadingModule_ProvideViewFactory.create(audioReadingModule));

      // Each factory in this run takes the nine root providers in the same positional order. The
      // factories are stored unwrapped, so whether their products are reused is left to the
      // presenter factory.
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      // ClearSessionUseCaseFactory here belongs to the reading use cases; the root
      // clearSessionTask() builds a different ClearSessionTask type.
      this.clearSessionUseCaseFactory = ClearSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.removeBookmarksTaskFactory = RemoveBookmarksTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.userTaskUseCaseFactory = UserTaskUseCaseFactory.newInstance(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.taskFetcherFactory = TaskFetcherFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.submitAnswersTaskFactory = SubmitAnswersTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.setPositionTaskFactory = SetPositionTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.bookListUseCaseFactory = BookListUseCaseFactory.newInstance(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.repositoryBundleFactory = RepositoryBundleFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.todayProgressUseCaseFactory = TodayProgressUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.startReadingSessionUseCaseFactory = StartReadingSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.resumeSessionUseCaseFactory = ResumeSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.addListenedAudioUseCaseFactory = AddListenedAudioUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.saveReadingProgressUseCaseFactory = SaveReadingProgressUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      // Twenty-one positional arguments: the view, five base-presenter sources, the notification
      // factory, thirteen use-case factories and finally the local data store. A dependency added
      // to the presenter must be added in the same position here.
      this.audioReadingPresenterProvider =
          DoubleCheck.provider(AudioReadingPresenter_Factory.create(audioReadingViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, clearSessionUseCaseFactory, removeBookmarksTaskFactory, userTaskUseCaseFactory, taskFetcherFactory, submitAnswersTaskFactory, setPositionTaskFactory, bookListUseCaseFactory, repositoryBundleFactory, todayProgressUseCaseFactory, startReadingSessionUseCaseFactory, resumeSessionUseCaseFactory, addListenedAudioUseCaseFactory, saveReadingProgressUseCaseFactory, bookRepositoryProvider));
    }

    /**
     * This is the entry point declared by AudioReadingMembersInjector. It discards the returned
     * activity.
     */
    @Override
    public void injectActivity(AudioReadingActivity activity) {
      injectAudioReadingActivity(activity);
    }

    private AudioReadingActivity injectAudioReadingActivity(AudioReadingActivity activity) {
      // The SpeechSynthesizer and logger come from cached root providers and are shared with every
      // other activity.
      BaseActivity_MembersInjector.injectAndroidVoice(activity, activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectLogger(activity, sessionManager.get());
      // The presenter is cached, so a recreated activity injected through the same subcomponent
      // object keeps the presenter state.
      AudioReadingActivity_MembersInjector.injectPresenter(activity, audioReadingPresenterProvider.get());
      return activity;
    }
  }

  /**
   * Mirrors the audio reading graph with more parts: narration playback, recording and upload
   * factories, book loading through the shelf filter and EpubParser, page, duration and tracker
   * use cases, and a reading listener. The presenter is cached per subcomponent object.
   */
  private final class EpubReadingSubcomponentImpl implements EpubReadingMembersInjector {
    private Provider<EpubReaderView> epubReaderViewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private ClearSessionUseCaseFactory clearSessionUseCaseFactory;

    private RemoveBookmarksTaskFactory removeBookmarksTaskFactory;

    private UserTaskUseCaseFactory userTaskUseCaseFactory;

    private TaskFetcherFactory taskFetcherFactory;

    private SubmitAnswersTaskFactory submitAnswersTaskFactory;

    private SetPositionTaskFactory setPositionTaskFactory;

    private Provider<NarrationPlayer> narrationPlayerProvider;

    private Provider<NarrationRecorder> narrationRecorderProvider;

    private NarrationFileLoaderFactory narrationFileLoaderFactory;

    private NarrationLoaderFactory narrationLoaderFactory;

    private RecordingUploadCreatorFactory recordingUploadCreatorFactory;

    private PendingNarrationUploaderFactory pendingNarrationUploaderFactory;

    private NarrationUserAssignerFactory narrationUserAssignerFactory;

    private UpdateUserSettingsTaskFactory updateUserSettingsTaskFactory;

    private ShelfFilterFactory shelfFilterFactory;

    private BookLoadUseCaseFactory bookLoadUseCaseFactory;

    private StartReadingSessionUseCaseFactory startReadingSessionUseCaseFactory;

    private ResumeSessionUseCaseFactory resumeSessionUseCaseFactory;

    private UpdatePagesUseCaseFactory updatePagesUseCaseFactory;

    private SaveReadingProgressUseCaseFactory saveReadingProgressUseCaseFactory;

    private TodayProgressUseCaseFactory todayProgressUseCaseFactory;

    private ReadingDurationUseCaseFactory readingDurationUseCaseFactory;

    private ReadingTrackerFactory readingTrackerFactory;

    private EpubAudioClipsUseCaseFactory epubAudioClipsUseCaseFactory;

    private Provider<ReadingListener> readingListenerProvider;

    private Provider<EpubReadingPresenter> epubReadingPresenterProvider;

    private final EpubReadingModule epubReadingModule;

    /**
     * A null module fails checkNotNull before any module-backed provider is created.
     */
    private EpubReadingSubcomponentImpl(EpubReadingModule epubReadingModuleParam) {
      this.epubReadingModule = Preconditions.checkNotNull(epubReadingModuleParam);
      initialize();
    }

    private void initialize() {
      // The view provider comes first because EpubReaderFactory.create takes it as its first
      // argument.
      this.epubReaderViewProvider =
          DoubleCheck.provider(
              EpubReadingModule_ProvideEpubReaderFactory.create(epubReadingModule));

      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.clearSessionUseCaseFactory = ClearSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.removeBookmarksTaskFactory = RemoveBookmarksTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.userTaskUseCaseFactory = UserTaskUseCaseFactory.newInstance(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.taskFetcherFactory = TaskFetcherFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.submitAnswersTaskFactory = SubmitAnswersTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.setPositionTaskFactory = SetPositionTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      // The provider from EpubReadingModule_ProvideSettingsFactory is stored as the
      // NarrationPlayer and is cached, so the presenter gets one player per subcomponent.
      this.narrationPlayerProvider =
          DoubleCheck.provider(
              EpubReadingModule_ProvideSettingsFactory.create(epubReadingModule));

      // The provider from EpubReadingModule_ProvidePresenterFactory is stored as the
      // NarrationRecorder, also cached per subcomponent.
      this.narrationRecorderProvider =
          DoubleCheck.provider(
              EpubReadingModule_ProvidePresenterFactory.create(epubReadingModule));

      this.narrationFileLoaderFactory = NarrationFileLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.narrationLoaderFactory = NarrationLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.recordingUploadCreatorFactory = RecordingUploadCreatorFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.pendingNarrationUploaderFactory = PendingNarrationUploaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      // NarrationUserAssignerFactory takes pendingNarrationUploaderFactory as a tenth argument, so
      // that factory must be assigned on an earlier line, as it is.
      this.narrationUserAssignerFactory = NarrationUserAssignerFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, pendingNarrationUploaderFactory);

      this.updateUserSettingsTaskFactory = UpdateUserSettingsTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      // ShelfFilterFactory takes four root providers: the local data store, the domain file
      // storage, the RemoteApi and the ListenerRegistry. It does not use the nine-member order.
      this.shelfFilterFactory = ShelfFilterFactory.create(bookRepositoryProvider, bookRepository2, bookRepository, settingsProvider);

      // Book loading takes the nine root providers, then the shelf filter factory from the line
      // above and the root EpubParser provider. The EpubParser is the last root field set, but it
      // is set before any subcomponent exists.
      this.bookLoadUseCaseFactory = BookLoadUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, shelfFilterFactory, epubRepositoryProvider);

      this.startReadingSessionUseCaseFactory = StartReadingSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.resumeSessionUseCaseFactory = ResumeSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.updatePagesUseCaseFactory = UpdatePagesUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.saveReadingProgressUseCaseFactory = SaveReadingProgressUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.todayProgressUseCaseFactory = TodayProgressUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.readingDurationUseCaseFactory = ReadingDurationUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.readingTrackerFactory = ReadingTrackerFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      this.epubAudioClipsUseCaseFactory = EpubAudioClipsUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);

      // The provider from EpubReadingModule_ProvideDocumentLoaderFactory is stored as the
      // ReadingListener and is cached; it is the final argument to the presenter factory.
      this.readingListenerProvider =
          DoubleCheck.provider(
              EpubReadingModule_ProvideDocumentLoaderFactory.create(epubReadingModule));

      // The presenter is cached per subcomponent, like the audio one. Its argument list is
      // positional and long, so adding or reordering a dependency means keeping this call in step
      // with EpubReaderFactory.create.
      this.epubReadingPresenterProvider =
          DoubleCheck.provider(
              EpubReaderFactory.create(epubReaderViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, clearSessionUseCaseFactory, removeBookmarksTaskFactory, userTaskUseCaseFactory, taskFetcherFactory, submitAnswersTaskFactory, setPositionTaskFactory, narrationPlayerProvider, narrationRecorderProvider, activityNavigatorProvider, narrationFileLoaderFactory, narrationLoaderFactory, recordingUploadCreatorFactory, narrationUserAssignerFactory, updateUserSettingsTaskFactory, bookLoadUseCaseFactory, startReadingSessionUseCaseFactory, resumeSessionUseCaseFactory, updatePagesUseCaseFactory, saveReadingProgressUseCaseFactory, todayProgressUseCaseFactory, readingDurationUseCaseFactory, bookRepositoryProvider, readingTrackerFactory, epubAudioClipsUseCaseFactory, readingListenerProvider));
    }

    /**
     * This is the entry point declared by EpubReadingMembersInjector. It discards the returned
     * activity.
     */
    @Override
    public void inject(EpubReadingActivity activity) {
      injectEpubReadingActivity(activity);
    }

    /**
     * The activity gets the shared SpeechSynthesizer and logger, then the cached presenter through
     * setReader.
     */
    private EpubReadingActivity injectEpubReadingActivity(EpubReadingActivity activity) {
      BaseActivity_MembersInjector.injectAndroidVoice(activity, activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectLogger(activity, sessionManager.get());
      // Because the presenter is cached, injecting a second EpubReadingActivity through the same
      // subcomponent object gives both activities the same presenter.
      EpubReadingActivityMembersInjector.setReader(activity, epubReadingPresenterProvider.get());
      return activity;
    }
  }

  /**
   * Builds the non-epub reading screen with nearly the same factories as the epub graph, but no
   * audio-clip use case and no reading listener. The presenter is cached per subcomponent object.
   */
  private final class ReadingSubcomponentImpl implements ReadingMembersInjector {
    private Provider<NarrationPlayer> narrationPlayerProvider;
    private RemoveBookmarksTaskFactory removeBookmarksTaskFactory;
    private ShelfFilterFactory shelfFilterFactory;
    private Provider<ReadingView> readingViewProvider;
    private SetPositionTaskFactory setPositionTaskFactory;
    private PendingNarrationUploaderFactory pendingNarrationUploaderFactory;
    private RecordingUploadCreatorFactory recordingUploadCreatorFactory;
    private Provider<ReadingPresenter> viewModelProvider;
    private NarrationLoaderFactory narrationLoaderFactory;
    private UpdatePagesUseCaseFactory updatePagesUseCaseFactory;
    private StartReadingSessionUseCaseFactory startReadingSessionUseCaseFactory;
    private UpdateUserSettingsTaskFactory updateUserSettingsTaskFactory;
    private SaveReadingProgressUseCaseFactory saveReadingProgressUseCaseFactory;
    private TaskFetcherFactory taskFetcherFactory;
    private ResumeSessionUseCaseFactory resumeSessionUseCaseFactory;
    private Provider<NarrationRecorder> narrationRecorderProvider;
    private UserTaskUseCaseFactory userTaskUseCaseFactory;
    private NarrationUserAssignerFactory narrationUserAssignerFactory;
    private TodayProgressUseCaseFactory todayProgressUseCaseFactory;
    private EnrichNotificationFactory enrichNotificationFactory;
    private ClearSessionUseCaseFactory clearSessionUseCaseFactory;
    private ReadingDurationUseCaseFactory readingDurationUseCaseFactory;
    private ReadingTrackerFactory readingTrackerFactory;
    private LogoutUseCase_Factory logoutUseCaseFactory;
    private SubmitAnswersTaskFactory submitAnswersTaskFactory;
    private NarrationFileLoaderFactory narrationFileLoaderFactory;
    private BookLoadUseCaseFactory bookLoadUseCaseFactory;
    private final ReadingModule readingModule;

    /**
     * checkNotNull throws NullPointerException on a null module before initialize runs.
     */
    private ReadingSubcomponentImpl(ReadingModule readingModule) {
      this.readingModule = Preconditions.checkNotNull(readingModule);
      initialize();
    }

    private void initialize() {
      // The view comes from ReadingModule_ProvideActivityFactory and is cached, so the presenter
      // holds one ReadingView.
      this.readingViewProvider = DoubleCheck.provider(ReadingModule_ProvideActivityFactory.create(readingModule));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.clearSessionUseCaseFactory = ClearSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.removeBookmarksTaskFactory = RemoveBookmarksTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.userTaskUseCaseFactory = UserTaskUseCaseFactory.newInstance(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.taskFetcherFactory = TaskFetcherFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.submitAnswersTaskFactory = SubmitAnswersTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.setPositionTaskFactory = SetPositionTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // ReadingModule_ProvideSettingsFactory supplies the NarrationPlayer and
      // ReadingModule_ProvidePresenterFactory, on the next line, the NarrationRecorder. Both are
      // cached per subcomponent object.
      this.narrationPlayerProvider = DoubleCheck.provider(ReadingModule_ProvideSettingsFactory.create(readingModule));
      this.narrationRecorderProvider = DoubleCheck.provider(ReadingModule_ProvidePresenterFactory.create(readingModule));
      this.narrationFileLoaderFactory = NarrationFileLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.narrationLoaderFactory = NarrationLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.recordingUploadCreatorFactory = RecordingUploadCreatorFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.pendingNarrationUploaderFactory = PendingNarrationUploaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // The narration user assigner takes the pending uploader factory assigned on the previous
      // line as its tenth argument.
      this.narrationUserAssignerFactory = NarrationUserAssignerFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, pendingNarrationUploaderFactory);
      this.updateUserSettingsTaskFactory = UpdateUserSettingsTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // The shelf filter must exist before book loading on the next line, which takes it as an
      // argument along with the root EpubParser.
      this.shelfFilterFactory = ShelfFilterFactory.create(bookRepositoryProvider, bookRepository2, bookRepository, settingsProvider);
      this.bookLoadUseCaseFactory = BookLoadUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, shelfFilterFactory, epubRepositoryProvider);
      this.startReadingSessionUseCaseFactory = StartReadingSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.resumeSessionUseCaseFactory = ResumeSessionUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.updatePagesUseCaseFactory = UpdatePagesUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.saveReadingProgressUseCaseFactory = SaveReadingProgressUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.readingTrackerFactory = ReadingTrackerFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.todayProgressUseCaseFactory = TodayProgressUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.readingDurationUseCaseFactory = ReadingDurationUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Thirty positional arguments. readingTrackerFactory comes before
      // todayProgressUseCaseFactory here but after the local data store in the epub graph, so
      // copying an argument list between the two presenters needs care.
      this.viewModelProvider = DoubleCheck.provider(ReadingPresenterFactory.create(readingViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, clearSessionUseCaseFactory, removeBookmarksTaskFactory, userTaskUseCaseFactory, taskFetcherFactory, submitAnswersTaskFactory, setPositionTaskFactory, narrationPlayerProvider, narrationRecorderProvider, activityNavigatorProvider, narrationFileLoaderFactory, narrationLoaderFactory, recordingUploadCreatorFactory, narrationUserAssignerFactory, updateUserSettingsTaskFactory, bookLoadUseCaseFactory, startReadingSessionUseCaseFactory, resumeSessionUseCaseFactory, updatePagesUseCaseFactory, saveReadingProgressUseCaseFactory, readingTrackerFactory, todayProgressUseCaseFactory, readingDurationUseCaseFactory, bookRepositoryProvider));
    }

    @Override
    public void inject(ReadingActivity activity) {
      injectReadingActivity(activity);
    }

    private ReadingActivity injectReadingActivity(ReadingActivity instance) {
      // The activity's SpeechSynthesizer and logger are the shared root objects, reached through
      // DaggerAppComponent.this.
      BaseActivity_MembersInjector.injectSpeechSynthesizer(instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      // The presenter comes from the cached provider, so it survives repeated injection through
      // one subcomponent object.
      ReadingActivityMembersInjector.setPresenter(instance, viewModelProvider.get());
      return instance;
    }
  }

  /**
   * Builds the book details screen: a cached presenter over book info, book loading with the shelf
   * filter, position, tagging and the BookLikeUseCaseFactory held in bwFactory, plus the
   * SpeechSynthesizer and both storage providers directly.
   */
  private final class BookDetailsSubcomponentImpl implements BookDetailsFragmentInjector {
    private ShelfFilterFactory shelfFilterFactory;
    private BookInfoUseCaseFactory bookInfoUseCaseFactory;
    private TagBooksUseCaseFactory tagBooksUseCaseFactory;
    private EnrichNotificationFactory enrichNotificationFactory;
    private Provider<BookDetailsPresenter> presenterProvider;
    private Provider<BookDetailsView> bookDetailsViewProvider;
    private SetPositionTaskFactory setPositionTaskFactory;
    private BookLikeUseCaseFactory bwFactory;
    private LogoutUseCase_Factory logoutUseCaseFactory;
    private BookLoadUseCaseFactory bookLoadUseCaseFactory;
    private final BookDetailsModule bookDetailsModule;

    private BookDetailsSubcomponentImpl(BookDetailsModule bookDetailsModule) {
      this.bookDetailsModule = Preconditions.checkNotNull(bookDetailsModule);
      initialize();
    }

    private void initialize() {
      // The view provider is cached and is the first presenter argument.
      this.bookDetailsViewProvider = DoubleCheck.provider(BookDetailsModuleProvideFactory.create(bookDetailsModule));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.bookInfoUseCaseFactory = BookInfoUseCaseFactory.newInstance(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // The shelf filter factory is built before book loading, which needs it, and from the same
      // four root providers as in the reading graphs.
      this.shelfFilterFactory = ShelfFilterFactory.create(bookRepositoryProvider, bookRepository2, bookRepository, settingsProvider);
      // Book loading takes the shelf filter and the root EpubParser after the nine shared
      // providers, the same eleven-argument form used by the reading subcomponents.
      this.bookLoadUseCaseFactory = BookLoadUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, shelfFilterFactory, epubRepositoryProvider);
      this.setPositionTaskFactory = SetPositionTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // bwFactory holds a BookLikeUseCaseFactory built from the nine root providers and is the
      // eleventh presenter argument.
      this.bwFactory = BookLikeUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.tagBooksUseCaseFactory = TagBooksUseCaseFactory.newInstance(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Fifteen arguments; the last three are the SpeechSynthesizer, the domain file storage and
      // the local data store, passed as root providers rather than through use cases.
      this.presenterProvider = DoubleCheck.provider(BookDetailsPresenter_Factory.create(bookDetailsViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, bookInfoUseCaseFactory, bookLoadUseCaseFactory, setPositionTaskFactory, bwFactory, tagBooksUseCaseFactory, activityNavigatorProvider, bookRepository2, bookRepositoryProvider));
    }

    @Override
    public void inject(BookDetailsFragment fragment) {
      injectBookDetailsFragment(fragment);
    }

    private BookDetailsFragment injectBookDetailsFragment(BookDetailsFragment instance) {
      // The fragment receives view callbacks and the logger from cached root providers before the
      // presenter is set.
      BaseFragment_MembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      // The presenter is cached, so every fragment injected through this subcomponent object
      // shares it.
      BookDetailsFragment_MembersInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Builds the main activity graph. Its presenter is cached and combines reading progress,
   * notification loading, splitting and read-state checks, today's progress and a user session
   * factory that itself wraps the statistics-clearing factory.
   */
  private final class MainSubcomponentImpl implements MainActivityComponent {
    private UserSessionFactory userSessionFactory;
    private ReadingProgressLoaderFactory readingProgressLoaderFactory;
    private LoadNotificationsFactory loadNotificationsFactory;
    private Provider<MainView> mainViewProvider;
    private SplitNotificationsFactory splitNotificationsFactory;
    private TodayProgressUseCaseFactory todayProgressUseCaseFactory;
    private ClearStatisticsUseCaseFactory clearStatisticsUseCaseFactory;
    private Provider<MainPresenter> mainPresenterProvider;
    private EnrichNotificationFactory enrichNotificationFactory;
    private CheckAllNotificationsReadFactory checkAllNotificationsReadFactory;
    private LogoutUseCase_Factory logoutUseCaseFactory;
    private final MainActivityModule mainActivityModule;

    private MainSubcomponentImpl(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      initialize();
    }

    private void initialize() {
      // The main view provider comes first because it is the first argument of
      // MainPresenter_Factory.
      this.mainViewProvider = DoubleCheck.provider(MainActivityModule_ProvideViewFactory.create(mainActivityModule));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // The reading progress loader factory takes the nine root providers and is the eighth
      // presenter argument.
      this.readingProgressLoaderFactory = ReadingProgressLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.loadNotificationsFactory = LoadNotificationsFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.splitNotificationsFactory = SplitNotificationsFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.todayProgressUseCaseFactory = TodayProgressUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.checkAllNotificationsReadFactory = CheckAllNotificationsReadFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // The statistics-clearing factory is assigned before the user session factory on the next
      // line, which takes it as an extra argument.
      this.clearStatisticsUseCaseFactory = ClearStatisticsUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // UserSessionFactory takes the nine shared providers plus clearStatisticsUseCaseFactory; if
      // that field were still unset, a null would be stored here.
      this.userSessionFactory = UserSessionFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, clearStatisticsUseCaseFactory);
      // Thirteen arguments: the view, the five base sources, the notification factory and six
      // main-screen factories ending with the user session factory.
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(mainViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, readingProgressLoaderFactory, loadNotificationsFactory, splitNotificationsFactory, todayProgressUseCaseFactory, checkAllNotificationsReadFactory, userSessionFactory));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectSpeechSynthesizer(instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      // The cached presenter is set after the shared SpeechSynthesizer and logger.
      MainActivity_MembersInjector.injectPresenter(instance, mainPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builds the leaderboard graph with one extra use case factory beyond logout and notification;
   * the presenter is cached per subcomponent object.
   */
  private final class LeaderboardSubcomponentImpl implements LeaderboardFragmentInjector {
    private Provider<LeaderboardView> viewProvider;

    private LeaderboardUseCaseFactory leaderboardUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private Provider<LeaderboardPresenter> presenterProvider;

    private final LeaderboardModule module;

    private LeaderboardSubcomponentImpl(LeaderboardModule module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {
      // The view provider comes from LeaderboardPresenterFactory.create(module) but is typed as
      // Provider<LeaderboardView>; it is cached and is the first presenter argument.
      this.viewProvider = DoubleCheck.provider(LeaderboardPresenterFactory.create(module));
      // The leaderboard use case factory takes the nine root providers in the usual order.
      this.leaderboardUseCaseFactory = LeaderboardUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Eight arguments; the leaderboard factory comes last, after the notification factory.
      this.presenterProvider = DoubleCheck.provider(LeaderboardPresenter_Factory.create(viewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, leaderboardUseCaseFactory));
    }

    @Override
    public void inject(LeaderboardFragment fragment) {
      injectLeaderboardFragment(fragment);
    }

    private LeaderboardFragment injectLeaderboardFragment(LeaderboardFragment instance) {
      BaseFragment_MembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      // Every fragment injected through this subcomponent object gets the same cached presenter.
      LeaderboardFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Only the view is cached. Each fragment injection builds a new presenter and eleven new use
   * cases: nine friends use cases plus logout and notification.
   */
  private final class FriendsSubcomponent implements FriendsFragmentInjector {
    private Provider<FriendsView> viewProvider;

    private final FriendsModule module;

    private FriendsSubcomponent(FriendsModule module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    /**
     * Each use-case method in this group creates a new instance and fills its nine shared members;
     * nothing is stored, so two calls return two separate objects.
     */
    private FollowUserUseCase followUserUseCase() {
      return injectFollowUserUseCase(FollowUserUseCaseFactory.create());
    }

    private UnfollowUserUseCase unfollowUserUseCase() {
      return injectUnfollowUserUseCase(UnfollowUserUseCaseFactory.create());
    }

    private MuteUserUseCase muteUserUseCase() {
      return injectMuteUserUseCase(MuteUserUseCaseFactory.create());
    }

    private BlockUserUseCase blockUserUseCase() {
      return injectBlockUserUseCase(BlockUserUseCaseFactory.create());
    }

    private FetchUsersUseCase fetchUsersUseCase() {
      return injectFetchUsersUseCase(FetchUsersUseCaseFactory.create());
    }

    private FetchBlockedUsersUseCase fetchBlockedUsersUseCase() {
      return injectFetchBlockedUsersUseCase(FetchBlockedUsersUseCaseFactory.create());
    }

    private FetchUserListsUseCase fetchUserListsUseCase() {
      return injectFetchUserListsUseCase(FetchUserListsUseCaseFactory.create());
    }

    private UserSearch userSearch() {
      return injectUserSearch(UserSearchFactory.create());
    }

    private SchoolLoader schoolLoader() {
      return injectSchoolLoader(SchoolLoaderFactory.create());
    }

    /**
     * A new LogoutUseCase per call, with its session store set by injectLogoutUseCase.
     */
    private LogoutUseCase logoutUseCase() {
      return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
    }

    private EnrichNotification enrichNotification() {
      return injectEnrichNotification(EnrichNotificationFactory.newInstance());
    }

    // Builds the presenter for the current view and runs its member injection.
    private Object friendsPresenter() {
      return injectFriendsPresenter(FriendsPresenter_Factory.create(viewProvider.get()));
    }

    private void initialize() {
      // The friends view is cached, so every presenter this subcomponent builds gets the same
      // FriendsView.
      this.viewProvider = DoubleCheck.provider(FriendsModule_ProvideFriendsPresenterFactory.create(module));
    }

    @Override
    public void inject(FriendsFragment fragment) {
      injectFriendsFragment(fragment);
    }

    /**
     * The setters in this class call the nine slots injectRemoteApi, injectLocalDataStore,
     * injectReadingSessionStore and injectViewCallbacks; the values are the same root objects
     * other methods pass under other setter names.
     */
    private FollowUserUseCase injectFollowUserUseCase(FollowUserUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private UnfollowUserUseCase injectUnfollowUserUseCase(UnfollowUserUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private MuteUserUseCase injectMuteUserUseCase(MuteUserUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private BlockUserUseCase injectBlockUserUseCase(BlockUserUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private FetchUsersUseCase injectFetchUsersUseCase(FetchUsersUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private FetchBlockedUsersUseCase injectFetchBlockedUsersUseCase(FetchBlockedUsersUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private FetchUserListsUseCase injectFetchUserListsUseCase(FetchUserListsUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private UserSearch injectUserSearch(UserSearch instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private SchoolLoader injectSchoolLoader(SchoolLoader instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }
  

    // The presenter type is not visible here, so it is handled as Object.
    private Object injectFriendsPresenter(Object instance) {
      // The cast throws ClassCastException at run time if the object from FriendsPresenter_Factory
      // is not a BasePresenter, so changing the factory's return type affects this line.
      BasePresenter presenter = (BasePresenter) instance;
      BasePresenter_MembersInjector.injectLogger(presenter, (Logger) DaggerAppComponent.this.sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(presenter,
          (Navigator) DaggerAppComponent.this.errorReporterProvider.get());
      // A new LogoutUseCase and, five lines down, a new EnrichNotification are built for each
      // presenter.
      BasePresenter_MembersInjector.injectLogoutUseCase(presenter, logoutUseCase());
      BasePresenter_MembersInjector.injectEventTracker(presenter,
          (ViewCallbacks) DaggerAppComponent.this.analyticsProvider.get());
      BasePresenter_MembersInjector.injectBookRepository(presenter,
          (ReadingSessionStore) DaggerAppComponent.this.progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(presenter, enrichNotification());
      // The nine FriendsPresenter setters take the uncast instance, and each one is given a use
      // case that was just created. Because the setters and the use cases are matched by position
      // in this list, rename or reorder them together.
      FriendsPresenter_MembersInjector.injectCountsUseCase(instance, fetchUserListsUseCase());
      FriendsPresenter_MembersInjector.injectPendingInvitesUseCase(instance, fetchBlockedUsersUseCase());
      FriendsPresenter_MembersInjector.injectFriendsUseCase(instance, fetchUsersUseCase());
      FriendsPresenter_MembersInjector.injectFriendshipUseCase(instance, blockUserUseCase());
      FriendsPresenter_MembersInjector.injectInviteUseCase(instance, followUserUseCase());
      FriendsPresenter_MembersInjector.injectSearchUseCase(instance, muteUserUseCase());
      FriendsPresenter_MembersInjector.injectInviteActionUseCase(instance, unfollowUserUseCase());
      FriendsPresenter_MembersInjector.injectSchoolUseCase(instance, schoolLoader());
      FriendsPresenter_MembersInjector.injectSearchResultUseCase(instance, userSearch());
      return instance;
    }

    /**
     * The shared analytics and logger objects go in first, then a presenter built for this
     * injection.
     */
    private FriendsFragment injectFriendsFragment(FriendsFragment fragment) {
      BaseFragment_MembersInjector.injectAnalytics(fragment, DaggerAppComponent.this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(fragment, (Logger) DaggerAppComponent.this.sessionManager.get());
      // friendsPresenter() runs here, so a new presenter and all its use cases exist for each
      // injected fragment.
      FriendsFragment_MembersInjector.setPresenter(fragment, friendsPresenter());
      return fragment;
    }

    /**
     * Same nine members as the friends use cases above, then the LogoutUseCase session store.
     */
    private LogoutUseCase injectLogoutUseCase(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      LogoutUseCase_MembersInjector.injectSessionStore(instance, progressRepositoryProvider.get());
      return instance;
    }

    private EnrichNotification injectEnrichNotification(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }
  }

  /**
   * Builds the library graph from unwrapped factories and a cached, raw-typed presenter provider.
   */
  private final class LibrarySubcomponent implements LibraryInjector {
    private final LibraryModule module;

    private Provider<LibraryView> viewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private BookFilterUseCaseFactory bookFilterUseCaseFactory;

    private BookShelfUseCaseFactory bookShelfUseCaseFactory;

    private SaveBookFilterUseCaseFactory saveBookFilterUseCaseFactory;

    /**
     * A raw Provider, so libraryPresenterProvider.get() yields an Object that is handed directly
     * to LibraryFragmentMembersInjector.injectPresenter.
     */
    private Provider libraryPresenterProvider;

    private LibrarySubcomponent(LibraryModule module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {
      // Although created by LibraryModule_ProvidePresenterFactory, this provider supplies the
      // LibraryView and is cached; it is the presenter factory's first argument.
      this.viewProvider =
          DoubleCheck.provider(LibraryModule_ProvidePresenterFactory.create(this.module));
      // The use-case factories are not wrapped in DoubleCheck, so nothing here caches what they
      // produce. Each gets the same nine app providers, in the same order as the member injections
      // in TermsAndConditionsSubcomponent: executor, scheduler, remote, local, session, file
      // storage, view callbacks, logger, gson.
      this.logoutUseCaseFactory =
          LogoutUseCase_Factory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.enrichNotificationFactory =
          EnrichNotificationFactory.createFactory(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.bookFilterUseCaseFactory =
          BookFilterUseCaseFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.bookShelfUseCaseFactory =
          BookShelfUseCaseFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.saveBookFilterUseCaseFactory =
          SaveBookFilterUseCaseFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      // Ten arguments: the view, the logger, the navigator, the logout factory, view callbacks,
      // the session store, the notification factory and three book filter and shelf factories. All
      // are assigned above this line.
      this.libraryPresenterProvider =
          DoubleCheck.provider(
              LibraryPresenterFactory.create(
                  viewProvider,
                  DaggerAppComponent.this.sessionManager,
                  DaggerAppComponent.this.errorReporterProvider,
                  logoutUseCaseFactory,
                  DaggerAppComponent.this.analyticsProvider,
                  DaggerAppComponent.this.progressRepositoryProvider,
                  enrichNotificationFactory,
                  bookFilterUseCaseFactory,
                  bookShelfUseCaseFactory,
                  saveBookFilterUseCaseFactory));
    }

    @Override
    public void inject(LibraryFragment fragment) {
      injectLibraryFragment(fragment);
    }

    private LibraryFragment injectLibraryFragment(LibraryFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, (Logger) DaggerAppComponent.this.sessionManager.get());
      // The cached presenter is shared by every fragment injected through this subcomponent
      // object.
      LibraryFragmentMembersInjector.injectPresenter(instance, libraryPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builds the introduction graph: a cached presenter over reading progress, sync, shelf summary
   * and following use case factories.
   */
  private final class IntroductionSubcomponent implements IntroductionInjector {
    private final IntroductionModule module;

    private Provider<IntroductionView> viewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private ReadingProgressLoaderFactory readingProgressLoaderFactory;

    /**
     * The full name is needed because the imported SyncTaskFactory is the domain.sync one used by
     * the start and login graphs; this field holds the usecase2 variant.
     */
    private com.dranolia.maneno.domain.usecase2.SyncTaskFactory syncTaskFactory;

    private ShelfSummaryUseCaseFactory shelfSummaryUseCaseFactory;

    private FetchFollowingUseCaseFactory fetchFollowingUseCaseFactory;

    /**
     * A raw Provider; get() returns an Object passed straight to
     * IntroductionFragment_MembersInjector.injectPresenter.
     */
    private Provider presenterProvider;

    private IntroductionSubcomponent(IntroductionModule module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {
      // The view comes from IntroductionModule_ProvidePresenterFactory, is cached, and is the
      // first presenter argument.
      this.viewProvider =
          DoubleCheck.provider(IntroductionModule_ProvidePresenterFactory.create(this.module));
      this.logoutUseCaseFactory =
          LogoutUseCase_Factory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.enrichNotificationFactory =
          EnrichNotificationFactory.createFactory(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.readingProgressLoaderFactory =
          ReadingProgressLoaderFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      // The usecase2 SyncTaskFactory is created with the same nine root providers as the other
      // factories in this graph.
      this.syncTaskFactory =
          com.dranolia.maneno.domain.usecase2.SyncTaskFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.shelfSummaryUseCaseFactory =
          ShelfSummaryUseCaseFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      this.fetchFollowingUseCaseFactory =
          FetchFollowingUseCaseFactory.create(
              DaggerAppComponent.this.executorProvider,
              DaggerAppComponent.this.schedulerProvider,
              DaggerAppComponent.this.bookRepository,
              DaggerAppComponent.this.bookRepositoryProvider,
              DaggerAppComponent.this.progressRepositoryProvider,
              DaggerAppComponent.this.bookRepository2,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.sessionManager,
              DaggerAppComponent.this.gsonProvider);
      // Eleven arguments, ending with reading progress, sync, shelf summary and following, in the
      // order IntroductionPresenter_Factory.create expects.
      this.presenterProvider =
          DoubleCheck.provider(
              IntroductionPresenter_Factory.create(
                  viewProvider,
                  DaggerAppComponent.this.sessionManager,
                  DaggerAppComponent.this.errorReporterProvider,
                  logoutUseCaseFactory,
                  DaggerAppComponent.this.analyticsProvider,
                  DaggerAppComponent.this.progressRepositoryProvider,
                  enrichNotificationFactory,
                  readingProgressLoaderFactory,
                  syncTaskFactory,
                  shelfSummaryUseCaseFactory,
                  fetchFollowingUseCaseFactory));
    }

    @Override
    public void inject(IntroductionFragment fragment) {
      injectIntroductionFragment(fragment);
    }

    private IntroductionFragment injectIntroductionFragment(IntroductionFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, (Logger) DaggerAppComponent.this.sessionManager.get());
      // The presenter is cached, so re-injecting the fragment through the same subcomponent object
      // reuses it.
      IntroductionFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Only the view is cached. Each fragment injection builds a new presenter with new logout,
   * notification and localized text use cases.
   */
  private final class TermsAndConditionsSubcomponent implements TermsAndConditionsFragmentInjector {
    private final TermsAndConditionsModule module;

    private Provider<TermsAndConditionsView> viewProvider;

    private TermsAndConditionsSubcomponent(TermsAndConditionsModule module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    /**
     * Despite the interactor names, these three methods return a new LogoutUseCase,
     * EnrichNotification and LocalizedText on each call.
     */
    private LogoutUseCase provideTermsInteractor() {
      return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
    }

    private EnrichNotification provideReadingInteractor() {
      return injectEnrichNotification(EnrichNotificationFactory.newInstance());
    }

    private LocalizedText provideSettingsInteractor() {
      return injectLocalizedText(LocalizedTextFactory.newInstance());
    }

    /**
     * Builds the presenter from the cached view and fills its members; nothing holds on to it
     * afterwards.
     */
    private TermsAndConditionsPresenter provideTermsPresenter() {
      return injectTermsPresenter(TermsAndConditionsPresenterFactory.create(viewProvider.get()));
    }

    private void initialize() {
      // The cached view means all presenters from this subcomponent share one
      // TermsAndConditionsView.
      this.viewProvider =
          DoubleCheck.provider(TermsAndConditionsProvideFactory.create(this.module));
    }

    @Override
    public void inject(TermsAndConditionsSettingsFragment fragment) {
      injectTermsFragment(fragment);
    }

    /**
     * The casts in this method and the two below only restate the provider types for the compiler.
     * They convert nothing, so the values are the same shared root objects.
     */
    private LogoutUseCase injectLogoutUseCase(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance,
          (ReadingSessionStore) DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, (FileStorage) DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, (ViewCallbacks) DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, (Logger) DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, (Gson) DaggerAppComponent.this.gsonProvider.get());
      LogoutUseCase_MembersInjector.injectSessionStore(instance,
          (ReadingSessionStore) DaggerAppComponent.this.progressRepositoryProvider.get());
      return instance;
    }

    private EnrichNotification injectEnrichNotification(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance,
          (ReadingSessionStore) DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, (FileStorage) DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, (ViewCallbacks) DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, (Logger) DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, (Gson) DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    private LocalizedText injectLocalizedText(LocalizedText instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance,
          (ReadingSessionStore) DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, (FileStorage) DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, (ViewCallbacks) DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, (Logger) DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, (Gson) DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    /**
     * Six base-presenter members come first, each from a root provider or a new use case, and then
     * the terms use case.
     */
    private TermsAndConditionsPresenter injectTermsPresenter(TermsAndConditionsPresenter instance) {
      BasePresenter_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase(instance, provideTermsInteractor());
      BasePresenter_MembersInjector.injectEventTracker(instance, DaggerAppComponent.this.analyticsProvider.get());
      BasePresenter_MembersInjector.injectBookRepository(instance,
          (ReadingSessionStore) DaggerAppComponent.this.progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance, provideReadingInteractor());
      // The terms use case is a new LocalizedText filled with the nine shared members.
      TermsAndConditionsPresenterMembersInjector.setTermsUseCase(instance,
          provideSettingsInteractor());
      return instance;
    }

    private TermsAndConditionsSettingsFragment injectTermsFragment(
        TermsAndConditionsSettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, (Logger) DaggerAppComponent.this.sessionManager.get());
      // provideTermsPresenter() runs on every injection, so each fragment gets its own presenter.
      TermsAndConditionsSettingsFragmentMembersInjector.setPresenter(instance,
          provideTermsPresenter());
      return instance;
    }
  }

  /**
   * Builds the privacy policy screen by hand. The view is cached, while the presenter and its
   * logout, notification and LocalizedText use cases are built on each injection.
   */
  private final class PrivacyPolicySubcomponentImpl
      implements PrivacyPolicyFragmentComponent {
    private Provider<PrivacyPolicyView> presenterProvider;
    private final PrivacyPolicyModule module;
    /**
     * The constructor checks the module with checkNotNull and then creates the cached view
     * provider through initPresenterProvider.
     */
    private PrivacyPolicySubcomponentImpl(
        PrivacyPolicyModule pModule) {
      this.module = Preconditions.checkNotNull(pModule);
      initPresenterProvider();
    }

    private LogoutUseCase getSettingsRepository() {
      return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
    }


    /**
     * Combines the cached view with member injection; each call yields a separate presenter.
     */
    private PrivacyPolicyPresenter createPrivacyPolicyPresenter() {
      return injectPresenter(PrivacyPolicyPresenter_Factory.newInstance(presenterProvider.get()));
    }
    private EnrichNotification getReminderSettings() {
      return injectEnrichNotification(EnrichNotificationFactory.newInstance());
    }
    private void initPresenterProvider() {
      // The view provider is cached, so each presenter from this subcomponent gets the same
      // PrivacyPolicyView.
      this.presenterProvider = DoubleCheck.provider(PrivacyPolicyModule_ProvideViewFactory.create(module));

    }

    @Override
    public void inject(PrivacyPolicySettingsFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * The second slot is set through injectObservable in this class; it gets the same shared
     * ObservableProvider as the other spellings of that slot.
     */
    private LogoutUseCase injectLogoutUseCase(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      LogoutUseCase_MembersInjector.injectSessionStore(instance, progressRepositoryProvider.get());

      return instance;
    }

    private EnrichNotification injectEnrichNotification(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());

      return instance;
    }

    private LocalizedText injectLocalizedText(LocalizedText instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());

      return instance;
    }

    /**
     * Builds the logout and notification use cases inline rather than through the helper methods
     * above, so each presenter still gets new ones.
     */
    private PrivacyPolicyPresenter injectPresenter(PrivacyPolicyPresenter instance) {
      BasePresenter_MembersInjector.injectLogger(instance, sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogout(instance, injectLogoutUseCase(LogoutUseCase_Factory.newInstance()));
      BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession(instance, progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance,
          injectEnrichNotification(EnrichNotificationFactory.newInstance()));
      // The privacy policy use case comes from getNotificationSettings(), which returns a new
      // LocalizedText with the nine shared members.
      PrivacyPolicyPresenter_MembersInjector.injectGetPrivacyPolicy(instance,
              getNotificationSettings());
      return instance;
    }

    private PrivacyPolicySettingsFragment injectFragment(PrivacyPolicySettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      // A presenter is created for each injected fragment, after the shared analytics and logger
      // are set.
      PrivacyPolicySettingsFragment_MembersInjector.injectPresenter(instance, createPrivacyPolicyPresenter());
      return instance;
    }

    /**
     * A new LocalizedText on each call; its only caller is the privacy policy presenter setter.
     */
    private LocalizedText getNotificationSettings() {
      return injectLocalizedText(LocalizedTextFactory.newInstance());
    }
  }

  /**
   * Builds the contact-us screen like the privacy policy screen, but its presenter's use case is a
   * FeedbackInfo that also carries device settings.
   */
  private final class ContactUsSubcomponentImpl
          implements ContactUsSubcomponent {
    private Provider<ContactUsView> presenterProvider;
    private final ContactUsModule module;
    private ContactUsSubcomponentImpl(
            ContactUsModule cModule) {
      this.module = Preconditions.checkNotNull(cModule);
      initPresenterProvider();
    }

    private LogoutUseCase getSettingsRepository() {
      return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
    }


    /**
     * The presenter is made from the cached view and then member-injected; it is new for each
     * fragment.
     */
    private ContactUsPresenter createContactUsPresenter() {
      return injectPresenter(ContactUsPresenter_Factory.newContactUsPresenter(presenterProvider.get()));
    }
    private EnrichNotification getReminderSettings() {
      return injectEnrichNotification(EnrichNotificationFactory.newInstance());
    }
    private void initPresenterProvider() {
      // The cached view provider gives every presenter from this subcomponent one ContactUsView.
      this.presenterProvider = DoubleCheck.provider(ContactUsModule_ProvideViewFactory.create(module));

    }

    @Override
    public void inject(ContactUsSettingsFragment fragment) {
      injectFragment(fragment);
    }

    private LogoutUseCase injectLogoutUseCase(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      LogoutUseCase_MembersInjector.injectSessionStore(instance, progressRepositoryProvider.get());

      return instance;
    }

    private EnrichNotification injectEnrichNotification(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());

      return instance;
    }

    /**
     * FeedbackInfo takes the nine shared members and then one more, device info, from the root
     * Settings provider.
     */
    private FeedbackInfo injectFeedbackInfo(FeedbackInfo instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      // Device info is the cached Settings built over LocalSettings, so every FeedbackInfo reads
      // the same settings object.
      FeedbackInfoMembersInjector.setDeviceInfo(instance, notificationRepositoryProvider.get());

      return instance;
    }

    /**
     * The logout and notification use cases are built inline here, so each presenter gets new
     * ones.
     */
    private ContactUsPresenter injectPresenter(ContactUsPresenter instance) {
      BasePresenter_MembersInjector.injectLogger(instance, sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogout(instance, injectLogoutUseCase(LogoutUseCase_Factory.newInstance()));
      BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession(instance, progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance,
          injectEnrichNotification(EnrichNotificationFactory.newInstance()));
      // getContactSettings() makes a new FeedbackInfo for this presenter.
      ContactUsPresenter_MembersInjector.injectUseCase(instance, getContactSettings());

      return instance;
    }

    private ContactUsSettingsFragment injectFragment(ContactUsSettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      // Each injection sets a new presenter on the fragment.
      ContactUsSettingsFragment_MembersInjector.injectPresenter(instance, createContactUsPresenter());
      return instance;
    }

    /**
     * A new FeedbackInfo per call, with the nine members and the device info filled in.
     */
    private FeedbackInfo getContactSettings() {
      return injectFeedbackInfo(FeedbackInfoFactory.newInstance());
    }

  }

  /**
   * Builds the how-to settings screen. Its presenter has only the base members and is rebuilt on
   * each injection from the cached view.
   */
  private final class HowToSubcomponentImpl
          implements HowToSettingsSubcomponent {
    private Provider<HowToSettingsView> presenterProvider;
    private final HowToSettingsModule module;
    private HowToSubcomponentImpl(
            HowToSettingsModule hModule) {
      this.module = Preconditions.checkNotNull(hModule);
      initPresenterProvider();
    }

    private LogoutUseCase getSettingsRepository() {
      return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
    }


    private HowToSettingsPresenter createHowToPresenter() {
      // The cached view goes into the presenter constructor; member injection follows in
      // injectPresenter.
      return injectPresenter(HowToSettingsPresenter_Factory.newHowToSettingsPresenter(presenterProvider.get()));
    }
    private EnrichNotification getReminderSettings() {
      return injectEnrichNotification(EnrichNotificationFactory.newInstance());
    }
    private void initPresenterProvider() {
      this.presenterProvider = DoubleCheck.provider(HowToSettingsModule_ProvideViewFactory.create(module));

    }

    @Override
    public void inject(HowToSettingsFragment fragment) {
      injectFragment(fragment);
    }

    private LogoutUseCase injectLogoutUseCase(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      LogoutUseCase_MembersInjector.injectSessionStore(instance, progressRepositoryProvider.get());

      return instance;
    }

    private EnrichNotification injectEnrichNotification(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());

      return instance;
    }



    /**
     * Only the six base-presenter members are set; the how-to presenter needs no screen-specific
     * use case from this component.
     */
    private HowToSettingsPresenter injectPresenter(HowToSettingsPresenter instance) {
      BasePresenter_MembersInjector.injectLogger(instance, sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogout(instance, injectLogoutUseCase(LogoutUseCase_Factory.newInstance()));
      BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession(instance, progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance,
          injectEnrichNotification(EnrichNotificationFactory.newInstance()));

      return instance;
    }

    private HowToSettingsFragment injectFragment(HowToSettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      // Sets a new presenter on each injected fragment.
      HowToSettingsFragment_MembersInjector.injectPresenter(instance, createHowToPresenter());
      return instance;
    }

  }

  /**
   * Builds the notifications settings screen. Each instance is tied to one com.dranolia.maneno.ui.settings.sections.notifications.di.NotificationsModule and
   * one enclosing component, and it can only inject NotificationsSettingsFragment.
   */
  private final class NotificationsSettingsSubcomponentImpl implements NotificationsInjector {
    /**
     * The full type name keeps this module apart from the ui.notifications.di.NotificationsModule
     * that is imported.
     */
    private final com.dranolia.maneno.ui.settings.sections.notifications.di.NotificationsModule notificationsModule;

    private Provider<NotificationsSettingsView> notificationsPresenterProvider;

    private NotificationsSettingsSubcomponentImpl(com.dranolia.maneno.ui.settings.sections.notifications.di.NotificationsModule notificationsModule) {

      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
      initialize();
    }

    /**
     * Despite the cache names, this method and the three below return a new use case on each call,
     * each filled through the matching inject method.
     */
    private LogoutUseCase provideProgressCache() {
      return injectProgressTask(LogoutUseCase_Factory.newInstance());
    }

    private EnrichNotification provideLessonCache() {
      return injectLessonTask(EnrichNotificationFactory.newInstance());
    }

    /**
     * GetNotificationTypes is the presenter's source of notification types; a new one is built per
     * presenter.
     */
    private GetNotificationTypes provideSettingsCache() {
      return injectSettingsTask(GetNotificationTypesFactory.newInstance());
    }

    /**
     * SaveNotificationSettings becomes the presenter's update use case, again new per presenter.
     */
    private SaveNotificationSettings provideReminderCache() {
      return injectReminderTask(SaveNotificationSettingsFactory.newInstance());
    }

    /**
     * The view is cached, while the presenter built here is new on each call.
     */
    private NotificationsSettingsPresenter createPresenter() {
      return injectNotificationsView(NotificationsSettingsPresenter_Factory.createPresenter(notificationsPresenterProvider.get()));
    }

    // The view provider is cached so the subcomponent hands out a single view instance
    private void initialize() {
      this.notificationsPresenterProvider = DoubleCheck.provider(NotificationsProvidesFactory.create(notificationsModule));
    }

    @Override
    public void inject(NotificationsSettingsFragment arg0) {
      injectNotificationsFragment(arg0);
    }

    private LogoutUseCase injectProgressTask(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      LogoutUseCase_MembersInjector.injectSessionStore(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      return instance;
    }

    private EnrichNotification injectLessonTask(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    private GetNotificationTypes injectSettingsTask(GetNotificationTypes instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    private SaveNotificationSettings injectReminderTask(SaveNotificationSettings instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    /**
     * Six base members come first, then the get and update notification type use cases.
     */
    private NotificationsSettingsPresenter injectNotificationsView(NotificationsSettingsPresenter instance) {
      BasePresenter_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase(instance, provideProgressCache());
      BasePresenter_MembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      BasePresenter_MembersInjector.injectBookRepository(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance, provideLessonCache());
      // Each of the two screen-specific use cases comes from its own provide method, so neither is
      // shared with another presenter.
      NotificationsSettingsPresenter_MembersInjector.injectGetNotificationTypesUseCase(instance, provideSettingsCache());
      NotificationsSettingsPresenter_MembersInjector.injectUpdateNotificationTypesUseCase(instance, provideReminderCache());
      return instance;
    }

    private NotificationsSettingsFragment injectNotificationsFragment(NotificationsSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      // A presenter is created and set for each fragment injection.
      NotificationsSettingsFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Builds the memberships settings screen. Each injection makes a new presenter with a code
   * validator, a username validator and a reading progress loader as its membership, promo code
   * and status use cases.
   */
  private final class MembershipsSettingsSubcomponentImpl implements MembershipsSettingsComponent {
    private final MembershipsSettingsModule membershipsModule;

    private Provider<MembershipsSettingsView> membershipsPresenterProvider;

    private MembershipsSettingsSubcomponentImpl(MembershipsSettingsModule membershipsModule) {

      this.membershipsModule = Preconditions.checkNotNull(membershipsModule);
      initialize();
    }

    private LogoutUseCase provideProgressCache() {
      return injectProgressTask(LogoutUseCase_Factory.newInstance());
    }

    private EnrichNotification provideLessonCache() {
      return injectLessonTask(EnrichNotificationFactory.newInstance());
    }

    /**
     * Returns a new CodeValidator; the presenter receives it as its membership use case.
     */
    private CodeValidator provideStatsCache() {
      return injectStatsTask(CodeValidatorFactory.newInstance());
    }

    private UsernameValidator provideGoalsCache() {
      return injectGoalsTask(UsernameValidatorFactory.newInstance());
    }

    /**
     * The no-argument ReadingProgressLoaderFactory.create() returns a loader instance here, while
     * the nine-argument create used by the main, introduction and profile graphs returns the
     * factory itself.
     */
    private ReadingProgressLoader provideStreaks() {
      return injectStreakTask(ReadingProgressLoaderFactory.create());
    }

    /**
     * Builds the presenter from the cached view; member injection follows in
     * injectMembershipsView.
     */
    private MembershipsSettingsPresenter createPresenter() {
      return injectMembershipsView(MembershipsSettingsPresenter_Factory.newMembershipsSettingsPresenter(membershipsPresenterProvider.get()));
    }

    // The view provider is cached so the subcomponent hands out a single view instance
    private void initialize() {
      this.membershipsPresenterProvider = DoubleCheck.provider(MembershipsSettingsModule_ProvideViewFactory.create(membershipsModule));
    }

    @Override
    public void inject(MembershipsSettingsFragment arg0) {
      injectMembershipsFragment(arg0);
    }

    private LogoutUseCase injectProgressTask(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      LogoutUseCase_MembersInjector.injectSessionStore(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      return instance;
    }

    private EnrichNotification injectLessonTask(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    private CodeValidator injectStatsTask(CodeValidator instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    private UsernameValidator injectGoalsTask(UsernameValidator instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    private ReadingProgressLoader injectStreakTask(ReadingProgressLoader instance) {
      UseCaseMembersInjector.injectExecutor(instance, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    /**
     * Base members first, then the three membership use cases from the provide methods above.
     */
    private MembershipsSettingsPresenter injectMembershipsView(MembershipsSettingsPresenter instance) {
      BasePresenter_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase(instance, provideProgressCache());
      BasePresenter_MembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      BasePresenter_MembersInjector.injectBookRepository(instance, DaggerAppComponent.this.progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance, provideLessonCache());
      // The CodeValidator, UsernameValidator and ReadingProgressLoader fill the membership, promo
      // code and status setters in that order.
      MembershipsSettingsPresenter_MembersInjector.injectMembershipUseCase(instance, provideStatsCache());
      MembershipsSettingsPresenter_MembersInjector.injectPromoCodeUseCase(instance, provideGoalsCache());
      MembershipsSettingsPresenter_MembersInjector.injectMembershipStatusUseCase(instance, provideStreaks());
      return instance;
    }

    private MembershipsSettingsFragment injectMembershipsFragment(MembershipsSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewCallbacks(instance, DaggerAppComponent.this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, DaggerAppComponent.this.sessionManager.get());
      // Each injected fragment gets a new presenter from createPresenter().
      MembershipsSettingsFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }
  }

    // Injects the personal info settings screen and the use cases its presenter needs.
    private final class PersonalInfoSubcomponent implements PersonalInfoFragmentComponent {
        /**
         * The only cached object in this subcomponent is the personal info view; the presenter and
         * its use cases are rebuilt on each injection.
         */
        private Provider<PersonalInfoSettingsView> presenterProvider;

        private final PersonalInfoModule module;

        private PersonalInfoSubcomponent(PersonalInfoModule module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // The view provider is cached, so all presenters built here share one
            // PersonalInfoSettingsView.
            this.presenterProvider = DoubleCheck.provider(PersonalInfoModule_ProvideViewFactory.create(module));
        }

        @Override
        public void inject(PersonalInfoSettingsFragment object) {
            injectFragment(object);
        }

        private LogoutUseCase injectLogoutUseCase(LogoutUseCase instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            LogoutUseCase_MembersInjector.injectSessionStore(instance, progressRepositoryProvider.get());
            return instance;
        }

        /**
         * PasswordChanger gets the nine members like the other tasks; unlike them, it is built
         * with new rather than through a factory.
         */
        private PasswordChanger injectPasswordChanger(PasswordChanger instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }

        private SessionLoadTask injectSessionLoadTask(SessionLoadTask instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }

        private UpdateUserTask injectUpdateUserTask(UpdateUserTask instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }

        private PasswordCheckTask injectPasswordCheckTask(PasswordCheckTask instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }

        private EnrichNotification injectEnrichNotification(EnrichNotification instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }

        private LogoutUseCase newLoadJob() {
            return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
        }

        private PasswordChanger newNameJob() {
            // Creates PasswordChanger directly with its constructor and then fills it.
            return injectPasswordChanger(new PasswordChanger());
        }

        private SessionLoadTask newProfileSyncJob() {
            return injectSessionLoadTask(SessionLoadTaskFactory.newInstance());
        }

        private UpdateUserTask newProfileUpdateJob() {
            return injectUpdateUserTask(UpdateUserTaskFactory.newInstance());
        }

        private PasswordCheckTask newAvatarJob() {
            return injectPasswordCheckTask(PasswordCheckTaskFactory.newInstance());
        }

        private EnrichNotification newRefreshJob() {
            return injectEnrichNotification(EnrichNotificationFactory.newInstance());
        }

        /**
         * Base members first, then the four account tasks, each new for this presenter.
         */
        private PersonalInfoSettingsPresenter injectPresenter(PersonalInfoSettingsPresenter instance) {
            BasePresenter_MembersInjector.injectLogger(instance, sessionManager.get());
            BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
            BasePresenter_MembersInjector.injectLogoutUseCase(instance, newLoadJob());
            BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            BasePresenter_MembersInjector.injectBookRepository(instance, progressRepositoryProvider.get());
            BasePresenter_MembersInjector.injectNotificationUseCase(instance, newRefreshJob());
            // The load, save, username check and password change setters receive the
            // SessionLoadTask, UpdateUserTask, PasswordCheckTask and PasswordChanger built by the
            // methods above.
            PersonalInfoSettingsPresenter_MembersInjector.setLoadUserUseCase(instance, newProfileSyncJob());
            PersonalInfoSettingsPresenter_MembersInjector.setSaveUserUseCase(instance, newProfileUpdateJob());
            PersonalInfoSettingsPresenter_MembersInjector.setCheckUsernameUseCase(instance, newAvatarJob());
            PersonalInfoSettingsPresenter_MembersInjector.setChangePasswordUseCase(instance, newNameJob());
            return instance;
        }

        private PersonalInfoSettingsPresenter newPresenter() {
            // Each call gives the cached view to a new presenter.
            return injectPresenter(PersonalInfoSettingsPresenter_Factory.newPersonalInfoSettingsPresenter(presenterProvider.get()));
        }

        private PersonalInfoSettingsFragment injectFragment(PersonalInfoSettingsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider.get());
            BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
            // Sets a new presenter on each injected fragment.
            PersonalInfoSettingsFragment_MembersInjector.setPresenter(instance, newPresenter());
            return instance;
        }
    }

    // Injects the reading reminders settings screen and the use cases its presenter needs.
    private final class ReadingRemindersSubcomponentImpl implements ReadingRemindersSubcomponent {
        /**
         * Holds the cached reading reminders view; everything else is built per injection,
         * including the reminder scheduler.
         */
        private Provider<ReadingRemindersView> presenterProvider;

        private final ReadingRemindersViewModule module;

        private ReadingRemindersSubcomponentImpl(ReadingRemindersViewModule module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // ReadingRemindersViewFactory supplies the view, cached per subcomponent object.
            this.presenterProvider = DoubleCheck.provider(ReadingRemindersViewFactory.create(module));
        }

        @Override
        public void inject(ReadingRemindersSettingsFragment object) {
            injectFragment(object);
        }

        private LogoutUseCase injectLoadJob(LogoutUseCase instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            LogoutUseCase_MembersInjector.injectSessionStore(instance, progressRepositoryProvider.get());
            return instance;
        }

        private EnrichNotification injectRefreshJob(EnrichNotification instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }

        /**
         * The save use case is a SaveReadingReminder with the nine shared members and no extra
         * ones.
         */
        private SaveReadingReminder injectUploadJob(SaveReadingReminder instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }

        private IdValidator injectSyncJob(IdValidator instance) {
            UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
            UseCaseMembersInjector.injectObservable(instance, schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
            UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
            UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
            UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
            UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }

        /**
         * A new LogoutUseCase per presenter, filled by injectLoadJob including the session store.
         */
        private LogoutUseCase newLoadJob() {
            return injectLoadJob(LogoutUseCase_Factory.newInstance());
        }

        private SaveReadingReminder newUploadJob() {
            // The SaveReadingReminder instance comes from com.dranolia.maneno.domain.interactor.reminder.SyncTaskFactory.newSyncTask(), and a new
            // one is made on every call.
            return injectUploadJob(com.dranolia.maneno.domain.interactor.reminder.SyncTaskFactory.newSyncTask());
        }

        /**
         * The delete use case is a new IdValidator for each presenter.
         */
        private IdValidator newSyncJob() {
            return injectSyncJob(IdValidatorFactory.newInstance());
        }

        private EnrichNotification newRefreshJob() {
            return injectRefreshJob(EnrichNotificationFactory.newInstance());
        }

        /**
         * Base members first, then four reminder members: list, save, delete and scheduler.
         */
        private ReadingRemindersPresenter injectPresenter(ReadingRemindersPresenter instance) {
            BasePresenter_MembersInjector.injectLogger(instance, sessionManager.get());
            BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
            BasePresenter_MembersInjector.injectLogoutUseCase(instance, newLoadJob());
            BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            BasePresenter_MembersInjector.injectBookRepository(instance, progressRepositoryProvider.get());
            BasePresenter_MembersInjector.injectNotificationUseCase(instance, newRefreshJob());
            // getReadingReminders() and reminderManager() are methods of the outer component, so
            // each presenter gets a new GetReadingReminders and a new ReminderScheduler over the
            // shared Context.
            ReadingRemindersSettingsFragmentMembersInjector.injectReminderListUseCase(instance, getReadingReminders());
            ReadingRemindersSettingsFragmentMembersInjector.injectSaveUseCase(instance, newUploadJob());
            ReadingRemindersSettingsFragmentMembersInjector.injectDeleteUseCase(instance, newSyncJob());
            // The scheduler is new per presenter, just like the ones built for the two reminder
            // handlers.
            ReadingRemindersSettingsFragmentMembersInjector.injectReminderScheduler(instance, reminderManager());
            return instance;
        }

        private ReadingRemindersPresenter newPresenter() {
            // The cached view goes into a new presenter on every call.
            return injectPresenter(ReadingRemindersSettingsFragmentFactory.newReadingRemindersPresenter(presenterProvider.get()));
        }

        private ReadingRemindersSettingsFragment injectFragment(ReadingRemindersSettingsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider.get());
            BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
            // Each injected fragment receives its own presenter.
            ReadingRemindersSettingsFragment_MembersInjector.setPresenter(instance, newPresenter());
            return instance;
        }
    }

  /**
   * Builds the settings root screen: a cached view and a presenter with only base members, rebuilt
   * on each injection.
   */
  private final class SettingsComponentImpl implements SettingsComponent {
    private Provider<SettingsView> settingsPresenterProvider;

    private final SettingsModule module;

    private SettingsComponentImpl(SettingsModule module) {

      this.module = Preconditions.checkNotNull(module);

      initialize();

    }

    /**
     * Despite its name this returns a new LogoutUseCase; createLessonUseCase returns a new
     * EnrichNotification.
     */
    private LogoutUseCase createPresenter() {
      return injectPresenter(LogoutUseCase_Factory.newInstance());
    }

    private EnrichNotification createLessonUseCase() {
      return injectLessonUseCase(EnrichNotificationFactory.newInstance());
    }

    private SettingsPresenter createSettingsPresenter() {
      // The cached view is passed to SettingsPresenter_Factory.create, and the result is filled in
      // injectSettingsPresenter.
      return injectSettingsPresenter(SettingsPresenter_Factory.create( settingsPresenterProvider.get()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      // The view is cached, so each settings presenter from this subcomponent shares one
      // SettingsView.
      this.settingsPresenterProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsViewFactory.create(this.module));
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    private LogoutUseCase injectPresenter(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      LogoutUseCase_MembersInjector.injectSessionStore(instance, progressRepositoryProvider.get());
      return instance;
    }

    private EnrichNotification injectLessonUseCase(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    /**
     * The six base members are set from the Logger, the Navigator, a new logout use case, the
     * ViewCallbacks, the session store and a new notification use case.
     */
    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      BasePresenter_MembersInjector.injectEventTracker(instance, sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase(instance, createPresenter());
      BasePresenter_MembersInjector.injectPreferences(instance, analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession(instance, progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(instance, createLessonUseCase());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      // A new SettingsPresenter is made for each injected fragment.
      SettingsFragment_MembersInjector.injectPresenter(instance, createSettingsPresenter());
      return instance;
    }
  }

  /**
   * Serves two fragments, the notification list and a single notification, each with its own
   * cached view and a presenter built on every injection.
   */
  private final class NotificationsComponentImpl implements NotificationsComponent {
    private Provider<NotificationsView> notificationsPresenterProvider;

    /**
     * The second cached view, used only by the single-notification presenter.
     */
    private Provider<NotificationView> notificationsAdapterProvider;

    private final NotificationsModule module;

    private NotificationsComponentImpl(NotificationsModule module) {

      this.module = Preconditions.checkNotNull(module);

      initialize();

    }

    private LogoutUseCase createPresenter() {
      return injectPresenter(LogoutUseCase_Factory.newInstance());
    }

    private EnrichNotification createLessonUseCase() {
      return injectLessonUseCase(EnrichNotificationFactory.newInstance());
    }

    private LoadNotifications createCalculator() {
      return injectCalculator(LoadNotificationsFactory.newInstance());
    }

    private CheckAllNotificationsRead createProgressTracker() {
      return injectProgressTracker(CheckAllNotificationsReadFactory.newInstance());
    }

    /**
     * Returns Object because the notifications presenter is handled without its type in this
     * class; the fragment injector receives that object.
     */
    private Object createNotificationsHelper() {
      return injectNotificationsView(NotificationsPresenter_Factory.create( notificationsPresenterProvider.get()));
    }

    /**
     * Builds the single-notification presenter from the second view and fills only the base
     * members.
     */
    private Object createNotificationPresenter() {
      return injectBaseFragmentView(NotificationPresenter_Factory.newNotificationPresenter( notificationsAdapterProvider.get()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      // Two view providers, one per fragment type, both cached per subcomponent object.
      this.notificationsPresenterProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationsViewFactory.create(this.module));
      this.notificationsAdapterProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationViewFactory.create(this.module));
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    /**
     * The second inject method, for NotificationFragment; it goes through
     * createNotificationPresenter and not the list presenter.
     */
    @Override
    public void inject(NotificationFragment fragment) {
      injectNotificationFragment(fragment);
    }

    private LogoutUseCase injectPresenter(LogoutUseCase instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      LogoutUseCase_MembersInjector.injectSessionStore(instance, progressRepositoryProvider.get());
      return instance;
    }

    private EnrichNotification injectLessonUseCase(EnrichNotification instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private LoadNotifications injectCalculator(LoadNotifications instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private CheckAllNotificationsRead injectProgressTracker(CheckAllNotificationsRead instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    /**
     * Each cast to BasePresenter throws ClassCastException at run time if the factory's object is
     * not one.
     */
    private Object injectNotificationsView(Object instance) {
      BasePresenter_MembersInjector.injectEventTracker((BasePresenter)instance, sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator((BasePresenter)instance, errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase((BasePresenter)instance, createPresenter());
      BasePresenter_MembersInjector.injectPreferences((BasePresenter)instance, analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession((BasePresenter)instance, progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase((BasePresenter)instance, createLessonUseCase());
      // The list presenter also gets a new LoadNotifications and a new CheckAllNotificationsRead,
      // as its get and refresh use cases.
      NotificationsPresenter_MembersInjector.injectGetNotificationsUseCase(instance, createCalculator());
      NotificationsPresenter_MembersInjector.injectRefreshUseCase(instance, createProgressTracker());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      NotificationsFragment_MembersInjector.injectPresenter(instance, createNotificationsHelper());
      return instance;
    }

    /**
     * Same six base members as injectNotificationsView, without the two list use cases.
     */
    private Object injectBaseFragmentView(Object instance) {
      BasePresenter_MembersInjector.injectEventTracker((BasePresenter)instance, sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator((BasePresenter)instance, errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase((BasePresenter)instance, createPresenter());
      BasePresenter_MembersInjector.injectPreferences((BasePresenter)instance, analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession((BasePresenter)instance, progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase((BasePresenter)instance, createLessonUseCase());
      return instance;
    }

    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      // Each injected NotificationFragment gets a new presenter.
      NotificationFragment_MembersInjector.injectPresenter(instance, createNotificationPresenter());
      return instance;
    }
  }

  /**
   * Builds the achievements screen with a cached presenter over the logout, notification and
   * achievements factories, held under the odd names statsFactory, calculatorFactory and
   * streakFactory.
   */
  private final class AchievementsComponentImpl implements AchievementsInjector {
    private Provider<AchievementsView> achievementsPresenterProvider;

    /**
     * statsFactory holds the LogoutUseCase_Factory, calculatorFactory the
     * EnrichNotificationFactory and streakFactory the AchievementsUseCaseFactory.
     */
    private LogoutUseCase_Factory statsFactory;

    private EnrichNotificationFactory calculatorFactory;

    private AchievementsUseCaseFactory streakFactory;

    private Provider<AchievementsPresenter> achievementsAdapterProvider;

    private final AchievementsModule module;

    private AchievementsComponentImpl(AchievementsModule module) {

      this.module = Preconditions.checkNotNull(module);

      initialize();

    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      // The field named achievementsPresenterProvider holds the cached AchievementsView and is the
      // presenter factory's first argument.
      this.achievementsPresenterProvider = DoubleCheck.provider(AchievementsModule_ProvidePresenterFactory.create(this.module));
      this.statsFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.calculatorFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.streakFactory = AchievementsUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // achievementsAdapterProvider holds the cached AchievementsPresenter, built from eight
      // arguments with the three factories in the fourth, seventh and eighth positions.
      this.achievementsAdapterProvider = DoubleCheck.provider(AchievementsPresenter_Factory.create( achievementsPresenterProvider, sessionManager, errorReporterProvider, statsFactory, analyticsProvider, progressRepositoryProvider, calculatorFactory, streakFactory));
    }

    @Override
    public void inject(AchievementsFragment achievementsFragment) {
      injectAchievementsFragment(achievementsFragment);
    }

    private AchievementsFragment injectAchievementsFragment(AchievementsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      // Fragments injected through the same subcomponent object share the cached presenter.
      AchievementsFragment_MembersInjector.injectPresenter(instance, achievementsAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Builds the equipment shop screen with a cached presenter over the equipment screen, image
   * caching and affordability check factories.
   */
  private final class EquipmentShopSubcomponent implements EquipmentShopInjector {

    /**
     * The field named function holds the EquipmentShopModule; the dragon, chest, profile and start
     * subcomponents use the same field name for their modules.
     */
    private final EquipmentShopModule function;

    private Provider<EquipmentShopView> equipmentShopViewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private EquipmentScreenFactory equipmentScreenFactory;

    private PreloadDragonImagesFactory preloadDragonImagesFactory;

    private CacheEquipmentImagesFactory cacheEquipmentImagesFactory;

    private EquipmentAffordabilityCheckFactory shopEquipmentFactory;

    private Provider<EquipmentShopPresenter> equipmentShopPresenterProvider;

    private EquipmentShopSubcomponent(EquipmentShopModule function) {
      this.function = dagger.internal.Preconditions.checkNotNull(function);
      initialize();
    }

    private void initialize() {
      // The shop view is cached and is the first presenter argument.
      this.equipmentShopViewProvider = dagger.internal.DoubleCheck.provider(EquipmentShopModule_ProvideShopViewFactory.create(function));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.equipmentScreenFactory = EquipmentScreenFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.preloadDragonImagesFactory = PreloadDragonImagesFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // CacheEquipmentImagesFactory takes the preload factory from the previous line as a tenth
      // argument. The preload factory reaches the presenter only through this one.
      this.cacheEquipmentImagesFactory = CacheEquipmentImagesFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, preloadDragonImagesFactory);
      // shopEquipmentFactory holds an EquipmentAffordabilityCheckFactory, the last presenter
      // argument.
      this.shopEquipmentFactory = EquipmentAffordabilityCheckFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Ten arguments: the view, the five base sources, the notification factory and three shop
      // factories.
      this.equipmentShopPresenterProvider = dagger.internal.DoubleCheck.provider(EquipmentShopPresenterFactory.create(equipmentShopViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, equipmentScreenFactory, cacheEquipmentImagesFactory, shopEquipmentFactory));
    }

    @Override
    public void inject(EquipmentShopFragment fragment) {
      injectEquipmentShopFragmentMembers(fragment);
    }

    private EquipmentShopFragment injectEquipmentShopFragmentMembers(EquipmentShopFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectRepository(instance, sessionManager.get());
      // The cached presenter is set after the shared analytics and logger.
      EquipmentShopFragmentMembersInjector.injectPresenter(instance, equipmentShopPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builds the dragon screen with a cached presenter over the dragon loader and update factories.
   */
  private final class YourDragonSubcomponent implements YourDragonInjector {

    private final YourDragonModule function;

    private Provider<YourDragonView> yourDragonViewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private PreloadDragonImagesFactory preloadDragonImagesFactory;

    private DragonLoaderFactory dragonLoaderFactory;

    private UpdateDragonFactory updateDragonFactory;

    private Provider<YourDragonPresenter> yourDragonPresenterProvider;

    private YourDragonSubcomponent(YourDragonModule function) {
      this.function = dagger.internal.Preconditions.checkNotNull(function);
      initialize();
    }

    private void initialize() {
      this.yourDragonViewProvider = dagger.internal.DoubleCheck.provider(YourDragonModuleFactory.create(function));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.preloadDragonImagesFactory = PreloadDragonImagesFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // The dragon loader takes the preload factory from the line above as its tenth argument.
      this.dragonLoaderFactory = DragonLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, preloadDragonImagesFactory);
      this.updateDragonFactory = UpdateDragonFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Nine arguments, ending with the dragon loader and update factories.
      this.yourDragonPresenterProvider = dagger.internal.DoubleCheck.provider(YourDragonPresenter_Factory.create(yourDragonViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, dragonLoaderFactory, updateDragonFactory));
    }

    @Override
    public void inject(YourDragonFragment fragment) {
      injectYourDragonFragmentMembers(fragment);
    }

    private YourDragonFragment injectYourDragonFragmentMembers(YourDragonFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectRepository(instance, sessionManager.get());
      // Every fragment injected through this subcomponent object gets the same cached presenter.
      YourDragonFragment_MembersInjector.injectPresenter(instance, yourDragonPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builds the storage chest screen with a cached presenter over the dragon loading, image
   * caching, level and cache check factories.
   */
  private final class StorageChestSubcomponent implements StorageChestInjector {

    private final StorageChestModule function;

    private Provider<StorageChestView> storageChestViewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private PreloadDragonImagesFactory preloadDragonImagesFactory;

    private DragonLoaderFactory dragonLoaderFactory;

    private CacheEquipmentImagesFactory cacheEquipmentImagesFactory;

    private LevelLoaderFactory levelLoaderFactory;

    private CheckDragonCacheFactory checkDragonCacheFactory;

    private Provider<StorageChestPresenter> storageChestPresenterProvider;

    private StorageChestSubcomponent(StorageChestModule function) {
      this.function = dagger.internal.Preconditions.checkNotNull(function);
      initialize();
    }

    private void initialize() {
      this.storageChestViewProvider = dagger.internal.DoubleCheck.provider(StorageChestModuleFactory.create(function));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // The one preload factory is passed both to the dragon loader and to the image caching
      // factory, so both wrap the same factory object.
      this.preloadDragonImagesFactory = PreloadDragonImagesFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.dragonLoaderFactory = DragonLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, preloadDragonImagesFactory);
      // Image caching takes the shared preload factory, like the shop graph does.
      this.cacheEquipmentImagesFactory = CacheEquipmentImagesFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, preloadDragonImagesFactory);
      this.levelLoaderFactory = LevelLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.checkDragonCacheFactory = CheckDragonCacheFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Eleven arguments, ending with the dragon loader, image caching, level and cache check
      // factories.
      this.storageChestPresenterProvider = dagger.internal.DoubleCheck.provider(StorageChestPresenterFactory.create(storageChestViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, dragonLoaderFactory, cacheEquipmentImagesFactory, levelLoaderFactory, checkDragonCacheFactory));
    }

    @Override
    public void inject(StorageChestFragment fragment) {
      injectStorageChestFragmentMembers(fragment);
    }

    private StorageChestFragment injectStorageChestFragmentMembers(StorageChestFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectRepository(instance, sessionManager.get());
      // The cached presenter is set through setPresenter on the fragment.
      StorageChestFragmentMembersInjector.setPresenter(instance, storageChestPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builds the profile screen with a cached presenter over eight profile factories, from reading
   * progress to profile picture upload.
   */
  private final class ProfileSubcomponent implements ProfileFragmentInjector {

    private final ProfileModule function;

    private Provider<ProfileView> profileViewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private ReadingProgressLoaderFactory readingProgressLoaderFactory;

    private ServerBookListUseCaseFactory serverBookListUseCaseFactory;

    private ShelfSummaryUseCaseFactory shelfSummaryUseCaseFactory;

    private PreloadDragonImagesFactory preloadDragonImagesFactory;

    private DragonLoaderFactory dragonLoaderFactory;

    private ProfileTaskFactory profileTaskFactory;

    private FetchUsersUseCaseFactory fetchUsersUseCaseFactory;

    private ActivityLogsUseCaseFactory activityLogsUseCaseFactory;

    private UploadProfilePictureTaskFactory uploadProfilePictureTaskFactory;

    private Provider<ProfilePresenter> profilePresenterProvider;

    private ProfileSubcomponent(ProfileModule function) {
      this.function = dagger.internal.Preconditions.checkNotNull(function);
      initialize();
    }

    private void initialize() {
      // The profile view is cached and is the first presenter argument.
      this.profileViewProvider = dagger.internal.DoubleCheck.provider(ProfileModule_ProvideProfileFactory.create(function));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.readingProgressLoaderFactory = ReadingProgressLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.serverBookListUseCaseFactory = ServerBookListUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.shelfSummaryUseCaseFactory = ShelfSummaryUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.preloadDragonImagesFactory = PreloadDragonImagesFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // The dragon loader takes the preload factory created on the line above; the preload factory
      // reaches the presenter only through it.
      this.dragonLoaderFactory = DragonLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, preloadDragonImagesFactory);
      // ProfileTaskFactory is created with newInstanceWith, taking the same nine root providers as
      // the factories created with create.
      this.profileTaskFactory = ProfileTaskFactory.newInstanceWith(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.fetchUsersUseCaseFactory = FetchUsersUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.activityLogsUseCaseFactory = ActivityLogsUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.uploadProfilePictureTaskFactory = UploadProfilePictureTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Fifteen arguments: the view, the five base sources, the notification factory and eight
      // profile factories ending with the upload factory.
      this.profilePresenterProvider = dagger.internal.DoubleCheck.provider(ProfilePresenter_Factory.create(profileViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, readingProgressLoaderFactory, serverBookListUseCaseFactory, shelfSummaryUseCaseFactory, dragonLoaderFactory, profileTaskFactory, fetchUsersUseCaseFactory, activityLogsUseCaseFactory, uploadProfilePictureTaskFactory));
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragmentMembers(fragment);
    }

    private ProfileFragment injectProfileFragmentMembers(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectRepository(instance, sessionManager.get());
      // Fragments injected through the same subcomponent object share the cached presenter.
      ProfileFragmentMembersInjector.injectPresenter(instance, profilePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builds the start activity graph with a cached presenter over remember-me, statistics-clearing,
   * sync and video precache factories.
   */
  private final class StartSubcomponent implements StartActivityInjector {

    private final StartActivityModule function;

    private Provider<StartView> startViewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private RememberMeStateTaskFactory rememberMeStateTaskFactory;

    private ClearStatisticsUseCaseFactory clearStatisticsUseCaseFactory;

    private SyncTaskFactory syncTaskFactory;

    private VideoPrecacheTaskFactory videoPrecacheTaskFactory;

    private Provider<StartPresenter> startPresenterProvider;

    private StartSubcomponent(StartActivityModule function) {
      this.function = dagger.internal.Preconditions.checkNotNull(function);
      initialize();
    }

    private void initialize() {
      // StartActivityModuleProvider supplies the cached StartView, the first presenter argument.
      this.startViewProvider = dagger.internal.DoubleCheck.provider(StartActivityModuleProvider.create(function));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.rememberMeStateTaskFactory = RememberMeStateTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.clearStatisticsUseCaseFactory = ClearStatisticsUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // This SyncTaskFactory is the imported domain.sync one, unlike the usecase2 variant named in
      // full in the introduction graph.
      this.syncTaskFactory = SyncTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.videoPrecacheTaskFactory = VideoPrecacheTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // StartPresenter_Factory.newInstance receives eleven arguments, and its result is wrapped in
      // DoubleCheck like the presenter factories elsewhere.
      this.startPresenterProvider = dagger.internal.DoubleCheck.provider(StartPresenter_Factory.newInstance(startViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, rememberMeStateTaskFactory, clearStatisticsUseCaseFactory, syncTaskFactory, videoPrecacheTaskFactory));
    }

    @Override
    public void inject(StartActivity activity) {
      injectStartActivityMembers(activity);
    }

    private StartActivity injectStartActivityMembers(StartActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectRepository(instance, sessionManager.get());
      // The cached presenter is set after the shared SpeechSynthesizer and logger.
      StartActivityMembersInjector.injectPresenter(instance, startPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Graph of the onboarding screen, built like the start screen's: the activity is both the view
   * and the injection target.
   */
  private final class OnboardingSubcomponentImpl implements OnboardingInjector {

    /**
     * The onboarding module, checked for null in the constructor before any provider is built.
     */
    private final OnboardingModule module;

    /**
     * Typed as Provider<OnboardingPresenter> and cached; it is the first argument to
     * OnboardingPresenter_Factory.create.
     */
    private Provider<OnboardingPresenter> onboardingViewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private ClearLoginFlagTaskFactory clearLoginFlagTaskFactory;

    private Provider<OnboardingPresenterImpl> onboardingPresenterProvider;

    private OnboardingSubcomponentImpl(OnboardingModule module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {
      // The module-backed provider is created before the presenter factory that takes it.
      this.onboardingViewProvider = DoubleCheck.provider(OnboardingModuleFactory.create(module));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.clearLoginFlagTaskFactory = ClearLoginFlagTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Eight arguments, with the login flag clearing factory last; the resulting
      // OnboardingPresenterImpl is cached per subcomponent object.
      this.onboardingPresenterProvider = DoubleCheck.provider(OnboardingPresenter_Factory.create(onboardingViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, clearLoginFlagTaskFactory));
    }

    @Override
    public void inject(OnboardingActivity activity) {
      // The members are set directly in inject, without a separate helper, and nothing is
      // returned.
      BaseActivity_MembersInjector.injectPresenter(activity, activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectRepository(activity, sessionManager.get());
      // The cached presenter is shared by every activity injected through this subcomponent
      // object.
      OnboardingActivity_MembersInjector.injectPresenter(activity, onboardingPresenterProvider.get());
    }
  }

  /**
   * Graph of the subscription-required screen. The presenter and its payment use case are built
   * per injection, like the friends screen's use cases.
   */
  private final class SubscriptionSubcomponentImpl implements SubscriptionInjector {

    /**
     * The subscription module, null-checked in the constructor.
     */
    private final SubscriptionModule module;

    private Provider<ActivityView> viewProvider;

    private SubscriptionSubcomponentImpl(SubscriptionModule module) {
      // A null module throws NullPointerException here, before the view provider is built.
      this.module = Preconditions.checkNotNull(module);
      // The view provider is cached and created straight in the constructor, because it is the
      // only provider this subcomponent keeps.
      this.viewProvider = DoubleCheck.provider(SubscriptionModuleFactory.create(module));
    }

    @Override
    public void inject(SubscriptionRequiredActivity activity) {
      BaseActivity_MembersInjector.injectPresenter(activity, activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectRepository(activity, sessionManager.get());
      // subscriptionPresenter() runs on every injection and builds the presenter anew.
      SubscriptionRequiredActivityMembersInjector.injectPresenter(activity, subscriptionPresenter());
    }

    private SubscriptionPresenter subscriptionPresenter() {
      // The cached ActivityView goes into the new presenter; the lines after set its members one
      // by one.
      SubscriptionPresenter presenter = SubscriptionPresenterFactory.createPresenter(viewProvider.get());
      BasePresenter_MembersInjector.injectSession(presenter, sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(presenter, errorReporterProvider.get());
      // Inside this inner class, the name injectUseCase refers to the generic method declared
      // below. Java does not reach the outer injectUseCase(ClearSessionTask) here, because the
      // inner class declares a method with that name.
      LogoutUseCase logoutUseCase = injectUseCase(LogoutUseCase_Factory.newInstance());
      LogoutUseCase_MembersInjector.injectSessionStore(logoutUseCase, progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectEventTracker(presenter, logoutUseCase);
      BasePresenter_MembersInjector.injectPreferences(presenter, analyticsProvider.get());
      BasePresenter_MembersInjector.injectBookRepository(presenter, progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(presenter, injectUseCase(EnrichNotificationFactory.newInstance()));
      // The payment URL use case is a new PaymentUrlTask with the nine shared members.
      SubscriptionPresenterMembersInjector.injectPaymentUrlUseCase(presenter, injectUseCase(PaymentUrlTaskFactory.newInstance()));
      return presenter;
    }

    @SuppressWarnings("unchecked")
    private <T extends UseCase> T injectUseCase(T instance) {
      UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
      UseCaseMembersInjector.injectCache(instance, schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(instance, bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(instance, progressRepositoryProvider.get());
      UseCaseMembersInjector.injectSettings(instance, bookRepository2.get());
      UseCaseMembersInjector.injectAccount(instance, analyticsProvider.get());
      UseCaseMembersInjector.injectErrorHandler(instance, sessionManager.get());
      UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }
  }

    // Injects the sign-up screen and the use cases its presenter needs.
    private final class SignupComponentImpl
    implements SignupInjector {
        /**
         * The cached SignupView from SignupRouterFactory; every presenter built here is given it.
         */
        private Provider<SignupView> presenterProvider;
        private final SignupModule signupModule;

        /**
         * The module is null-checked before initialize creates the view provider.
         */
        private SignupComponentImpl(SignupModule signupModule2) {
            this.signupModule = Preconditions.checkNotNull(signupModule2);
            this.initialize();
        }

        /**
         * Returns a new LogoutUseCase; injectSignupView passes it to the injectEventTracker
         * setter.
         */
        private LogoutUseCase getProfileUseCase() {
            return this.injectProfileUseCase(LogoutUseCase_Factory.newInstance());
        }

        private EnrichNotification getRecommendationUseCase() {
            return this.injectNotificationUseCase(EnrichNotificationFactory.newInstance());
        }

        private NameAvailabilityTask getSessionInteractor() {
            return this.injectSessionInteractor(NameAvailabilityTaskFactory.newInstance());
        }

        private SessionRefreshTask getResultInteractor() {
            return this.injectResultInteractor(ReadingUseCaseFactory.newInstance());
        }

        private UsernameCheckTask getQuizInteractor() {
            return this.injectQuizInteractor(UsernameCheckTaskFactory.newInstance());
        }

        private SignupTask getVocabularyInteractor() {
            return this.injectVocabularyInteractor(SignupTaskFactory.newInstance());
        }

        /**
         * LoginUseCaseFactory.create() returns a LoginUseCase2 instance that injectSettingsUseCase
         * fills, including its extra user repository.
         */
        private LoginUseCase2 getSettingsUseCase() {
            return this.injectSettingsUseCase(LoginUseCaseFactory.create());
        }

        private ValidateUsernameTask getProgressInteractor() {
            return this.injectProgressInteractor(FirstTaskFactory.newInstance());
        }

        private LocalizedText getNotificationUseCase() {
            return this.injectNotificationUseCase(LocalizedTextFactory.newInstance());
        }

        /**
         * A new presenter per call, built over the cached view.
         */
        private SignupPresenter getSignupPresenter() {
            return this.injectSignupView(SignupPresenter_Factory.create(this.presenterProvider.get()));
        }

        private void initialize() {
            // Only the view is cached; the presenter and its nine use cases are rebuilt on each
            // activity injection.
            this.presenterProvider = DoubleCheck.provider(SignupRouterFactory.create(this.signupModule));
        }

        @Override
        public void inject(SignupActivity signupActivity) {
            this.injectSignupActivity2(signupActivity);
        }

        private LogoutUseCase injectProfileUseCase(LogoutUseCase logoutUseCase) {
            UseCaseMembersInjector.injectExecutor(logoutUseCase, DaggerAppComponent.this.executorProvider.get());
            UseCaseMembersInjector.injectAccount(logoutUseCase, DaggerAppComponent.this.schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(logoutUseCase, DaggerAppComponent.this.bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(logoutUseCase, DaggerAppComponent.this.bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(logoutUseCase, DaggerAppComponent.this.progressRepositoryProvider.get());
            UseCaseMembersInjector.injectAccount(logoutUseCase, DaggerAppComponent.this.bookRepository2.get());
            UseCaseMembersInjector.injectAccount(logoutUseCase, DaggerAppComponent.this.analyticsProvider.get());
            UseCaseMembersInjector.injectAccount(logoutUseCase, DaggerAppComponent.this.sessionManager.get());
            UseCaseMembersInjector.injectGson(logoutUseCase, DaggerAppComponent.this.gsonProvider.get());
            LogoutUseCase_MembersInjector.injectSessionStore(logoutUseCase, DaggerAppComponent.this.progressRepositoryProvider.get());
            return logoutUseCase;
        }

        private EnrichNotification injectNotificationUseCase(EnrichNotification enrichNotification) {
            UseCaseMembersInjector.injectExecutor(enrichNotification, DaggerAppComponent.this.executorProvider.get());
            UseCaseMembersInjector.injectAccount(enrichNotification, DaggerAppComponent.this.schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(enrichNotification, DaggerAppComponent.this.bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(enrichNotification, DaggerAppComponent.this.bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(enrichNotification, DaggerAppComponent.this.progressRepositoryProvider.get());
            UseCaseMembersInjector.injectAccount(enrichNotification, DaggerAppComponent.this.bookRepository2.get());
            UseCaseMembersInjector.injectAccount(enrichNotification, DaggerAppComponent.this.analyticsProvider.get());
            UseCaseMembersInjector.injectAccount(enrichNotification, DaggerAppComponent.this.sessionManager.get());
            UseCaseMembersInjector.injectGson(enrichNotification, DaggerAppComponent.this.gsonProvider.get());
            return enrichNotification;
        }

        private NameAvailabilityTask injectSessionInteractor(NameAvailabilityTask nameAvailabilityTask) {
            UseCaseMembersInjector.injectExecutor(nameAvailabilityTask, DaggerAppComponent.this.executorProvider.get());
            UseCaseMembersInjector.injectAccount(nameAvailabilityTask, DaggerAppComponent.this.schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(nameAvailabilityTask, DaggerAppComponent.this.bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(nameAvailabilityTask, DaggerAppComponent.this.bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(nameAvailabilityTask, DaggerAppComponent.this.progressRepositoryProvider.get());
            UseCaseMembersInjector.injectAccount(nameAvailabilityTask, DaggerAppComponent.this.bookRepository2.get());
            UseCaseMembersInjector.injectAccount(nameAvailabilityTask, DaggerAppComponent.this.analyticsProvider.get());
            UseCaseMembersInjector.injectAccount(nameAvailabilityTask, DaggerAppComponent.this.sessionManager.get());
            UseCaseMembersInjector.injectGson(nameAvailabilityTask, DaggerAppComponent.this.gsonProvider.get());
            return nameAvailabilityTask;
        }

        private SessionRefreshTask injectResultInteractor(SessionRefreshTask sessionRefreshTask) {
            UseCaseMembersInjector.injectExecutor(sessionRefreshTask, DaggerAppComponent.this.executorProvider.get());
            UseCaseMembersInjector.injectAccount(sessionRefreshTask, DaggerAppComponent.this.schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(sessionRefreshTask, DaggerAppComponent.this.bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(sessionRefreshTask, DaggerAppComponent.this.bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(sessionRefreshTask, DaggerAppComponent.this.progressRepositoryProvider.get());
            UseCaseMembersInjector.injectAccount(sessionRefreshTask, DaggerAppComponent.this.bookRepository2.get());
            UseCaseMembersInjector.injectAccount(sessionRefreshTask, DaggerAppComponent.this.analyticsProvider.get());
            UseCaseMembersInjector.injectAccount(sessionRefreshTask, DaggerAppComponent.this.sessionManager.get());
            UseCaseMembersInjector.injectGson(sessionRefreshTask, DaggerAppComponent.this.gsonProvider.get());
            return sessionRefreshTask;
        }

        private UsernameCheckTask injectQuizInteractor(UsernameCheckTask usernameCheckTask) {
            UseCaseMembersInjector.injectExecutor(usernameCheckTask, DaggerAppComponent.this.executorProvider.get());
            UseCaseMembersInjector.injectAccount(usernameCheckTask, DaggerAppComponent.this.schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(usernameCheckTask, DaggerAppComponent.this.bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(usernameCheckTask, DaggerAppComponent.this.bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(usernameCheckTask, DaggerAppComponent.this.progressRepositoryProvider.get());
            UseCaseMembersInjector.injectAccount(usernameCheckTask, DaggerAppComponent.this.bookRepository2.get());
            UseCaseMembersInjector.injectAccount(usernameCheckTask, DaggerAppComponent.this.analyticsProvider.get());
            UseCaseMembersInjector.injectAccount(usernameCheckTask, DaggerAppComponent.this.sessionManager.get());
            UseCaseMembersInjector.injectGson(usernameCheckTask, DaggerAppComponent.this.gsonProvider.get());
            return usernameCheckTask;
        }

        private SignupTask injectVocabularyInteractor(SignupTask signupTask) {
            UseCaseMembersInjector.injectExecutor(signupTask, DaggerAppComponent.this.executorProvider.get());
            UseCaseMembersInjector.injectAccount(signupTask, DaggerAppComponent.this.schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(signupTask, DaggerAppComponent.this.bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(signupTask, DaggerAppComponent.this.bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(signupTask, DaggerAppComponent.this.progressRepositoryProvider.get());
            UseCaseMembersInjector.injectAccount(signupTask, DaggerAppComponent.this.bookRepository2.get());
            UseCaseMembersInjector.injectAccount(signupTask, DaggerAppComponent.this.analyticsProvider.get());
            UseCaseMembersInjector.injectAccount(signupTask, DaggerAppComponent.this.sessionManager.get());
            UseCaseMembersInjector.injectGson(signupTask, DaggerAppComponent.this.gsonProvider.get());
            return signupTask;
        }

        private LoginUseCase2 injectSettingsUseCase(LoginUseCase2 loginUseCase2) {
            UseCaseMembersInjector.injectExecutor(loginUseCase2, DaggerAppComponent.this.executorProvider.get());
            UseCaseMembersInjector.injectAccount(loginUseCase2, DaggerAppComponent.this.schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(loginUseCase2, DaggerAppComponent.this.bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(loginUseCase2, DaggerAppComponent.this.bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(loginUseCase2, DaggerAppComponent.this.progressRepositoryProvider.get());
            UseCaseMembersInjector.injectAccount(loginUseCase2, DaggerAppComponent.this.bookRepository2.get());
            UseCaseMembersInjector.injectAccount(loginUseCase2, DaggerAppComponent.this.analyticsProvider.get());
            UseCaseMembersInjector.injectAccount(loginUseCase2, DaggerAppComponent.this.sessionManager.get());
            UseCaseMembersInjector.injectGson(loginUseCase2, DaggerAppComponent.this.gsonProvider.get());
            // LoginUseCase2 takes one more member than the others: the shared SettingsWriter as
            // its user repository.
            LoginUseCaseMembersInjector.injectUserRepository(loginUseCase2, DaggerAppComponent.this.achievementRepositoryProvider.get());
            return loginUseCase2;
        }

        private ValidateUsernameTask injectProgressInteractor(ValidateUsernameTask validateUsernameTask) {
            UseCaseMembersInjector.injectExecutor(validateUsernameTask, DaggerAppComponent.this.executorProvider.get());
            UseCaseMembersInjector.injectAccount(validateUsernameTask, DaggerAppComponent.this.schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(validateUsernameTask, DaggerAppComponent.this.bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(validateUsernameTask, DaggerAppComponent.this.bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(validateUsernameTask, DaggerAppComponent.this.progressRepositoryProvider.get());
            UseCaseMembersInjector.injectAccount(validateUsernameTask, DaggerAppComponent.this.bookRepository2.get());
            UseCaseMembersInjector.injectAccount(validateUsernameTask, DaggerAppComponent.this.analyticsProvider.get());
            UseCaseMembersInjector.injectAccount(validateUsernameTask, DaggerAppComponent.this.sessionManager.get());
            UseCaseMembersInjector.injectGson(validateUsernameTask, DaggerAppComponent.this.gsonProvider.get());
            return validateUsernameTask;
        }

        private LocalizedText injectNotificationUseCase(LocalizedText localizedText) {
            UseCaseMembersInjector.injectExecutor(localizedText, DaggerAppComponent.this.executorProvider.get());
            UseCaseMembersInjector.injectAccount(localizedText, DaggerAppComponent.this.schedulerProvider.get());
            UseCaseMembersInjector.injectRemoteSource(localizedText, DaggerAppComponent.this.bookRepository.get());
            UseCaseMembersInjector.injectLocalDataSource(localizedText, DaggerAppComponent.this.bookRepositoryProvider.get());
            UseCaseMembersInjector.injectSession(localizedText, DaggerAppComponent.this.progressRepositoryProvider.get());
            UseCaseMembersInjector.injectAccount(localizedText, DaggerAppComponent.this.bookRepository2.get());
            UseCaseMembersInjector.injectAccount(localizedText, DaggerAppComponent.this.analyticsProvider.get());
            UseCaseMembersInjector.injectAccount(localizedText, DaggerAppComponent.this.sessionManager.get());
            UseCaseMembersInjector.injectGson(localizedText, DaggerAppComponent.this.gsonProvider.get());
            return localizedText;
        }

        /**
         * After the base members, seven signup setters each receive a new use case from the getter
         * methods above.
         */
        private SignupPresenter injectSignupView(SignupPresenter signupPresenter) {
            BasePresenter_MembersInjector.injectNavigator(signupPresenter, DaggerAppComponent.this.sessionManager.get());
            BasePresenter_MembersInjector.injectNavigator(signupPresenter, DaggerAppComponent.this.errorReporterProvider.get());
            BasePresenter_MembersInjector.injectEventTracker(signupPresenter, this.getProfileUseCase());
            BasePresenter_MembersInjector.injectNavigator(signupPresenter, DaggerAppComponent.this.analyticsProvider.get());
            BasePresenter_MembersInjector.injectBookRepository(signupPresenter, DaggerAppComponent.this.progressRepositoryProvider.get());
            BasePresenter_MembersInjector.injectNotificationUseCase(signupPresenter, this.getRecommendationUseCase());
            // The username check, category loading, parent e-mail, referrer, login, signup data
            // and welcome message setters receive the NameAvailabilityTask, SessionRefreshTask,
            // UsernameCheckTask, SignupTask, LoginUseCase2, ValidateUsernameTask and
            // LocalizedText, in that order.
            SignupPresenter_MembersInjector.setCheckUsernameUseCase(signupPresenter, this.getSessionInteractor());
            SignupPresenter_MembersInjector.setLoadCategoriesUseCase(signupPresenter, this.getResultInteractor());
            SignupPresenter_MembersInjector.setParentEmailUseCase(signupPresenter, this.getQuizInteractor());
            SignupPresenter_MembersInjector.setReferrerUseCase(signupPresenter, this.getVocabularyInteractor());
            SignupPresenter_MembersInjector.setUniloginLoginUseCase(signupPresenter, this.getSettingsUseCase());
            SignupPresenter_MembersInjector.setSaveSignupDataUseCase(signupPresenter, this.getProgressInteractor());
            SignupPresenter_MembersInjector.setWelcomeMessageUseCase(signupPresenter, this.getNotificationUseCase());
            return signupPresenter;
        }

        private SignupActivity injectSignupActivity2(SignupActivity signupActivity) {
            BaseActivity_MembersInjector.injectPresenter(signupActivity, DaggerAppComponent.this.activityNavigatorProvider.get());
            BaseActivity_MembersInjector.injectPresenter(signupActivity, DaggerAppComponent.this.sessionManager.get());
            // A new SignupPresenter is built for each injected activity.
            SignupActivity_MembersInjector.setPresenter(signupActivity, this.getSignupPresenter());
            // The activity also receives the shared ViewCallbacks through setUseCase, apart from
            // any use case inside the presenter.
            SignupActivity_MembersInjector.setUseCase(signupActivity, DaggerAppComponent.this.analyticsProvider.get());
            return signupActivity;
        }
    }

  /**
   * Graph of the NOTA member signup screen, built like its presenter factory: the base presenter
   * members, the signup e-mail use case and the member number check.
   */
  private final class NotaMemberSignupSubcomponent implements NotaMemberSignupInjector {
    /**
     * The cached SignupNotaView, created in the constructor.
     */
    private Provider<SignupNotaView> presenterProvider;
    private final NotaMemberSignupModule module;

    private NotaMemberSignupSubcomponent(NotaMemberSignupModule module) {
      this.module = Preconditions.checkNotNull(module);
      // The view provider is built right in the constructor, after the null check, because it is
      // the only provider kept.
      this.presenterProvider = DoubleCheck.provider(NotaMemberSignupRouterFactory.create(module));
    }

    @Override
    public void inject(NotaMemberSignupActivity activity) {
      BaseActivity_MembersInjector.injectPresenter(activity, activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectRepository(activity, sessionManager.get());
      // A presenter is built for each injection and set after the shared SpeechSynthesizer and
      // logger.
      NotaMemberSignupActivityInjector.setPresenter(activity, getNotaMemberSignupPresenter());
    }

    private NotaMemberSignupPresenter getNotaMemberSignupPresenter() {
      // The cached view goes into a new NOTA-member presenter.
      NotaMemberSignupPresenter presenter = NotaMemberSignupPresenterFactory.newNotaMemberSignupPresenter(presenterProvider.get());
      // The outer injectBasePresenterMembers sets the six base members, building new logout and
      // notification use cases.
      injectBasePresenterMembers(presenter);
      // The signup e-mail use case is made by SendSignupEmailUseCaseFactory.create() and filled
      // with the nine shared members.
      SignupPresenterMembersInjector.injectSendSignupEmailUseCase(presenter, injectUseCaseMembers(SendSignupEmailUseCaseFactory.create()));
      // The member check use case is a ValidateUsernameTask made with new and filled through the
      // generic helper.
      NotaMemberSignupPresenterMembersInjector.injectNothaMemberCheckUseCase(presenter, injectUseCaseMembers(new ValidateUsernameTask()));
      return presenter;
    }
  }


  /**
   * Graph of the school user signup screen, built like its presenter factory: the base presenter
   * members, the school list, the school subscription check and the support request parts.
   */
  private final class SchoolUserSignupSubcomponent implements SchoolUserSignupInjector {
    /**
     * The cached SchoolSignupView, created in the constructor.
     */
    private Provider<SchoolSignupView> presenterProvider;
    private final SchoolUserSignupModule module;

    private SchoolUserSignupSubcomponent(SchoolUserSignupModule module) {
      this.module = Preconditions.checkNotNull(module);
      // The null check comes first, then the only cached provider.
      this.presenterProvider = DoubleCheck.provider(SchoolUserSignupRouterFactory.create(module));
    }

    @Override
    public void inject(SchoolUserSignupActivity activity) {
      BaseActivity_MembersInjector.injectPresenter(activity, activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectRepository(activity, sessionManager.get());
      SchoolUserSignupActivityInjector.setPresenter(activity, getSchoolUserSignupPresenter());
    }

    private SchoolUserSignupPresenter getSchoolUserSignupPresenter() {
      // A new school signup presenter over the cached view on each injection.
      SchoolUserSignupPresenter presenter = SchoolUserSignupPresenterFactory.newSchoolUserSignupPresenter(presenterProvider.get());
      injectBasePresenterMembers(presenter);
      // The school list and school subscription use cases come from SchoolsUseCase_Factory and
      // UserCheck_Factory, each new and filled with the nine members.
      SchoolUserSignupPresenterMembersInjector.setSchoolListUseCase(presenter, injectUseCaseMembers(SchoolsUseCase_Factory.newInstance()));
      SchoolUserSignupPresenterMembersInjector.setSchoolSubscriptionUseCase(presenter, injectUseCaseMembers(UserCheck_Factory.newInstance()));
      // The support request member is the shared SettingsWriter itself, not a new use case, so all
      // school signup presenters share it.
      SchoolUserSignupPresenterMembersInjector.setSupportRequestUseCase(presenter, achievementRepositoryProvider.get());
      // Device info is the shared Settings provider's object, the same one FeedbackInfo receives.
      SchoolUserSignupPresenterMembersInjector.setDeviceInfoProvider(presenter, notificationRepositoryProvider.get());
      return presenter;
    }
  }


  /**
   * Builds the private-consumer signup screen. The view is cached, and a new presenter with its
   * own logout, notification and signup e-mail use cases is made on each injection.
   */
  private final class SignupSubcomponentImpl implements PrivateConsumerSignupInjector  {
    /**
     * The cached SignupView2 from PrivateConsumerSignupRouterFactory.
     */
    private Provider<SignupView2> signupPresenterProvider;

    private final PrivateConsumerSignupModule signupModule;

    private SignupSubcomponentImpl(PrivateConsumerSignupModule signupModule) {
      this.signupModule = Preconditions.checkNotNull(signupModule);
      initialize();
    }

    private void initialize() {
      // The only cached provider in this subcomponent.
      this.signupPresenterProvider = DoubleCheck.provider(PrivateConsumerSignupRouterFactory.create(signupModule));
    }

    @Override
    public void inject(PrivateConsumerSignupActivity signupActivity) {
      injectSignupActivity(signupActivity);
    }

    /**
     * Nine shared members plus the LogoutUseCase session store. The slot names here are
     * injectAnalytics and injectFileStorage, for the same root objects other methods set under
     * other names.
     */
    private LogoutUseCase injectLogoutUseCase(LogoutUseCase checkLoginUseCase) {
      UseCaseMembersInjector.injectExecutor(
          checkLoginUseCase, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(
          checkLoginUseCase, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(
          checkLoginUseCase, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(
          checkLoginUseCase, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(
          checkLoginUseCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(
          checkLoginUseCase, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectAnalytics(
          checkLoginUseCase, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(
          checkLoginUseCase, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(
          checkLoginUseCase, DaggerAppComponent.this.gsonProvider.get());
      LogoutUseCase_MembersInjector.injectSessionStore(
          checkLoginUseCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      return checkLoginUseCase;
    }

    private EnrichNotification injectEnrichNotification(EnrichNotification enrichNotification) {
      UseCaseMembersInjector.injectExecutor(
          enrichNotification, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(
          enrichNotification, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(
          enrichNotification, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(
          enrichNotification, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(
          enrichNotification, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(
          enrichNotification, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectAnalytics(
          enrichNotification, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(
          enrichNotification, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(
          enrichNotification, DaggerAppComponent.this.gsonProvider.get());
      return enrichNotification;
    }

    /**
     * The signup e-mail use case takes only the nine shared members.
     */
    private SendSignupEmailUseCase injectSendSignupEmailUseCase(
        SendSignupEmailUseCase sendSignupEmailUseCase) {
      UseCaseMembersInjector.injectExecutor(
          sendSignupEmailUseCase, DaggerAppComponent.this.executorProvider.get());
      UseCaseMembersInjector.injectObservableProvider(
          sendSignupEmailUseCase, DaggerAppComponent.this.schedulerProvider.get());
      UseCaseMembersInjector.injectRemoteSource(
          sendSignupEmailUseCase, DaggerAppComponent.this.bookRepository.get());
      UseCaseMembersInjector.injectLocalDataSource(
          sendSignupEmailUseCase, DaggerAppComponent.this.bookRepositoryProvider.get());
      UseCaseMembersInjector.injectSession(
          sendSignupEmailUseCase, DaggerAppComponent.this.progressRepositoryProvider.get());
      UseCaseMembersInjector.injectFileStorage(
          sendSignupEmailUseCase, DaggerAppComponent.this.bookRepository2.get());
      UseCaseMembersInjector.injectAnalytics(
          sendSignupEmailUseCase, DaggerAppComponent.this.analyticsProvider.get());
      UseCaseMembersInjector.injectLogger(
          sendSignupEmailUseCase, DaggerAppComponent.this.sessionManager.get());
      UseCaseMembersInjector.injectGson(
          sendSignupEmailUseCase, DaggerAppComponent.this.gsonProvider.get());
      return sendSignupEmailUseCase;
    }

    private EnrichNotification createFetchProfileUseCase() {
      return injectEnrichNotification(EnrichNotificationFactory.newInstance());
    }

    private LogoutUseCase createCheckLoginUseCase() {
      return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
    }

    private SendSignupEmailUseCase createSignupCredentialsUseCase() {
      return injectSendSignupEmailUseCase(SendSignupEmailUseCaseFactory.create());
    }

    /**
     * Six base members, then the signup e-mail use case through SignupPresenterMembersInjector,
     * the same setter the NOTA presenter uses.
     */
    private PrivateConsumerSignupPresenter injectPresenter(
        PrivateConsumerSignupPresenter privateConsumerSignupActivityPresenter) {
      BasePresenter_MembersInjector.injectLogger(
          privateConsumerSignupActivityPresenter, DaggerAppComponent.this.sessionManager.get());
      BasePresenter_MembersInjector.injectNavigator(
          privateConsumerSignupActivityPresenter, DaggerAppComponent.this.errorReporterProvider.get());
      BasePresenter_MembersInjector.injectLogoutUseCase(
          privateConsumerSignupActivityPresenter, createCheckLoginUseCase());
      BasePresenter_MembersInjector.injectAnalytics(
          privateConsumerSignupActivityPresenter, DaggerAppComponent.this.analyticsProvider.get());
      BasePresenter_MembersInjector.injectSession(
          privateConsumerSignupActivityPresenter, DaggerAppComponent.this.progressRepositoryProvider.get());
      BasePresenter_MembersInjector.injectNotificationUseCase(
          privateConsumerSignupActivityPresenter, createFetchProfileUseCase());
      // A new SendSignupEmailUseCase is given to each presenter.
      SignupPresenterMembersInjector.injectSendSignupEmailUseCase(
          privateConsumerSignupActivityPresenter, createSignupCredentialsUseCase());
      return privateConsumerSignupActivityPresenter;
    }

    /**
     * The cached view goes into a new presenter, which is then filled.
     */
    private PrivateConsumerSignupPresenter createSignupPresenter() {
      return injectPresenter(
          PrivateConsumerSignupPresenterFactory.newPrivateConsumerSignupPresenter(signupPresenterProvider.get()));
    }

    private PrivateConsumerSignupActivity injectSignupActivity(
        PrivateConsumerSignupActivity signupActivity) {
      BaseActivity_MembersInjector.injectSpeechSynthesizer(signupActivity, DaggerAppComponent.this.activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectLogger(
          signupActivity, DaggerAppComponent.this.sessionManager.get());
      // Each injected activity gets its own presenter.
      PrivateConsumerSignupActivityInjector.setPresenter(
          signupActivity, createSignupPresenter());
      return signupActivity;
    }
  }

  /**
   * Builds the login screen with a cached presenter over nine use case factories. The field names
   * do not match the factory types, so go by the types when changing this graph.
   */
  private final class LoginSubcomponentImpl implements LoginInjector  {
    /**
     * The fields hold, in order, the notification factory, the logout factory,
     * UserListTaskFactory, PendingNarrationUploaderFactory, LoginTypeCheckerFactory,
     * ClearStatisticsUseCaseFactory, SyncTaskFactory, PreloadDragonImagesFactory,
     * LoginUseCase_Factory and SignupTypeUseCase_Factory; the full names restate the imports.
     */
    private com.dranolia.maneno.domain.notifications.EnrichNotificationFactory fetchProfileUseCase;

    private com.dranolia.maneno.domain.login.LogoutUseCase_Factory checkLoginUseCase;

    private com.dranolia.maneno.domain.account.UserListTaskFactory loadStatsUseCase;

    private com.dranolia.maneno.domain.narration.PendingNarrationUploaderFactory loadSettingsUseCase;

    private com.dranolia.maneno.domain.account.LoginTypeCheckerFactory saveProgressUseCase;

    private com.dranolia.maneno.domain.usecase.reading.ClearStatisticsUseCaseFactory loadBooksUseCase;

    private com.dranolia.maneno.domain.sync.SyncTaskFactory loadReadingUseCase;

    private com.dranolia.maneno.domain.dragon.PreloadDragonImagesFactory syncUseCase;

    private com.dranolia.maneno.domain.login.LoginUseCase_Factory registerUseCase;

    private com.dranolia.maneno.domain.login.SignupTypeUseCase_Factory resetPasswordUseCase;

    /**
     * Named loginPresenterProvider but holding the cached LoginView, the first argument of the
     * presenter factory.
     */
    private Provider<LoginView> loginPresenterProvider;

    /**
     * Named loginViewProvider but holding the cached LoginPresenter that LoginActivity receives.
     */
    private Provider<LoginPresenter> loginViewProvider;

    private final LoginModule loginModule;

    private LoginSubcomponentImpl(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      initialize();
    }

    private void initialize() {
      // The view provider is created first because the presenter factory on the last line of
      // initialize takes it.
      this.loginPresenterProvider = DoubleCheck.provider(LoginModuleProvideFactory.create(loginModule));
      this.checkLoginUseCase = LogoutUseCase_Factory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      this.fetchProfileUseCase = EnrichNotificationFactory.createFactory(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      // The preload and pending-upload factories, created on this line and the next, must exist
      // before LoginUseCase_Factory, which takes them as extra arguments.
      this.syncUseCase = PreloadDragonImagesFactory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      this.loadSettingsUseCase = PendingNarrationUploaderFactory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      // Twelve arguments: the nine shared providers, then syncUseCase, loadSettingsUseCase and the
      // root SettingsWriter provider.
      this.registerUseCase = LoginUseCase_Factory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider, this.syncUseCase, this.loadSettingsUseCase, DaggerAppComponent.this.achievementRepositoryProvider);
      // The remaining factories use the nine shared providers; UserListTaskFactory is created with
      // newInstanceWith rather than create.
      this.loadBooksUseCase = ClearStatisticsUseCaseFactory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      this.saveProgressUseCase = LoginTypeCheckerFactory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      this.loadReadingUseCase = SyncTaskFactory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      this.resetPasswordUseCase = SignupTypeUseCase_Factory.create(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      this.loadStatsUseCase = UserListTaskFactory.newInstanceWith(DaggerAppComponent.this.executorProvider, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.bookRepository, DaggerAppComponent.this.bookRepositoryProvider, DaggerAppComponent.this.progressRepositoryProvider, DaggerAppComponent.this.bookRepository2, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.gsonProvider);
      // Thirteen arguments; after the base sources come the login, statistics-clearing, login
      // type, sync, signup type and user list factories, in the order
      // LoginPresenter_Factory.create expects.
      this.loginViewProvider = DoubleCheck.provider(LoginPresenter_Factory.create(this.loginPresenterProvider, DaggerAppComponent.this.sessionManager, DaggerAppComponent.this.errorReporterProvider, this.checkLoginUseCase, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.progressRepositoryProvider, this.fetchProfileUseCase, this.registerUseCase, this.loadBooksUseCase, this.saveProgressUseCase, this.loadReadingUseCase, this.resetPasswordUseCase, this.loadStatsUseCase));
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    private LoginActivity injectLoginActivity(LoginActivity loginActivity) {
      BaseActivity_MembersInjector.injectSpeechSynthesizer(loginActivity, DaggerAppComponent.this.activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectLogger(loginActivity, DaggerAppComponent.this.sessionManager.get());
      // Every LoginActivity injected through this subcomponent object gets the same cached
      // presenter.
      LoginActivity_MembersInjector.injectPresenter(loginActivity, this.loginViewProvider.get());
      return loginActivity;
    }
  }

  /**
   * Collects the one AppModule the component needs. Calling build() more than once creates
   * separate components, each with its own root providers.
   */
  public static final class Builder {
    /**
     * Stays null until setModule is called; build() refuses to run while it is null.
     */
    private AppModule module;

    /**
     * Private, so builders come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Checks that the module is set and then constructs the component, which runs initialize
     * before returning.
     */
    public AppComponent build() {
      // With no module, build throws IllegalStateException whose message is AppModule's canonical
      // name followed by " must be set".
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The builder is passed whole, and initialize reads builder.module for every module-backed
      // provider.
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this so calls can chain; calling it again replaces the earlier module.
     */
    public Builder setModule(AppModule module) {
      // Passing null throws NullPointerException here, so a null module never reaches build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

}
