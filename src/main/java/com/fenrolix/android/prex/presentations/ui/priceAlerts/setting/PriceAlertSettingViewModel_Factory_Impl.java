/*
 * Implements PriceAlertSettingViewModel.Factory by forwarding each create call, with its string
 * and alert type, to a PriceAlertSettingViewModel_Factory. It also exposes that implementation
 * through provider wrappers.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.setting;

import com.fenrolix.order.entities.AlertTypeVO;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PriceAlertSettingViewModel_Factory_Impl implements PriceAlertSettingViewModel.Factory {
  private final PriceAlertSettingViewModel_Factory delegateFactory;

  PriceAlertSettingViewModel_Factory_Impl(PriceAlertSettingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PriceAlertSettingViewModel create(String savedStateHandle, AlertTypeVO alertType) {
    // The delegate resolves the store and analytics helper, so only the two arguments come from
    // the caller.
    return delegateFactory.get(savedStateHandle,alertType);
  }

  /**
   * Both static methods wrap one new implementation in InstanceFactory, so every get on the result
   * returns that same object; only the provider type returned differs.
   */
  public static Provider<PriceAlertSettingViewModel.Factory> create(
      PriceAlertSettingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PriceAlertSettingViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PriceAlertSettingViewModel.Factory> createFactoryProvider(
      PriceAlertSettingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PriceAlertSettingViewModel_Factory_Impl(delegateFactory));
  }
}
