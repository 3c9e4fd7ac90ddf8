package com.dranolia.maneno.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.dranolia.maneno.database.di.LanguageTable;
import com.dranolia.maneno.database.di.TagsTable;
import com.dranolia.maneno.di.modules.AppModule;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.account.ProfileTaskFactory;
import com.dranolia.maneno.domain.account.ReadingProgressLoaderFactory;
import com.dranolia.maneno.domain.account.UploadProfilePictureTaskFactory;
import com.dranolia.maneno.domain.activitylogs.ActivityLogsUseCaseFactory;
import com.dranolia.maneno.domain.login.LogoutUseCase_Factory;
import com.dranolia.maneno.domain.usecase2.ServerBookListUseCaseFactory;
import com.dranolia.maneno.domain.usecase2.ShelfSummaryUseCaseFactory;
import com.dranolia.maneno.domain.dragon.CacheEquipmentImagesFactory;
import com.dranolia.maneno.domain.dragon.CheckDragonCacheFactory;
import com.dranolia.maneno.domain.dragon.DragonLoaderFactory;
import com.dranolia.maneno.domain.dragon.EquipmentScreenFactory;
import com.dranolia.maneno.domain.dragon.LevelLoaderFactory;
import com.dranolia.maneno.domain.dragon.PreloadDragonImagesFactory;
import com.dranolia.maneno.domain.usecase.dragon.ShopEquipmentFactory;
import com.dranolia.maneno.domain.dragon.UpdateDragonFactory;
import com.dranolia.maneno.domain.notifications.EnrichNotificationFactory;
import com.dranolia.maneno.domain.usecase.reading.ClearStatisticsUseCaseFactory;
import com.dranolia.maneno.domain.sync.RememberMeStateTaskFactory;
import com.dranolia.maneno.domain.sync.SyncTaskFactory;
import com.dranolia.maneno.domain.sync.VideoPrecacheTaskFactory;
import com.dranolia.maneno.domain.user.FetchUsersUseCaseFactory;
import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopFragment;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopFragmentMembersInjector;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopPresenter;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopPresenterFactory;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopView;
import com.dranolia.maneno.ui.equipment_shop.di.EquipmentShopInjector;
import com.dranolia.maneno.ui.equipment_shop.di.EquipmentShopModule;
import com.dranolia.maneno.ui.equipment_shop.di.EquipmentShopModuleFactory;
import com.dranolia.maneno.ui.profile.ProfileFragment;
import com.dranolia.maneno.ui.profile.ProfileFragmentMembersInjector;
import com.dranolia.maneno.ui.profile.ProfilePresenter;
import com.dranolia.maneno.ui.profile.ProfilePresenter_Factory;
import com.dranolia.maneno.ui.profile.ProfileView;
import com.dranolia.maneno.ui.profile.di.ProfileFragmentInjector;
import com.dranolia.maneno.ui.profile.di.ProfileModule;
import com.dranolia.maneno.ui.profile.di.ProfileModule_ProvideProfileFactory;
import com.dranolia.maneno.ui.start.StartActivity;
import com.dranolia.maneno.ui.start.StartActivityMembersInjector;
import com.dranolia.maneno.ui.start.StartPresenter;
import com.dranolia.maneno.ui.start.StartPresenter_Factory;
import com.dranolia.maneno.ui.start.StartView;
import com.dranolia.maneno.ui.start.di.StartActivityInjector;
import com.dranolia.maneno.ui.start.di.StartActivityModule;
import com.dranolia.maneno.ui.start.di.StartActivityModuleProvider;
import com.dranolia.maneno.ui.storage_chest.StorageChestFragment;
import com.dranolia.maneno.ui.storage_chest.StorageChestFragmentMembersInjector;
import com.dranolia.maneno.ui.storage_chest.StorageChestPresenter;
import com.dranolia.maneno.ui.storage_chest.StorageChestPresenterFactory;
import com.dranolia.maneno.ui.storage_chest.StorageChestView;
import com.dranolia.maneno.ui.storage_chest.injection.StorageChestInjector;
import com.dranolia.maneno.ui.storage_chest.injection.StorageChestModule;
import com.dranolia.maneno.ui.storage_chest.injection.StorageChestModuleFactory;
import com.dranolia.maneno.ui.your_dragon.YourDragonFragment;
import com.dranolia.maneno.ui.your_dragon.YourDragonFragment_MembersInjector;
import com.dranolia.maneno.ui.your_dragon.YourDragonPresenter;
import com.dranolia.maneno.ui.your_dragon.YourDragonPresenterFactory;
import com.dranolia.maneno.ui.your_dragon.YourDragonView;
import com.dranolia.maneno.ui.your_dragon.di.YourDragonInjector;
import com.dranolia.maneno.ui.your_dragon.di.YourDragonModule;
import com.dranolia.maneno.ui.your_dragon.di.YourDragonModuleFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Root component behind AppComponent. Its provider fields are shared by every inner subcomponent
 * below, so all screens resolve executorProvider, sessionManager, gsonProvider and the rest to the
 * same provider objects. Only the per-screen views, use-case factories and presenters are
 * separate.
 */
public final class DaggerAppComponent implements AppComponent {

  private Provider<Context> contextProvider2;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<AndroidLogger> apiProvider;

  private Provider<RemoteApi> bookRepository;

  private Provider<com.dranolia.maneno.domain.api.FileStorage> bookRepository2;

  private Provider<com.dranolia.maneno.domain.api.LocalDataStore> bookRepositoryProvider;

  private Provider<com.dranolia.maneno.domain.api.ReadingSessionStore> progressRepositoryProvider;

  private Provider<SpeechSynthesizer> activityNavigatorProvider;

  private Provider<ViewCallbacks> analyticsProvider;

  private Provider<ObservableProvider> schedulerProvider;

  private Provider<TagsTable> tagsTableProvider;

  private Provider<Logger> sessionManager;

  private Provider<Navigator> errorReporterProvider;

  private Provider<Executor> executorProvider;

  private Provider<LanguageTable> languageTableProvider;

  private Provider<Gson> gsonProvider;

  /**
   * The only way to supply the AppModule. The private constructor leaves creation to code inside
   * this class.
   */
  public static final class Builder {

    private AppModule module;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when setModule was never called. Otherwise the
     * component would be built without its module.
     */
    public AppComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setModule(AppModule module) {
      // A null module is rejected here with a NullPointerException, not later in build(). A second
      // call replaces the earlier module.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Non-static inner class, so it reads the root's provider fields directly rather than holding
   * copies. One instance serves the equipment shop screen, and its scoped bindings live exactly as
   * long as this object.
   */
  private final class EquipmentShopSubcomponent implements EquipmentShopInjector {

    private final EquipmentShopModule function;

    private Provider<EquipmentShopView> equipmentShopViewProvider;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private EnrichNotificationFactory enrichNotificationFactory;

    private EquipmentScreenFactory equipmentScreenFactory;

    private PreloadDragonImagesFactory preloadDragonImagesFactory;

    private CacheEquipmentImagesFactory cacheEquipmentImagesFactory;

    private ShopEquipmentFactory shopEquipmentFactory;

    private Provider<EquipmentShopPresenter> equipmentShopPresenterProvider;

    /**
     * The module must be stored before initialize() runs, because the view factory captures
     * function at create time. The null check means a missing module fails here, not on first
     * injection.
     */
    private EquipmentShopSubcomponent(EquipmentShopModule function) {
      this.function = dagger.internal.Preconditions.checkNotNull(function);
      initialize();
    }

    /**
     * Order matters. preloadDragonImagesFactory must be assigned before
     * CacheEquipmentImagesFactory.create receives it, and every factory must exist before the
     * presenter factory captures them. Moving a line up would pass a still-null field.
     */
    private void initialize() {
      // DoubleCheck caches the first value, so every get() within this subcomponent returns the
      // same view.
      this.equipmentShopViewProvider = dagger.internal.DoubleCheck.provider(EquipmentShopModuleFactory.create(function));
      // Each use-case factory gets the same nine root providers in the same positional order. They
      // are not wrapped in DoubleCheck, so no caching is added here.
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.equipmentScreenFactory = EquipmentScreenFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.preloadDragonImagesFactory = PreloadDragonImagesFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Takes preloadDragonImagesFactory as a tenth argument, so it depends on the field assigned
      // on the line above.
      this.cacheEquipmentImagesFactory = CacheEquipmentImagesFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, preloadDragonImagesFactory);
      this.shopEquipmentFactory = ShopEquipmentFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // The presenter is scoped to this subcomponent. It is constructed lazily on the first get(),
      // which happens in the members injection, not during initialize().
      this.equipmentShopPresenterProvider = dagger.internal.DoubleCheck.provider(EquipmentShopPresenterFactory.create(equipmentShopViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, equipmentScreenFactory, cacheEquipmentImagesFactory, shopEquipmentFactory));
    }

    /**
     * Returns nothing. The fragment is filled in place.
     */
    @Override
    public void inject(EquipmentShopFragment fragment) {
      injectEquipmentShopFragmentMembers(fragment);
    }

    /**
     * Base-class members are injected first, then the screen presenter. The first presenter get()
     * triggers construction of the presenter and, through it, the scoped view. Later calls on this
     * same subcomponent hand back that same presenter. The return value is the argument itself.
     */
    private EquipmentShopFragment injectEquipmentShopFragmentMembers(EquipmentShopFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectRepository(instance, sessionManager.get());
      EquipmentShopFragmentMembersInjector.injectPresenter(instance, equipmentShopPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same layout as the equipment shop subcomponent, for the dragon screen. Every factory here is
   * its own instance and is not shared with other screens.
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

    /**
     * DragonLoaderFactory takes preloadDragonImagesFactory. The preload line must therefore stay
     * above it, or the loader would capture null.
     */
    private void initialize() {
      this.yourDragonViewProvider = dagger.internal.DoubleCheck.provider(YourDragonModuleFactory.create(function));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.preloadDragonImagesFactory = PreloadDragonImagesFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.dragonLoaderFactory = DragonLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, preloadDragonImagesFactory);
      this.updateDragonFactory = UpdateDragonFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Built last because it captures every factory assigned above. The DoubleCheck wrapper gives
      // one presenter per subcomponent.
      this.yourDragonPresenterProvider = dagger.internal.DoubleCheck.provider(YourDragonPresenterFactory.create(yourDragonViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, dragonLoaderFactory, updateDragonFactory));
    }

    @Override
    public void inject(YourDragonFragment fragment) {
      injectYourDragonFragmentMembers(fragment);
    }

    /**
     * The same injection order as the other fragments: base members, then the scoped presenter.
     */
    private YourDragonFragment injectYourDragonFragmentMembers(YourDragonFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectRepository(instance, sessionManager.get());
      YourDragonFragment_MembersInjector.injectPresenter(instance, yourDragonPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Storage chest screen. It needs both the dragon loader and the equipment image cache, and both
   * of them depend on the same preload factory.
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

    /**
     * preloadDragonImagesFactory is passed to both DragonLoaderFactory and
     * CacheEquipmentImagesFactory. It is created once here, so those two share that one factory
     * object within this screen.
     */
    private void initialize() {
      this.storageChestViewProvider = dagger.internal.DoubleCheck.provider(StorageChestModuleFactory.create(function));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.preloadDragonImagesFactory = PreloadDragonImagesFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.dragonLoaderFactory = DragonLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, preloadDragonImagesFactory);
      this.cacheEquipmentImagesFactory = CacheEquipmentImagesFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, preloadDragonImagesFactory);
      this.levelLoaderFactory = LevelLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.checkDragonCacheFactory = CheckDragonCacheFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Eleven arguments, in the positional order StorageChestPresenterFactory.create expects. All
      // factories must already be assigned.
      this.storageChestPresenterProvider = dagger.internal.DoubleCheck.provider(StorageChestPresenterFactory.create(storageChestViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, dragonLoaderFactory, cacheEquipmentImagesFactory, levelLoaderFactory, checkDragonCacheFactory));
    }

    @Override
    public void inject(StorageChestFragment fragment) {
      injectStorageChestFragmentMembers(fragment);
    }

    /**
     * The presenter is set through setPresenter rather than an injectPresenter method. The
     * ordering rule is unchanged.
     */
    private StorageChestFragment injectStorageChestFragmentMembers(StorageChestFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectRepository(instance, sessionManager.get());
      StorageChestFragmentMembersInjector.setPresenter(instance, storageChestPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Profile screen. It has the widest dependency set, with thirteen use-case factories plus the
   * view. They all draw on the same root providers.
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

    /**
     * dragonLoaderFactory needs preloadDragonImagesFactory, so the preload line must stay before
     * it. ProfileTaskFactory and UploadProfilePictureTaskFactory are obtained through newInstance,
     * not create, but take the same nine providers.
     */
    private void initialize() {
      this.profileViewProvider = dagger.internal.DoubleCheck.provider(ProfileModule_ProvideProfileFactory.create(function));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.readingProgressLoaderFactory = ReadingProgressLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.serverBookListUseCaseFactory = ServerBookListUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.shelfSummaryUseCaseFactory = ShelfSummaryUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.preloadDragonImagesFactory = PreloadDragonImagesFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.dragonLoaderFactory = DragonLoaderFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider, preloadDragonImagesFactory);
      this.profileTaskFactory = ProfileTaskFactory.newInstance(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.fetchUsersUseCaseFactory = FetchUsersUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.activityLogsUseCaseFactory = ActivityLogsUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.uploadProfilePictureTaskFactory = UploadProfilePictureTaskFactory.newInstance(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Fifteen positional arguments. The list must match ProfilePresenter_Factory.create one for
      // one, and each referenced field must be assigned above this line.
      this.profilePresenterProvider = dagger.internal.DoubleCheck.provider(ProfilePresenter_Factory.create(profileViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, readingProgressLoaderFactory, serverBookListUseCaseFactory, shelfSummaryUseCaseFactory, dragonLoaderFactory, profileTaskFactory, fetchUsersUseCaseFactory, activityLogsUseCaseFactory, uploadProfilePictureTaskFactory));
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragmentMembers(fragment);
    }

    /**
     * The same two base members as the other fragments, then the profile presenter, which is
     * created on first use.
     */
    private ProfileFragment injectProfileFragmentMembers(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectRepository(instance, sessionManager.get());
      ProfileFragmentMembersInjector.injectPresenter(instance, profilePresenterProvider.get());
      return instance;
    }
  }

  /**
   * The start screen is an activity, not a fragment. Its base members therefore go through
   * BaseActivity_MembersInjector.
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

    /**
     * None of these factories take another factory as an argument. Only the view provider must
     * precede the presenter, along with the use-case factories it captures. The presenter factory
     * is obtained through newInstance.
     */
    private void initialize() {
      this.startViewProvider = dagger.internal.DoubleCheck.provider(StartActivityModuleProvider.create(function));
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.enrichNotificationFactory = EnrichNotificationFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.rememberMeStateTaskFactory = RememberMeStateTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.clearStatisticsUseCaseFactory = ClearStatisticsUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.syncTaskFactory = SyncTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.videoPrecacheTaskFactory = VideoPrecacheTaskFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.startPresenterProvider = dagger.internal.DoubleCheck.provider(StartPresenter_Factory.newInstance(startViewProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, rememberMeStateTaskFactory, clearStatisticsUseCaseFactory, syncTaskFactory, videoPrecacheTaskFactory));
    }

    @Override
    public void inject(StartActivity activity) {
      injectStartActivityMembers(activity);
    }

    /**
     * Unlike the fragments, the activity's base injectPresenter receives
     * activityNavigatorProvider.get() rather than analyticsProvider.get(). The screen presenter is
     * injected last, as elsewhere.
     */
    private StartActivity injectStartActivityMembers(StartActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectRepository(instance, sessionManager.get());
      StartActivityMembersInjector.injectPresenter(instance, startPresenterProvider.get());
      return instance;
    }
  }
}
