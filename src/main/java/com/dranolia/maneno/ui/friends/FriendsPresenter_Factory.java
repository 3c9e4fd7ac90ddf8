/*
 * Builds FriendsPresenter instances for the dependency graph. get delegates to createInjected,
 * which calls the constructor with the view from viewProvider and then writes each injected field:
 * first the six base presenter fields through BasePresenter_MembersInjector, then the nine
 * FriendsPresenter fields through FriendsPresenter_MembersInjector's static setters. Sixteen
 * providers are held, one per constructor argument, and each is read once per created presenter.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsPresenter_Factory implements Factory<FriendsPresenter> {
  /**
   * Providers are stored rather than their values, so each presenter gets whatever instance the
   * binding supplies at that moment, shared or fresh according to the binding's scope.
   */
  private Provider<Logger> loggerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<ViewCallbacks> preferencesProvider;

  private Provider<ReadingSessionStore> bookRepositoryProvider;

  private Provider<EnrichNotification> enrichNotificationProvider;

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
   * Supplies the constructor's only argument; the other fifteen providers feed field injection
   * after construction.
   */
  private Provider<FriendsView> viewProvider;

  /**
   * Arguments arrive in the same order as the fields above; the view provider comes last even
   * though createInjected reads it first.
   */
  public FriendsPresenter_Factory(
      Provider<Logger> loggerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ViewCallbacks> preferencesProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<EnrichNotification> enrichNotificationProvider,
      Provider<FetchUserListsUseCase> countsUseCaseProvider,
      Provider<FetchBlockedUsersUseCase> pendingInvitesUseCaseProvider,
      Provider<FetchUsersUseCase> friendsUseCaseProvider,
      Provider<BlockUserUseCase> friendshipUseCaseProvider,
      Provider<FollowUserUseCase> inviteUseCaseProvider,
      Provider<MuteUserUseCase> searchUseCaseProvider,
      Provider<UnfollowUserUseCase> inviteActionUseCaseProvider,
      Provider<SchoolLoader> schoolUseCaseProvider,
      Provider<UserSearch> searchResultUseCaseProvider,
      Provider<FriendsView> viewProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.enrichNotificationProvider = enrichNotificationProvider;
    this.countsUseCaseProvider = countsUseCaseProvider;
    this.pendingInvitesUseCaseProvider = pendingInvitesUseCaseProvider;
    this.friendsUseCaseProvider = friendsUseCaseProvider;
    this.friendshipUseCaseProvider = friendshipUseCaseProvider;
    this.inviteUseCaseProvider = inviteUseCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.inviteActionUseCaseProvider = inviteActionUseCaseProvider;
    this.schoolUseCaseProvider = schoolUseCaseProvider;
    this.searchResultUseCaseProvider = searchResultUseCaseProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Each call builds a new presenter, so paging and school state are never shared between the
   * results of two calls.
   */
  @Override
  public FriendsPresenter get() {
    return createInjected();
  }

  public FriendsPresenter createInjected() {
    // Fields are set only after the constructor returns, so the constructor and anything it calls
    // see every injected field as null.
    FriendsPresenter instance = new FriendsPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, logoutUseCaseProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, enrichNotificationProvider.get());
    // These are the static setters of FriendsPresenter_MembersInjector, so this factory and that
    // injector write the same nine fields the same way.
    FriendsPresenter_MembersInjector.injectCountsUseCase(instance, countsUseCaseProvider.get());
    FriendsPresenter_MembersInjector.injectPendingInvitesUseCase(instance, pendingInvitesUseCaseProvider.get());
    FriendsPresenter_MembersInjector.injectFriendsUseCase(instance, friendsUseCaseProvider.get());
    FriendsPresenter_MembersInjector.injectFriendshipUseCase(instance, friendshipUseCaseProvider.get());
    FriendsPresenter_MembersInjector.injectInviteUseCase(instance, inviteUseCaseProvider.get());
    FriendsPresenter_MembersInjector.injectSearchUseCase(instance, searchUseCaseProvider.get());
    FriendsPresenter_MembersInjector.injectInviteActionUseCase(instance, inviteActionUseCaseProvider.get());
    FriendsPresenter_MembersInjector.injectSchoolUseCase(instance, schoolUseCaseProvider.get());
    FriendsPresenter_MembersInjector.injectSearchResultUseCase(instance, searchResultUseCaseProvider.get());
    // The returned presenter has all sixteen dependencies set but has started no loads; loadAll
    // must be called separately.
    return instance;
  }

  /**
   * Builds a presenter with only its view; the injected fields stay null, so the caller must fill
   * them, for example through FriendsPresenter_MembersInjector, before any load or action method
   * runs.
   */
  public static FriendsPresenter create(FriendsView view) {
    return new FriendsPresenter(view);
  }
}
