/*
 * Fills the injected members of a SubscriptionPresenter that already exists. Six providers set the
 * base presenter's fields and one sets its payment URL task. Unlike SubscriptionPresenterFactory
 * it never constructs the presenter, so the view must already have been passed to the constructor
 * elsewhere. Each injection call reads every provider again.
 */
package com.dranolia.maneno.ui.subscription;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.account.PaymentUrlTask;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionPresenterMembersInjector
    implements MembersInjector<SubscriptionPresenter> {
  private Provider<Logger> userRepository;

  private Provider<Navigator> errorReporter;

  private Provider<LogoutUseCase> tracker;

  private Provider<ViewCallbacks> logger;

  private Provider<ReadingSessionStore> resourceProvider;

  private Provider<EnrichNotification> settings;

  private Provider<PaymentUrlTask> paymentUrlUseCase;

  public SubscriptionPresenterMembersInjector(
      Provider<Logger> userRepository,
      Provider<Navigator> errorReporter,
      Provider<LogoutUseCase> tracker,
      Provider<ViewCallbacks> logger,
      Provider<ReadingSessionStore> resourceProvider,
      Provider<EnrichNotification> settings,
      Provider<PaymentUrlTask> paymentUrlUseCase) {
    this.userRepository = userRepository;
    this.errorReporter = errorReporter;
    this.tracker = tracker;
    this.logger = logger;
    this.resourceProvider = resourceProvider;
    this.settings = settings;
    this.paymentUrlUseCase = paymentUrlUseCase;
  }

  @Override
  public void injectMembers(SubscriptionPresenter instance) {
    injectPresenter(instance);
  }

  /**
   * Base presenter fields are set first and the payment task last, in the same order the factory
   * uses. Calling this twice on one presenter overwrites every member with fresh provider values.
   */
  public void injectPresenter(SubscriptionPresenter instance) {
    BasePresenter_MembersInjector.injectLogger(instance, userRepository.get());
    BasePresenter_MembersInjector.injectNavigator(instance, errorReporter.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, tracker.get());
    BasePresenter_MembersInjector.injectPreferences(instance, logger.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, resourceProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, settings.get());
    injectPaymentUrlUseCase(instance, paymentUrlUseCase.get());
  }

  /**
   * Static, so SubscriptionPresenterFactory can set this field on a presenter it has just built
   * without holding an instance of this injector.
   */
  public static void injectPaymentUrlUseCase(
      SubscriptionPresenter instance, PaymentUrlTask paymentUrlUseCase) {
    instance.paymentUrlUseCase = paymentUrlUseCase;
  }
}
