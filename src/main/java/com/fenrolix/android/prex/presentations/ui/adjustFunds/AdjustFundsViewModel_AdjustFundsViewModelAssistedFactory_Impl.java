/*
 * Implements AdjustFundsViewModel.AdjustFundsViewModelAssistedFactory by forwarding each create
 * call to the delegate AdjustFundsViewModel_Factory. The call carries symbol, category, sourceId
 * and attribution in the same order, and the delegate adds the injected store and helpers. The two
 * static creators differ only in the provider type they return. Each wraps a single new adapter in
 * InstanceFactory, so every lookup through that provider gets the same adapter and therefore the
 * same delegate.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds;

import com.fenrolix.android.entities.asset.AdjustFundsCategory;
import com.fenrolix.android.entities.order.attribution.OrderAttributionType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AdjustFundsViewModel_AdjustFundsViewModelAssistedFactory_Impl implements AdjustFundsViewModel.AdjustFundsViewModelAssistedFactory {
  private final AdjustFundsViewModel_Factory delegateFactory;

  AdjustFundsViewModel_AdjustFundsViewModelAssistedFactory_Impl(
      AdjustFundsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AdjustFundsViewModel create(String symbol, AdjustFundsCategory category, String sourceId,
      OrderAttributionType attribution) {
    return delegateFactory.get(symbol, category, sourceId, attribution);
  }

  public static Provider<AdjustFundsViewModel.AdjustFundsViewModelAssistedFactory> create(
      AdjustFundsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AdjustFundsViewModel_AdjustFundsViewModelAssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AdjustFundsViewModel.AdjustFundsViewModelAssistedFactory> createFactoryProvider(
      AdjustFundsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AdjustFundsViewModel_AdjustFundsViewModelAssistedFactory_Impl(delegateFactory));
  }
}
