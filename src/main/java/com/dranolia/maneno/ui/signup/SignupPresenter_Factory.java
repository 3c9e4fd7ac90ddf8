/*
 * Builds SignupPresenter instances for a Dagger graph from one provider per dependency. Each get
 * call constructs a new presenter with the view, then sets the six base presenter members through
 * BasePresenter_MembersInjector and the seven task fields through
 * SignupPresenter_MembersInjector's static setters. A presenter is therefore complete only once
 * create() returns; the static create(view) returns one with none of those members set.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is cached: get calls create, which asks every provider again. Whether two presenters
 * share a dependency therefore depends only on the providers.
 */
public final class SignupPresenter_Factory implements Factory<SignupPresenter> {
    /**
     * The view provider is the only one consumed by the constructor.
     */
    private Provider<SignupView> viewProvider;

    /**
     * These six feed the base presenter members; their field names follow the injector methods
     * they are passed to, not the provided types.
     */
    private Provider<Logger> loggerProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<LogoutUseCase> eventTrackerProvider;
    private Provider<ViewCallbacks> preferencesProvider;
    private Provider<ReadingSessionStore> bookRepositoryProvider;
    private Provider<EnrichNotification> notificationUseCaseProvider;

    private Provider<NameAvailabilityTask> checkUsernameUseCaseProvider;
    private Provider<SessionRefreshTask> loadCategoriesUseCaseProvider;
    private Provider<UsernameCheckTask> parentEmailUseCaseProvider;
    private Provider<SignupTask> referrerUseCaseProvider;
    private Provider<LoginUseCase2> uniloginLoginUseCaseProvider;
    private Provider<ValidateUsernameTask> saveSignupDataUseCaseProvider;
    private Provider<LocalizedText> welcomeMessageUseCaseProvider;

    /**
     * Only stores the providers; none is called until get or create runs.
     */
    public SignupPresenter_Factory(
            Provider<SignupView> viewProvider,
            Provider<Logger> loggerProvider,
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
        this.viewProvider = viewProvider;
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

    @Override
    public SignupPresenter get() {
        return create();
    }

    /**
     * Builds the presenter first, because the view is its sole constructor argument, and then
     * injects members on the finished object.
     */
    public SignupPresenter create() {

        SignupPresenter signupPresenter = new SignupPresenter(viewProvider.get());
        BasePresenter_MembersInjector.injectLogger(signupPresenter, loggerProvider.get());
        BasePresenter_MembersInjector.injectNavigator(signupPresenter, navigatorProvider.get());
        BasePresenter_MembersInjector.injectEventTracker(signupPresenter, eventTrackerProvider.get());
        BasePresenter_MembersInjector.injectPreferences(signupPresenter, preferencesProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(signupPresenter, bookRepositoryProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(signupPresenter, notificationUseCaseProvider.get());

        // The task fields are package-private in SignupPresenter, so they are set through the
        // static setters in the same package.
        SignupPresenter_MembersInjector.setCheckUsernameUseCase(signupPresenter, checkUsernameUseCaseProvider.get());
        SignupPresenter_MembersInjector.setLoadCategoriesUseCase(signupPresenter, loadCategoriesUseCaseProvider.get());
        SignupPresenter_MembersInjector.setParentEmailUseCase(signupPresenter, parentEmailUseCaseProvider.get());
        SignupPresenter_MembersInjector.setReferrerUseCase(signupPresenter, referrerUseCaseProvider.get());
        SignupPresenter_MembersInjector.setUniloginLoginUseCase(signupPresenter, uniloginLoginUseCaseProvider.get());
        SignupPresenter_MembersInjector.setSaveSignupDataUseCase(signupPresenter, saveSignupDataUseCaseProvider.get());
        SignupPresenter_MembersInjector.setWelcomeMessageUseCase(signupPresenter, welcomeMessageUseCaseProvider.get());

        return signupPresenter;
    }

    /**
     * Gives a presenter that holds only the view; its task fields and base members stay unset
     * unless a members injector fills them later.
     */
    public static SignupPresenter create(SignupView view) {
        return new SignupPresenter(view);
    }
}
