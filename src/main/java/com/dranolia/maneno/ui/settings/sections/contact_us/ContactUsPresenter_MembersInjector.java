/*
 * Fills the injected fields of a ContactUsPresenter that already exists, using the same seven
 * providers and call order the factory uses after construction. There is no view provider because
 * the view goes through the constructor, not a field. injectMembers sets the base-class fields
 * first and the FeedbackInfo field last. injectUseCase is also the static hook the factory calls
 * for that last step.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsPresenter_MembersInjector implements MembersInjector<ContactUsPresenter> {
  private Provider<Navigator> errorHandlerProvider;

  private Provider<Logger> analyticsProvider;

  private Provider<LogoutUseCase> repositoryProvider;

  private Provider<ViewCallbacks> threadExecutorProvider;

  private Provider<ReadingSessionStore> sessionProvider;

  private Provider<EnrichNotification> ticketRepositoryProvider;

  private Provider<FeedbackInfo> useCaseProvider;

  /**
   * Only stores the providers; none is queried until injectMembers, so each injection pulls the
   * values current at that moment.
   */
  public ContactUsPresenter_MembersInjector(
      Provider<Navigator> errorHandlerProvider,
      Provider<Logger> analyticsProvider,
      Provider<LogoutUseCase> repositoryProvider,
      Provider<ViewCallbacks> threadExecutorProvider,
      Provider<ReadingSessionStore> sessionProvider,
      Provider<EnrichNotification> ticketRepositoryProvider,
      Provider<FeedbackInfo> useCaseProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.sessionProvider = sessionProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public void injectMembers(ContactUsPresenter instance) {
    BasePresenter_MembersInjector.injectLogger(instance, errorHandlerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, analyticsProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, repositoryProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, threadExecutorProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, sessionProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(
        instance, ticketRepositoryProvider.get());
    // Calling injectMembers twice on one presenter replaces every field with whatever the
    // providers return the second time.
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * Writes the package-private useCase field directly, which is why this class must sit in the
   * presenter's package; a null argument is assigned as is.
   */
  public static void injectUseCase(ContactUsPresenter instance, FeedbackInfo useCase) {
    instance.useCase = useCase;
  }
}
