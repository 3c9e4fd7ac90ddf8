/*
 * Fills the injected members of an already built ProfilePresenter. It holds fourteen providers and
 * has no view provider, because it never constructs a presenter. injectMembers first sets the six
 * BasePresenter members through BasePresenter_MembersInjector and then the eight presenter fields.
 * The static setters are also called by ProfilePresenter_Factory, so both paths write the fields
 * the same way.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for presenters created outside a factory.
 */
public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private Provider<Logger> baseProvider1;
  private Provider<Navigator> baseProvider2;
  private Provider<LogoutUseCase> baseProvider3;
  private Provider<ViewCallbacks> baseProvider4;
  private Provider<ReadingSessionStore> baseProvider5;
  private Provider<EnrichNotification> baseProvider6;
  private Provider<ReadingProgressLoader> userUseCaseProvider;
  private Provider<ServerBookListUseCase> bookmarkUseCaseProvider;
  private Provider<ShelfSummaryUseCase> profileUseCaseProvider;
  private Provider<DragonLoader> levelUseCaseProvider;
  private Provider<ProfileTask> userLevelUseCaseProvider;
  private Provider<FetchUsersUseCase> userListUseCaseProvider;
  private Provider<ActivityLogsUseCase> activityLogUseCaseProvider;
  private Provider<UploadProfilePictureTask> imageUseCaseProvider;

  /**
   * Stores the providers only. The first six feed BasePresenter members, the rest feed
   * ProfilePresenter fields.
   */
  public ProfilePresenter_MembersInjector(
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
   * Dagger's entry point; all the work is done in injectAllMembers.
   */
  @Override
  public void injectMembers(ProfilePresenter instance) {
    injectAllMembers(instance);
  }

  /**
   * Base-class members come first, then the presenter's own fields, the same order createPresenter
   * uses. Each provider's get is called once per injection.
   */
  public void injectAllMembers(ProfilePresenter instance) {
    BasePresenter_MembersInjector.injectLogger(instance, baseProvider1.get());
    BasePresenter_MembersInjector.injectNavigator(instance, baseProvider2.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, baseProvider3.get());
    BasePresenter_MembersInjector.injectAnalytics(instance, baseProvider4.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, baseProvider5.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, baseProvider6.get());
    setUserUseCase(instance, userUseCaseProvider.get());
    setBookmarkUseCase(instance, bookmarkUseCaseProvider.get());
    setProfileUseCase(instance, profileUseCaseProvider.get());
    setLevelUseCase(instance, levelUseCaseProvider.get());
    setUserLevelUseCase(instance, userLevelUseCaseProvider.get());
    setUserListUseCase(instance, userListUseCaseProvider.get());
    setActivityLogUseCase(instance, activityLogUseCaseProvider.get());
    setImageUseCase(instance, imageUseCaseProvider.get());
  }

  /**
   * Each setter assigns its argument straight to the matching package-private field with no check,
   * so a null from a provider is stored as null.
   */
  public static void setUserUseCase(
      ProfilePresenter instance, ReadingProgressLoader userUseCase) {
    instance.userUseCase = userUseCase;
  }

  public static void setBookmarkUseCase(
      ProfilePresenter instance, ServerBookListUseCase bookmarkUseCase) {
    instance.bookmarkUseCase = bookmarkUseCase;
  }

  public static void setProfileUseCase(
      ProfilePresenter instance, ShelfSummaryUseCase profileUseCase) {
    instance.profileUseCase = profileUseCase;
  }

  public static void setLevelUseCase(
      ProfilePresenter instance, DragonLoader levelUseCase) {
    instance.levelUseCase = levelUseCase;
  }

  public static void setUserLevelUseCase(
      ProfilePresenter instance, ProfileTask userLevelUseCase) {
    instance.userLevelUseCase = userLevelUseCase;
  }

  public static void setUserListUseCase(
      ProfilePresenter instance, FetchUsersUseCase userListUseCase) {
    instance.userListUseCase = userListUseCase;
  }

  public static void setActivityLogUseCase(
      ProfilePresenter instance, ActivityLogsUseCase activityLogUseCase) {
    instance.activityLogUseCase = activityLogUseCase;
  }

  public static void setImageUseCase(
      ProfilePresenter instance, UploadProfilePictureTask imageUseCase) {
    instance.imageUseCase = imageUseCase;
  }
}
