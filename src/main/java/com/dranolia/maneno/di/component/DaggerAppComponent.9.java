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
import com.dranolia.maneno.domain.account.PasswordChanger;
import com.dranolia.maneno.domain.tasks.account.PasswordChangerFactory;
import com.dranolia.maneno.domain.account.PasswordCheckTask;
import com.dranolia.maneno.domain.account.PasswordCheckTaskFactory;
import com.dranolia.maneno.domain.account.SessionLoadTask;
import com.dranolia.maneno.domain.account.SessionLoadTaskFactory;
import com.dranolia.maneno.domain.account.UpdateUserTask;
import com.dranolia.maneno.domain.account.UpdateUserTaskFactory;
import com.dranolia.maneno.domain.tasks.factory.IdValidator;
import com.dranolia.maneno.domain.tasks.factory.IdValidatorFactory;
import com.dranolia.maneno.domain.tasks.factory.SaveReadingReminder;
import com.dranolia.maneno.domain.tasks.factory.SyncTaskFactory;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase_Factory;
import com.dranolia.maneno.domain.login.LogoutUseCase_MembersInjector;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.notifications.EnrichNotificationFactory;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsPresenter;
import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsPresenter_Factory;
import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsPresenter_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsView;
import com.dranolia.maneno.ui.settings.sections.personal_info.di.PersonalInfoFragmentInjector;
import com.dranolia.maneno.ui.settings.sections.personal_info.di.PersonalInfoModule;
import com.dranolia.maneno.ui.settings.sections.personal_info.di.PersonalInfoModule_ProvideViewFactory;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersPresenter;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersSettingsFragment_MembersInjector;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersSettingsFragmentFactory;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersSettingsFragmentMembersInjector;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersView;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.di.ReadingRemindersFragmentInjector;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.di.ReadingRemindersViewFactory;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.di.ReadingRemindersViewModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Holds the app-wide providers and hands them to the settings screen subcomponents below. Every
 * injection calls get() again, so each injected object receives whatever its binding yields at
 * that moment.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Gson> gsonProvider;
    private Provider<LocalDataStore> bookRepositoryProvider;
    private Provider<RemoteApi> bookRepository;
    private Provider<ReadingSessionStore> progressRepositoryProvider;
    private Provider<FileStorage> bookRepository2;
    private Provider<ViewCallbacks> analyticsProvider;
    private Provider<Logger> sessionManager;
    private Provider<AndroidLogger> apiProvider;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<ObservableProvider> schedulerProvider;
    private Provider<Executor> executorProvider;
    private Provider<SpeechSynthesizer> activityNavigatorProvider;
    private Provider<Navigator> errorReporterProvider;
    private Provider<Context> contextProvider2;

    /**
     * The constructor is private, so a Builder can only be created from inside DaggerAppComponent.
     */
    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        public AppComponent build() {
            // Fails fast with IllegalStateException naming AppModule when setModule was never
            // called. A component is never built without its module.
            if (module == null) {
                throw new IllegalStateException(
                        AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Returns this so calls can be chained before build().
         */
        public Builder setModule(AppModule module) {
            // A null module is rejected here with NullPointerException, so the check in build()
            // only catches a module that was never set.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    // Injects the personal info settings screen and the use cases its presenter needs.
    private final class PersonalInfoSubcomponent implements PersonalInfoFragmentInjector {
        /**
         * The view provider is wrapped in DoubleCheck, so every presenter built by one
         * subcomponent instance shares the same view object.
         */
        private Provider<PersonalInfoSettingsView> presenterProvider;

        private final PersonalInfoModule module;

        private PersonalInfoSubcomponent(PersonalInfoModule module) {
            // The module must be assigned before initialize() runs, because initialize() reads it
            // to create the view factory. Swapping these two lines would pass null to the factory.
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        /**
         * Suppresses unchecked generic warnings from wrapping the factory in DoubleCheck.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            // DoubleCheck computes the view on the first get() and returns that same object
            // afterwards. Concurrent first calls still produce one instance.
            this.presenterProvider = DoubleCheck.provider(PersonalInfoModule_ProvideViewFactory.create(module));
        }

        @Override
        public void inject(PersonalInfoSettingsFragment object) {
            // Each call builds a new presenter and new use cases. Injecting the same fragment
            // twice replaces its presenter with a fresh one.
            injectFragment(object);
        }

        /**
         * The nine base use-case members are set first, then the LogoutUseCase-specific session
         * store. The session store comes from the same provider used by injectSession.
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

        /**
         * PasswordChanger receives only the nine base use-case members. The same applies to the
         * session load, update, password check and notification use cases below.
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

        /**
         * Every call creates and injects a new LogoutUseCase, so no use case instance is shared
         * between presenters or between injections.
         */
        private LogoutUseCase newLoadJob() {
            return injectLogoutUseCase(LogoutUseCase_Factory.newInstance());
        }

        private PasswordChanger newNameJob() {
            return injectPasswordChanger(PasswordChangerFactory.newInstance());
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
         * Base presenter members are set before the personal-info ones, following the class
         * hierarchy. Each of the six use cases here is a separate new instance, including the
         * logout and notification ones in the base part.
         */
        private PersonalInfoSettingsPresenter injectPresenter(PersonalInfoSettingsPresenter instance) {
            BasePresenter_MembersInjector.injectLogger(instance, sessionManager.get());
            BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
            BasePresenter_MembersInjector.injectLogoutUseCase(instance, newLoadJob());
            BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            BasePresenter_MembersInjector.injectBookRepository(instance, progressRepositoryProvider.get());
            BasePresenter_MembersInjector.injectNotificationUseCase(instance, newRefreshJob());
            PersonalInfoSettingsPresenter_MembersInjector.setLoadUserUseCase(instance, newProfileSyncJob());
            PersonalInfoSettingsPresenter_MembersInjector.setSaveUserUseCase(instance, newProfileUpdateJob());
            PersonalInfoSettingsPresenter_MembersInjector.setCheckUsernameUseCase(instance, newAvatarJob());
            PersonalInfoSettingsPresenter_MembersInjector.setChangePasswordUseCase(instance, newNameJob());
            return instance;
        }

        private PersonalInfoSettingsPresenter newPresenter() {
            // The presenter is constructed around the memoized view first and only then
            // member-injected, so its fields are unset until injectPresenter returns.
            return injectPresenter(PersonalInfoSettingsPresenter_Factory.createPresenterWithView(presenterProvider.get()));
        }

        /**
         * Base fragment members are set before the presenter, so they are already in place when
         * the presenter is assigned.
         */
        private PersonalInfoSettingsFragment injectFragment(PersonalInfoSettingsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider.get());
            BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
            // newPresenter() runs here on every injection, which is why each inject call yields a
            // new presenter.
            PersonalInfoSettingsFragment_MembersInjector.setPresenter(instance, newPresenter());
            return instance;
        }
    }

    // Injects the reading reminders settings screen and the use cases its presenter needs.
    private final class ReadingRemindersSubcomponent implements ReadingRemindersFragmentInjector {
        /**
         * As in the personal info subcomponent, DoubleCheck makes all presenters from one
         * subcomponent instance share a single ReadingRemindersView.
         */
        private Provider<ReadingRemindersView> presenterProvider;

        private final ReadingRemindersViewModule module;

        private ReadingRemindersSubcomponent(ReadingRemindersViewModule module) {
            // The module is assigned before initialize(), which needs it to create the view
            // factory.
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // The first get() creates the view, and later calls return the same object.
            this.presenterProvider = DoubleCheck.provider(ReadingRemindersViewFactory.create(module));
        }

        @Override
        public void inject(ReadingRemindersSettingsFragment object) {
            // Builds a new presenter and new use cases for each injected fragment.
            injectFragment(object);
        }

        /**
         * The base use-case members are followed by the LogoutUseCase session store, the same
         * order as in the personal info subcomponent.
         */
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
         * SaveReadingReminder gets only the nine base use-case members, as do IdValidator and
         * EnrichNotification here.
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

        private LogoutUseCase newLoadJob() {
            return injectLoadJob(LogoutUseCase_Factory.newInstance());
        }

        private SaveReadingReminder newUploadJob() {
            // The SaveReadingReminder instance comes from SyncTaskFactory.newSyncTask(), and a new
            // one is made on every call.
            return injectUploadJob(SyncTaskFactory.newSyncTask());
        }

        private IdValidator newSyncJob() {
            return injectSyncJob(IdValidatorFactory.newInstance());
        }

        private EnrichNotification newRefreshJob() {
            return injectRefreshJob(EnrichNotificationFactory.newInstance());
        }

        /**
         * Base presenter members come first, then the reminder-specific ones. The logout,
         * notification, save and validator use cases are each created fresh for this presenter.
         */
        private ReadingRemindersPresenter injectPresenter(ReadingRemindersPresenter instance) {
            BasePresenter_MembersInjector.injectLogger(instance, sessionManager.get());
            BasePresenter_MembersInjector.injectNavigator(instance, errorReporterProvider.get());
            BasePresenter_MembersInjector.injectLogoutUseCase(instance, newLoadJob());
            BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
            BasePresenter_MembersInjector.injectBookRepository(instance, progressRepositoryProvider.get());
            BasePresenter_MembersInjector.injectNotificationUseCase(instance, newRefreshJob());
            ReadingRemindersSettingsFragmentMembersInjector.injectGetReadingReminders(instance, getReadingReminders());
            ReadingRemindersSettingsFragmentMembersInjector.injectSaveReadingReminder(instance, newUploadJob());
            ReadingRemindersSettingsFragmentMembersInjector.injectIdValidator(instance, newSyncJob());
            ReadingRemindersSettingsFragmentMembersInjector.injectReminderScheduler(instance, reminderManager());
            return instance;
        }

        private ReadingRemindersPresenter newPresenter() {
            // The presenter is created around the memoized view before any member is injected.
            return injectPresenter(ReadingRemindersSettingsFragmentFactory.get(presenterProvider.get()));
        }

        /**
         * Base fragment members are set first, and then a newly built presenter is assigned.
         */
        private ReadingRemindersSettingsFragment injectFragment(ReadingRemindersSettingsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider.get());
            BaseFragment_MembersInjector.injectLogger(instance, sessionManager.get());
            ReadingRemindersSettingsFragment_MembersInjector.setPresenter(instance, newPresenter());
            return instance;
        }
    }
}
