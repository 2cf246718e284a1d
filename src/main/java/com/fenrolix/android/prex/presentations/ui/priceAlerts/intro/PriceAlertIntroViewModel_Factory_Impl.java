/*
 * Adapts PriceAlertIntroViewModel_Factory to the PriceAlertIntroViewModel.Factory interface, where
 * create(entrySource) forwards to the delegate's get. The two static methods each wrap a new
 * adapter in an InstanceFactory, one typed as a javax.inject Provider and one as a Dagger
 * Provider. Every call on the returned provider hands back that same adapter.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.intro;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PriceAlertIntroViewModel_Factory_Impl implements PriceAlertIntroViewModel.Factory {
  private final PriceAlertIntroViewModel_Factory delegateFactory;

  PriceAlertIntroViewModel_Factory_Impl(PriceAlertIntroViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final PriceAlertIntroViewModel create(String entrySource) {
    return delegateFactory.get(entrySource);
  }

  public static Provider<PriceAlertIntroViewModel.Factory> create(
      PriceAlertIntroViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PriceAlertIntroViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PriceAlertIntroViewModel.Factory> createFactoryProvider(
      PriceAlertIntroViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PriceAlertIntroViewModel_Factory_Impl(delegateFactory));
  }
}
