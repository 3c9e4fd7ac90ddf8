/*
 * Builds a SubscriptionPresenter from eight providers. The view provider feeds the constructor,
 * six providers fill the base presenter's members, and the last sets the payment URL task. Each
 * get call pulls a value from every provider again, so whether instances are shared depends on the
 * providers passed in. The static createPresenter only constructs the presenter and leaves every
 * injected member unset.
 */
package com.dranolia.maneno.ui.subscription;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.account.PaymentUrlTask;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.ActivityView;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionPresenterFactory implements Factory<SubscriptionPresenter> {
  private Provider<Logger> userRepository;

  private Provider<Navigator> errorReporter;

  private Provider<LogoutUseCase> tracker;

  private Provider<ViewCallbacks> logger;

  private Provider<ReadingSessionStore> resourceProvider;

  private Provider<EnrichNotification> settings;

  private Provider<PaymentUrlTask> paymentUrlUseCase;

  private Provider<ActivityView> view;

  public SubscriptionPresenterFactory(
      Provider<Logger> userRepository,
      Provider<Navigator> errorReporter,
      Provider<LogoutUseCase> tracker,
      Provider<ViewCallbacks> logger,
      Provider<ReadingSessionStore> resourceProvider,
      Provider<EnrichNotification> settings,
      Provider<PaymentUrlTask> paymentUrlUseCase,
      Provider<ActivityView> view) {
    this.userRepository = userRepository;
    this.errorReporter = errorReporter;
    this.tracker = tracker;
    this.logger = logger;
    this.resourceProvider = resourceProvider;
    this.settings = settings;
    this.paymentUrlUseCase = paymentUrlUseCase;
    this.view = view;
  }

  @Override
  public SubscriptionPresenter get() {
    return createPresenter();
  }

  public SubscriptionPresenter createPresenter() {
    // The constructor runs first because the member setters below need an existing instance to
    // write into.
    SubscriptionPresenter instance = new SubscriptionPresenter(view.get());
    BasePresenter_MembersInjector.injectLogger(instance, userRepository.get());
    BasePresenter_MembersInjector.injectNavigator(instance, errorReporter.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, tracker.get());
    BasePresenter_MembersInjector.injectPreferences(instance, logger.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, resourceProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, settings.get());
    // The payment task field is set through SubscriptionPresenterMembersInjector's static setter,
    // so this factory and that injector assign it the same way.
    SubscriptionPresenterMembersInjector.injectPaymentUrlUseCase(instance, paymentUrlUseCase.get());
    return instance;
  }

  /**
   * Returns a presenter with only its view set. The caller must inject the other members before
   * use; purchase, for example, dereferences paymentUrlUseCase.
   */
  public static SubscriptionPresenter createPresenter(ActivityView view) {
    return new SubscriptionPresenter(view);
  }
}
