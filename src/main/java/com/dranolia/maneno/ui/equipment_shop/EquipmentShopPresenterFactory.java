/*
 * Builds an EquipmentShopPresenter for the dependency graph. get constructs it with the view and
 * then fills its fields: first the six base-presenter dependencies through
 * BasePresenter_MembersInjector, then the three shop use cases through the static helpers of
 * EquipmentShopPresenterMembersInjector. Each call to get creates a new presenter and asks every
 * provider for one value. create is a static shortcut to the constructor that takes the same ten
 * providers in the same order.
 */
package com.dranolia.maneno.ui.equipment_shop;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.dragon.CacheEquipmentImages;
import com.dranolia.maneno.domain.dragon.EquipmentAffordabilityCheck;
import com.dranolia.maneno.domain.dragon.LoadEquipmentScreen;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentShopPresenterFactory implements Factory<EquipmentShopPresenter> {
  /**
   * Supplies the only constructor argument; every other dependency is set after construction.
   */
  private final Provider<EquipmentShopView> viewProvider;

  private final Provider<Logger> dataManagerProvider;

  private final Provider<Navigator> resourceProvider;

  private final Provider<LogoutUseCase> navigatorProvider;

  private final Provider<ViewCallbacks> userProvider;

  private final Provider<ReadingSessionStore> analyticsProvider;

  private final Provider<EnrichNotification> configProvider;

  private final Provider<LoadEquipmentScreen> equipmentUseCaseProvider;

  private final Provider<CacheEquipmentImages> filterUseCaseProvider;

  private final Provider<EquipmentAffordabilityCheck> detailUseCaseProvider;

  public EquipmentShopPresenterFactory(
      Provider<EquipmentShopView> viewProvider, Provider<Logger> dataManagerProvider, Provider<Navigator> resourceProvider, Provider<LogoutUseCase> navigatorProvider, Provider<ViewCallbacks> userProvider, Provider<ReadingSessionStore> analyticsProvider, Provider<EnrichNotification> configProvider, Provider<LoadEquipmentScreen> equipmentUseCaseProvider, Provider<CacheEquipmentImages> filterUseCaseProvider, Provider<EquipmentAffordabilityCheck> detailUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.resourceProvider = resourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.equipmentUseCaseProvider = equipmentUseCaseProvider;
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.detailUseCaseProvider = detailUseCaseProvider;
  }

  @Override
  public EquipmentShopPresenter get() {
    // Fields are injected only after the constructor returns, so the presenter's constructor
    // cannot use any injected use case or base dependency.
    EquipmentShopPresenter instance = new EquipmentShopPresenter(viewProvider.get());
    // The six base fields are set before the shop use cases. The ReadingSessionStore from
    // analyticsProvider goes to injectBookRepository, and the EnrichNotification from
    // configProvider goes to injectNotificationUseCase.
    BasePresenter_MembersInjector.injectLogger(instance, dataManagerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, resourceProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, userProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, analyticsProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, configProvider.get());
    // dataManagerProvider, navigatorProvider and the others go by type, so LogoutUseCase goes in
    // as the logout use case.
    EquipmentShopPresenterMembersInjector.injectEquipmentUseCase(instance, equipmentUseCaseProvider.get());
    EquipmentShopPresenterMembersInjector.injectFilterUseCase(instance, filterUseCaseProvider.get());
    EquipmentShopPresenterMembersInjector.injectDetailUseCase(instance, detailUseCaseProvider.get());
    // The presenter is returned fully populated; nothing here caches it.
    return instance;
  }

  /**
   * Mirrors the constructor, so the argument list must stay in the constructor's order.
   */
  public static EquipmentShopPresenterFactory create(
      Provider<EquipmentShopView> viewProvider, Provider<Logger> dataManagerProvider, Provider<Navigator> resourceProvider, Provider<LogoutUseCase> navigatorProvider, Provider<ViewCallbacks> userProvider, Provider<ReadingSessionStore> analyticsProvider, Provider<EnrichNotification> configProvider, Provider<LoadEquipmentScreen> equipmentUseCaseProvider, Provider<CacheEquipmentImages> filterUseCaseProvider, Provider<EquipmentAffordabilityCheck> detailUseCaseProvider) {
    return new EquipmentShopPresenterFactory(viewProvider, dataManagerProvider, resourceProvider, navigatorProvider, userProvider, analyticsProvider, configProvider, equipmentUseCaseProvider, filterUseCaseProvider, detailUseCaseProvider);
  }
}
