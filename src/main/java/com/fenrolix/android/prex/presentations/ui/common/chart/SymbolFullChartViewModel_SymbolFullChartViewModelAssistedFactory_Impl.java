/*
 * Implements the assisted factory interface declared inside SymbolFullChartViewModel by forwarding
 * create to a SymbolFullChartViewModel_Factory. Callers supply only the four per-chart values, and
 * the delegate fills in the store, analytics helper and preference helper. Both static methods
 * wrap one new implementation in InstanceFactory, whose provider returns that same object on every
 * get.
 */
package com.fenrolix.android.prex.presentations.ui.common.chart;

import com.fenrolix.android.entities.ProductType;
import com.fenrolix.android.entities.price.PriceType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SymbolFullChartViewModel_SymbolFullChartViewModelAssistedFactory_Impl implements SymbolFullChartViewModel.SymbolFullChartViewModelAssistedFactory {
  private final SymbolFullChartViewModel_Factory delegateFactory;

  SymbolFullChartViewModel_SymbolFullChartViewModelAssistedFactory_Impl(
      SymbolFullChartViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SymbolFullChartViewModel create(ProductType productType, String symbol, String title,
      PriceType priceType) {
    // The arguments pass through unchanged, and the delegate reads its providers during this call.
    return delegateFactory.get(productType, symbol, title, priceType);
  }

  public static Provider<SymbolFullChartViewModel.SymbolFullChartViewModelAssistedFactory> create(
      SymbolFullChartViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SymbolFullChartViewModel_SymbolFullChartViewModelAssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as the create method above, but the returned provider is typed as
   * dagger.internal.Provider instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<SymbolFullChartViewModel.SymbolFullChartViewModelAssistedFactory> createFactoryProvider(
      SymbolFullChartViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SymbolFullChartViewModel_SymbolFullChartViewModelAssistedFactory_Impl(delegateFactory));
  }
}
