/*
 * Injects the fields of an EquipmentShopPresenter that has already been constructed, using nine
 * providers. injectFields sets the six base-presenter dependencies through
 * BasePresenter_MembersInjector and then the three shop use cases through this class's static
 * helpers, in the same order and pairing that the factory's get uses. Each static helper writes
 * one package-private @Inject field directly, and the factory calls these helpers too, so renaming
 * or moving one of those presenter fields needs a matching change here.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentShopPresenterMembersInjector implements MembersInjector {
  private Provider<Logger> dataManagerProvider;

  private Provider<Navigator> resourceProvider;

  private Provider<LogoutUseCase> navigatorProvider;

  private Provider<ViewCallbacks> userProvider;

  private Provider<ReadingSessionStore> analyticsProvider;

  private Provider<EnrichNotification> configProvider;

  private Provider<LoadEquipmentScreen> equipmentUseCaseProvider;

  private Provider<CacheEquipmentImages> filterUseCaseProvider;

  private Provider<EquipmentAffordabilityCheck> detailUseCaseProvider;

  /**
   * Only stores the providers; their values are fetched each time injectFields runs.
   */
  public EquipmentShopPresenterMembersInjector(
      Provider<Logger> dataManagerProvider,
      Provider<Navigator> resourceProvider,
      Provider<LogoutUseCase> navigatorProvider,
      Provider<ViewCallbacks> userProvider,
      Provider<ReadingSessionStore> analyticsProvider,
      Provider<EnrichNotification> configProvider,
      Provider<LoadEquipmentScreen> equipmentUseCaseProvider,
      Provider<CacheEquipmentImages> filterUseCaseProvider,
      Provider<EquipmentAffordabilityCheck> detailUseCaseProvider) {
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
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other type of object.
    injectFields((EquipmentShopPresenter) instance);
  }

  public void injectFields(EquipmentShopPresenter instance) {
    BasePresenter_MembersInjector.injectLogger(instance, dataManagerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, resourceProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, userProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, analyticsProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, configProvider.get());
    injectEquipmentUseCase(instance, equipmentUseCaseProvider.get());
    injectFilterUseCase(instance, filterUseCaseProvider.get());
    injectDetailUseCase(instance, detailUseCaseProvider.get());
  }

  public static void injectEquipmentUseCase(
      EquipmentShopPresenter instance, LoadEquipmentScreen equipmentUseCase) {
    // Assigning the field directly works because this class shares the presenter's package and the
    // field is package-private.
    instance.equipmentUseCase = equipmentUseCase;
  }

  public static void injectFilterUseCase(
      EquipmentShopPresenter instance, CacheEquipmentImages filterUseCase) {
    instance.filterUseCase = filterUseCase;
  }

  public static void injectDetailUseCase(
      EquipmentShopPresenter instance, EquipmentAffordabilityCheck detailUseCase) {
    // The detail use case lands in the field equipmentDetailUseCase, which loadSelectedEquipment
    // subscribes with the selected id.
    instance.equipmentDetailUseCase = detailUseCase;
  }
}
