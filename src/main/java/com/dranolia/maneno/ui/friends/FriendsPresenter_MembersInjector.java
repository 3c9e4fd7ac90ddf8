/*
 * Fills the injected fields of a FriendsPresenter that already exists: injectMembers delegates to
 * injectFields, which reads each of fifteen providers once and writes the six base presenter
 * fields through BasePresenter_MembersInjector, then the nine FriendsPresenter fields through this
 * class's static setters. FriendsPresenter_Factory calls the same static setters, so both paths
 * write the same fields. Unlike the factory, it holds no view provider and never constructs a
 * presenter.
 */
package com.dranolia.maneno.ui.friends;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.account.SchoolLoader;
import com.dranolia.maneno.domain.account.UserSearch;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.user.BlockUserUseCase;
import com.dranolia.maneno.domain.user.FetchBlockedUsersUseCase;
import com.dranolia.maneno.domain.user.FetchUserListsUseCase;
import com.dranolia.maneno.domain.user.FetchUsersUseCase;
import com.dranolia.maneno.domain.user.FollowUserUseCase;
import com.dranolia.maneno.domain.user.MuteUserUseCase;
import com.dranolia.maneno.domain.user.UnfollowUserUseCase;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsPresenter_MembersInjector implements MembersInjector<FriendsPresenter> {
  /**
   * The fifteen providers match the factory's minus the view; the notification provider has a
   * different name here but goes to the same setter.
   */
  private Provider<Logger> loggerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<ViewCallbacks> preferencesProvider;

  private Provider<ReadingSessionStore> bookRepositoryProvider;

  private Provider<EnrichNotification> notificationUseCaseProvider;

  private Provider<FetchUserListsUseCase> countsUseCaseProvider;

  private Provider<FetchBlockedUsersUseCase> pendingInvitesUseCaseProvider;

  private Provider<FetchUsersUseCase> friendsUseCaseProvider;

  private Provider<BlockUserUseCase> friendshipUseCaseProvider;

  private Provider<FollowUserUseCase> inviteUseCaseProvider;

  private Provider<MuteUserUseCase> searchUseCaseProvider;

  private Provider<UnfollowUserUseCase> inviteActionUseCaseProvider;

  private Provider<SchoolLoader> schoolUseCaseProvider;

  private Provider<UserSearch> searchResultUseCaseProvider;

  /**
   * Because all fifteen parameter types differ, passing providers in the wrong order fails to
   * compile rather than injecting the wrong object.
   */
  public FriendsPresenter_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ViewCallbacks> preferencesProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<EnrichNotification> notificationUseCaseProvider,
      Provider<FetchUserListsUseCase> countsUseCaseProvider,
      Provider<FetchBlockedUsersUseCase> pendingInvitesUseCaseProvider,
      Provider<FetchUsersUseCase> friendsUseCaseProvider,
      Provider<BlockUserUseCase> friendshipUseCaseProvider,
      Provider<FollowUserUseCase> inviteUseCaseProvider,
      Provider<MuteUserUseCase> searchUseCaseProvider,
      Provider<UnfollowUserUseCase> inviteActionUseCaseProvider,
      Provider<SchoolLoader> schoolUseCaseProvider,
      Provider<UserSearch> searchResultUseCaseProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.countsUseCaseProvider = countsUseCaseProvider;
    this.pendingInvitesUseCaseProvider = pendingInvitesUseCaseProvider;
    this.friendsUseCaseProvider = friendsUseCaseProvider;
    this.friendshipUseCaseProvider = friendshipUseCaseProvider;
    this.inviteUseCaseProvider = inviteUseCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.inviteActionUseCaseProvider = inviteActionUseCaseProvider;
    this.schoolUseCaseProvider = schoolUseCaseProvider;
    this.searchResultUseCaseProvider = searchResultUseCaseProvider;
  }

  /**
   * Calling this twice on the same presenter replaces every field with a fresh get() from each
   * provider.
   */
  @Override
  public void injectMembers(FriendsPresenter instance) {
    injectFields(instance);
  }

  /**
   * Base fields first, then this presenter's own; the order has no effect inside this method
   * because no field is read here.
   */
  public void injectFields(FriendsPresenter instance) {
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, logoutUseCaseProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, notificationUseCaseProvider.get());
    injectCountsUseCase(instance, countsUseCaseProvider.get());
    injectPendingInvitesUseCase(instance, pendingInvitesUseCaseProvider.get());
    injectFriendsUseCase(instance, friendsUseCaseProvider.get());
    injectFriendshipUseCase(instance, friendshipUseCaseProvider.get());
    injectInviteUseCase(instance, inviteUseCaseProvider.get());
    injectSearchUseCase(instance, searchUseCaseProvider.get());
    injectInviteActionUseCase(instance, inviteActionUseCaseProvider.get());
    injectSchoolUseCase(instance, schoolUseCaseProvider.get());
    injectSearchResultUseCase(instance, searchResultUseCaseProvider.get());
  }

  /**
   * Each static setter takes Object and casts, so anything but a FriendsPresenter throws
   * ClassCastException; the target fields are package-private, which these same-package setters
   * rely on. countsUseCase feeds loadCounts, whose pair becomes the two suggestion lists.
   */
  public static void injectCountsUseCase(Object instance,
      FetchUserListsUseCase countsUseCase) {
    ((FriendsPresenter) instance).countsUseCase = countsUseCase;
  }

  /**
   * pendingInvitesUseCase feeds loadPendingInvites, which shows its list as pending invites.
   */
  public static void injectPendingInvitesUseCase(Object instance,
      FetchBlockedUsersUseCase pendingInvitesUseCase) {
    ((FriendsPresenter) instance).pendingInvitesUseCase = pendingInvitesUseCase;
  }

  /**
   * friendsUseCase is the paged source used by loadFriendsPage.
   */
  public static void injectFriendsUseCase(Object instance, FetchUsersUseCase friendsUseCase) {
    ((FriendsPresenter) instance).friendsUseCase = friendsUseCase;
  }

  /**
   * friendshipUseCase serves both addFriend and removeFriend.
   */
  public static void injectFriendshipUseCase(Object instance,
      BlockUserUseCase friendshipUseCase) {
    ((FriendsPresenter) instance).friendshipUseCase = friendshipUseCase;
  }

  /**
   * inviteUseCase is the use case acceptRequest subscribes to.
   */
  public static void injectInviteUseCase(Object instance, FollowUserUseCase inviteUseCase) {
    ((FriendsPresenter) instance).inviteUseCase = inviteUseCase;
  }

  /**
   * searchUseCase, a MuteUserUseCase, is the one declineRequest subscribes to; searchUsers uses
   * searchResultUseCase instead.
   */
  public static void injectSearchUseCase(Object instance, MuteUserUseCase searchUseCase) {
    ((FriendsPresenter) instance).searchUseCase = searchUseCase;
  }

  /**
   * inviteActionUseCase serves both acceptInvite and declineInvite.
   */
  public static void injectInviteActionUseCase(Object instance,
      UnfollowUserUseCase inviteActionUseCase) {
    ((FriendsPresenter) instance).inviteActionUseCase = inviteActionUseCase;
  }

  /**
   * schoolUseCase supplies the school that searchUsers may filter by.
   */
  public static void injectSchoolUseCase(Object instance, SchoolLoader schoolUseCase) {
    ((FriendsPresenter) instance).schoolUseCase = schoolUseCase;
  }

  /**
   * searchResultUseCase is the one searchUsers subscribes to with its query parameters.
   */
  public static void injectSearchResultUseCase(Object instance,
      UserSearch searchResultUseCase) {
    ((FriendsPresenter) instance).searchResultUseCase = searchResultUseCase;
  }
}
