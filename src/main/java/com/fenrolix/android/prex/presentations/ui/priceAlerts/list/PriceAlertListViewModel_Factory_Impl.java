/*
 * Implements the PriceAlertListViewModel.Factory interface by forwarding each create call to a
 * PriceAlertListViewModel_Factory. It also exposes that implementation to the injection graph
 * through provider wrappers.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.list;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PriceAlertListViewModel_Factory_Impl implements PriceAlertListViewModel.Factory {
  private final PriceAlertListViewModel_Factory delegateFactory;

  PriceAlertListViewModel_Factory_Impl(PriceAlertListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PriceAlertListViewModel create(String savedStateHandle) {
    // The delegate resolves the store and analytics helper, while only the string comes from the
    // caller.
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Both static methods wrap one new implementation in InstanceFactory, so every get on the
   * returned provider yields that same object; they differ only in the provider type returned.
   */
  public static Provider<PriceAlertListViewModel.Factory> create(
      PriceAlertListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PriceAlertListViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PriceAlertListViewModel.Factory> createFactoryProvider(
      PriceAlertListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PriceAlertListViewModel_Factory_Impl(delegateFactory));
  }
}
