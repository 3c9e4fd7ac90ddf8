/*
 * Fills the injected members of a SignupPresenter that already exists. injectMembers first sets
 * the six base presenter members through BasePresenter_MembersInjector, then the seven task fields
 * through the static setters below. SignupPresenter_Factory calls the same setters after
 * constructing a presenter itself, so both paths end with the same fields set. Every call asks
 * each provider again, so injecting twice may replace fields with new objects depending on how the
 * providers are scoped.
 */
package com.dranolia.maneno.ui.signup;

import com.dranolia.maneno.domain.account.NameAvailabilityTask;
import com.dranolia.maneno.domain.account.SessionRefreshTask;
import com.dranolia.maneno.domain.account.SignupTask;
import com.dranolia.maneno.domain.account.UsernameCheckTask;
import com.dranolia.maneno.domain.account.ValidateUsernameTask;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.login.LoginUseCase2;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.tasks.factory.LocalizedText;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the factory, it holds no view provider, because the view is already given to the
 * presenter's constructor.
 */
public final class SignupPresenter_MembersInjector implements MembersInjector<SignupPresenter> {
    /**
     * These six are passed to BasePresenter_MembersInjector; their names follow its inject methods
     * rather than the provided types.
     */
    private Provider<Logger> loggerProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<LogoutUseCase> eventTrackerProvider;
    private Provider<ViewCallbacks> preferencesProvider;
    private Provider<ReadingSessionStore> bookRepositoryProvider;
    private Provider<EnrichNotification> notificationUseCaseProvider;

    /**
     * These seven are passed to the static setters, one per task field of SignupPresenter.
     */
    private Provider<NameAvailabilityTask> checkUsernameUseCaseProvider;
    private Provider<SessionRefreshTask> loadCategoriesUseCaseProvider;
    private Provider<UsernameCheckTask> parentEmailUseCaseProvider;
    private Provider<SignupTask> referrerUseCaseProvider;
    private Provider<LoginUseCase2> uniloginLoginUseCaseProvider;
    private Provider<ValidateUsernameTask> saveSignupDataUseCaseProvider;
    private Provider<LocalizedText> welcomeMessageUseCaseProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until injection.
     */
    public SignupPresenter_MembersInjector(Provider<Logger> loggerProvider,
                                           Provider<Navigator> navigatorProvider,
                                           Provider<LogoutUseCase> eventTrackerProvider,
                                           Provider<ViewCallbacks> preferencesProvider,
                                           Provider<ReadingSessionStore> bookRepositoryProvider,
                                           Provider<EnrichNotification> notificationUseCaseProvider,
                                           Provider<NameAvailabilityTask> checkUsernameUseCaseProvider,
                                           Provider<SessionRefreshTask> loadCategoriesUseCaseProvider,
                                           Provider<UsernameCheckTask> parentEmailUseCaseProvider,
                                           Provider<SignupTask> referrerUseCaseProvider,
                                           Provider<LoginUseCase2> uniloginLoginUseCaseProvider,
                                           Provider<ValidateUsernameTask> saveSignupDataUseCaseProvider,
                                           Provider<LocalizedText> welcomeMessageUseCaseProvider) {
        this.loggerProvider = loggerProvider;
        this.navigatorProvider = navigatorProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.preferencesProvider = preferencesProvider;
        this.bookRepositoryProvider = bookRepositoryProvider;
        this.notificationUseCaseProvider = notificationUseCaseProvider;
        this.checkUsernameUseCaseProvider = checkUsernameUseCaseProvider;
        this.loadCategoriesUseCaseProvider = loadCategoriesUseCaseProvider;
        this.parentEmailUseCaseProvider = parentEmailUseCaseProvider;
        this.referrerUseCaseProvider = referrerUseCaseProvider;
        this.uniloginLoginUseCaseProvider = uniloginLoginUseCaseProvider;
        this.saveSignupDataUseCaseProvider = saveSignupDataUseCaseProvider;
        this.welcomeMessageUseCaseProvider = welcomeMessageUseCaseProvider;
    }

    /**
     * Delegates to injectFields, which does all the work.
     */
    @Override
    public void injectMembers(SignupPresenter instance) {
        injectFields(instance);
    }

    /**
     * Base members are set before the task fields. Each provider is asked once per call, and the
     * results are written into the instance directly.
     */
    public void injectFields(SignupPresenter instance) {
        BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BasePresenter_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
        BasePresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance,
                notificationUseCaseProvider.get());

        // The setters write package-private fields, which is why they live in the same package as
        // SignupPresenter.
        setCheckUsernameUseCase(instance, checkUsernameUseCaseProvider.get());
        setLoadCategoriesUseCase(instance, loadCategoriesUseCaseProvider.get());
        setParentEmailUseCase(instance, parentEmailUseCaseProvider.get());
        setReferrerUseCase(instance, referrerUseCaseProvider.get());
        setUniloginLoginUseCase(instance, uniloginLoginUseCaseProvider.get());
        setSaveSignupDataUseCase(instance, saveSignupDataUseCaseProvider.get());
        setWelcomeMessageUseCase(instance, welcomeMessageUseCaseProvider.get());
    }

    /**
     * Also used by SignupPresenter_Factory.create; it overwrites any previous value without
     * checks.
     */
    public static void setCheckUsernameUseCase(SignupPresenter instance,
                                               NameAvailabilityTask checkUsernameUseCase) {
        instance.checkUsernameUseCase = checkUsernameUseCase;
    }

    /**
     * Sets the task that initialize starts on every call, so it must be set before initialize
     * runs.
     */
    public static void setLoadCategoriesUseCase(SignupPresenter instance,
                                                SessionRefreshTask loadCategoriesUseCase) {
        instance.loadCategoriesUseCase = loadCategoriesUseCase;
    }

    /**
     * Sets the task that checkParentEmail runs for both parent-email listener methods.
     */
    public static void setParentEmailUseCase(SignupPresenter instance,
                                             UsernameCheckTask parentEmailUseCase) {
        instance.parentEmailUseCase = parentEmailUseCase;
    }

    /**
     * Sets the task that submitReferringParams calls with the whole userData.
     */
    public static void setReferrerUseCase(SignupPresenter instance, SignupTask referrerUseCase) {
        instance.referrerUseCase = referrerUseCase;
    }

    /**
     * Sets the task used by onUniloginSubmitted to sign in.
     */
    public static void setUniloginLoginUseCase(SignupPresenter instance,
                                               LoginUseCase2 uniloginLoginUseCase) {
        instance.uniloginLoginUseCase = uniloginLoginUseCase;
    }

    /**
     * Sets the task that checks the member number in onInformationSubmitted.
     */
    public static void setSaveSignupDataUseCase(SignupPresenter instance,
                                                ValidateUsernameTask saveSignupDataUseCase) {
        instance.saveSignupDataUseCase = saveSignupDataUseCase;
    }

    /**
     * Sets the task that supplies the message finishSignup shows with the terms.
     */
    public static void setWelcomeMessageUseCase(SignupPresenter instance,
                                                LocalizedText welcomeMessageUseCase) {
        instance.welcomeMessageUseCase = welcomeMessageUseCase;
    }
}
