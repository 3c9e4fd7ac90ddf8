/*
 * Builds ContactUsPresenter instances for dependency injection. get() first constructs the
 * presenter with the view. It then pushes six base-class dependencies through
 * BasePresenter_MembersInjector and finally sets the FeedbackInfo field through
 * ContactUsPresenter_MembersInjector. The providers are stored at construction and are only asked
 * for values inside get(), so each get() makes a new presenter and draws fresh values from every
 * provider.
 */
package com.dranolia.maneno.ui.settings.sections.contact_us;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.tasks.factory.FeedbackInfo;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUsPresenter_Factory implements Factory<ContactUsPresenter> {
  /**
   * The view is the only constructor argument; the other seven providers feed field injection
   * after construction.
   */
  private Provider<ContactUsView> viewProvider;

  private Provider<Navigator> errorHandlerProvider;

  private Provider<Logger> analyticsProvider;

  private Provider<LogoutUseCase> repositoryProvider;

  private Provider<ViewCallbacks> threadExecutorProvider;

  private Provider<ReadingSessionStore> sessionProvider;

  private Provider<EnrichNotification> ticketRepositoryProvider;

  private Provider<FeedbackInfo> useCaseProvider;

  public ContactUsPresenter_Factory(
      Provider<ContactUsView> viewProvider,
      Provider<Navigator> errorHandlerProvider,
      Provider<Logger> analyticsProvider,
      Provider<LogoutUseCase> repositoryProvider,
      Provider<ViewCallbacks> threadExecutorProvider,
      Provider<ReadingSessionStore> sessionProvider,
      Provider<EnrichNotification> ticketRepositoryProvider,
      Provider<FeedbackInfo> useCaseProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.sessionProvider = sessionProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ContactUsPresenter get() {
    ContactUsPresenter instance = new ContactUsPresenter(viewProvider.get());
    // Base-class fields are set before the subclass field. The provider order here (Navigator,
    // Logger, LogoutUseCase, ViewCallbacks, ReadingSessionStore, EnrichNotification) decides which
    // value each inject call receives.
    BasePresenter_MembersInjector.injectLogger(instance, errorHandlerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, analyticsProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, repositoryProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, threadExecutorProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, sessionProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(
        instance, ticketRepositoryProvider.get());
    ContactUsPresenter_MembersInjector.injectUseCase(instance, useCaseProvider.get());
    return instance;
  }

  /**
   * Builds a presenter with the view alone and injects no fields, so useCase stays null until
   * injectUseCase or a members injector sets it.
   */
  public static ContactUsPresenter newContactUsPresenter(ContactUsView view) {
    return new ContactUsPresenter(view);
  }
}
