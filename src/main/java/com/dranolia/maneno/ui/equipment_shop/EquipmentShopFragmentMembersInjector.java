/*
 * Fills the injected fields of an EquipmentShopFragment from three providers. The ViewCallbacks
 * and Logger values go through the base fragment injector first, and then the presenter provider's
 * value is written straight into the fragment's presenter field. injectMembers only casts its
 * argument, so any object that is not an EquipmentShopFragment fails with a ClassCastException.
 */
package com.dranolia.maneno.ui.equipment_shop;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentShopFragmentMembersInjector implements MembersInjector {
  private Provider<ViewCallbacks> equipmentUseCaseProvider;

  private Provider<Logger> filterUseCaseProvider;

  private Provider<EquipmentShopPresenter> presenterProvider;

  public EquipmentShopFragmentMembersInjector(
      Provider<ViewCallbacks> equipmentUseCaseProvider,
      Provider<Logger> filterUseCaseProvider,
      Provider<EquipmentShopPresenter> presenterProvider) {
    this.equipmentUseCaseProvider = equipmentUseCaseProvider;
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFragment((EquipmentShopFragment) instance);
  }

  public void injectFragment(EquipmentShopFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, equipmentUseCaseProvider.get());
    BaseFragment_MembersInjector.injectRepository(instance, filterUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field write that can be used alone when a presenter is supplied by hand; the field
   * must be visible within this package.
   */
  public static void injectPresenter(EquipmentShopFragment instance, EquipmentShopPresenter presenter) {
    instance.presenter = presenter;
  }
}
