package com.dranolia.maneno.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.dranolia.maneno.di.modules.AppModule;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.usecase.account.FetchAccountUseCase;
import com.dranolia.maneno.domain.usecase.account.FetchAccountUseCaseFactory;
import com.dranolia.maneno.domain.usecase.account.LoadSchoolsUseCase;
import com.dranolia.maneno.domain.usecase.account.LoadSchoolsUseCaseFactory;
import com.dranolia.maneno.domain.usecase.base.UseCase_MembersInjector;
import com.dranolia.maneno.domain.user.FollowUserUseCase;
import com.dranolia.maneno.domain.user.FollowUserUseCaseFactory;
import com.dranolia.maneno.domain.usecase.follow.FollowUserUseCase_MembersInjector;
import com.dranolia.maneno.domain.login.LogoutUseCase_Factory;
import com.dranolia.maneno.domain.user.UnfollowUserUseCase;
import com.dranolia.maneno.domain.user.UnfollowUserUseCaseFactory;
import com.dranolia.maneno.domain.user.BlockUserUseCase;
import com.dranolia.maneno.domain.user.BlockUserUseCaseFactory;
import com.dranolia.maneno.domain.user.FetchBlockedUsersUseCase;
import com.dranolia.maneno.domain.user.FetchBlockedUsersUseCaseFactory;
import com.dranolia.maneno.domain.usecase.user.FetchFollowersUseCase;
import com.dranolia.maneno.domain.usecase.user.FetchFollowersUseCaseFactory;
import com.dranolia.maneno.domain.user.FetchUserListsUseCase;
import com.dranolia.maneno.domain.user.FetchUserListsUseCaseFactory;
import com.dranolia.maneno.domain.user.FetchUsersUseCase;
import com.dranolia.maneno.domain.user.FetchUsersUseCaseFactory;
import com.dranolia.maneno.domain.user.MuteUserUseCase;
import com.dranolia.maneno.domain.user.MuteUserUseCaseFactory;
import com.dranolia.maneno.domain.usecase.user.SearchUsersUseCase;
import com.dranolia.maneno.domain.usecase.user.SearchUsersUseCaseFactory;
import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;
import com.dranolia.maneno.ui.friends.FriendsFragment;
import com.dranolia.maneno.ui.friends.FriendsPresenter_Factory;
import com.dranolia.maneno.ui.friends.FriendsView;
import com.dranolia.maneno.ui.friends.di.FriendsModule;
import com.dranolia.maneno.ui.friends.di.FriendsModule_ProvideViewFactory;
import com.dranolia.maneno.di.component.FriendsSubcomponent;
import com.dranolia.maneno.ui.leaderboard.LeaderboardFragment;
import com.dranolia.maneno.ui.leaderboard.LeaderboardFragment_MembersInjector;
import com.dranolia.maneno.ui.leaderboard.LeaderboardPresenter;
import com.dranolia.maneno.ui.leaderboard.LeaderboardPresenter_Factory;
import com.dranolia.maneno.ui.leaderboard.LeaderboardView;
import com.dranolia.maneno.ui.leaderboard.di.LeaderboardModule;
import com.dranolia.maneno.ui.leaderboard.di.LeaderboardModule_ProvideViewFactory;
import com.dranolia.maneno.di.component.LeaderboardSubcomponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Holds one provider per app-wide dependency. The nested subcomponents read these fields directly,
 * so every field must be set before a subcomponent is created; nothing shown here reassigns them
 * afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider2;

  private Provider<Logger> sessionManager;

  private Provider<AndroidLogger> apiProvider;

  private Provider<RemoteApi> bookRepository;

  private Provider<LocalDataStore> bookRepositoryProvider;

  private Provider<ReadingSessionStore> progressRepositoryProvider;

  private Provider<FileStorage> bookRepository2;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<Gson> gsonProvider;

  private Provider<Executor> executorProvider;

  private Provider<ObservableProvider> schedulerProvider;

  private Provider<ViewCallbacks> analyticsProvider;

  private Provider<Navigator> errorReporterProvider;

  /**
   * Collects the AppModule; the component cannot be built without one.
   */
  public static final class Builder {
    private AppModule module;

    private Builder() {
    }

    /**
     * A null module fails at once with NullPointerException, not later at build. Calling this
     * again replaces the earlier module.
     */
    public Builder setModule(AppModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public AppComponent build() {
      // A builder whose setModule was never called fails here with IllegalStateException naming
      // the module class.
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The builder is handed over whole, so the module set above is what the new component is
      // wired from.
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Non-static so it can reach the enclosing component's providers. Each instance caches one view
   * and one presenter, so a new subcomponent means a new presenter.
   */
  private final class LeaderboardSubcomponentImpl implements LeaderboardSubcomponent {
    private Provider<LeaderboardView> viewProvider;

    private FollowUserUseCaseFactory followUserUseCaseFactory;

    private UnfollowUserUseCaseFactory unfollowUserUseCaseFactory;

    private LogoutUseCase_Factory logoutUseCaseFactory;

    private Provider<LeaderboardPresenter> presenterProvider;

    private final LeaderboardModule module;

    /**
     * A null module throws NullPointerException here, before initialize runs, so no provider is
     * ever built around a missing module.
     */
    private LeaderboardSubcomponentImpl(LeaderboardModule module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {
      // DoubleCheck caches the first result, so the module is asked for the view once per
      // subcomponent and every later get returns that same view.
      this.viewProvider = DoubleCheck.provider(LeaderboardModule_ProvideViewFactory.create(module));
      // Plain factories, not wrapped in DoubleCheck, so each get on them builds a fresh use case.
      // They capture the outer provider fields now, so those must already be assigned when this
      // subcomponent is created.
      this.followUserUseCaseFactory = FollowUserUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.unfollowUserUseCaseFactory = UnfollowUserUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
      // Must stay last in initialize: create captures viewProvider and the three factories as they
      // are at this moment, so moving it above them would hand the presenter factory null
      // references. DoubleCheck makes it one presenter per subcomponent instance, shared by every
      // fragment this subcomponent injects.
      this.presenterProvider = DoubleCheck.provider(LeaderboardPresenter_Factory.create(viewProvider, sessionManager, errorReporterProvider, followUserUseCaseFactory, analyticsProvider, progressRepositoryProvider, unfollowUserUseCaseFactory, logoutUseCaseFactory));
    }

    /**
     * Fills the given fragment in place; the helper's return value is the same object and is not
     * needed here.
     */
    @Override
    public void inject(LeaderboardFragment fragment) {
      injectLeaderboardFragment(fragment);
    }

    /**
     * Base-class members are set before the presenter. Every call pulls current values from the
     * providers, so injecting the same fragment twice overwrites its fields rather than failing.
     */
    private LeaderboardFragment injectLeaderboardFragment(LeaderboardFragment instance) {
      // Both base members come straight from the outer providers, so they are the same for
      // leaderboard and friends fragments when those providers return shared instances.
      BaseFragment_MembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
      // The first call builds the presenter; later injections through this same subcomponent
      // receive that same instance.
      LeaderboardFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Unlike the leaderboard subcomponent, only the view is cached here. Every use case and
   * presenter below is built fresh on each call and then field-injected.
   */
  private final class FriendsSubcomponentImpl implements FriendsSubcomponent {
    private Provider<FriendsView> viewProvider;

    private final FriendsModule module;

    private FriendsSubcomponentImpl(FriendsModule module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    /**
     * Each call returns a new, fully injected instance, and nothing is kept between calls; the
     * helpers below follow the same rule.
     */
    private FollowUserUseCase followUserUseCase() {
      return injectFollowUserUseCase(FollowUserUseCaseFactory.newInstance());
    }

    private UnfollowUserUseCase unfollowUserUseCase() {
      return injectUnfollowUserUseCase(UnfollowUserUseCaseFactory.newInstance());
    }

    private MuteUserUseCase muteUserUseCase() {
      return injectMuteUserUseCase(MuteUserUseCaseFactory.newInstance());
    }

    private BlockUserUseCase blockUserUseCase() {
      return injectBlockUserUseCase(BlockUserUseCaseFactory.newInstance());
    }

    private FetchUsersUseCase fetchUsersUseCase() {
      return injectFetchUsersUseCase(FetchUsersUseCaseFactory.newInstance());
    }

    private FetchBlockedUsersUseCase fetchBlockedUsersUseCase() {
      return injectFetchBlockedUsersUseCase(FetchBlockedUsersUseCaseFactory.newInstance());
    }

    private FetchUserListsUseCase fetchUserListsUseCase() {
      return injectFetchUserListsUseCase(FetchUserListsUseCaseFactory.newInstance());
    }

    private SearchUsersUseCase searchUsersUseCase() {
      return injectSearchUsersUseCase(SearchUsersUseCaseFactory.newInstance());
    }

    private FetchFollowersUseCase fetchFollowersUseCase() {
      return injectFetchFollowersUseCase(FetchFollowersUseCaseFactory.newInstance());
    }

    private LoadSchoolsUseCase loadSchoolsUseCase() {
      return injectLoadSchoolsUseCase(LoadSchoolsUseCaseFactory.newInstance());
    }

    private FetchAccountUseCase fetchAccountUseCase() {
      return injectFetchAccountUseCase(FetchAccountUseCaseFactory.newInstance());
    }

    // Builds the presenter for the current view and runs its member injection.
    private Object friendsPresenter() {
      // Because viewProvider is cached, every presenter built here is tied to the same view, even
      // though the presenter itself is new each time.
      return injectFriendsPresenter(FriendsPresenter_Factory.newInstance(viewProvider.get()));
    }

    /**
     * Only the view provider is prepared up front; the use case helpers read the outer providers
     * when they are called, not here.
     */
    private void initialize() {
      this.viewProvider = DoubleCheck.provider(FriendsModule_ProvideViewFactory.create(module));
    }

    /**
     * Fills the given fragment in place; each call goes through this subcomponent's single cached
     * view.
     */
    @Override
    public void inject(FriendsFragment fragment) {
      injectFriendsFragment(fragment);
    }

    /**
     * Fills members from the outer providers at call time: the nine UseCase members first, then
     * the one member FollowUserUseCase adds.
     */
    private FollowUserUseCase injectFollowUserUseCase(FollowUserUseCase instance) {
      // Every get here happens per injection, so whether two use cases share an executor or store
      // depends on how the outer provider is scoped, not on this helper.
      UseCase_MembersInjector.injectExecutor(instance, executorProvider.get());
      UseCase_MembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCase_MembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCase_MembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCase_MembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCase_MembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCase_MembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCase_MembersInjector.injectLogger(instance, sessionManager.get());
      UseCase_MembersInjector.injectGson(instance, gsonProvider.get());
      // FollowUserUseCase keeps its own ReadingSessionStore field apart from the one in UseCase,
      // so it is set a second time here from the same provider. Dropping this line leaves that
      // field unset even though the base field is filled.
      FollowUserUseCase_MembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets the same nine UseCase members as the other helpers; no further member is set for this
     * type.
     */
    private UnfollowUserUseCase injectUnfollowUserUseCase(UnfollowUserUseCase instance) {
      UseCase_MembersInjector.injectExecutor(instance, executorProvider.get());
      UseCase_MembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCase_MembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCase_MembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCase_MembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCase_MembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCase_MembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCase_MembersInjector.injectLogger(instance, sessionManager.get());
      UseCase_MembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private MuteUserUseCase injectMuteUserUseCase(MuteUserUseCase instance) {
      UseCase_MembersInjector.injectExecutor(instance, executorProvider.get());
      UseCase_MembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCase_MembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCase_MembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCase_MembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCase_MembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCase_MembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCase_MembersInjector.injectLogger(instance, sessionManager.get());
      UseCase_MembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private BlockUserUseCase injectBlockUserUseCase(BlockUserUseCase instance) {
      UseCase_MembersInjector.injectExecutor(instance, executorProvider.get());
      UseCase_MembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCase_MembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCase_MembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCase_MembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCase_MembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCase_MembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCase_MembersInjector.injectLogger(instance, sessionManager.get());
      UseCase_MembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private FetchUsersUseCase injectFetchUsersUseCase(FetchUsersUseCase instance) {
      UseCase_MembersInjector.injectExecutor(instance, executorProvider.get());
      UseCase_MembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCase_MembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCase_MembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCase_MembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCase_MembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCase_MembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCase_MembersInjector.injectLogger(instance, sessionManager.get());
      UseCase_MembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private FetchBlockedUsersUseCase injectFetchBlockedUsersUseCase(FetchBlockedUsersUseCase instance) {
      UseCase_MembersInjector.injectExecutor(instance, executorProvider.get());
      UseCase_MembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCase_MembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCase_MembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCase_MembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCase_MembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCase_MembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCase_MembersInjector.injectLogger(instance, sessionManager.get());
      UseCase_MembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private FetchUserListsUseCase injectFetchUserListsUseCase(FetchUserListsUseCase instance) {
      UseCase_MembersInjector.injectExecutor(instance, executorProvider.get());
      UseCase_MembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCase_MembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCase_MembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCase_MembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCase_MembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCase_MembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCase_MembersInjector.injectLogger(instance, sessionManager.get());
      UseCase_MembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private SearchUsersUseCase injectSearchUsersUseCase(SearchUsersUseCase instance) {
      UseCase_MembersInjector.injectExecutor(instance, executorProvider.get());
      UseCase_MembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCase_MembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCase_MembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCase_MembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCase_MembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCase_MembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCase_MembersInjector.injectLogger(instance, sessionManager.get());
      UseCase_MembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private FetchFollowersUseCase injectFetchFollowersUseCase(FetchFollowersUseCase instance) {
      UseCase_MembersInjector.injectExecutor(instance, executorProvider.get());
      UseCase_MembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCase_MembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCase_MembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCase_MembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCase_MembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCase_MembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCase_MembersInjector.injectLogger(instance, sessionManager.get());
      UseCase_MembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private LoadSchoolsUseCase injectLoadSchoolsUseCase(LoadSchoolsUseCase instance) {
      UseCase_MembersInjector.injectExecutor(instance, executorProvider.get());
      UseCase_MembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCase_MembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCase_MembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCase_MembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCase_MembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCase_MembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCase_MembersInjector.injectLogger(instance, sessionManager.get());
      UseCase_MembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    private FetchAccountUseCase injectFetchAccountUseCase(FetchAccountUseCase instance) {
      UseCase_MembersInjector.injectExecutor(instance, executorProvider.get());
      UseCase_MembersInjector.injectObservableProvider(instance, schedulerProvider.get());
      UseCase_MembersInjector.injectRemoteApi(instance, bookRepository.get());
      UseCase_MembersInjector.injectLocalDataStore(instance, bookRepositoryProvider.get());
      UseCase_MembersInjector.injectReadingSessionStore(instance, progressRepositoryProvider.get());
      UseCase_MembersInjector.injectFileStorage(instance, bookRepository2.get());
      UseCase_MembersInjector.injectViewCallbacks(instance, analyticsProvider.get());
      UseCase_MembersInjector.injectLogger(instance, sessionManager.get());
      UseCase_MembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }
  }
}
