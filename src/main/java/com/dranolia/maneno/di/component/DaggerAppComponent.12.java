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
import com.dranolia.maneno.domain.settings.SettingsWriter;
import com.dranolia.maneno.domain.account.FirstTaskFactory;
import com.dranolia.maneno.domain.account.NameAvailabilityTask;
import com.dranolia.maneno.domain.account.NameAvailabilityTaskFactory;
import com.dranolia.maneno.domain.account.ReadingUseCaseFactory;
import com.dranolia.maneno.domain.account.SessionRefreshTask;
import com.dranolia.maneno.domain.account.SignupTask;
import com.dranolia.maneno.domain.account.SignupTaskFactory;
import com.dranolia.maneno.domain.account.UsernameCheckTask;
import com.dranolia.maneno.domain.account.UsernameCheckTaskFactory;
import com.dranolia.maneno.domain.account.ValidateUsernameTask;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.login.LoginUseCase2;
import com.dranolia.maneno.domain.login.LoginUseCaseFactory;
import com.dranolia.maneno.domain.login.LoginUseCaseMembersInjector;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase_Factory;
import com.dranolia.maneno.domain.login.LogoutUseCase_MembersInjector;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.notifications.EnrichNotificationFactory;
import com.dranolia.maneno.domain.tasks.factory.LocalizedText;
import com.dranolia.maneno.domain.tasks.factory.LocalizedTextFactory;
import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.signup.SignupActivity;
import com.dranolia.maneno.ui.signup.SignupActivity_MembersInjector;
import com.dranolia.maneno.ui.signup.SignupPresenter;
import com.dranolia.maneno.ui.signup.SignupPresenter_Factory;
import com.dranolia.maneno.ui.signup.SignupPresenter_MembersInjector;
import com.dranolia.maneno.ui.signup.SignupView;
import com.dranolia.maneno.ui.signup.di.SignupInjector;
import com.dranolia.maneno.ui.signup.di.SignupModule;
import com.dranolia.maneno.ui.signup.di.SignupRouterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * App-wide object graph. Each field is a Provider read through get() at injection time, so whether
 * two injections share an object depends on how that provider was built, not on this class.
 */
public final class DaggerAppComponent
implements AppComponent {
    private Provider<LocalDataStore> bookRepositoryProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Context> contextProvider2;
    private Provider<RemoteApi> bookRepository;
    private Provider<ReadingSessionStore> progressRepositoryProvider;
    private Provider<ViewCallbacks> analyticsProvider;
    private Provider<Executor> executorProvider;
    private Provider<ObservableProvider> schedulerProvider;
    private Provider<FileStorage> bookRepository2;
    private Provider<SpeechSynthesizer> activityNavigatorProvider;
    private Provider<Navigator> errorReporterProvider;
    private Provider<SettingsWriter> achievementRepositoryProvider;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<AndroidLogger> apiProvider;
    private Provider<Logger> sessionManager;

    /**
     * Collects the single AppModule the component needs before it can be created.
     */
    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException when setModule was never called, so a
         * half-configured component is never returned.
         */
        public AppComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder setModule(AppModule appModule) {
            // Passing null throws here, at the setter, instead of later during injection.
            this.module = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    // Injects the sign-up screen and the use cases its presenter needs.
    private final class SignupComponentImpl
    implements SignupInjector {
        private Provider<SignupView> presenterProvider;
        private final SignupModule signupModule;

        /**
         * The module is null-checked before initialize runs, because initialize hands it straight
         * to the view provider factory.
         */
        private SignupComponentImpl(SignupModule signupModule2) {
            this.signupModule = Preconditions.checkNotNull(signupModule2);
            this.initialize();
        }

        /**
         * Every getX helper here builds a new instance on each call and then fills its fields.
         * Nothing in this subcomponent caches these use cases, so each presenter gets its own set.
         */
        private LogoutUseCase getProfileUseCase() {
            return this.injectProfileUseCase(LogoutUseCase_Factory.newInstance());
        }

        /**
         * Calls the EnrichNotification overload of injectNotificationUseCase. The LocalizedText
         * overload with the same name is picked by argument type.
         */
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

        private LoginUseCase2 getSettingsUseCase() {
            return this.injectSettingsUseCase(LoginUseCaseFactory.newInstance());
        }

        private ValidateUsernameTask getProgressInteractor() {
            return this.injectProgressInteractor(FirstTaskFactory.newInstance());
        }

        private LocalizedText getNotificationUseCase() {
            return this.injectNotificationUseCase(LocalizedTextFactory.newInstance());
        }

        private SignupPresenter getSignupPresenter() {
            // The SignupView comes from the memoized provider, so every presenter built by this
            // subcomponent receives the same view object.
            return this.injectSignupView(SignupPresenter_Factory.create(this.presenterProvider.get()));
        }

        private void initialize() {
            // DoubleCheck wraps the factory so the SignupView is created once, on first get(), and
            // reused for the lifetime of this SignupComponentImpl, even when accessed from several
            // threads.
            this.presenterProvider = DoubleCheck.provider(SignupRouterFactory.create(this.signupModule));
        }

        @Override
        public void injectSignupActivity(SignupActivity signupActivity) {
            // Public entry point for the activity. The returned instance is discarded because
            // injection mutates the activity in place.
            this.injectSignupActivity2(signupActivity);
        }

        /**
         * Sets the base use-case members first and the LogoutUseCase-specific store last, so
         * subclass setters run after the shared ones. The repeated injectAccount calls are
         * separate overloads chosen by the argument's static type, not repeated writes to one
         * field.
         */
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
            // The session store provider is read a second time. Both calls yield the same object
            // only if that provider is scoped.
            LogoutUseCase_MembersInjector.injectSessionStore(logoutUseCase, DaggerAppComponent.this.progressRepositoryProvider.get());
            return logoutUseCase;
        }

        /**
         * Only the shared use-case members are set. EnrichNotification receives nothing beyond
         * what every use case gets.
         */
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

        /**
         * Same base members as the other use cases, plus a SettingsWriter set last through the
         * LoginUseCase2-specific injector.
         */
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

        /**
         * Overload for LocalizedText. It shares the name with the EnrichNotification version, so
         * renaming either one changes which method a call resolves to.
         */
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
         * Base presenter members are set before the sign-up specific use cases. The three
         * injectNavigator calls are type-based overloads taking a Logger, a Navigator and
         * ViewCallbacks.
         */
        private SignupPresenter injectSignupView(SignupPresenter signupPresenter) {
            BasePresenter_MembersInjector.injectNavigator(signupPresenter, DaggerAppComponent.this.sessionManager.get());
            BasePresenter_MembersInjector.injectNavigator(signupPresenter, DaggerAppComponent.this.errorReporterProvider.get());
            // A new LogoutUseCase is built for this presenter and not shared with other
            // presenters.
            BasePresenter_MembersInjector.injectEventTracker(signupPresenter, this.getProfileUseCase());
            BasePresenter_MembersInjector.injectNavigator(signupPresenter, DaggerAppComponent.this.analyticsProvider.get());
            BasePresenter_MembersInjector.injectBookRepository(signupPresenter, DaggerAppComponent.this.progressRepositoryProvider.get());
            BasePresenter_MembersInjector.injectNotificationUseCase(signupPresenter, this.getRecommendationUseCase());
            // Each setter below receives a freshly built use case. Injecting the activity twice
            // therefore creates a second full set while reusing the same SignupView.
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
            // The two injectPresenter calls are overloads chosen by argument type, one taking a
            // SpeechSynthesizer and one a Logger. Base activity members are set before the sign-up
            // specific ones.
            BaseActivity_MembersInjector.injectPresenter(signupActivity, DaggerAppComponent.this.activityNavigatorProvider.get());
            BaseActivity_MembersInjector.injectPresenter(signupActivity, DaggerAppComponent.this.sessionManager.get());
            // A new SignupPresenter is built on every activity injection. Only its SignupView is
            // shared across injections.
            SignupActivity_MembersInjector.setPresenter(signupActivity, this.getSignupPresenter());
            SignupActivity_MembersInjector.setUseCase(signupActivity, DaggerAppComponent.this.analyticsProvider.get());
            return signupActivity;
        }
    }

}
