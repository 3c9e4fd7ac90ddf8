package com.dranolia.maneno.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.dranolia.maneno.di.modules.AppModule;
import com.dranolia.maneno.di.modules.DialogCaster;
import com.dranolia.maneno.di.modules.NarrationsDialogFactory;
import com.dranolia.maneno.di.modules.SelectFriendsDialogFactory;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.helpvideo.HelpVideoTypesUseCase;
import com.dranolia.maneno.domain.helpvideo.HelpVideoTypesUseCaseFactory;
import com.dranolia.maneno.domain.helpvideo.HelpVideosUseCase;
import com.dranolia.maneno.domain.helpvideo.HelpVideosUseCaseFactory;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase_Factory;
import com.dranolia.maneno.domain.login.LogoutUseCase_MembersInjector;
import com.dranolia.maneno.domain.narration.NarrationListUseCaseFactory;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.notifications.EnrichNotificationFactory;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.user.FetchUsersUseCase;
import com.dranolia.maneno.domain.user.FetchUsersUseCaseFactory;
import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.help_center.HelpCenterFragment;
import com.dranolia.maneno.ui.help_center.HelpCenterFragment_MembersInjector;
import com.dranolia.maneno.ui.help_center.HelpCenterPresenter;
import com.dranolia.maneno.ui.help_center.HelpCenterPresenterFactory;
import com.dranolia.maneno.ui.help_center.HelpCenterPresenterMembersInjector;
import com.dranolia.maneno.ui.help_center.HelpCenterView;
import com.dranolia.maneno.ui.help_center.injection.HelpCenterInjector;
import com.dranolia.maneno.ui.help_center.injection.HelpCenterModule;
import com.dranolia.maneno.ui.help_center.injection.HelpCenterModuleProvideFactory;
import com.dranolia.maneno.ui.narrations.NarrationsDialog;
import com.dranolia.maneno.ui.narrations.NarrationsDialog_MembersInjector;
import com.dranolia.maneno.ui.narrations.NarrationsPresenter_Factory;
import com.dranolia.maneno.ui.select_friends.SelectFriendsDialog;
import com.dranolia.maneno.ui.select_friends.SelectFriendsDialog_MembersInjector;
import com.dranolia.maneno.ui.select_friends.SelectFriendsPresenter;
import com.dranolia.maneno.ui.select_friends.SelectFriendsPresenter_Factory;
import com.dranolia.maneno.ui.select_friends.SelectFriendsPresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipNumberFormDialog;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Holds the providers shared by both inner classes. The inject methods call get() on them at
 * injection time, so the objects handed out follow each provider's own scope.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<ViewCallbacks> analyticsProvider;

    private Provider<Gson> gsonProvider;

    private Provider<FileStorage> bookRepository2;

    private Provider<SharedPreferences> sharedPreferences;

    private Provider<AndroidLogger> apiProvider;

    private Provider<Navigator> errorReporterProvider;

    private Provider<LocalDataStore> bookRepositoryProvider;

    private Provider<Executor> executorProvider;

    private Provider<ReadingSessionStore> progressRepositoryProvider;

    private Provider<ObservableProvider> schedulerProvider;

    private Provider<RemoteApi> bookRepository;

    private Provider<Logger> sessionManager;

    private Provider<FirebaseAnalytics> firebaseAnalytics;

    private Provider<Context> contextProvider2;


    /**
     * The module is mandatory. Calling build() without setModule() throws IllegalStateException
     * instead of creating a component with no module.
     */
    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        public AppComponent build() {
            if (module == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Null is rejected at once with NullPointerException. A second call replaces the module
         * set earlier.
         */
        public Builder setModule(AppModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Inner class, so it reads the enclosing component's providers. The cached bindings here (the
     * narrations dialog, its presenter and the select-friends dialog) last only as long as this
     * object; a new DialogComponentImpl starts with empty caches.
     */
    private final class DialogComponentImpl implements DialogComponent {
        private Provider<SelectFriendsDialog> selectFriendsDialogProvider;

        private EnrichNotificationFactory enrichNotificationFactory;

        private NarrationListUseCaseFactory narrationListUseCaseFactory;

        private Provider narrationsPresenterProvider;

        private Provider<NarrationsDialog> narrationsDialogProvider;

        private LogoutUseCase_Factory logoutUseCaseFactory;

        private final DialogCaster caster;

        /**
         * A null caster throws NullPointerException here, before initialize() builds anything.
         */
        private DialogComponentImpl(DialogCaster caster) {
            this.caster = Preconditions.checkNotNull(caster);
            initialize();
        }

        /**
         * Returns a new instance on every call; nothing here is cached.
         */
        private LogoutUseCase logoutUseCase() {
            return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
        }

        private EnrichNotification enrichNotification() {
            return injectEnrichNotification(EnrichNotificationFactory.newInstance());
        }

        private FetchUsersUseCase fetchUsersUseCase() {
            return injectFetchUsersUseCase(FetchUsersUseCaseFactory.create());
        }

        /**
         * Not cached, unlike the narrations presenter: each call builds a new presenter with its
         * own LogoutUseCase, EnrichNotification and FetchUsersUseCase. The dialog it receives is
         * always the single cached one from selectFriendsDialogProvider.
         */
        private SelectFriendsPresenter selectFriendsPresenter() {
            return injectSelectFriendsPresenter(SelectFriendsPresenter_Factory.create(selectFriendsDialogProvider.get()));
        }

        private void initialize() {
            this.narrationsDialogProvider = DoubleCheck.provider(NarrationsDialogFactory.create(caster));
            // The factories below keep the outer Provider references, not values obtained from
            // them. Every outer provider field must therefore be assigned before this subcomponent
            // is constructed, or the factory holds null for good.
            this.logoutUseCaseFactory = LogoutUseCase_Factory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
            this.enrichNotificationFactory = EnrichNotificationFactory.createFactory(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
            this.narrationListUseCaseFactory = NarrationListUseCaseFactory.create(executorProvider, schedulerProvider, bookRepository, bookRepositoryProvider, progressRepositoryProvider, bookRepository2, analyticsProvider, sessionManager, gsonProvider);
            // Must run after narrationsDialogProvider and the three use-case factories are
            // assigned, since they are passed in here; moving it earlier would hand the presenter
            // factory nulls. DoubleCheck memoizes, so every NarrationsDialog injected through this
            // subcomponent gets the same presenter.
            this.narrationsPresenterProvider = DoubleCheck.provider(NarrationsPresenter_Factory.create(narrationsDialogProvider, sessionManager, errorReporterProvider, logoutUseCaseFactory, analyticsProvider, progressRepositoryProvider, enrichNotificationFactory, narrationListUseCaseFactory));
            // Memoized, so the factory built on the caster runs at most once per subcomponent, on
            // the first get().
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
            NarrationsDialog_MembersInjector.injectPresenterField(instance, narrationsPresenterProvider.get());
            return instance;
        }

        /**
         * Base use-case members are set first, then the LogoutUseCase-specific session store. The
         * store and the base session both come from progressRepositoryProvider; whether they are
         * one object depends on that provider's scope.
         */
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
         * Base presenter members first, then the friends use case. Each presenter gets its own
         * logout, notification and friends use cases, never ones shared with another presenter.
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
            // The presenter is fully injected before the dialog sees it.
            SelectFriendsDialog_MembersInjector.setPresenter(instance, selectFriendsPresenter());
            return instance;
        }
    }

    /**
     * Inner class sharing the outer providers. Unlike DialogComponentImpl it captures no outer
     * Provider in initialize(); outer providers are read only when inject runs, so they only need
     * to be set by then.
     */
    private final class HelpCenterSubcomponentImpl implements HelpCenterInjector {
        private Provider<HelpCenterView> helpCenterPresenter;

        private final HelpCenterModule helpCenterModule;

        private HelpCenterSubcomponentImpl(HelpCenterModule helpCenterModule) {
            // A null module throws NullPointerException before initialize() runs.
            this.helpCenterModule = Preconditions.checkNotNull(helpCenterModule);
            initialize();
        }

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

        /**
         * A new presenter per call. The HelpCenterView passed in comes from a cached provider, so
         * all presenters made by this subcomponent share one view.
         */
        private HelpCenterPresenter createHelpCenterViewModel() {
            return injectHelpCenterPresenter(HelpCenterPresenterFactory.createPresenter(helpCenterPresenter.get()));
        }

        private void initialize() {
            // DoubleCheck means the module's provide method is called at most once for this
            // subcomponent.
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

        /**
         * Base presenter members first, then the help-center members. The video type repository
         * comes from bookRepositoryProvider, the same provider that supplies the use cases' local
         * data source.
         */
        private HelpCenterPresenter injectHelpCenterPresenter(HelpCenterPresenter instance) {
            BasePresenter_MembersInjector.injectLogger(instance, sessionManager.get());
            BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
            BasePresenter_MembersInjector.injectLogoutUseCase(instance, providePresenter());
            BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            BasePresenter_MembersInjector.injectBookRepository(instance, progressRepositoryProvider.get());
            BasePresenter_MembersInjector.injectNotificationUseCase(instance, provideRemindersPresenter());
            HelpCenterPresenterMembersInjector.injectVideoTypeRepository(instance, bookRepositoryProvider.get());
            HelpCenterPresenterMembersInjector.injectGetVideoTypes(instance, provideBookPresenter());
            HelpCenterPresenterMembersInjector.injectGetVideos(instance, provideProgressPresenter());
            return instance;
        }

        /**
         * Base fragment members are set before the presenter. Injecting the same fragment twice
         * replaces its presenter with a newly built one.
         */
        private HelpCenterFragment injectFragment(HelpCenterFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
            HelpCenterFragment_MembersInjector.injectPresenter(instance, createHelpCenterViewModel());
            return instance;
        }
    }
}
