/*
 * Builds a ProfilePresenter for Dagger from fifteen providers. It constructs the presenter with
 * the view, then fills six BasePresenter members through BasePresenter_MembersInjector and eight
 * presenter fields through the static setters of ProfilePresenter_MembersInjector. Each get call
 * runs createPresenter, which calls each provider's get once and returns a new presenter. The
 * provider order is the same in the fields, the constructor and create.
 */
package com.dranolia.maneno.ui.profile;

import com.dranolia.maneno.domain.account.ProfileTask;
import com.dranolia.maneno.domain.account.ReadingProgressLoader;
import com.dranolia.maneno.domain.account.UploadProfilePictureTask;
import com.dranolia.maneno.domain.activitylogs.ActivityLogsUseCase;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.dragon.DragonLoader;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.usecase2.ServerBookListUseCase;
import com.dranolia.maneno.domain.usecase2.ShelfSummaryUseCase;
import com.dranolia.maneno.domain.user.FetchUsersUseCase;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so dependencies are resolved only when get runs, not when
 * the factory is built.
 */
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<ProfileView> presenterProvider;
  private final Provider<Logger> baseProvider1;
  private final Provider<Navigator> baseProvider2;
  private final Provider<LogoutUseCase> baseProvider3;
  private final Provider<ViewCallbacks> baseProvider4;
  private final Provider<ReadingSessionStore> baseProvider5;
  private final Provider<EnrichNotification> baseProvider6;
  private final Provider<ReadingProgressLoader> userUseCaseProvider;
  private final Provider<ServerBookListUseCase> bookmarkUseCaseProvider;
  private final Provider<ShelfSummaryUseCase> profileUseCaseProvider;
  private final Provider<DragonLoader> levelUseCaseProvider;
  private final Provider<ProfileTask> userLevelUseCaseProvider;
  private final Provider<FetchUsersUseCase> userListUseCaseProvider;
  private final Provider<ActivityLogsUseCase> activityLogUseCaseProvider;
  private final Provider<UploadProfilePictureTask> imageUseCaseProvider;

  /**
   * Dagger's Factory entry point. Each call returns a newly constructed and fully injected
   * presenter.
   */
  @Override
  public ProfilePresenter get() {
    return createPresenter();
  }

  /**
   * Only stores the providers. create passes them in this same order, and swapping two of the same
   * type would inject the wrong instance.
   */
  public ProfilePresenter_Factory(
      Provider<ProfileView> presenterProvider,
      Provider<Logger> baseProvider1,
      Provider<Navigator> baseProvider2,
      Provider<LogoutUseCase> baseProvider3,
      Provider<ViewCallbacks> baseProvider4,
      Provider<ReadingSessionStore> baseProvider5,
      Provider<EnrichNotification> baseProvider6,
      Provider<ReadingProgressLoader> userUseCaseProvider,
      Provider<ServerBookListUseCase> bookmarkUseCaseProvider,
      Provider<ShelfSummaryUseCase> profileUseCaseProvider,
      Provider<DragonLoader> levelUseCaseProvider,
      Provider<ProfileTask> userLevelUseCaseProvider,
      Provider<FetchUsersUseCase> userListUseCaseProvider,
      Provider<ActivityLogsUseCase> activityLogUseCaseProvider,
      Provider<UploadProfilePictureTask> imageUseCaseProvider) {
    this.presenterProvider = presenterProvider;
    this.baseProvider1 = baseProvider1;
    this.baseProvider2 = baseProvider2;
    this.baseProvider3 = baseProvider3;
    this.baseProvider4 = baseProvider4;
    this.baseProvider5 = baseProvider5;
    this.baseProvider6 = baseProvider6;
    this.userUseCaseProvider = userUseCaseProvider;
    this.bookmarkUseCaseProvider = bookmarkUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.levelUseCaseProvider = levelUseCaseProvider;
    this.userLevelUseCaseProvider = userLevelUseCaseProvider;
    this.userListUseCaseProvider = userListUseCaseProvider;
    this.activityLogUseCaseProvider = activityLogUseCaseProvider;
    this.imageUseCaseProvider = imageUseCaseProvider;
  }

  /**
   * The constructor must come first because fields can only be set on an existing object. So
   * ProfilePresenter's constructor cannot rely on any injected field; only the view is available
   * to it.
   */
  public ProfilePresenter createPresenter() {
    ProfilePresenter instance = new ProfilePresenter(presenterProvider.get());
    // baseProvider1 to baseProvider6 go, in order, to the six BasePresenter setters, whatever the
    // setter names suggest.
    BasePresenter_MembersInjector.injectLogger(instance, baseProvider1.get());
    BasePresenter_MembersInjector.injectNavigator(instance, baseProvider2.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, baseProvider3.get());
    BasePresenter_MembersInjector.injectAnalytics(instance, baseProvider4.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, baseProvider5.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, baseProvider6.get());
    // These static setters write the presenter's package-private @Inject fields directly, which
    // works only because both classes share one package.
    ProfilePresenter_MembersInjector.setUserUseCase(instance, userUseCaseProvider.get());
    ProfilePresenter_MembersInjector.setBookmarkUseCase(instance, bookmarkUseCaseProvider.get());
    ProfilePresenter_MembersInjector.setProfileUseCase(instance, profileUseCaseProvider.get());
    ProfilePresenter_MembersInjector.setLevelUseCase(instance, levelUseCaseProvider.get());
    ProfilePresenter_MembersInjector.setUserLevelUseCase(instance, userLevelUseCaseProvider.get());
    ProfilePresenter_MembersInjector.setUserListUseCase(instance, userListUseCaseProvider.get());
    ProfilePresenter_MembersInjector.setActivityLogUseCase(instance, activityLogUseCaseProvider.get());
    ProfilePresenter_MembersInjector.setImageUseCase(instance, imageUseCaseProvider.get());
    return instance;
  }

  /**
   * Static builder with the same parameter order as the constructor, for wiring the factory from
   * provider references.
   */
  public static ProfilePresenter_Factory create(
      Provider<ProfileView> presenterProvider,
      Provider<Logger> baseProvider1,
      Provider<Navigator> baseProvider2,
      Provider<LogoutUseCase> baseProvider3,
      Provider<ViewCallbacks> baseProvider4,
      Provider<ReadingSessionStore> baseProvider5,
      Provider<EnrichNotification> baseProvider6,
      Provider<ReadingProgressLoader> userUseCaseProvider,
      Provider<ServerBookListUseCase> bookmarkUseCaseProvider,
      Provider<ShelfSummaryUseCase> profileUseCaseProvider,
      Provider<DragonLoader> levelUseCaseProvider,
      Provider<ProfileTask> userLevelUseCaseProvider,
      Provider<FetchUsersUseCase> userListUseCaseProvider,
      Provider<ActivityLogsUseCase> activityLogUseCaseProvider,
      Provider<UploadProfilePictureTask> imageUseCaseProvider) {
    return new ProfilePresenter_Factory(
        presenterProvider,
        baseProvider1,
        baseProvider2,
        baseProvider3,
        baseProvider4,
        baseProvider5,
        baseProvider6,
        userUseCaseProvider,
        bookmarkUseCaseProvider,
        profileUseCaseProvider,
        levelUseCaseProvider,
        userLevelUseCaseProvider,
        userListUseCaseProvider,
        activityLogUseCaseProvider,
        imageUseCaseProvider);
  }
}
